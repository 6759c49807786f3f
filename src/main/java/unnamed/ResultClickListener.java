/*
 * Routes a row click by actionType. Type 260 opens through openWithAccountFlag only when the
 * network check passes, passing "1" when the content hides the account and "0" otherwise. Type 250
 * and every other type open the item directly with no inner group.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client2821106.main;

final class ResultClickListener implements View.OnClickListener {
	private ResultAdapter adapter;
	private ListItem item;

	ResultClickListener(ResultAdapter adapter, ListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		if (this.item.actionType != 250 && this.item.actionType != 260) {
			ActionNavigator.open(
					(Context) this.adapter.context, this.item, (InnerItem) null);
		} else if (this.item.actionType == 260) {
			if (DisplayUtils.checkNetwork((Context) this.adapter.context)) {
				if (main.getContent(
						this.adapter.activity).hideAccount) {
					ActionNavigator
							.openWithAccountFlag(this.adapter.activity,
									this.item,
									"1", null, null);
				} else {
					ActionNavigator
							.openWithAccountFlag(this.adapter.activity,
									this.item,
									"0", null, null);
				}
			}
		} else {
			// actionType 250 reaches this branch and is opened the same way as the first branch.
			ActionNavigator.open((Context) this.adapter.context,
					this.item, (InnerItem) null);
		}
	}
}
