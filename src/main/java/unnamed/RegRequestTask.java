/*
 * Sends a registration request off the UI thread. It URL-encodes the user name and password into
 * the URL and adds phone and email only when they are non-empty. On success it stores the new
 * login string and user name, clears the stored password and finishes the activity with RESULT_OK.
 * On a failure reported by the server, or on any exception, it posts a message runnable to the
 * activity's handler.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.RegActivity;

import java.net.URLEncoder;

final class RegRequestTask
    implements Runnable
{

    private RegSubmitListener listener;
    private String username;
    private String password;
    private String phone;
    private String email;

    RegRequestTask(RegSubmitListener submitListener, String username, String password, String phone, String email)
    {
        super();
        listener = submitListener;
        this.username = username;
        this.password = password;
        this.phone = phone;
        this.email = email;
    }

    public final void run()
    {
        try
        {
            RegActivity regactivity = listener.form.activity;
            // URLEncoder.encode turns, for example, "a b@c" into "a+b%40c", so spaces and symbols
            // in credentials survive the query string.
            String url = (new StringBuilder(String.valueOf(ApiParams.getBaseUrl(regactivity, "")))).append("/passport/UserReg.").append(ApiParams.ext).append("?").append("UserName=").append(URLEncoder.encode(username)).append("&PassWord=").append(URLEncoder.encode(password)).append(ApiParams.getCommonParams(regactivity)).toString();
            if(phone != null && !phone.equals(""))
                url = (new StringBuilder(String.valueOf(url))).append("&UserPhone=").append(URLEncoder.encode(phone)).toString();
            if(email != null && !email.equals(""))
                url = (new StringBuilder(String.valueOf(url))).append("&UserEmail=").append(URLEncoder.encode(email)).toString();
            RegResult loginresult = new RegResult(HttpClient.request(regactivity, url, 0, false, true));
            if(loginresult.status.success)
            {
                ApiParams.loginStr = loginresult.loginStr;
                SharedPreferences sharedpreferences = listener.form.activity.getSharedPreferences("login", 0);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("loginstr", loginresult.loginStr);
                editor.putString("username", username);
                // The password is stored empty, which the user info view then shows as the
                // hidden-password label.
                editor.putString("password", "");
                editor.commit();
                listener.form.activity.setResult(Activity.RESULT_OK);
                listener.form.activity.finish();
            }
            else
                listener.form.activity.handler.post(new ShowResultRunnable(loginresult.status, listener.form.activity, loginresult.status.message));
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            // A null status marks a local failure, and the message is the network-error string.
            listener.form.activity.handler.post(new ShowResultRunnable(null, listener.form.activity, listener.form.activity.getString(R.string.message_network_error)));
        }
    }
}
