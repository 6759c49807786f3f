/*
 * Builds one text row per message, in the result's item order, inside a new vertical layout that
 * becomes this scroll view's child.
 */
package cn.zhui.client2821106.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client2821106.BaseActivity;
import unnamed.ListItem;
import unnamed.MessageItem;
import unnamed.MessageResult;

/**
 * The messages with one contact, oldest first: who wrote each, its time and text.
 */
public class WeShopMessageHistroyListView extends ScrollView {

	public WeShopMessageHistroyListView(Context context) {
		super(context);
		setLayoutParams(new LayoutParams(-1, -1));
	}

	public void bind(BaseActivity activity, MessageResult result, ListItem item) {
		LinearLayout list = new LinearLayout(activity);
		list.setOrientation(LinearLayout.VERTICAL);
		for (Object o : result.items) {
			MessageItem message = (MessageItem) o;
			TextView row = new TextView(activity);
			row.setText(message.name + " (" + message.time + "):\n" + message.text);
			row.setPadding(0, 0, 0, 12);
			list.addView(row);
		}
		// A ScrollView takes one direct child, so calling bind a second time on the same view
		// throws IllegalStateException.
		addView(list);
	}
}
