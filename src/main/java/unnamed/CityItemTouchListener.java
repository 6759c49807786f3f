package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2821106.view.WeShopSelectCityView;

/**
 * Darkens a row while it is pressed, then puts back the level-based colour that the adapter uses.
 */
final class CityItemTouchListener implements View.OnTouchListener {
    private CityListAdapter adapter;
    private int position;

    CityItemTouchListener(CityListAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE. Moving keeps the pressed colour; up and
        // cancel put the normal colour back.
        if (paramMotionEvent.getAction() == 0) {
            paramView.setBackgroundColor(paramView.getResources().getColor(2131230814));
        } else if (paramMotionEvent.getAction() != 2) {
            // This switch has to stay the same as the one in CityListAdapter.getView.
            switch (WeShopSelectCityView
                    .getLevel(adapter.selectCityView)) {
            case 0x2:
                if (position == 0) {
                    paramView.setBackgroundColor(Color
                            .parseColor(WeShopSelectCityView
                                    .getActivity(adapter.selectCityView)
                                    .getString(2131230813)));
                    break;
                } else if (position == 1) {
                    paramView.setBackgroundColor(Color
                            .parseColor(WeShopSelectCityView
                                    .getActivity(adapter.selectCityView)
                                    .getString(2131230813)
                                    .replace("#ff", "#7f")));
                    break;
                } else {
                    paramView.setBackgroundColor(-1);
                    break;
                }

            case 0x1:
                if (position == 0) {
                    paramView.setBackgroundColor(Color
                            .parseColor(WeShopSelectCityView
                                    .getActivity(adapter.selectCityView)
                                    .getString(2131230813)));
                    break;
                } else {
                    paramView.setBackgroundColor(-1);
                    break;
                }
            case 0x0:
            default:
                paramView.setBackgroundColor(-1);
            }
        }
        // Returning false lets the click listener still get the tap.
        return false;
    }
}
