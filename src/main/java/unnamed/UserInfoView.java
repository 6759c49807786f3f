package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2821106.UserInfoActivity;

public final class UserInfoView extends RelativeLayout
{

	final UserInfoActivity activity;

	public UserInfoView(UserInfoActivity userInfoActivity, Context context)
	{
		super(context);
		activity = userInfoActivity;
		inflate(context, 0x7f030018, this);
		userInfoActivity.setTitleBar(getResources().getString(0x7f0700a8), null);
		SharedPreferences sharedpreferences = userInfoActivity.getSharedPreferences("login", 0);
		String s = sharedpreferences.getString("username", "");
		String s1 = sharedpreferences.getString("password", "");
		TextView textview;
		String s2;
		TextView textview1;
		TextView textview2;
		textview = (TextView)findViewById(0x7f0a005b);
		s2 = (new StringBuilder(String.valueOf(userInfoActivity.getString(0x7f0700a9)))).append("\uFF1A").append(s).toString();
		textview.setText(s2);
		textview1 = (TextView)findViewById(0x7f0a005c);
		if(s1.equals(""))
			s1 = userInfoActivity.getString(0x7f0700de);
		else
			s1 = "******";
		textview1.setText((new StringBuilder(String.valueOf(userInfoActivity.getString(0x7f0700ab)))).append("\uFF1A").append(s1).toString());
		textview2 = (TextView)findViewById(0x7f0a005d);
		String s4 = userInfoActivity.getSharedPreferences("login", 0).getString("loginstr", "");
		if(s4.equals(""))
			textview2.setText(getResources().getString(0x7f07002d));
		textview2.setOnClickListener(new LogoutClickListener(this, userInfoActivity, s4));
	}
}
