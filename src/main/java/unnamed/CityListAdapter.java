/*
 * Feeds the city picker list: each row shows a city name and gets its background colour and its
 * touch and click listeners here. The city list and the owning select-city view are shared with
 * CityItemTouchListener and CityItemClickListener, which read them through the adapter's fields
 * when a row is touched or tapped. The view's level decides how many leading rows are painted as
 * parent cities. The list passed in must therefore already begin with those parents, as
 * CityLoadRunnable arranges.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Holds the rows as CityItem objects; it is the list given to the constructor, and the click
     * listeners index into it at tap time.
     */
    public ArrayList cities = new ArrayList();
    final WeShopSelectCityView selectCityView;

    public CityListAdapter(WeShopSelectCityView selectCityView,
            Context context, ArrayList cities) {
        super();
        this.selectCityView = selectCityView;
        this.cities = cities;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return cities.size();
    }

    public final Object getItem(int position) {
        return cities.get(position);
    }

    /**
     * The row position doubles as the id, so an id follows the position, not the city, when the
     * list changes.
     */
    public final long getItemId(int position) {
        return position;
    }

    public final View getView(final int position, View convertView,
            ViewGroup parent) {
        View view = convertView;
        CityViewHolder viewHolder;
        CityItem cityItem = (CityItem) cities.get(position);
        // A null entry returns the recycled view as given, which is null when there is nothing to
        // recycle.
        if (cityItem == null)
            return view;
        // A recycled view is reused only when its tag is a CityViewHolder; otherwise a new row is
        // inflated and tagged.
        if ((view == null) || (view.getTag() == null)
                || (!(view.getTag() instanceof CityViewHolder))) {
            viewHolder = new CityViewHolder(this, (byte) 0);
            view = inflater.inflate(R.layout.city_item, null);
            viewHolder.nameView = ((TextView) view.findViewById(R.id.name));
            view.setTag(viewHolder);
        } else {
            viewHolder = (CityViewHolder) view.getTag();
        }
        // An empty name leaves the text as it was, so a recycled row keeps the previous city's
        // name.
        if (!cityItem.name.equals("")) {
            viewHolder.nameView.setText(cityItem.name);
        }

        // Both listeners are replaced on every bind so that they carry this row's current
        // position, not one from an earlier use of the view.
        view.setOnTouchListener(new CityItemTouchListener(this, position));

        // the leading rows hold the already selected parent cities
        switch (WeShopSelectCityView.getLevel(selectCityView)) {
        case 0x2:
            if (position == 0) {
                view.setBackgroundColor(Color
                        .parseColor(WeShopSelectCityView.getActivity(selectCityView)
                                .getString(R.color.city_selected)));
                break;
            } else if (position == 1) {
                view.setBackgroundColor(Color.parseColor(WeShopSelectCityView
                        .getActivity(selectCityView).getString(
                                R.color.city_selected)
                        .replace("#ff", "#7f")));
                break;
            } else {
                view.setBackgroundColor(Color.WHITE);
                break;
            }

        case 0x1:
            if (position == 0) {
                view.setBackgroundColor(Color
                        .parseColor(WeShopSelectCityView.getActivity(selectCityView)
                                .getString(R.color.city_selected)));
                break;
            } else {
                view.setBackgroundColor(Color.WHITE);
                break;
            }
        case 0x0:
        default:
            view.setBackgroundColor(Color.WHITE);
        }

        view.setOnClickListener(new CityItemClickListener(this, position));
        return view;
    }
}
