package unnamed;

import android.content.Context;

import cn.zhui.client2821106.R;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The StatusInfo part of every server answer: success, its message, and the actions offered with it.
 */
public class StatusResult implements Serializable {
	public boolean success;
	public String message;
	public boolean noRetry;
	public ArrayList actions = new ArrayList();

	public StatusResult(JsonNode statusInfo) {
		success = statusInfo.optBoolean("Success");
		message = statusInfo.optString("Message");
		noRetry = statusInfo.optBoolean("NoRetry");
		// Actions keep the server's order, and that order sets their dialog indexes.
		for (JsonNode action : statusInfo.getList("Actions")) {
			actions.add(new ListItem(action));
		}
	}

	/** The entries of the dialog of a failed status: its actions' titles, Retry unless noRetry, Cancel. */
	public CharSequence[] choices(Context context) {
		ArrayList<CharSequence> labels = new ArrayList<CharSequence>();
		for (Object action : actions) {
			labels.add(((ListItem) action).title);
		}
		if (!noRetry) {
			labels.add(context.getString(R.string.retry));
		}
		labels.add(context.getString(R.string.alert_wrong));
		// Action titles come first, then Retry if allowed, then Cancel last. Example: two actions
		// with Retry give 4 entries, with Cancel at index 3.
		return labels.toArray(new CharSequence[0]);
	}
}
