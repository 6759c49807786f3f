package unnamed;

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

    RegRequestTask(RegSubmitListener submitListener, String s, String s1, String s2, String s3)
    {
        super();
        listener = submitListener;
        username = s;
        password = s1;
        phone = s2;
        email = s3;
    }

    public final void run()
    {
        try
        {
            RegActivity regactivity = listener.form.activity;
            String s = username;
            String s1 = password;
            String s2 = phone;
            String s3 = email;
            String s4 = (new StringBuilder(String.valueOf(ApiParams.getBaseUrl(regactivity, "")))).append("/passport/UserReg.").append(ApiParams.ext).append("?").append("UserName=").append(URLEncoder.encode(s)).append("&PassWord=").append(URLEncoder.encode(s1)).append(ApiParams.getCommonParams(regactivity)).toString();
            if(s2 != null && !s2.equals(""))
                s4 = (new StringBuilder(String.valueOf(s4))).append("&UserPhone=").append(URLEncoder.encode(s2)).toString();
            if(s3 != null && !s3.equals(""))
                s4 = (new StringBuilder(String.valueOf(s4))).append("&UserEmail=").append(URLEncoder.encode(s3)).toString();
            RegResult loginresult = new RegResult(HttpClient.request(regactivity, s4, 0, false, true));
            if(loginresult.status.success)
            {
                ApiParams.loginStr = loginresult.loginStr;
                SharedPreferences sharedpreferences = listener.form.activity.getSharedPreferences("login", 0);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("loginstr", loginresult.loginStr);
                editor.putString("username", username);
                editor.putString("password", "");
                editor.commit();
                listener.form.activity.setResult(-1);
                listener.form.activity.finish();
            }
            else
                listener.form.activity.handler.post(new ShowResultRunnable(loginresult.status, listener.form.activity, loginresult.status.message));
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            listener.form.activity.handler.post(new ShowResultRunnable(null, listener.form.activity, listener.form.activity.getString(R.string.message_network_error)));
        }
    }
}
