/*
 * Reads the order id (TID) and payee (toUID) from the action's parameter string. It then starts
 * WeShopPayActivity for result with them, the action's pay type list and a ResultCode extra of
 * 60235. The constructor shows a loading dialog, which onPostExecute closes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.WeShopPayActivity;

/**
 * 发起微商城支付异步线程
 *
 */
public final class PayStartTask extends AsyncTask {
    private LoadingDialog loadingDialog;
    private Context context;
    private ListItem actionItem;

    @Override
    protected Object doInBackground(Object[] params) {
        long TID = 0;
        long toUID = 0;

        //拆参数
        //TID,toUID
        String[] loadParams = actionItem.actionParam.split("&");
        // A piece without "=" throws ArrayIndexOutOfBoundsException, and a non-numeric value throws
        // NumberFormatException.
        for (int j = 0; j < loadParams.length; j++) {
            //TID
            if (loadParams[j].indexOf("TID") >= 0) {
                String value = loadParams[j].split("=")[1];
                TID = Long.parseLong(value);
            }

            //toUID
            if (loadParams[j].indexOf("toUID") >= 0) {
                String value = loadParams[j].split("=")[1];
                toUID = Long.parseLong(value);
            }
        }

        Intent intent = new Intent(context, WeShopPayActivity.class);
        intent.putExtra("TID", TID);
        intent.putExtra("toUID", toUID);
        intent.putExtra("PayTypeList", actionItem.payTypeList);

        //设置ResultCode
        int resultCode = 60235;
        intent.putExtra("ResultCode", resultCode);
        ((BaseActivity) context).startActivityForResult(intent, 60234);

        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        loadingDialog.dismiss();
        super.onPostExecute(result);
    }

    public PayStartTask(Context context, ListItem actionItem) {
        this.context = context;
        this.actionItem = actionItem;
        loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }
}
