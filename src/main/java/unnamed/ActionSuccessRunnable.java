package unnamed;

/**
 * Takes the deleted comment out of the list.
 */
final class ActionSuccessRunnable implements Runnable {
	private ActionRunnable parent;

	ActionSuccessRunnable(ActionRunnable parent) {
		this.parent = parent;
	}

	public final void run() {
		// Removing before notifying keeps the adapter's count in step with its list.
		parent.owner.adapter.items.remove(parent.owner.item);
		parent.owner.adapter.notifyDataSetChanged();
	}
}
