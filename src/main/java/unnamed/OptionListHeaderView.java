/*
 * Layout that inflates the option list into itself, hands its ListView to the activity, and then
 * loads the options.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2821106.OptionListActivity;
import cn.zhui.client2821106.R;

public final class OptionListHeaderView extends RelativeLayout {

    public OptionListHeaderView(OptionListActivity oplActivity, Context context) {
        super(context);

        inflate(context, R.layout.option_list, this);

        // The activity's listView is set first; OptionListAdapter styles it whenever it builds a
        // row.
        oplActivity.listView = ((ListView) this.findViewById(R.id.option_list));
        oplActivity.listView.setDividerHeight(1);

        OptionListActivity.loadOptions(oplActivity);
    }

}
