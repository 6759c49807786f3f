package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2821106.view.WeShopLogisticView;

/**
 * The views of a row of the shipment's steps.
 */
final class LogisticViewHolder {
	TextView dateText;
	TextView timeText;
	TextView contentText;
	RelativeLayout itemLayout;

	/**
	 * The view argument is not kept; the fields are set when a row is built.
	 */
	LogisticViewHolder(WeShopLogisticView view) {
	}
}
