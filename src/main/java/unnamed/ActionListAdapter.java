/*
 * Supplies the rows of a CListView from a list of ImageItem objects, all inflated from one row
 * layout. A TextListItem becomes a text-only "more" row that loads the next page when tapped. Any
 * other item shows an optional image, an optional HTML title and an action button whose form
 * depends on its action count. Row listeners keep a reference to this adapter and reach the list
 * view, activity and items through its package-visible fields.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.CListView;

import java.util.ArrayList;

/**
 * 列表和响应数据适配器
 * 
 *
 */
public final class ActionListAdapter extends BaseListAdapter {
	
	/**
	 * Package-visible so the row listeners can reach the owning list's request, items and inner
	 * list view.
	 */
	final CListView listView;
	
	private LayoutInflater inflater;
	
	/**
	 * Untyped list: each element is cast to ImageItem when its row is built, so any other element
	 * type throws ClassCastException there.
	 */
	ArrayList items;
	
	private int layoutId;
	
	BaseActivity activity;
	
	public ActionListAdapter(CListView listView, BaseActivity baseactivity, ActionCallback callback
			, ArrayList items) {
		super(baseactivity, callback, items);
		this.listView = listView;
		this.items = items;
		layoutId = R.layout.imglistitem;
		this.activity = baseactivity;
		// Fetched once through the system service name and reused for every inflate.
		inflater = (LayoutInflater) baseactivity.getSystemService("layout_inflater");
	}
	
	@Override
	public final int getCount() {
		return items.size();
	}
	
	@Override
	public final Object getItem(int i) {
		return items.get(i);
	}
	
	@Override
	public final long getItemId(int i) {
		// The position doubles as the id, so after a removal the same item reports a different id.
		return i;
	}
	
	/**
	 * Recycled views keep visibility and listeners from their last row, so every branch sets them
	 * again.
	 */
	@Override
	public final View createItemView(int i, View view1, ViewGroup viewgroup) {
		int resource = layoutId;
		View view = null;
		if (view1 == null) {
			// attachToRoot is false because the list adds the row itself; the parent only supplies
			// layout parameters.
			view = inflater.inflate(resource, viewgroup, false);
		} else {
			view = view1;
		}
		// A null element skips all binding, and the view is returned as inflated or as its
		// previous row left it.
		ImageItem imageitem = (ImageItem) items.get(i);
		if (imageitem != null) {			
			// A fresh touch listener and background colour are applied on every bind, whatever the
			// item type.
			view.setOnTouchListener(new ItemTouchListener(this));	
			
			int color = view.getResources().getColor(R.color.list_item);
			view.setBackgroundColor(color);
			
			if (imageitem instanceof TextListItem) {
				// On the last page (while it loads) the row is left empty, as a tap on it leaves it.
				view.findViewById(R.id.imglistitembutton).setVisibility(View.GONE);
				// When the list reports its last page, the text and image layout are hidden and
				// the click listener is removed, so tapping the row loads nothing.
				if (!CListView.isLastPage(listView)) {
					TextView button2 = (TextView) view
							.findViewById(R.id.textlistitem);
					button2.setVisibility(View.VISIBLE);
					button2.setText(Html.fromHtml(imageitem.title));
					button2.setMinLines(2);
					view.findViewById(R.id.imglistitemloading).setVisibility(View.GONE);
					view.findViewById(R.id.imglistitemlayout).setVisibility(View.GONE);
					view.setOnClickListener(new MoreClickListener(this));
				} else {
					view.findViewById(R.id.textlistitem).setVisibility(View.GONE);
					view.findViewById(R.id.imglistitemlayout).setVisibility(View.GONE);
					view.setOnClickListener(null);
				}
			} else {
				view.setClickable(true);
				view.setOnClickListener(new ActionListItemClickListener(this, imageitem));
				
				ImageView imageview = (ImageView)view.findViewById(R.id.imglistitem);
				// An empty URL hides the image. Otherwise the image is requested at 60 by 60
				// pixels, with the activity's default image passed along.
				if(!imageitem.imageUrl.equals("")){
					imageview.setVisibility(View.VISIBLE);
					imageview.setMinimumWidth(60);
					imageview.setMinimumHeight(60);
									
					String iconurl = ApiClient.buildImageUrl(activity, imageitem.imageUrl, 0, 0);
					activity.imageLoader.loadImage(activity, iconurl, imageview, 
							activity.defaultImage, 60, 60, null, 0);
				}
				else{
					imageview.setVisibility(View.GONE);
				}
				TextView textview = (TextView)view.findViewById(R.id.textlistitem);
				// An empty title hides the text view; a non-empty one is rendered as HTML with
				// room for at least two lines.
				if(!imageitem.title.equals("")){
		    		textview.setVisibility(View.VISIBLE);
		    		textview.setText(Html.fromHtml(imageitem.title));
		    		textview.setMinLines(2);
				}
				else{
		    		textview.setVisibility(View.GONE);
				}
				view.findViewById(R.id.imglistitemloading).setVisibility(View.GONE);
				view.findViewById(R.id.imglistitemlayout).setVisibility(View.VISIBLE);
				Button button = (Button) view.findViewById(R.id.imglistitembutton);
				// Two or more actions give a ">>" button handled by ActionMenuListener. Exactly
				// one shows that action's text and runs it through ActionButtonListener. Zero
				// hides the button.
				if (imageitem.actions.size() > 1) {
					button.setVisibility(View.VISIBLE);
					button.setText(">>");
					button.setOnClickListener(new ActionMenuListener(this, imageitem));
				} else if (imageitem.actions.size() == 1) {
					button.setVisibility(View.VISIBLE);
					button.setText(((ListItem) imageitem.actions.get(0)).text);
					button.setOnClickListener(new ActionButtonListener(this, imageitem));
				}
				else{
					button.setVisibility(View.GONE);
				}
			}
		}
		return view;
	}

}
