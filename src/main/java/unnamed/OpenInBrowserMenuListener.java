/*
 * Menu action that hands the content view's current web URL to any app handling ACTION_VIEW. It
 * does nothing when no URL is set. Returning false marks the click as not consumed.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.zhui.client2821106.view.ContentShowView;

public final class OpenInBrowserMenuListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView contentView;

    public OpenInBrowserMenuListener(ContentShowView contentView) {
        this.contentView = contentView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (this.contentView.webUrl != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(this.contentView.webUrl));
            this.contentView.context.startActivity(intent);
        }
        return false;
    }
}
