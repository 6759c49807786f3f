/*
 * Gives a city row pressed feedback: a touch down paints the selected-item colour, and lifting or
 * cancelling restores the colour the adapter painted for that row. The restore repeats the
 * adapter's rule. At level 2, row 0 gets the city-selected colour and row 1 a half-transparent
 * form of it; at level 1, row 0 gets the city-selected colour; every other row is white. The
 * listener returns false, so the row's click listener still gets the tap.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.WeShopSelectCityView;

final class CityItemTouchListener implements View.OnTouchListener {
    private CityListAdapter adapter;
    private int position;

    CityItemTouchListener(CityListAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        // Moving keeps the pressed colour; up and cancel put the normal colour back.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundColor(view.getResources().getColor(R.color.grid_item_selected));
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            switch (WeShopSelectCityView
                    .getLevel(adapter.selectCityView)) {
            // This switch must match the one in CityListAdapter.getView, or a row changes colour
            // once the finger lifts.
            case 0x2:
                if (position == 0) {
                    view.setBackgroundColor(Color
                            .parseColor(WeShopSelectCityView
                                    .getActivity(adapter.selectCityView)
                                    .getString(R.color.city_selected)));
                    break;
                } else if (position == 1) {
                    // Replacing "#ff" with "#7f" lowers the alpha byte from 255 to 127, so
                    // "#ff3366cc" becomes "#7f3366cc"; a colour string without "#ff" is parsed
                    // unchanged.
                    view.setBackgroundColor(Color
                            .parseColor(WeShopSelectCityView
                                    .getActivity(adapter.selectCityView)
                                    .getString(R.color.city_selected)
                                    .replace("#ff", "#7f")));
                    break;
                } else {
                    view.setBackgroundColor(Color.WHITE);
                    break;
                }

            case 0x1:
                if (position == 0) {
                    view.setBackgroundColor(Color
                            .parseColor(WeShopSelectCityView
                                    .getActivity(adapter.selectCityView)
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
        }
        return false;
    }
}
