/*
 * Opens the stored intent from the activity when clicked, with "SourceID" set to the sourceId of
 * the ImageEntry at index 8 of the list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.component.LayoutImageView;

import java.util.List;

public final class SourceClickListener8
  implements View.OnClickListener
{
  private Intent intent;
  private List sourceList;
  private BaseActivity activity;

  public SourceClickListener8(LayoutImageView mid, Intent intent, List sourceList, BaseActivity activity)
  {
    this.intent = intent;
    this.sourceList = sourceList;
    this.activity = activity;
  }

  /**
   * The list needs at least nine entries, and the shared intent keeps the last SourceID put into
   * it.
   */
  public final void onClick(View v) {
    this.intent.putExtra("SourceID", ((ImageEntry)this.sourceList.get(8)).sourceId);
    this.activity.startActivity(this.intent);
  }
}
