/*
 * Callback that, when handled, passes the content view's last loaded page info to its hosting
 * context through applyContentInfo.
 */
package unnamed;

import cn.zhui.client2821106.view.ContentShowView;

public final class ContentLoadCallback implements ActionCallback {
    private ContentShowView contentView;

    public ContentLoadCallback(ContentShowView contentView) {
        this.contentView = contentView;
    }

    @Override
    public final void handle() {
        this.contentView.context.applyContentInfo(contentView.contentshowInfo);
    }
}
