/*
 * Click handler that asks the owning content view to move forward; the clicked view itself is not
 * used.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.ContentShowView;

public final class ForwardClickListener implements View.OnClickListener {
	
	private ContentShowView view;
	
	public ForwardClickListener(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View view) {
		this.view.forward();
	}
}
