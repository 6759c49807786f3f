/*
 * Inflates a layout found by resource name into this LinearLayout. It sizes it to the full screen
 * width and five eighths of that as height; for example, 1080 px wide gives 675 px high.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2821106.component.ModulePageLayout;

public final class ResourceViewLayout extends LinearLayout
{
  public View contentView;

  public ResourceViewLayout(ModulePageLayout layout, Context context, String resourceName)
  {
    super(context);

    // With a root given, View.inflate returns the root, so contentView is this layout itself.
    this.contentView = View.inflate(context, DisplayUtils.getLayoutId(context, resourceName), this);
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ModulePageLayout.getScreenWidth(layout), 5 * ModulePageLayout.getScreenWidth(layout) / 8);
    this.contentView.setLayoutParams(lp);
  }
}
