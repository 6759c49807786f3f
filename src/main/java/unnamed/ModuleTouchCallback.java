/*
 * On every touch reported to it, tells the activity that the page was touched. It then lets the
 * activity's touchLayout accept touches only while ModulePageLayout.isChildTouching is false for
 * this page layout.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.component.ModulePageLayout;

public final class ModuleTouchCallback
  implements TouchListener
{
  private ModulePageLayout pageLayout;
  private BaseActivity activity;

  public ModuleTouchCallback(ModulePageLayout pageLayout, BaseActivity activity)
  {
    this.pageLayout = pageLayout;
    this.activity = activity;
  }

  @Override
  public final void onTouch(MotionEvent event)
  {
    this.activity.onPageTouch();
    if (ModulePageLayout.isChildTouching(this.pageLayout))
      this.activity.touchLayout.setTouchable(false);
    else
      this.activity.touchLayout.setTouchable(true);
  }
}
