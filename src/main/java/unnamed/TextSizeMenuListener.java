/*
 * Menu action that opens a single-choice dialog for the text size, with the current setting
 * preselected. The choice is handled by TextSizeChoiceListener. The shown dialog is kept in the
 * content view's dialog field.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MenuItem;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.ContentShowView;

public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener {
    final ContentShowView contentView;

    public TextSizeMenuListener(ContentShowView contentView) {
        this.contentView = contentView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int selectItem;
        // The setting is stored in the htmlshow preferences as a style resource id, and it
        // defaults to the small style.
        int txtSize =
                this.contentView.context
                        .getSharedPreferences("htmlshow", 0)
                        .getInt("txtSize",
                                android.R.style.TextAppearance_Small);
        // Small maps to 0, medium to 1, and any other value, large or unknown, to 2, matching the
        // order of the items below.
        if (txtSize == android.R.style.TextAppearance_Small) {
            selectItem = 0;
        } else if (txtSize == android.R.style.TextAppearance_Medium) {
            selectItem = 1;
        } else {
            selectItem = 2;
        }
        final CharSequence items[] =
                new CharSequence[] {
                        this.contentView.context
                                .getString(R.string.text_small),
                        this.contentView.context
                                .getString(R.string.text_medium),
                        this.contentView.context
                                .getString(R.string.text_large) };
        this.contentView.dialog =
                new AlertDialog.Builder(this.contentView.context)
                        .setIcon(R.drawable.alert_icon)
                        .setTitle(R.string.textsize)
                        .setSingleChoiceItems(items, selectItem,
                                new TextSizeChoiceListener(this))
                        .show();// 显示对话
        return false;
    }
}
