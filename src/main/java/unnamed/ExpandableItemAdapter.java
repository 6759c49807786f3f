/*
 * Backs the category panel's expandable list, with each group a ShopCategory and each child one of
 * its ShopSubCategory entries. Group and child rows are inflated once, and a holder stored in the
 * view tag lets reused rows skip the view lookups. Child rows get a click listener that runs a
 * category search. IDs are plain positions and are reported as unstable.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;

import java.util.ArrayList;

final class ExpandableItemAdapter extends BaseExpandableListAdapter
{
	private BaseActivity activity;
    /**
     * The constructor assigns the caller's list here, so the adapter reads that same list object.
     */
    private ArrayList groups = new ArrayList();
    private LayoutInflater inflater;
    final CategoryPanel owner;

    @Override
    public final Object getChild(int groupPosition, int childPosition)
    {
        // Both lists are indexed directly, so an out-of-range group or child position throws.
        return (ShopSubCategory)((ShopCategory)groups.get(groupPosition)).children.get(childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition)
    {
        return childPosition;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        ChildViewHolder holder;
        View view;
        if (convertView == null)
		{
            // A holder is built only for a freshly inflated row, and it caches the title view.
            holder = new ChildViewHolder(owner);
			view = inflater.inflate(R.layout.category_child_item, null);
			holder.title = ((TextView) view.findViewById(R.id.textViewTitle));
			view.setTag(holder);
		}
        else
		{
            holder = (ChildViewHolder)convertView.getTag();
			view = convertView;
       }
        ShopSubCategory subCategory = (ShopSubCategory)((ShopCategory)this.groups.get(groupPosition)).children.get(childPosition);
        if ((subCategory.name != null) && (!subCategory.name.equals("")))
            holder.title.setText(subCategory.name);
        // A new listener is attached on every bind, so a reused row always clicks through to the
        // subcategory it now shows.
        view.setOnClickListener(new ExpandableChildClickListener(this, subCategory));
        return view;
    }

    @Override
    public final int getChildrenCount(int groupPosition)
    {
        return ((ShopCategory)this.groups.get(groupPosition)).children.size();
    }

    @Override
    public final Object getGroup(int groupPosition)
    {
        return (ShopCategory)this.groups.get(groupPosition);
    }

    @Override
    public final int getGroupCount()
    {
		return this.groups.size();
	}

    @Override
    public final long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        GroupViewHolder holder;
        View view;
		if (convertView == null)
		{
            holder = new GroupViewHolder(owner);
			view = inflater.inflate(R.layout.category_group_item, null);
			holder.title = ((TextView) view.findViewById(R.id.textViewTitle));
			holder.arrow = ((ImageView) view.findViewById(R.id.imageViewArrow));
			view.setTag(holder);
		}
		else
		{
            holder = (GroupViewHolder)convertView.getTag();
			view = convertView;
		}
        ShopCategory category = (ShopCategory)this.groups.get(groupPosition);
        // the arrow is only shown for groups that can be expanded
        if (category.children.size() == 0)
		{
			// INVISIBLE keeps the arrow's layout space, so groups with and without children lay
			// out alike.
			holder.arrow.setVisibility(View.INVISIBLE);
		}
        else
		{
            holder.arrow.setVisibility(View.VISIBLE);
        }
        if ((category.name != null) && (!category.name.equals("")))
            holder.title.setText(category.name);
        return view;
    }

    @Override
    public final boolean hasStableIds()
    {
        // IDs are positions, which shift whenever the category list changes, so they are declared
        // unstable.
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition)
    {
        // Child rows are selectable, but the click itself is handled by the listener set in
        // getChildView.
        return true;
    }

    public ExpandableItemAdapter(CategoryPanel panel, BaseActivity baseActivity, ArrayList categories)
    {
		super();
		owner = panel;
        this.activity = baseActivity;
        this.groups = categories;
        LayoutInflater layoutInflater = LayoutInflater.from(this.activity);
        this.inflater = layoutInflater;
    }
}
