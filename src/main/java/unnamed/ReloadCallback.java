/*
 * Callback that, when handled, reloads the page currently shown in the content view's WebView.
 */
package unnamed;

import cn.zhui.client2821106.view.ContentShowView;

public final class ReloadCallback implements ActionCallback {
    private ContentShowView contentView;

    public ReloadCallback(ContentShowView contentView) {
        this.contentView = contentView;
    }

    @Override
    public final void handle() {
        this.contentView.webView.reload();
    }
}
