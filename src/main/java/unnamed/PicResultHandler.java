/*
 * Handles the picture picker's result by storing the returned selection on the evaluation view. It
 * then either shows the grid with a fresh PicGridAdapter and starts an upload task for each
 * unfinished picture, or shows the empty view.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client2821106.view.WeShopEvaluationView;

import java.util.ArrayList;
import cn.zhui.client2821106.R;

public final class PicResultHandler
  implements ActivityResultCallback
{
  private WeShopEvaluationView evaluationView;
  
  public PicResultHandler(WeShopEvaluationView weShopEvaluationView)
  {
    this.evaluationView = weShopEvaluationView;
  }
  
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Both codes must match; 60234 is the request code the pick listeners pass to
    // startActivityForResult.
    if ((requestCode == 60234) && (resultCode == 50000))
    {
      ArrayList arrayList = data.getParcelableArrayListExtra("SelectedPics");
      // A missing extra keeps the previous list, and the size check below still runs.
      if (arrayList != null) {
        WeShopEvaluationView.setPicList(evaluationView, arrayList);
      }
      // More than one entry is needed, so a list of one counts as empty.
      if (WeShopEvaluationView.getSelectedPics(evaluationView).size() > 1)
      {
        WeShopEvaluationView.getEmptyView(evaluationView).setVisibility(View.GONE);
        WeShopEvaluationView.getPicListView(evaluationView).setVisibility(View.VISIBLE);
        WeShopEvaluationView.setPicAdapter(evaluationView, new PicGridAdapter(evaluationView, WeShopEvaluationView.getSelectedPics(evaluationView)));
        WeShopEvaluationView.getPicListView(evaluationView).setAdapter(WeShopEvaluationView.getPicAdapter(evaluationView));
        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams)WeShopEvaluationView.getAddPicLayout(evaluationView).getLayoutParams();
        // Anchors the add-picture layout below the grid now that the grid is visible.
        relativeLayoutParams.addRule(RelativeLayout.BELOW, R.id.evaluation_pics);
        WeShopEvaluationView.getAddPicLayout(evaluationView).setLayoutParams(relativeLayoutParams);
        // The last adapter entry is skipped; each other entry below 100% gets its own task, keyed
        // by its index.
        for (int i = 0; i < WeShopEvaluationView.getPicAdapter(evaluationView).getCount() - 1; i++) {
          if (WeShopEvaluationView.getPicAdapter(evaluationView).getEntry(i).progress != 100)
          {
            WeShopPicUploadTask task = new WeShopPicUploadTask(evaluationView, i);
            if (Build.VERSION.SDK_INT >= 11) {
              // The uploads run side by side on the shared pool, whose idle threads end.
              task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } else {
              task.execute(new Void[0]);
            }
          }
        }
      }
      else
      {
        WeShopEvaluationView.getEmptyView(evaluationView).setVisibility(View.VISIBLE);
        WeShopEvaluationView.getPicListView(evaluationView).setVisibility(View.GONE);
      }
    }
  }
}
