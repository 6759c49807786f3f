/*
 * Inflates the framed image pager layout into this LinearLayout. The FrameImageView found by the
 * frame id is exposed through the public frameImage field; the page layout argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.component.FrameImageView;
import cn.zhui.client2821106.component.ModulePageLayout;

public final class FrameImageContainerLayout extends LinearLayout
{
  public FrameImageView frameImage;

  public FrameImageContainerLayout(ModulePageLayout layout, Context context)
  {
    super(context);
    
    inflate(context, R.layout.framed_image_pager_layout, this);

    this.frameImage = ((FrameImageView)findViewById(R.id.frame));
  }
}
