/*
 * Animates a margin change in fixed steps. doInBackground publishes one progress tick every 10 ms,
 * and each tick, handled on the UI thread, turns its step index into an offset passed to
 * WeShopUserInfoView.applyOffset. params[0] is the total distance and params[1] the signed step
 * size.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2821106.view.WeShopUserInfoView;

public final class MarginAnimationTask extends AsyncTask {

    private WeShopUserInfoView view;

    MarginAnimationTask(WeShopUserInfoView view) {
        super();
        this.view = view;
    }

    protected final Object doInBackground(Object[] params) {
        return this.runAnimation((Integer[]) params);
    }

    protected final void onProgressUpdate(Object[] values) {
        Integer[] params = (Integer[]) values;
        // Full steps pass params[1] itself, and the last tick passes only the remainder. Example:
        // distance 155 with step -10 gives ticks 1 to 16, that is fifteen offsets of -10 and then
        // -(10 - 5) = -5.
        int offsetStep = Math.abs(params[1].intValue()) * params[2].intValue();
        int margin = params[0].intValue() - offsetStep;

        if (params[1].intValue() < 0) {
            if (margin > 0) {
                margin = params[1].intValue();
            } else {
                margin = -(Math.abs(params[1].intValue()) - Math.abs(margin));
            }
        } else {
            if (margin > 0) {
                margin = params[1].intValue();
            } else {
                margin = Math.abs(params[1].intValue()) - Math.abs(margin);
            }
        }

        WeShopUserInfoView.applyOffset(view, margin);
    }

    protected final void onPreExecute() {
        // onPreExecute runs on the UI thread before doInBackground, so this sets that thread's
        // priority.
        android.os.Process.setThreadPriority(-19);
        super.onPreExecute();
    }

    private Void runAnimation(Integer... params) {
        // Ceiling division. A distance of 0 or below yields no ticks, and a step of 0 throws
        // ArithmeticException.
        int repeatCount = params[0].intValue() / Math.abs(params[1].intValue());
        if (params[0].intValue() % Math.abs(params[1].intValue()) != 0) {
            repeatCount++;
        }

        for (int offsetStep = 0; offsetStep < repeatCount; offsetStep++) {
            this.publishProgress(new Integer[]{params[0], params[1], offsetStep + 1});
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
