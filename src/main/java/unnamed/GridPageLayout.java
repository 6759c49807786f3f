/*
 * Inflates the grid page layout into this LinearLayout and exposes the MyGridView found by the
 * grid id through the public grid field.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.component.ModulePageLayout;
import cn.zhui.client2821106.component.MyGridView;

public final class GridPageLayout extends LinearLayout
{
  public MyGridView grid;

  public GridPageLayout(ModulePageLayout layout, Context context)
  {
    super(context);
    
    inflate(context, R.layout.grid_page_layout, this);

    this.grid = ((MyGridView)findViewById(R.id.grid));
  }
}
