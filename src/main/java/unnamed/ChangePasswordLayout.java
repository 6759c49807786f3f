package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2821106.ChangePasswordActivity;
import cn.zhui.client2821106.R;

/**
 * The layout for the "change password" screen.
 */
public final class ChangePasswordLayout extends RelativeLayout {
    final ChangePasswordActivity activity;

    /**
     * Initialises the layout for the change password screen.
     * 
     * @param activity The parent activity using this layout.
     * @param context The context within which this layout will function.
     */
    public ChangePasswordLayout(ChangePasswordActivity activity, Context context) {
        super(context);

        this.activity = activity;
        // The view lookups below need the inflated layout, so inflation must come first.
        inflate(context, R.layout.changepassword, this);

        EditText oldPasswordEdit = (EditText) findViewById(R.id.password_old);
        EditText newPasswordEdit = (EditText) findViewById(R.id.password_new);
        TextView submitButton = (TextView) findViewById(R.id.password_change);

        // The listener keeps the fields themselves, so their text is read at submit time, not now.
        submitButton.setOnClickListener(new ChangePasswordClickListener(this, activity,
                oldPasswordEdit, newPasswordEdit));

        // Sets the activity's title bar to the change password action name.
        activity.setTitleBar(getResources().getString(R.string.action_change_password),
                null);
    }
}
