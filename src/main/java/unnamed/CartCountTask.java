/*
 * Fetches the shopping cart's item count off the main thread. Back on the main thread it stores
 * the count in MyApplication.cartCount and then either updates a count badge or, when an adapter
 * was given, refreshes that adapter instead. A failed result state shows the server's message, and
 * no result at all shows the network error text. Both error paths cast the context to Activity, so
 * the context must be one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2821106.MyApplication;
import cn.zhui.client2821106.R;

/**
 * 加载购物车商品数量异步线程
 *
 */
public final class CartCountTask extends AsyncTask {
	
	private ResultAdapter adapter;
	private CartCountInfo cartCountInfo;
	private TextView cartCountView;
	
	private Context context;
	
	public CartCountTask(Context context, TextView cartCountView, ResultAdapter adapter){
		this.context=context;	
		this.cartCountView= cartCountView;
		this.adapter=adapter;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		cartCountInfo =loadCartCount();
		return cartCountInfo;
	}

    @Override
    protected void onPostExecute(Object result) {
        cartCountInfo= (CartCountInfo)result;
        if(cartCountInfo != null){
			if(cartCountInfo.resultState.success){ //ResultState成功
				//保存购物车数量
				MyApplication.cartCount=cartCountInfo.count;				
				// The badge is only changed when no adapter was given: a count of 3 shows "3" and
				// makes it visible, while 0 or less hides it.
				if(cartCountView!=null && adapter == null){
					if(cartCountInfo.count>0){
				        cartCountView.setVisibility(View.VISIBLE);
				        cartCountView.setText(cartCountInfo.count + "");
					}else{
						cartCountView.setVisibility(View.GONE);
					}					
				}
				//刷新Adapter
				if(adapter != null) adapter.notifyDataSetChanged();
			}else{ //ResultState不成功
                ActionNavigator.showError((Activity) context, cartCountInfo.resultState.message, cartCountInfo.resultState);
            }			
						
		}else{ //异常导致没有购物车数据
			ActionNavigator.showError((Activity) context, context.getString(R.string.message_network_error), null);				
		}
		
		super.onPostExecute(result);
    }
    
    private CartCountInfo loadCartCount() {
		try {			
			String apiPath = ApiParams.getBaseUrl(context,"") + "/weshop/order/WsShopCartListSimple." + ApiParams.ext + "?"+ ApiParams.getCommonParams(context);
			
			String jsonData = HttpClient.fetch(context, apiPath, 0,true, false);
			cartCountInfo =  new CartCountInfo(jsonData);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If the fetch or parse throws, the field keeps its earlier value, which is null on the
		// task's first run.
		return cartCountInfo;
	}
}
