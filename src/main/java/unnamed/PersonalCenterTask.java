package unnamed;

import cn.zhui.client2821106.view.WeShopPersonalCenterView;

/**
 * Loads a page of the entries of the user's home, 20 entries, off the UI thread, and posts it to
 * the personal center.
 */
public final class PersonalCenterTask implements Runnable {
	final WeShopPersonalCenterView view;
	private int page;

	public PersonalCenterTask(WeShopPersonalCenterView view, int page) {
		this.view = view;
		this.page = page;
	}

	@Override
	public final void run() {
		try {
			// Loads 20 entries of the given page with the request's parameters, unchanged.
			PageResult result = ApiClient.getHomePage(WeShopPersonalCenterView.getContext(view), WeShopPersonalCenterView.getRequest(view).actionParam, page, 20);
			// On success the personal center is updated. When the server declines, only the
			// loading dialog closes.
			WeShopPersonalCenterView.getHandler(view).post(result.status.success ? new PersonalCenterUpdateTask(this, result) : new DismissLoadingTask(this));
		} catch (Exception e) {
			// An exception also just closes the loading dialog.
			WeShopPersonalCenterView.getHandler(view).post(new DismissLoadingTask(this));
			e.printStackTrace();
		}
	}
}
