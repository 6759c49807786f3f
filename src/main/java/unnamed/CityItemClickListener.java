/*
 * Handles a tap on one row of the city picker. Rows before the current level are the parent cities
 * already chosen, so tapping one of them closes the picker. At level 2, tapping row 0 first sets
 * result code 10001. Tapping a later row does one of two things: at levels 0 and 1 it starts a
 * child-city load through CityLoadRunnable, and at level 2 it appends the city to the parent path
 * and returns that path with result code 10000. The progress dialog is shown first and dismissed
 * at the end of every branch.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zhui.client2821106.view.WeShopSelectCityView;

final class CityItemClickListener implements View.OnClickListener {
    final CityListAdapter adapter;
    /**
     * Row index in the adapter's city list, compared with the level to tell parent rows from rows
     * that can be chosen.
     */
    final int position;

    CityItemClickListener(CityListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View view) {
        WeShopSelectCityView.getProgressDialog(adapter.selectCityView)
                .show();
        // Example: at level 2, rows 0 and 1 are parents, so tapping row 5 reaches this branch
        // while tapping row 1 does not.
        if (position >= WeShopSelectCityView
                .getLevel(adapter.selectCityView)) {
            if (WeShopSelectCityView
                    .getLevel(adapter.selectCityView) < 2) {
                // Levels 0 and 1 fetch the child cities on a worker thread. That thread dismisses
                // the progress dialog itself, but this listener also dismisses it straight away.
                new Thread(new CityLoadRunnable(this)).start();
            } else {
                // The tapped city stays in the shared parent list, so the returned path ends with
                // it; parents A and B plus tapped C give A, B, C.
                WeShopSelectCityView.getPreCities(adapter.selectCityView)
                        .add(adapter.cities.get(position));
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("preCity",
                        WeShopSelectCityView
                                .getPreCities(adapter.selectCityView));
                intent.putExtras(bundle);
                WeShopSelectCityView.getActivity(adapter.selectCityView)
                        .setResult(10000, intent);
                WeShopSelectCityView.getActivity(adapter.selectCityView)
                        .finish();
            }
        } else if (position == 1) {
            WeShopSelectCityView.getActivity(adapter.selectCityView).finish();
        } else if (position == 0) {
            if (WeShopSelectCityView
                    .getLevel(adapter.selectCityView) == 2) {
                WeShopSelectCityView.getActivity(adapter.selectCityView)
                        .setResult(10001);
            }
            WeShopSelectCityView.getActivity(adapter.selectCityView).finish();
        }
        WeShopSelectCityView.getProgressDialog(adapter.selectCityView)
                .dismiss();
    }
}
