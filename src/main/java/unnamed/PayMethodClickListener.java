package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import cn.zhui.client2821106.WeShopPayActivity;

final class PayMethodClickListener implements android.view.View.OnClickListener
{
    private PayMethodAdapter adapter;
    private int position;

    PayMethodClickListener(PayMethodAdapter methodAdapter, int paramInt)
    {
        adapter = methodAdapter;
        position = paramInt;
    }

    public final void onClick(View paramView)
    {
        PayMethodItem payMethod = (PayMethodItem) adapter.items.get(position);
        switch (payMethod.payType)
        {
            case 1:
                boolean result = new PayPrecheck(adapter.activity).check();
                if (result)
                {
                    String orderIds = WeShopPayActivity.getOrderIds(adapter.activity);
                    long tid = WeShopPayActivity.getTid(adapter.activity);
                    Context context = adapter.context;
                    int payType = ((PayMethodItem) adapter.items.get(position)).payType;
                    PayTask task = new PayTask(adapter.activity, orderIds, tid, context, payType);
                    task.execute();
                }
                break;
            case 2:
                PayMethodAdapter payMethodAdapter2 = adapter;
                Context context = payMethodAdapter2.activity;
                WeShopPayActivity localBuyActivity = payMethodAdapter2.activity;
                int str2 = 2131165265;
                String str3 = localBuyActivity.getString(str2);
                ProgressDialog localProgressDialog2 = ProgressDialog.show(context, "", str3);
                WeShopPayActivity.setProgressDialog(payMethodAdapter2.activity, localProgressDialog2);

                String orderIds = WeShopPayActivity.getOrderIds(adapter.activity);
                long tid = WeShopPayActivity.getTid(adapter.activity);
                Context context2 = adapter.context;
                int payType2 = ((PayMethodItem) adapter.items.get(position)).payType;
                PayTask payTask = new PayTask(adapter.activity, orderIds, tid, context2, payType2);
                payTask.execute();
                break;
            case 3:
                PayMethodAdapter payMethodAdapter = adapter;
                Context context3 = payMethodAdapter.activity;
                WeShopPayActivity localBuyActivity3 = payMethodAdapter.activity;
                int str6 = 2131165396;
                String str7 = localBuyActivity3.getString(str6);
                ProgressDialog localProgressDialog3 = ProgressDialog.show(context3, "", str7);
                WeShopPayActivity.setProgressDialog(payMethodAdapter.activity, localProgressDialog3);

                String orderIds3 = WeShopPayActivity.getOrderIds(adapter.activity);
                long tid3 = WeShopPayActivity.getTid(adapter.activity);
                Context context32 = adapter.context;
                int payType3 = ((PayMethodItem) adapter.items.get(position)).payType;
                PayTask payTask3 = new PayTask(adapter.activity, orderIds3, tid3, context32, payType3);
                payTask3.execute();
                break;
            case 4:
                PayMethodAdapter payMethodAdapter4 = adapter;
                Context context4 = payMethodAdapter4.activity;
                WeShopPayActivity buyActivity4 = payMethodAdapter4.activity;
                int str8 = 2131165396;
                String str9 = buyActivity4.getString(str8);
                ProgressDialog progressDialog4 = ProgressDialog.show(context4, "", str9);
                WeShopPayActivity.setProgressDialog(payMethodAdapter4.activity, progressDialog4);

                String orderIds4 = WeShopPayActivity.getOrderIds(adapter.activity);
                long tid4 = WeShopPayActivity.getTid(adapter.activity);
                Context context42 = adapter.context;
                int payType4 = ((PayMethodItem) adapter.items.get(position)).payType;
                PayTask payTask4 = new PayTask(adapter.activity, orderIds4, tid4, context42, payType4);
                payTask4.execute();
                break;
            case 5:
                PayMethodAdapter payMethodAdapter5 = adapter;
                Context context5 = payMethodAdapter5.activity;
                String p = payMethodAdapter5.activity.getString(2131165706);
                ProgressDialog progressDialog5 = WeShopPayActivity.createProgressDialog(payMethodAdapter5.activity, context5, p);
                WeShopPayActivity.setProgressDialog(payMethodAdapter5.activity, progressDialog5);
                if (WeShopPayActivity.isUmspayInstalled(adapter.activity))
                {
                    PayMethodAdapter payMethodAdapter5_2 = adapter;
                    Context context5_2 = payMethodAdapter5_2.activity;
                    String p2 = payMethodAdapter5_2.activity.getString(2131165265);
                    ProgressDialog progressDialog5_2 = ProgressDialog.show(context5_2, "", p2);
                    WeShopPayActivity.setProgressDialog(payMethodAdapter5_2.activity, progressDialog5_2);

                    String orderIds5 = WeShopPayActivity.getOrderIds(adapter.activity);
                    long tid5 = WeShopPayActivity.getTid(adapter.activity);
                    Context context52 = adapter.context;
                    int payType5 = ((PayMethodItem) adapter.items.get(position)).payType;
                    PayTask payTask5 = new PayTask(adapter.activity, orderIds5, tid5, context52, payType5);
                    payTask5.execute();
                    break;
                }
                else
                {
                    adapter.activity.showUmspayDownloadDialog();
                    break;
                }
        }
    }
}
