/*
 * A dialog button handler that does nothing, so pressing its button only closes the dialog through
 * AlertDialog's default behaviour.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.ShareActivity;

public final class ShareDialogCancelListener
	implements DialogInterface.OnClickListener
{

	public ShareDialogCancelListener(ShareActivity shareactivity)
	{
		super();
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
	}
}
