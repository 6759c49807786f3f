/*
 * Animates the pull header back in small steps. doInBackground splits a total distance into steps
 * and publishes one progress update per step, 10 ms apart. onProgressUpdate runs on the UI thread
 * and moves the header by that step's amount.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2821106.view.WeShopPersonalCenterView;

public final class ScrollAnimationTask extends AsyncTask {
    private WeShopPersonalCenterView view;

    ScrollAnimationTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    protected final void onProgressUpdate(Object[] progress) {
        Integer[] values = (Integer[]) progress;
        int i = 0;
        // num is how far all steps up to and including this one would move (step size times step
        // number), and num2 is what remains of the total after them.
        int num = Math.abs(values[1]) * values[2];
        int num2 = values[0] - num;
        // Full steps move by the step size; the last step moves only what is left
        if (values[1] < 0) {
            if (num2 > 0) {
                i = values[1];
            } else {
                // For example, a total of 25 with step -10 at step 3 gives num = 30 and num2 = -5,
                // so the move is -(10 - 5) = -5, and the moves are -10, -10, -5.
                i = -(Math.abs(values[1]) - Math.abs(num2));
            }
        } else {
            if (num2 > 0) {
                i = values[1];
            } else {
                i = Math.abs(values[1]) - Math.abs(num2);
            }
        }
        WeShopPersonalCenterView.moveHeader(this.view, i);
    }

    protected final void onPreExecute() {
        android.os.Process.setThreadPriority(-19);
        super.onPreExecute();
    }

    private Void runSteps(Integer... values) {
        // The step count rounds up: 25 with step -10 gives 2 full steps plus 1 for the remainder,
        // 3 in all. A step size of 0 throws ArithmeticException, and a total of 0 or less gives no
        // steps.
        int count = values[0] / Math.abs(values[1]);
        if (values[0] % Math.abs(values[1]) != 0) {
            count++;
        }
        int i = 0;
        while (i < count) {
            publishProgress(new Integer[] { values[0], values[1], Integer.valueOf(i + 1) });
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            i++;
        }
        return null;
    }

    protected final Object doInBackground(Object[] params) {
        return runSteps((Integer[]) params);
    }
}
