/*
 * Hands a menu to a ContentShowView and reloads it, passing true only when the view's OrgURL is
 * non-empty.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client2821106.view.ContentShowView;

public class ContentMenuUpdater {

    public ContentMenuUpdater(ContentShowView _view) {
        contentView = _view;
    }

    final public ContentShowView contentView;

    public void updateMenu(Menu _menu) {
        contentView.mMenu = _menu;
        contentView.reloadMenu(!contentView.OrgURL.equals(""));
    }

}
