/*
 * On click, puts the sourceId of the first ImageEntry in the list into the stored intent as
 * "SourceID" and starts that intent from the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.component.LayoutImageView;

import java.util.List;

public final class SingleSourceClickListener
  implements View.OnClickListener
{
  private Intent intent;
  private List sourceList;
  private BaseActivity activity;

  public SingleSourceClickListener(LayoutImageView mid, Intent intent, List sourceList, BaseActivity activity)
  {
    this.intent = intent;
    this.sourceList = sourceList;
    this.activity = activity;
  }

  /**
   * The same intent serves every click, so the extra is overwritten each time; an empty list makes
   * get(0) throw.
   */
  public final void onClick(View v) {
    this.intent.putExtra("SourceID", ((ImageEntry)this.sourceList.get(0)).sourceId);
    this.activity.startActivity(this.intent);
  }
}
