package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client2821106.BaseActivity;

/**
 * An async task that reports progress to the owning activity in steps.
 */
public final class BaseActivityProgressTask extends AsyncTask {
    /**
     * Holds the activity whose loading flag and progress value this task updates.
     */
    private BaseActivity owner;

    /**
     * Initialises the progress task.
     * @param baseActivity The activity that owns the progress task.
     */
    public BaseActivityProgressTask(BaseActivity baseActivity) {
        this.owner = baseActivity;
    }

    @Override
    protected final Object doInBackground(Object[] integers) {
        Integer[] values = (Integer[]) integers;

        // The step count is the total divided by the absolute step size, rounded up. For example,
        // 10 and 3 give 3, plus one for the remainder, so 4 steps. A step size of zero throws
        // ArithmeticException.
        int repeat = values[0] / Math.abs(values[1]);
        // Add one more step for a remainder:
        if ((values[0] % Math.abs(values[1])) != 0) {
            repeat += 1;
        }

        // Publish one progress update per step:
        for (int i = 0; i < repeat; i++) {
            publishProgress(new Integer[]{values[0],values[1],(i + 1)});
        }

        return null;
    }

    @Override
    protected final void onPostExecute(Object o) {
        Void aVoid = (Void) o;
        BaseActivity.setLoading(owner, false);
        super.onPostExecute(aVoid);
    }

    @Override
    protected final void onProgressUpdate(Object[] progress) {
        Integer[] values = (Integer[]) progress;

        // Each update carries total, signed step and step index. A full step is reported while
        // some of the total remains. Otherwise only the part left over is reported, with the
        // step's sign. For example, 10, 3 and step 4 give 10 - 12 = -2, so 3 - 2 = 1.
        int abs_val = Math.abs(values[1]) * values[2];
        int prog = values[0] - abs_val;
        if (values[1] < 0) {
            if (prog > 0) {
                prog = values[1];
            } else {
                prog = -(Math.abs(values[1]) - Math.abs(prog));
            }
        } else {
            if (prog > 0) {
                prog = values[1];
            } else {
                prog = Math.abs(values[1]) - Math.abs(prog);
            }
        }

        BaseActivity.setProgressValue(owner, prog);
    }

    @Override
    protected final void onPreExecute() {
        BaseActivity.setLoading(owner, true);
        // onPreExecute runs on the UI thread, so this sets the UI thread's priority.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }
}
