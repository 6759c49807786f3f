package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2821106.R;

/**
 * Shows a list row pressed while a finger is on it.
 */
final class ItemTouchListener implements View.OnTouchListener {

	ItemTouchListener(ActionListAdapter adapter) {
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Any action but DOWN, MOVE included, restores the normal colour.
		boolean down = event.getAction() == MotionEvent.ACTION_DOWN;
		view.setBackgroundColor(view.getResources().getColor(down ? R.color.list_item_pressed : R.color.list_item));
		// Returning false leaves the event unconsumed, so clicks still reach the view.
		return false;
	}
}
