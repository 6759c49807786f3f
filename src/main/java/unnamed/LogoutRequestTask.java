/*
 * Performs the logout call on a background thread. It builds the logout URL from the base URL, the
 * extension and the common parameters, then reads the StatusInfo object from the response. It
 * posts either the success or the failure runnable to the activity's handler.
 */
package unnamed;

import cn.zhui.client2821106.OptionListActivity;

final class LogoutRequestTask
    implements Runnable
{

    final LogoutDialogListener listener;

    LogoutRequestTask(LogoutDialogListener dialogListener)
    {
        super();
        listener = dialogListener;
    }

    public final void run()
    {
        try {
            OptionListActivity optionlistactivity = listener.state.host.activity;
            String s = (new StringBuilder(String.valueOf(ApiParams.getBaseUrl(optionlistactivity, "")))).append("/weshop/login/WsUserLogout.").append(ApiParams.ext).append("?").append(ApiParams.getCommonParams(optionlistactivity)).toString();
            // An exception while building the URL, making the request or parsing lands in the
            // catch below, which also posts the failure runnable, so the UI thread gets one
            // outcome either way.
            StatusResult detailpage = new StatusResult(HttpClient.request(optionlistactivity, s, 0, true, false).getObject("StatusInfo"));
            if(detailpage.success)
                listener.state.host.activity.handler.post(new LogoutSuccessRunnable(this));
            else
                listener.state.host.activity.handler.post(new LogoutFailureRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
            listener.state.host.activity.handler.post(new LogoutFailureRunnable(this));
        }
    }
}
