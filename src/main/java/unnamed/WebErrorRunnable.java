package unnamed;

import android.widget.Toast;

import cn.zhui.client2821106.view.ContentShowView;

/**
 * Tells on the UI thread that the content could not be loaded.
 */
final class WebErrorRunnable implements Runnable {
	private final ContentShowView contentView;
	private final String description;

	WebErrorRunnable(ContentShowView contentView, String description) {
		this.contentView = contentView;
		this.description = description;
	}

	@Override
	public final void run() {
		// The description is shown unchanged as a long toast. Nothing on the view itself changes.
		Toast.makeText(contentView.context, description, Toast.LENGTH_LONG).show();
	}
}
