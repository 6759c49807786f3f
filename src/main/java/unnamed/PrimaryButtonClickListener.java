package unnamed;

import android.view.View;

/**
 * Opens the action of the primary button of a person page.
 */
final class PrimaryButtonClickListener implements View.OnClickListener {
	private final PersonDetailBindTask task;
	private final PersonButton button;

	PrimaryButtonClickListener(PersonDetailBindTask task, PersonButton button) {
		this.task = task;
		this.button = button;
	}

	@Override
	public final void onClick(View view) {
		// Opens the action read for the button, whether or not it is active.
		ActionNavigator.open(task.activity, button.action, null);
	}
}
