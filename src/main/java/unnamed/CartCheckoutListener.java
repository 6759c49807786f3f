package unnamed;

import cn.zhui.client2821106.view.WeShopOrderCartView;

/**
 * The order cart whose receiver is to be chosen.
 */
public final class CartCheckoutListener {
	final WeShopOrderCartView view;

	/**
	 * Package-visible so classes in this package can reach the cart view.
	 */
	public CartCheckoutListener(WeShopOrderCartView view) {
		this.view = view;
	}
}
