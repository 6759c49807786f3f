/*
 * List adapter for the image viewer's menu: it renders each ListItem as an icon and a label and
 * attaches a click action chosen by the item's actionType. Rows are built from the image_menu_item
 * layout, and their icon and label views are cached in a MenuViewHolder stored as the view's tag.
 * The click listeners reach back through the package-visible activity and context fields.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2821106.ImageViewerActivity;
import cn.zhui.client2821106.R;

import java.util.ArrayList;

public final class ImageListAdapter extends BaseAdapter {

    public ImageListAdapter( ImageViewerActivity activity, Context context, ArrayList<ListItem> items ) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
    }

    final ImageViewerActivity activity;
    Context context;
    private ArrayList<ListItem> items;
    private LayoutInflater inflater;

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the item id.
        return i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View v = null;
        MenuViewHolder h = null;
        // A recycled view is reused only when its tag is a MenuViewHolder; any other view gets a
        // fresh inflation.
        if(convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof MenuViewHolder)) {
            h = new MenuViewHolder(this);
            v = this.inflater.inflate(R.layout.image_menu_item, null);
            h.icon = (ImageView)v.findViewById(R.id.icon);
            h.label = (TextView)v.findViewById(R.id.item_text);
            v.setTag(h);
        } else {
            v = convertView;
            h = (MenuViewHolder)convertView.getTag();
        }
        ListItem s = (ListItem)this.items.get(position);
        // Type 100 binds the home entry and 105 the image-list entry; any other type leaves the
        // row's icon, label and listener untouched.
        switch(s.actionType) {
        case 100:
            h.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.gohome));
            h.label.setText(this.activity.getResources().getString(R.string.gohome));
            // A new listener is attached on every bind, replacing the one a recycled row carried.
            v.setOnClickListener(new OpenMainListener(this));
            break;
        case 105:
            h.icon.setBackgroundDrawable(this.activity.getResources().getDrawable( R.drawable.imagelist ));
            h.label.setText(this.activity.getResources().getString(R.string.imagelist));
            v.setOnClickListener(new OpenImageListListener(this));
            break;
        }

        return v;
    }
}
