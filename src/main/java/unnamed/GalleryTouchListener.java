package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2821106.component.ModulePageLayout;

final class GalleryTouchListener
  implements View.OnTouchListener
{

	private GalleryPageLayout g;
	
	  GalleryTouchListener(GalleryPageLayout gal, ModulePageLayout l)
	  {
	    g = gal;
	  }

  /**
   * Marks the page as touched on down and move and clears it on up; other actions
   * leave it as it is.
   */
  public final boolean onTouch(View v, MotionEvent event)
  {
    if (event.getAction() != MotionEvent.ACTION_DOWN)
    {
      if (event.getAction() == MotionEvent.ACTION_MOVE)
      	ModulePageLayout.getGalleryTouchStates(g.pageLayout).set(g.pageIndex, true);
      else
        if (event.getAction() == MotionEvent.ACTION_UP)
          ModulePageLayout.getGalleryTouchStates(g.pageLayout).set(g.pageIndex, false);
    }
    else
    	ModulePageLayout.getGalleryTouchStates(g.pageLayout).set(g.pageIndex, true);

    // Returning false lets the gallery still handle the event itself.
    return false;
  }
}
