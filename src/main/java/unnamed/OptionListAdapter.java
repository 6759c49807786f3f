/*
 * List adapter for the options menu: each row shows an OptionItem's text with an icon and gets a
 * click listener chosen by the item's type. Rows come from the option_item layout, with their
 * label and icon views cached in an OptionViewHolder set as the view's tag. Listeners reach the
 * hosting OptionListActivity through the package-visible activity field, and getView also styles
 * that activity's listView, so listView must be assigned before rows are built.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2821106.OptionListActivity;
import cn.zhui.client2821106.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {

    final OptionListActivity activity;
    /**
     * The initial empty list is replaced by the constructor's list, which is kept by reference.
     */
    ArrayList<OptionItem> items = new ArrayList<OptionItem>();
    private LayoutInflater inflater;

    public OptionListAdapter(OptionListActivity opl, Context context, ArrayList<OptionItem> its) {
        this.activity = opl;
        items = its;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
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
        // The item id is the action type rather than the position.
        return items.get(i).type;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View rv = convertView;
        OptionItem it = items.get(position);
        // A null entry returns the recycled view unchanged, which is null when none was given.
        if(it != null) {
            OptionViewHolder holder = null;
            // Any recycled view with a tag is taken to hold an OptionViewHolder.
            if(convertView != null && convertView.getTag() != null) {
                holder = (OptionViewHolder) convertView.getTag();
            } else {
                holder = new OptionViewHolder(this);
                convertView = this.inflater.inflate( R.layout.option_item, null);
                holder.label = (TextView) convertView.findViewById(R.id.item_label);
                holder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
                convertView.setTag(holder);
            }
            rv = convertView;
            holder.label.setText(it.text);
            // With shiftIcons the icon name skips icon_menu1: position 0 uses icon_menu0 and
            // positions 1 to 5 use icon_menu2 to icon_menu6, while positions above 5 set no icon.
            // Without it, position 3 uses icon_menu3.
            if (this.activity.shiftIcons) {
                switch (position) {
                case 0:
                    holder.icon.setImageResource(DisplayUtils.getDrawableId(this.activity, "icon_menu" + position));
                    break;
                case 1:
                    holder.icon.setImageResource(DisplayUtils.getDrawableId(this.activity, "icon_menu" + (position + 1)));
                    break;
                case 2:
                    holder.icon.setImageResource(DisplayUtils.getDrawableId(this.activity, "icon_menu" + (position + 1)));
                    break;
                case 3:
                    holder.icon.setImageResource(DisplayUtils.getDrawableId(this.activity, "icon_menu" + (position + 1)));
                    break;
                case 4:
                    holder.icon.setImageResource(DisplayUtils.getDrawableId(this.activity, "icon_menu" + (position + 1)));
                    break;
                case 5:
                    holder.icon.setImageResource(DisplayUtils.getDrawableId(this.activity, "icon_menu" + (position + 1)));
                    break;
                
                }
            } else holder.icon.setImageResource(DisplayUtils.getDrawableId(this.activity, "icon_menu" + position));
            // define the on click listener
            switch(it.type) {
            // Types 1 to 7 each map to one listener; any other type attaches none.
            case 2:
                // open the local settings
                rv.setOnClickListener( new OpenLocalSettingsListener(this) );
                break;
            case 1:
                rv.setOnClickListener( new OpenUserInfoListener(this));
                break;
            case 3:
                // check for a new version
                rv.setOnClickListener( new CheckUpdateListener(this));
                break;
            case 4:
                rv.setOnClickListener( new SwitchAccountListener(this));
                break;
            case 5:
                rv.setOnClickListener( new ShopLogoutListener(this));
                break;
            case 6:
                rv.setOnClickListener(new VersionInfoListener(this));
                break;
            case 7:
                rv.setOnClickListener(new BackHomeListener(this));
                break;
            }
            // define the touch listener
            rv.setOnTouchListener( new OptionTouchListener(this, position) );
            // The list background is set again on every row bind.
            this.activity.listView.setBackgroundResource( R.drawable.option_list_background );
        }
        
        return rv;
    }
}
