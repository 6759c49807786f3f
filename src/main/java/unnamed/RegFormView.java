package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2821106.RegActivity;

public final class RegFormView extends RelativeLayout
{

	final RegActivity activity;

	public RegFormView(RegActivity regActivity, Context context)
	{
		super(context);
		activity = regActivity;
		inflate(context, 0x7f0300bb, this);
		EditText edittext = (EditText)findViewById(0x7f0a0378);
		EditText edittext1 = (EditText)findViewById(0x7f0a0379);
		EditText edittext2 = (EditText)findViewById(0x7f0a037a);
		EditText edittext3 = (EditText)findViewById(0x7f0a037b);
		TextView textview = (TextView)findViewById(0x7f0a037c);
		textview.setOnClickListener(new RegSubmitListener(this, regActivity, edittext, edittext1, edittext2, edittext3));
		regActivity.setTitleBar(getResources().getString(0x7f0701bc), null);
	}
}
