/*
 * Checks the login state against the server in an AsyncTask. The background step requests the
 * login check URL and wraps the reply in a PhoneLoginResult. On success, the UI-thread step copies
 * the user id, name and token into MyApplication. A null result shows a network error, and for
 * that the context must be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import cn.zhui.client2821106.MyApplication;
import cn.zhui.client2821106.R;

public final class WeShopLoginTask extends AsyncTask
{
    private PhoneLoginResult loginResult;
    private Context context;

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return checkLogin();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        // A failed status leaves the stored user fields as they were.
        PhoneLoginResult loginResponse = (PhoneLoginResult)result;
        if (loginResponse != null)
        {
            if (loginResponse.status.success)
            {
                MyApplication.userId = this.loginResult.userId;
                MyApplication.userName = this.loginResult.userName;
                MyApplication.userToken = this.loginResult.userToken;
            }
        }
        else
        {
            ActionNavigator.showError((Activity)context, context.getString(R.string.message_network_error), null);
        }
        super.onPostExecute(loginResponse);
    }

    public WeShopLoginTask(Context context)
    {
        this.context = context;
    }

    private PhoneLoginResult checkLogin()
    {
        try
        {
            Context context = this.context;
            // The URL is the server base, the check path with ApiParams.ext, then the common
            // query parameters.
            String url = ApiParams.getBaseUrl(context, "") + "/weshop/login/WsUserLoginCheck." + ApiParams.ext + "?" + ApiParams.getCommonParams(context);
            this.loginResult = new PhoneLoginResult(HttpClient.request(context, url, 0, true, false));
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        // On an exception the field keeps its earlier value, null for a new task, and that null
        // leads to the network error in onPostExecute.
        return this.loginResult;
    }

    @Override
    protected final void onCancelled()
    {
        super.onCancelled();
    }
}
