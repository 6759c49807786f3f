/*
 * Handles a tap in the action-choice dialog of a person detail page. Indices below the action
 * count open that action. The index just past them restarts the page's load task on a new thread,
 * unless noRetry is set. Any other index does nothing further.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2821106.view.PersonDetailPageView;

public final class PersonActionChoiceListener implements DialogInterface.OnClickListener {

    private StatusResult actionGroup;
    private PersonDetailPageView detailView;
    private CharSequence[] labels;
    private Context context;

    public PersonActionChoiceListener(PersonDetailPageView detailView,
                                      StatusResult actionGroup, Context context, CharSequence[] labels) {
        this.detailView = detailView;
        this.actionGroup = actionGroup;
        this.context = context;
        this.labels = labels;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which < actionGroup.actions.size()) {
            ActionNavigator.open(this.context, (ListItem) actionGroup.actions.get(which), null);
        } else if (which == actionGroup.actions.size() && !actionGroup.noRetry) {
            new Thread(PersonDetailPageView.getLoadTask(detailView)).start();
        } else {
            CharSequence[] tags = labels;
        }
    }

}
