/*
 * Positive button of the exit prompt: marks the HTML-mode activity's result as OK, exits through
 * the application's activity manager, then ends the process with System.exit.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2821106.MyApplication;

final class ExitDialogListener implements DialogInterface.OnClickListener {
    private HtmlModeTouchListener owner;

    ExitDialogListener(HtmlModeTouchListener htmlModeTouchListener) {
        this.owner = htmlModeTouchListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.owner.state.activity.setResult(Activity.RESULT_OK);
        MyApplication.activityManager.exit();
        System.exit(0);
    }
}
