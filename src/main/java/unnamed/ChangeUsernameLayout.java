package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2821106.ChangeUsernameActivity;
import cn.zhui.client2821106.R;

/**
 * The layout a user can use to change their username.
 */
public final class ChangeUsernameLayout extends RelativeLayout {
    final ChangeUsernameActivity activity;

    /**
     * Initialises the layout for the username change form UI.
     * 
     * @param activity The activity that owns the layout.
     * @param context The context within which to initialise the layout.
     */
    public ChangeUsernameLayout(ChangeUsernameActivity activity, Context context) {
        super(context);
        this.activity = activity;

        // The view lookups below need the inflated layout, so inflation must come first.
        inflate(context, R.layout.changeusername, this);

        EditText usernameEdit = (EditText) findViewById(R.id.username_old);
        EditText passwordEdit = (EditText) findViewById(R.id.username_new);
        TextView changeButton = (TextView) findViewById(R.id.username_change);

        // The listener keeps the fields themselves, so their text is read when the task runs.
        changeButton.setOnClickListener(new ChangeUsernameClickListener(this, activity,
                usernameEdit, passwordEdit));

        // Sets the activity's title bar to the change username action name.
        activity.setTitleBar(getResources().getString(R.string.action_change_username),
                null);
    }

}
