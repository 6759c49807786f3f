package unnamed;

import android.view.View;

/**
 * Opens the action of the first count of a person page.
 */
final class FirstStatClickListener implements View.OnClickListener {
	private final PersonDetailBindTask task;
	private final PersonProfile profile;

	FirstStatClickListener(PersonDetailBindTask task, PersonProfile profile) {
		this.task = task;
		this.profile = profile;
	}

	@Override
	public final void onClick(View view) {
		// Uses the profile captured when the listener was made, not one read at click time.
		ActionNavigator.open(task.activity, profile.firstStat.action, null);
	}
}
