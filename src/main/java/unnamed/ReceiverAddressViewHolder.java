/*
 * Holds the five text views of one receiver address row; the constructor keeps nothing from its
 * argument.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client2821106.view.WeShopReceiverAddressMgtView;

public  final class ReceiverAddressViewHolder {

	ReceiverAddressViewHolder(WeShopReceiverAddressMgtView view) {}

	TextView addressView;

	TextView defaultView;

	TextView nameView;

	TextView phoneView;

	TextView zipCodeView;

}
