package unnamed;

import android.view.View;

/**
 * Opens the action of the secondary button of a person page.
 */
final class SecondaryButtonClickListener implements View.OnClickListener {
	private final PersonDetailBindTask task;
	private final PersonButton button;

	SecondaryButtonClickListener(PersonDetailBindTask task, PersonButton button) {
		this.task = task;
		this.button = button;
	}

	@Override
	public final void onClick(View view) {
		// Opens the button captured at bind time, not whatever the page shows later.
		ActionNavigator.open(task.activity, button.action, null);
	}
}
