/*
 * Click handler that passes the list's more action to ActionNavigator, opened from the bind task's
 * activity with no extra argument.
 */
package unnamed;

import android.view.View;

/**
 * Opens the whole of a person's item list.
 */
final class MoreItemsClickListener implements View.OnClickListener {
	private final PersonDetailBindTask task;
	private final PersonItemList itemList;

	MoreItemsClickListener(PersonDetailBindTask task, PersonItemList itemList) {
		this.task = task;
		this.itemList = itemList;
	}

	@Override
	public final void onClick(View view) {
		// moreAction is null when the list's JSON had no MoreAction key.
		ActionNavigator.open(task.activity, itemList.moreAction, null);
	}
}
