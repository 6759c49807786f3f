/*
 * Click handler for the status menu. An index below the action count opens that action through
 * ActionNavigator. The index just past the actions starts the page's load task on a new thread,
 * unless retry is turned off.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2821106.view.ModulePageView;

public final class ModulePageItemClickListener implements DialogInterface.OnClickListener {
    private ModulePageView modulePageView;
    private Context context;
    private StatusResult result;
    private CharSequence[] menuItems;

    public ModulePageItemClickListener(ModulePageView modulePageView, StatusResult statusResult, Context context, CharSequence[] menuItems) {
        this.modulePageView = modulePageView;
        this.result = statusResult;
        this.context = context;
        this.menuItems = menuItems;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Action entries first, then an optional retry entry
        if (i < this.result.actions.size()) {
            ActionNavigator.open(this.context, (ListItem) this.result.actions.get(i), null);
        } else if (i == this.result.actions.size() && !this.result.noRetry) {
            new Thread(ModulePageView.getLoadTask(this.modulePageView)).start();
        } else {
            CharSequence[] items = this.menuItems;
        }
    }
}
