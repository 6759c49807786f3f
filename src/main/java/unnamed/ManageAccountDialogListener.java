/*
 * When the dialog button is pressed, opens the account management screen from the host activity,
 * with the isExtends extra set to true.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2821106.ManageAccountActivity;

final class ManageAccountDialogListener
    implements DialogInterface.OnClickListener
{

    private ManageAccountState state;

    ManageAccountDialogListener(ManageAccountState accountState)
    {
        super();
        state = accountState;
    }

    public final void onClick(DialogInterface dialog, int i)
    {
        Intent intent = new Intent(state.host.activity, ManageAccountActivity.class);
        intent.putExtra("isExtends", true);
        state.host.activity.startActivity(intent);
    }
}
