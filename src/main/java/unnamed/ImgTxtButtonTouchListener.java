/*
 * Recolours the "mText" TextView of an image-and-text button during a touch: the pressed colour
 * when the finger goes down (action 0) and the normal colour when it lifts (action 1).
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.component.ImgTxtButton;

public final class ImgTxtButtonTouchListener
  implements View.OnTouchListener
{
  public ImgTxtButtonTouchListener(ImgTxtButton imgTxtButton)
  {
  }

  public final boolean onTouch(View v, MotionEvent event)
  {
    if (event.getAction() == 0) {
      ((TextView)v.findViewWithTag("mText"))
        .setTextColor(v.getResources().getColor(R.color.img_txt_press_color));
    }
    else if (event.getAction() == 1) {
      ((TextView)v.findViewWithTag("mText"))
        .setTextColor(v.getResources().getColor(R.color.img_txt_normal_color));
    }
    // The event is never consumed, so clicks on the button still reach it.
    return false;
  }
}
