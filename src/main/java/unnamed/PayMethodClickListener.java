/*
 * Click handler for one payment-method row. It reads the PayMethodItem at its position and starts
 * a PayTask with the activity's current order ids, tid and that item's pay type. Types 2, 3 and 4
 * first show a progress dialog and store it on the activity, since PayTask later calls
 * dismissProgressDialog. Type 1 runs PayPrecheck first and shows no dialog. Type 5 starts the task
 * only when isUmspayInstalled is true, and otherwise calls showUmspayDownloadDialog. Any other
 * type does nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.WeShopPayActivity;

final class PayMethodClickListener implements android.view.View.OnClickListener
{
    private PayMethodAdapter adapter;
    private int position;

    PayMethodClickListener(PayMethodAdapter methodAdapter, int position)
    {
        adapter = methodAdapter;
        this.position = position;
    }

    public final void onClick(View view)
    {
        PayMethodItem payMethod = (PayMethodItem) adapter.items.get(position);
        // Each case reads orderIds and tid at click time, so the task uses the values the activity
        // holds at that moment.
        switch (payMethod.payType)
        {
            case 1:
                // When the precheck returns false, no request is sent and nothing else happens.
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
                ProgressDialog progressDialog2 = ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.paying));
                // Stored on the activity so the later dismissProgressDialog calls in
                // PayTask.onPostExecute have a dialog to close.
                WeShopPayActivity.setProgressDialog(adapter.activity, progressDialog2);

                String orderIds = WeShopPayActivity.getOrderIds(adapter.activity);
                long tid = WeShopPayActivity.getTid(adapter.activity);
                Context context2 = adapter.context;
                int payType2 = ((PayMethodItem) adapter.items.get(position)).payType;
                PayTask payTask = new PayTask(adapter.activity, orderIds, tid, context2, payType2);
                payTask.execute();
                break;
            case 3:
                // Types 3 and 4 differ from type 2 only in the message shown while waiting.
                ProgressDialog progressDialog3 = ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.opening_pay_page));
                WeShopPayActivity.setProgressDialog(adapter.activity, progressDialog3);

                String orderIds3 = WeShopPayActivity.getOrderIds(adapter.activity);
                long tid3 = WeShopPayActivity.getTid(adapter.activity);
                Context context32 = adapter.context;
                int payType3 = ((PayMethodItem) adapter.items.get(position)).payType;
                PayTask payTask3 = new PayTask(adapter.activity, orderIds3, tid3, context32, payType3);
                payTask3.execute();
                break;
            case 4:
                ProgressDialog progressDialog4 = ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.opening_pay_page));
                WeShopPayActivity.setProgressDialog(adapter.activity, progressDialog4);

                String orderIds4 = WeShopPayActivity.getOrderIds(adapter.activity);
                long tid4 = WeShopPayActivity.getTid(adapter.activity);
                Context context42 = adapter.context;
                int payType4 = ((PayMethodItem) adapter.items.get(position)).payType;
                PayTask payTask4 = new PayTask(adapter.activity, orderIds4, tid4, context42, payType4);
                payTask4.execute();
                break;
            case 5:
                // This dialog covers the install check. When the check passes, setProgressDialog
                // below stores the paying dialog in its place.
                ProgressDialog progressDialog5 = WeShopPayActivity.createProgressDialog(adapter.activity, adapter.activity, adapter.activity.getString(R.string.finding_umspay));
                WeShopPayActivity.setProgressDialog(adapter.activity, progressDialog5);
                if (WeShopPayActivity.isUmspayInstalled(adapter.activity))
                {
                    ProgressDialog progressDialog5_2 = ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.paying));
                    WeShopPayActivity.setProgressDialog(adapter.activity, progressDialog5_2);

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
                    // Not installed: no PayTask is created for this click.
                    adapter.activity.showUmspayDownloadDialog();
                    break;
                }
        }
    }
}
