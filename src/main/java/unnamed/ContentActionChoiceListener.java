/*
 * Handles a tap in the action-choice dialog of the content view. Indices below the action count
 * open that action. The index just past them starts the view's loadContent runnable on a new
 * thread to retry the load, unless noRetry is set. Any other index does nothing further.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2821106.view.ContentShowView;

public final class ContentActionChoiceListener implements DialogInterface.OnClickListener {

    private StatusResult actionGroup;
    private ContentShowView contentView;
    private CharSequence[] labels;
    private Context context;

    public ContentActionChoiceListener(ContentShowView contentView,
                                       StatusResult actionGroup, Context context, CharSequence[] labels) {
        this.contentView = contentView;
        this.actionGroup = actionGroup;
        this.context = context;
        this.labels = labels;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which < this.actionGroup.actions.size()) {
            ActionNavigator.open(this.context,
                    (ListItem) this.actionGroup.actions.get(which),
                    null);
        } else if (which == this.actionGroup.actions.size() && !this.actionGroup.noRetry) {
            new Thread(this.contentView.loadContent).start();
        } else {
            CharSequence[] tags = this.labels;
        }
    }

}
