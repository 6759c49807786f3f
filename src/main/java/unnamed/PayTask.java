/*
 * Requests payment details for a set of orders in the background, then hands them, on the UI
 * thread, to the flow chosen by payType. requestPay builds the WsOrderPay URL and stores the
 * PayResponse on the activity. It returns false if the request throws or the server reports no
 * success, and onPostExecute then does nothing. On success, payInfo from the stored response goes
 * to PayValidator for type 1 and PayUtil for type 2. Types 3 and 4 open it as an action of type
 * 10, and type 5 sends it to the Initialize activity as the "xml" extra.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import cn.zhui.client2821106.WeShopPayActivity;

import com.hxcr.umspay.activity.Initialize;

public final class PayTask extends AsyncTask
{

    public PayTask(WeShopPayActivity weShopPayActivity, String s, long l, Context context, int i)
    {
        activity = weShopPayActivity;
        tid = l;
        orderIds = s;
        this.context = context;
        payType = i;
    }

    final WeShopPayActivity activity;
    private long tid;
    private String orderIds;
    private Context context;
    private int payType;

    /**
     * Runs on a worker thread; the Boolean returned here is what onPostExecute receives.
     */
    protected final Object doInBackground(Object aobj[])
    {
        return requestPay();
    }

    protected final void onPostExecute(Object obj)
    {
        Boolean ok = (Boolean) obj;
        // requestPay only returns true or false, so unboxing here does not meet null.
        if (ok)
        {
            try
            {
                ListItem item = new ListItem();
                switch (payType)
                {
                    case 1:
                    {
                        PayValidator validator = new PayValidator();
                        Handler handler = WeShopPayActivity.getHandler(activity);
                        String payInfo = WeShopPayActivity.getPayResponse(activity).payInfo;
                        // The handler and code 1 are handed over so the payment result can be
                        // posted back to the activity. Only when startPay returns true is the old
                        // progress dialog replaced by a waiting one.
                        boolean result = validator.startPay(payInfo, handler, 1, activity);
                        if (result)
                        {
                            activity.dismissProgressDialog();
                            String message = activity.getString(2131165265);
                            ProgressDialog dialog = ApiClient.showProgressDialog(activity, null, message, false);
                            WeShopPayActivity.setProgressDialog(activity, dialog);
                        }
                        break;
                    }
                    case 2:
                    {
                        activity.dismissProgressDialog();
                        String xml = WeShopPayActivity.getPayResponse(activity).payInfo;
                        // A non-zero return shows a confirm dialog whose buttons go to
                        // ConfirmYesListener and ConfirmNoListener; zero shows nothing more.
                        if (PayUtil.startPay(activity, null, null, xml, "00") != 0)
                        {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setIcon(2130837662).setTitle(2131165224).setMessage(2131165522).setPositiveButton(2131165445, new ConfirmYesListener(this)).setNegativeButton(2131165436, new ConfirmNoListener(this));
                            AlertDialog dlg = builder.create();
                            dlg.show();
                        }
                        break;
                    }
                    case 3:
                        activity.dismissProgressDialog();
                        item.actionType = 10;
                        item.actionValue = WeShopPayActivity.getPayResponse((WeShopPayActivity) activity).payInfo;
                        WeShopPayActivity.setPayStarted(activity, true);
                        // actionType 10 with payInfo as actionValue lets ActionNavigator open the
                        // payment page like any other list action; setPayStarted is flagged on the
                        // activity first.
                        ActionNavigator.open(context, item, null);
                        break;
                    case 4:
                        activity.dismissProgressDialog();
                        item.actionType = 10;
                        item.actionValue = WeShopPayActivity.getPayResponse((WeShopPayActivity) activity).payInfo;
                        WeShopPayActivity.setPayStarted(activity, true);
                        ActionNavigator.open(context, item, null);
                        break;
                    case 5:
                        activity.dismissProgressDialog();
                        if (WeShopPayActivity.getPayResponse((WeShopPayActivity) activity).payInfo != null)
                        {
                            String xml = WeShopPayActivity.getPayResponse((WeShopPayActivity) activity).payInfo;
                            // Only the third |-separated field is checked: x|y|z and x||z pass.
                            // x|y| splits into just two parts because split drops trailing empty
                            // strings, so parts[2] throws and the catch below shows its toast.
                            String[] parts = xml.split("\\|");
                            if (!(parts[2].equals("")) && parts[2] != null)
                            {
                                Intent jumpToPay = new Intent((Context) activity, com.hxcr.umspay.activity.Initialize.class);
                                xml = WeShopPayActivity.getPayResponse(activity).payInfo;
                                jumpToPay.putExtra("xml", xml);
                                String test = "0";
                                jumpToPay.putExtra("istest", test);
                                // Launched with request code 0, so the result returns to the
                                // activity's onActivityResult with that code.
                                activity.startActivityForResult(jumpToPay, 0);
                            }
                            else
                            {
                                String message = activity.getResources().getString(2131165670);
                                Toast.makeText(activity, message, 1).show();
                            }
                        }
                        else
                        {
                            String message = activity.getResources().getString(2131165526);
                            Toast.makeText(activity, message, 1).show();
                        }
                        break;
                    default:
                        break;
                }
            }
            catch (Exception localException)
            {
                // Any exception in the flows above, such as a short payInfo in case 5, ends in a
                // short toast.
                Toast.makeText(activity, 2131165418, 0).show();
            }
        }
        super.onPostExecute(ok);
    }

    private Boolean requestPay()
    {
        boolean flag = true;
        try
        {
            PayTask task = this;
            WeShopPayActivity activity = task.activity;
            Context context = this.context;
            int result = payType;
            long tid = this.tid;
            String orderIds = this.orderIds;
            // For tid 42, orderIds "7" and payType 3 this gives
            // <base>/weshop/order/WsOrderPay.<ext>?TID=42&TIDs=7&PayType=3 followed by the common
            // parameters.
            String url = ApiParams.getBaseUrl(context, "") + "/weshop/order/WsOrderPay." + ApiParams.ext + "?TID=" + tid + "&TIDs=" + orderIds + "&PayType=" + result + ApiParams.getCommonParams(context);
            PayResponse echecResponse = new PayResponse(HttpClient.request(context, url, 0, true, false));
            // Stored on the activity before the success check, so onPostExecute and
            // PayResultHandler2 read it through getPayResponse.
            WeShopPayActivity.setPayResponse(activity, echecResponse);
            if (!WeShopPayActivity.getPayResponse(this.activity).result.success)
                flag = false;
        } catch (Exception localException) {
            localException.printStackTrace();
            // Any exception, including a network failure, makes onPostExecute skip every pay flow.
            flag = false;
        }
        return flag;
    }
}
