package unnamed;

/**
 * Shows the shade beside the category list once the list has slid in.
 */
final class PanelDelayedAction implements Runnable {
	private PanelAnimationListener listener;

	PanelDelayedAction(PanelAnimationListener listener) {
		this.listener = listener;
	}

	public final void run() {
		// Shown only after the slide-in, so the shade does not appear while the list moves.
		listener.panel.footer.setVisibility(android.view.View.VISIBLE);
	}
}
