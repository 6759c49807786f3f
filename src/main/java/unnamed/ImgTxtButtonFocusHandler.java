/*
 * Recolours an image-and-text button's label as focus changes: the child TextView tagged "mText"
 * takes the pressed colour on focus and the normal colour when focus leaves.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.component.ImgTxtButton;

public final class ImgTxtButtonFocusHandler
  implements View.OnFocusChangeListener
{
  public ImgTxtButtonFocusHandler(ImgTxtButton imgTxtButton)
  {
  }

  public final void onFocusChange(View v, boolean hasFocus)
  {
    // The view must hold a TextView tagged mText for either branch to work.
    if (hasFocus) {
      ((TextView)v.findViewWithTag("mText"))
        .setTextColor(v.getResources().getColor(R.color.img_txt_press_color));
    } else {
      ((TextView)v.findViewWithTag("mText"))
        .setTextColor(v.getResources().getColor(R.color.img_txt_normal_color));
    }
  }
}
