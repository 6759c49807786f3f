/*
 * Builds one gallery page and registers it with the owning ModulePageLayout. Each page appends a
 * touch flag (false) and a first-item flag (true) to the layout's shared lists and takes the new
 * last index as its pageIndex. It then wires touch and selection listeners that write only to that
 * slot.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.component.ModulePageLayout;
import cn.zhui.client2821106.component.MyGallery;

public final class GalleryPageLayout extends LinearLayout {

	 private RelativeLayout overlay;
	 public MyGallery gallery;
	 int pageIndex; 
	 boolean active = true;
	 final ModulePageLayout pageLayout;  

	    public GalleryPageLayout(final ModulePageLayout layout, Context context) {
	        super(context);

	        this.pageLayout = layout; 
	        inflate(context, R.layout.gallery_page_layout, this);
	        
	        this.gallery = (MyGallery) findViewById(R.id.gallery);
	        this.overlay = ((RelativeLayout) findViewById(R.id.gallery_overlay));
	        
	        this.overlay.setVisibility(View.GONE);
	        gallery.setSpacing(-1); 
	        
	        ModulePageLayout.getGalleryTouchStates(layout).add(false);
	        ModulePageLayout.getGalleryFirstItemStates(layout).add(true);
	        
	        // The index comes from the touch list alone but is also used for the first-item list,
	        // so both lists must grow in step; for example, the third page built gets index 2.
	        pageIndex = ModulePageLayout.getGalleryTouchStates(layout).size() - 1; 

	        gallery.setOnTouchListener(new GalleryTouchListener(this, layout));
	        gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this, layout));
	    }
	}
