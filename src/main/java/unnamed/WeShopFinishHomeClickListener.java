/*
 * Returns to the app's main screen from the finish view. Flag 0x4000000 (FLAG_ACTIVITY_CLEAR_TOP)
 * and flag 0x20000000 (FLAG_ACTIVITY_SINGLE_TOP) bring an existing main activity forward and close
 * the screens above it, instead of stacking a new copy.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2821106.main;
import cn.zhui.client2821106.view.WeShopFinishView;

public final class WeShopFinishHomeClickListener implements View.OnClickListener {
	private WeShopFinishView view;

	public WeShopFinishHomeClickListener(WeShopFinishView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopFinishView.getActivity(view), main.class);
		intent.setFlags(0x4000000);
		intent.addFlags(0x20000000);
		WeShopFinishView.getActivity(view).startActivity(intent);
	}
}
