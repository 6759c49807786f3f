package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2821106.ManageAccountActivity;
import cn.zhui.client2821106.R;

/**
 * The layout for the option to edit account information.
 */
public final class ManageAccountLayout extends RelativeLayout {

    final ManageAccountActivity activity;

    /**
     * Initialises the layout for account information.
     * 
     * @param activity The parent activity owning this layout.
     * @param context The context within which to initialise this layout.
     */
    public ManageAccountLayout(ManageAccountActivity activity, Context context) {
        super(context);
        this.activity = activity;

        inflate(context, R.layout.manageaccount, this);
        // The list view is stored on the activity, not on this layout.
        activity.listView = (ListView) findViewById(R.id.account_list);
        activity.listView.setDividerHeight(1);
        // The order of these entries sets the positions handled by ManageAccountItemClickListener.
        // Reordering them means changing that switch too.
        String[] strings = new String[]{
                activity.getString(R.string.action_change_username),
                activity.getString(R.string.password),
                activity.getString(R.string.switch_account),
                activity.getString(R.string.action_update_user_info) };

        activity.listView.setAdapter(new ArrayAdapter(activity,
                android.R.layout.simple_list_item_1,
                strings));

        activity.listView.setOnItemClickListener(
                new ManageAccountItemClickListener(this, activity));

        // Sets the activity's title bar to the account string.
        activity.setTitleBar(getResources().getString(R.string.account), null);

    }
}
