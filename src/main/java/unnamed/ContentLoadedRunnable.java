package unnamed;

import android.view.View;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.ContentShowView;

/**
 * Shows loaded content: adds it to the page's HTML, keeps its original address, its actions for the
 * page's links, and its title; the share button shares it.
 */
public final class ContentLoadedRunnable implements Runnable {
	private final LoadContentRunnable owner;

	public ContentLoadedRunnable(LoadContentRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		ContentShowView view = owner.contentView;
		// Appended, not replaced, so content already in webcontent stays before it.
		view.webcontent.append(view.contentshowInfo.content.html);
		view.OrgURL = view.contentshowInfo.url;
		// An empty original address becomes null here, so no address is null in webUrl but empty
		// in OrgURL.
		view.webUrl = view.OrgURL.equals("") ? null : view.OrgURL;
		view.webView.setWebViewClient(new ContentWebViewClient(view, view.contentshowInfo));
		view.findViewById(R.id.web_share).setOnClickListener(new ShareClickListener(view, view.ai, view.contentshowInfo));
		view.findViewById(R.id.web_share).setVisibility(View.VISIBLE);
		// Runs after link handling and sharing are set up, and before the data load.
		new ContentLoadCallback(view).handle();
		new LoadDataRunnable(view).run();
	}
}
