package unnamed;

import cn.zhui.client2821106.WeShopPayActivity;

/**
 * The pay screen that a leave-the-payment question belongs to.
 */
public final class PayHost {
	final WeShopPayActivity activity;

	public PayHost(WeShopPayActivity activity) {
		// The pay screen that the question refers to.
		this.activity = activity;
	}
}
