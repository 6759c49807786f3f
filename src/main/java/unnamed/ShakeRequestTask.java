/*
 * Requests a shake result in the background. It marks the view as loading and stores the
 * ApiClient.requestShake result on the view; on success it keeps the first item as the shake item
 * and posts the view's render task to the UI handler.
 */
package unnamed;

import cn.zhui.client2821106.view.CShakeView;

/**
 * 
 *         摇一摇业务请求任务
 */
public final class ShakeRequestTask implements Runnable {
	private CShakeView shakeView;

	public ShakeRequestTask(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	public final void run() {
		try {
			CShakeView.setLoading(this.shakeView, true);
			CShakeView.setShakeResult(this.shakeView, ApiClient.requestShake(CShakeView.getActivity(this.shakeView),
					CShakeView.getRequestParam(this.shakeView),
					"", 0, CShakeView.getImageSize(this.shakeView), false));
			if (CShakeView.getShakeResult(this.shakeView).status.success) {
				// A successful result must contain at least one item, and that first item must be
				// a PhotoItem.
				CShakeView.setShakeItem(this.shakeView, (PhotoItem) CShakeView.getShakeResult(this.shakeView).items.get(0));
				CShakeView.getUiHandler(this.shakeView).post(CShakeView.getRenderTask(this.shakeView));
			} else {
				// A failed status and an exception both end in showError, and this method leaves
				// the loading flag set.
				this.shakeView.showError();
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.shakeView.showError();
		}
	}
}
