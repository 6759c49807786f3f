/*
 * Rebuilds a vertical stack of views from a page's module configs. Each module gets a view type by
 * its layout type, plus an adapter and a click listener over its items; any type not matched falls
 * back to a list. Views, runnables and listeners all receive this layout and reach its shared
 * state (the activity, screen width, page index and four flag lists) through the static accessors.
 * Each gallery and selector starts its own daemon stepper thread, and a roller installs
 * pageHandler and a three-second timer task. Each build first cancels the old timer and clears the
 * flags.
 */
package cn.zhui.client2821106.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Timer;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import unnamed.ApiClient;
import unnamed.DownloadCacheHolder;
import unnamed.FrameImagePageLayout;
import unnamed.GalleryPageLayout;
import unnamed.GridPageLayout;
import unnamed.ItemImageTextAdapter;
import unnamed.ListPageLayout;
import unnamed.ModuleAutoScrollRunnable;
import unnamed.ModuleAutoSelectRunnable;
import unnamed.ModuleConfig;
import unnamed.ModuleFifthItemClickListener;
import unnamed.ModuleFirstItemClickListener;
import unnamed.ModuleFourthItemClickListener;
import unnamed.ModuleGridItemClickListener;
import unnamed.ModuleItem;
import unnamed.ModuleItemSelectedListener;
import unnamed.ModuleListItemClickListener;
import unnamed.ModulePage;
import unnamed.ModulePageHandler;
import unnamed.ModulePageTimerTask;
import unnamed.ModuleSearchClickListener;
import unnamed.ModuleSecondItemClickListener;
import unnamed.ModuleSelectorHolder;
import unnamed.ModuleThirdItemClickListener;
import unnamed.ModuleTouchCallback;
import unnamed.ResourceViewLayout;
import unnamed.RollerPageLayout;
import unnamed.SearchBoxHolder;
import unnamed.TextImageAdapter;

/**
 * Lays the modules of a page out one under another, each as its config says: list, grid, gallery,
 * roller, frame of images, selector, search box or a layout resource. Galleries and selectors step
 * on by themselves every three seconds, the roller rolls on a timer.
 */
public class ModulePageLayout extends LinearLayout {
	/**
	 * Set by the last roller module built; build never clears it, so it keeps its old value when a
	 * new page has no roller.
	 */
	public ModulePageHandler pageHandler;
	private BaseActivity activity;
	private int screenWidth;
	private int pageIndex;
	/**
	 * Drives the roller's periodic task; it is cancelled and cleared at the start of every build.
	 */
	private Timer timer;
	/**
	 * Flag lists shared through the static accessors. Each gallery and each selector appends one
	 * entry to autoScrollStates and to selectionStates in build order, so an entry's index is that
	 * module's position among them.
	 */
	private final ArrayList galleryTouchStates = new ArrayList();
	private final ArrayList galleryFirstItemStates = new ArrayList();
	private final ArrayList autoScrollStates = new ArrayList();
	private final ArrayList selectionStates = new ArrayList();

