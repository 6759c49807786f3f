package unnamed;

import android.view.View;

/**
 * Opens the action of the third count of a person page.
 */
final class ThirdStatClickListener implements View.OnClickListener {
	private final PersonDetailBindTask task;
	private final PersonProfile profile;

	ThirdStatClickListener(PersonDetailBindTask task, PersonProfile profile) {
		this.task = task;
		this.profile = profile;
	}

	@Override
	public final void onClick(View view) {
		// thirdStat must be set on the profile before the click.
		ActionNavigator.open(task.activity, profile.thirdStat.action, null);
	}
}
