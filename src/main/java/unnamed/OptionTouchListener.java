/*
 * Touch handler that sets a row's pressed look from the current touch action.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Marks an option row as pressed while it is touched.
 */
final class OptionTouchListener implements View.OnTouchListener {
	private final OptionListAdapter adapter;
	private final int position;

	OptionTouchListener(OptionListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Pressed holds only for DOWN and MOVE, so UP or CANCEL clears it.
		view.setPressed(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE);
		// Returning false leaves the event unconsumed, so the view's normal click handling still
		// runs.
		return false;
	}
}
