/*
 * Fetches one page of list data for a grid, meant to run off the UI thread. It marks the grid as
 * loading, stores the result on the grid and clears the first-load flag. It then posts a status
 * dialog when the server reports failure, or hands the page to postLoadResult on success. If
 * anything throws, it dismisses the loading dialog, clears the loading state and posts an error
 * dialog that offers a retry.
 */
package unnamed;

import cn.zhui.client2821106.view.CListGridView;

public final class GridFetchRunnable implements Runnable {
	final CListGridView owner;

	public GridFetchRunnable(CListGridView gridView) {
		this.owner = gridView;
	}

	@Override
	public final void run() {
		CListGridView.setLoading(this.owner, true);
		try {
			CListGridView.setPageData(this.owner, ApiClient.loadListPage(
					CListGridView.getBaseActivity(this.owner),
					CListGridView.getActionItem(this.owner), "",
					CListGridView.getPageIndex(this.owner), 0,
					CListGridView.getExtraParam(this.owner)));
			CListGridView.setFirstLoad(this.owner, false);
			if (!CListGridView.getPageData(this.owner).status.success) {
				StatusResult status = CListGridView
						.getPageData(this.owner).status;
				String message = CListGridView.getPageData(this.owner).status.message;
				CListGridView.getUiHandler(this.owner).post(
						new GridResultPostRunnable(this, status,
								message));
			} else {
				CListGridView.postLoadResult(this.owner);
			}
		} catch (Exception e) {
			CListGridView.getLoadingDialog(this.owner).dismiss();
			CListGridView.setLoading(this.owner, false);
			CListGridView.getUiHandler(this.owner).post(
					new GridErrorDialogRunnable(this, e));
		}
	}
}
