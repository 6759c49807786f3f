/*
 * Click handler for the change-password button that keeps the layout and both password fields so
 * ChangePasswordTask can read them. Each click starts that task on its own new thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2821106.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {
    final ChangePasswordLayout owner;
    final EditText oldPasswordField;
    final EditText newPasswordField;

    ChangePasswordClickListener(ChangePasswordLayout layout, ChangePasswordActivity activity,
                                EditText oldPasswordEdit, EditText newPasswordEdit) {
        owner = layout;
        oldPasswordField = oldPasswordEdit;
        newPasswordField = newPasswordEdit;
    }

    @Override
    public final void onClick(View view) {
        new Thread(new ChangePasswordTask(this)).start();
    }
}
