package unnamed;

import android.view.View;

/**
 * Opens the action of the second count of a person page.
 */
final class SecondStatClickListener implements View.OnClickListener {
	private final PersonDetailBindTask task;
	private final PersonProfile profile;

	SecondStatClickListener(PersonDetailBindTask task, PersonProfile profile) {
		this.task = task;
		this.profile = profile;
	}

	@Override
	public final void onClick(View view) {
		// secondStat must be set on the profile before the click. No extra argument is passed.
		ActionNavigator.open(task.activity, profile.secondStat.action, null);
	}
}
