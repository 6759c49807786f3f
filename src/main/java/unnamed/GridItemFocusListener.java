/*
 * Switches a grid item's background between the pressed and normal grid colours as the item gains
 * or loses focus; the item passed to the constructor is not kept.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.component.MyGridImageTextItem;

public final class GridItemFocusListener
  implements View.OnFocusChangeListener
{
  public GridItemFocusListener(MyGridImageTextItem item)
  {
  }

  public final void onFocusChange(View v, boolean hasFocus)
  {
    if (hasFocus) {
      v.setBackgroundColor(v.getResources().getColor(R.color.grid_bg_press_color));
    } else {
      v.setBackgroundColor(v.getResources().getColor(R.color.grid_bg_normal_color));
    }
  }
}
