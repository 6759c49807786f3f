/*
 * Click handler for the change-username button that keeps the layout and the two form fields for
 * ChangeUsernameTask. Each click starts that task on its own new thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2821106.ChangeUsernameActivity;

final class ChangeUsernameClickListener implements View.OnClickListener {
    final ChangeUsernameLayout owner;
    final EditText usernameField;
    final EditText passwordField;

    ChangeUsernameClickListener(ChangeUsernameLayout layout, ChangeUsernameActivity activity, EditText usernameEdit, EditText passwordEdit) {
        this.owner = layout;
        this.usernameField = usernameEdit;
        this.passwordField = passwordEdit;
    }

    @Override
    public final void onClick(View view) {
        new Thread(new ChangeUsernameTask(this)).start();
    }
}
