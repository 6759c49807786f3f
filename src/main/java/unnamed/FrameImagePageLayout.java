/*
 * Builds a page from the same framed image pager resource as FrameImageContainerLayout. Its
 * FrameImageView, looked up by the frame id, is exposed as frameImage, and the page layout
 * argument is ignored.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.component.FrameImageView;
import cn.zhui.client2821106.component.ModulePageLayout;

public final class FrameImagePageLayout extends LinearLayout
{
  public FrameImageView frameImage;

  public FrameImagePageLayout(ModulePageLayout layout, Context context)
  {
    super(context);
    
    inflate(context, R.layout.framed_image_pager_layout, this);

    this.frameImage = ((FrameImageView)findViewById(R.id.frame));
  }
}
