/*
 * Records, in the page layout's shared list of first-item flags, whether one gallery page has its
 * first item selected; the slot written is that page's pageIndex.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2821106.component.ModulePageLayout;

final class GalleryItemSelectedListener
  implements AdapterView.OnItemSelectedListener
{

	
	private GalleryPageLayout g;
	
	  GalleryItemSelectedListener(GalleryPageLayout gal, ModulePageLayout l)
	  {
	    g = gal;
	  }

  public final void onItemSelected(AdapterView parent, View v, int position, long id)
  {
    // Position 0 stores true and any other position stores false; losing the selection leaves the
    // last value in place.
    if (position == 0)
    	ModulePageLayout.getGalleryFirstItemStates(g.pageLayout).set(g.pageIndex, true);
    else
    	ModulePageLayout.getGalleryFirstItemStates(g.pageLayout).set(g.pageIndex, false);
  }

  public final void onNothingSelected(AdapterView parent)
  {
  }
}
