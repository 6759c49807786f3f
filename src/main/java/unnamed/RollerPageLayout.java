/*
 * Inflates the roller page layout into this LinearLayout and exposes the MyRoller found by the
 * roller id through the public roller field.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.component.ModulePageLayout;
import cn.zhui.client2821106.component.MyRoller;

public final class RollerPageLayout extends LinearLayout
{
  public MyRoller roller;

  public RollerPageLayout(ModulePageLayout layout, Context context)
  {
    super(context);

    inflate(context, R.layout.roller_page_layout, this);

    this.roller = ((MyRoller)findViewById(R.id.roller));
  }
}