	public ModulePageLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Lays the page's modules out anew. */
	public void build(ModulePage page, BaseActivity activity) {
		this.activity = activity;
		screenWidth = activity.imageWidth;
		removeAllViews();
		// Cancelling here stops the old page's timer task from firing for a roller that has just
		// been removed.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		// The page index restarts at 0 on every build, and other code changes it only through the
		// static accessors.
		pageIndex = 0;
		galleryTouchStates.clear();
		galleryFirstItemStates.clear();
		autoScrollStates.clear();
		selectionStates.clear();
		for (Object each : page.modules) {
			ModuleConfig module = (ModuleConfig) each;
			switch (module.layoutType) {
			case ModuleConfig.GRID: {
				GridPageLayout grid = new GridPageLayout(this, activity);
				// A column count of 0 or less is raised to 1, so such a config still yields a
				// one-column grid.
				grid.grid.setNumColumns(Math.max(1, module.columnCount));
				// The adapter gets 0 here, 1 for galleries and 2 for selectors; that int is the
				// only difference between these three adapter constructions.
				grid.grid.setAdapter(new ItemImageTextAdapter(this, activity, module.items, 0, module));
				grid.grid.setOnItemClickListener(new ModuleGridItemClickListener(this, module.items));
				addView(grid);
				break;
			}
			case ModuleConfig.GALLERY: {
				GalleryPageLayout gallery = new GalleryPageLayout(this, activity);
				gallery.gallery.setAdapter(new ItemImageTextAdapter(this, activity, module.items, 1, module));
				gallery.gallery.setOnItemClickListener(new ModuleGridItemClickListener(this, module.items));
				// Both flag entries are added before start(), so they are already in place when
				// the stepper thread begins.
				autoScrollStates.add(false);
				selectionStates.add(true);
				addView(gallery);
				start(new ModuleAutoScrollRunnable(this, gallery, module.items, module));
				break;
			}
			case ModuleConfig.SELECTOR: {
				GalleryPageLayout gallery = new GalleryPageLayout(this, activity);
				gallery.gallery.setAdapter(new ItemImageTextAdapter(this, activity, module.items, 2, module));
				gallery.gallery.setOnItemClickListener(new ModuleGridItemClickListener(this, module.items));
				// Only the selector makes the overlay visible over its gallery, and only the
				// selector wires a caption and a selected-item listener.
				gallery.findViewById(R.id.gallery_overlay).setVisibility(View.VISIBLE);
				ModuleSelectorHolder selector = new ModuleSelectorHolder(gallery.gallery,
						(TextView) gallery.findViewById(R.id.caption), module.items, galleryTouchStates.size() - 1);
				gallery.gallery.setOnItemSelectedListener(new ModuleItemSelectedListener(this, selector));
				autoScrollStates.add(false);
				selectionStates.add(true);
				addView(gallery);
				start(new ModuleAutoSelectRunnable(this, selector, module.items));
				break;
			}
			case ModuleConfig.ROLLER: {
				RollerPageLayout roller = new RollerPageLayout(this, activity);
				TextImageAdapter rows = new TextImageAdapter(this, activity, module.items, module);
				// Replaces any earlier pageHandler. Only row 0 is added to currentView here; the
				// roller changes rows when something fills nextView.
				pageHandler = new ModulePageHandler(this, module.items.size(), roller, module, rows, null);
				roller.roller.currentView.addView(rows.getView(0, null, null));
				addView(roller);
				// Timer(true) runs its task on a daemon thread. The task first runs after 3000 ms
				// and then every 3000 ms.
				timer = new Timer(true);
				timer.schedule(new ModulePageTimerTask(this), 3000, 3000);
				break;
			}
			case ModuleConfig.FRAME_IMAGE: {
				FrameImagePageLayout frame = new FrameImagePageLayout(this, activity);
				// At most five items are shown, which is as many as the frame lays out: one wide
				// cell, then two rows of two.
				for (int i = 0; i < module.items.size() && i < 5; i++) {
					ModuleItem item = (ModuleItem) module.items.get(i);
					// Every cell is sized from the full screen width: the first takes the whole
					// width and later ones take half, each half as tall as it is wide. With width
					// 720 that gives 720 by 360, then 360 by 180.
					ImgTxtButton cell = frame.frameImage.addCell(screenWidth);
					cell.text.setText(item.title);
					activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, item.imageUrl, 0, 0),
							cell.image, activity.defaultImage, 0, 0, null, 0);
					// The listener class is picked by position, and index 4 takes the default
					// branch.
					cell.setOnClickListener(clickListener(i, item));
				}
				addView(frame);
				break;
			}
			case ModuleConfig.SEARCH: {
				// The search box is inflated from a layout resource; its button listener gets a
				// holder for the text field and the module.
				View box = inflate(activity, R.layout.search_box, null);
				SearchBoxHolder search = new SearchBoxHolder((EditText) box.findViewById(R.id.search_text));
				((Button) box.findViewById(R.id.search_button)).setOnClickListener(new ModuleSearchClickListener(this, search, module));
				addView(box);
				break;
			}
			case ModuleConfig.RESOURCE:
				addView(new ResourceViewLayout(this, activity, module.resourceName));
				break;
			// Any layout type not matched above is shown as a list of rows from the text-and-image
			// adapter.
			default: {
				ListPageLayout list = new ListPageLayout(this, activity);
				list.list.setAdapter(new TextImageAdapter(this, activity, module.items, module));
				list.list.setOnItemClickListener(new ModuleListItemClickListener(this, module.items));
				addView(list);
			}
			}
		}
		// Set after all modules are added, so the activity's touch layout reports its touches to
		// this page; each build replaces the previous callback.
		activity.touchLayout.touchListener = new ModuleTouchCallback(this, activity);
	}

	private View.OnClickListener clickListener(int position, ModuleItem item) {
		switch (position) {
		case 0:
			return new ModuleFirstItemClickListener(this, item);
		case 1:
			return new ModuleSecondItemClickListener(this, item);
		case 2:
			return new ModuleThirdItemClickListener(this, item);
		case 3:
			return new ModuleFourthItemClickListener(this, item);
		default:
			return new ModuleFifthItemClickListener(this, item);
		}
	}

	/**
	 * No reference to the thread is kept; as a daemon thread, it does not keep the JVM from
	 * exiting.
	 */
	private static void start(Runnable stepper) {
		Thread thread = new Thread(stepper);
		thread.setDaemon(true);
		thread.start();
	}

	public static ArrayList getAutoScrollStates(ModulePageLayout layout) {
		return layout.autoScrollStates;
	}

	public static ArrayList getGalleryTouchStates(ModulePageLayout layout) {
		return layout.galleryTouchStates;
	}

	public static ArrayList getGalleryFirstItemStates(ModulePageLayout layout) {
		return layout.galleryFirstItemStates;
	}

	public static ArrayList getSelectionStates(ModulePageLayout layout) {
		return layout.selectionStates;
	}

	public static Bitmap getDefaultImage(ModulePageLayout layout) {
		return layout.activity.defaultImage;
	}

	public static BaseActivity getHostContext(ModulePageLayout layout) {
		return layout.activity;
	}

	public static DownloadCacheHolder getImageLoader(ModulePageLayout layout) {
		return layout.activity.imageLoader;
	}

	public static int getScreenWidth(ModulePageLayout layout) {
		return layout.screenWidth;
	}

	public static int getPageIndex(ModulePageLayout layout) {
		return layout.pageIndex;
	}

	public static void setPageIndex(ModulePageLayout layout, int index) {
		layout.pageIndex = index;
	}

	public static void increasePageIndex(ModulePageLayout layout) {
		layout.pageIndex++;
	}

	/** Whether a gallery of the page is being touched. */
	public static boolean isChildTouching(ModulePageLayout layout) {
		// Boxed true matches by equals, so any entry set to true counts; an empty list gives
		// false.
		return layout.galleryTouchStates.contains(true);
	}
}
