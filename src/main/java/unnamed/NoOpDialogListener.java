/*
 * A dialog button listener that does nothing on click; the activity passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.BaseActivity;

public final class NoOpDialogListener implements DialogInterface.OnClickListener
{

    public NoOpDialogListener(BaseActivity activity)
    {
    }

    public void onClick(DialogInterface dialog, int which)
    {
    }
}
