/*
 * Keeps the category panel's animating and visible flags in step with its hide animation.
 */
package unnamed;

import android.view.animation.Animation;

/**
 * Marks the category panel hidden once its hide animation ends.
 */
final class PanelHideAnimationListener implements Animation.AnimationListener {
	private CategoryPanel panel;

	PanelHideAnimationListener(CategoryPanel panel) {
		this.panel = panel;
	}

	public final void onAnimationStart(Animation animation) {
		// Stays true until onAnimationEnd clears it.
		panel.animating = true;
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationEnd(Animation animation) {
		// The panel counts as hidden only once the animation finishes, not when it starts.
		panel.visible = false;
		panel.animating = false;
	}
}
