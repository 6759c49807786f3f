/*
 * List adapter that shows the activity's payMethods list as rows, one PayMethodItem per row, each
 * with a logo and a label. It holds the same list object as the activity instead of a copy, so
 * changes to payMethods appear once the adapter is notified. Each row gets a
 * PayMethodClickListener bound to its position, which reads back from this same list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.WeShopPayActivity;

import java.util.ArrayList;

public final class PayMethodAdapter extends BaseAdapter
{

    public PayMethodAdapter(WeShopPayActivity weShopPayActivity, Context context)
    {
        activity = weShopPayActivity;
        items = activity.payMethods;
        this.context = context;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
    }

    final WeShopPayActivity activity;
    ArrayList items;
    Context context;
    private LayoutInflater inflater;

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int index)
    {
        return items.get(index);
    }

    public final long getItemId(int index)
    {
        // The position doubles as the id, so an id follows the slot and not the item if the list
        // is reordered.
        return index;
    }

    public final View getView(int i, View view, ViewGroup viewGroup)
    {
        // Each call inflates a new row and does not use the passed-in view.
        view = inflater.inflate(R.layout.pay_method_item, null);
        ImageView logo = (ImageView) view.findViewById(R.id.logo);
        TextView text = (TextView) view.findViewById(R.id.text);
        int id;
        // Types 3 and 4 use differently numbered drawables (paylogo_1 and paylogo_2). Type 5 and
        // every other type resolve to paylogo_<payType>, so type 7 looks up paylogo_7.
        // getIdentifier returns 0 when no drawable by that name exists.
        if (((PayMethodItem) items.get(i)).payType == 3)
        {
            id = activity.getResources().getIdentifier("paylogo_1", "drawable", activity.getPackageName());
            logo.setImageResource(id);
        }
        else if (((PayMethodItem) items.get(i)).payType == 4)
        {
            id = activity.getResources().getIdentifier("paylogo_2", "drawable", activity.getPackageName());
            logo.setImageResource(id);
        }
        else if (((PayMethodItem) items.get(i)).payType == 5)
        {
            id = activity.getResources().getIdentifier("paylogo_5", "drawable", activity.getPackageName());
            logo.setImageResource(id);
        }
        else
        {
            int paytype = ((PayMethodItem) items.get(i)).payType;
            String identify = "paylogo_" + paytype;
            id = activity.getResources().getIdentifier(identify, "drawable", activity.getPackageName());
            logo.setImageResource(id);
        }
        String label = ((PayMethodItem) items.get(i)).label;
        text.setText(label);
        view.setOnClickListener(new PayMethodClickListener(this, i));
        return view;
    }
}
