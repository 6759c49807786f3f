/*
 * Loads the children of a tapped city off the UI thread and opens the next picker level with them.
 * It reads the tapped row through the listener's adapter and position, then asks ApiClient for
 * that city's child list. On success it starts BaseActivity for the next level, with the parent
 * path placed before the new cities. A failed status, an empty result or any exception ends in a
 * dialog on the UI thread, and each of these paths dismisses the progress dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityLoadRunnable implements Runnable {
    private CityItemClickListener listener;

    CityLoadRunnable(CityItemClickListener listener) {
        super();
        this.listener = listener;
    }

    public final void run() {
        CityListResponse cityListInfo;
        try {
            // The request is keyed by the tapped CityItem's id; a network or parsing failure lands
            // in the catch below.
            cityListInfo = ApiClient
                    .getCityList(
                            WeShopSelectCityView
                                    .getActivity(listener.adapter.selectCityView),
                            ((CityItem) listener.adapter.cities
                                    .get(listener.position)).id);
            // This runs on a plain thread, so its dialogs are built and shown on the UI thread.
            if (!cityListInfo.status.success) {
                WeShopSelectCityView.getActivity(listener.adapter.selectCityView).runOnUiThread(() -> new AlertDialog.Builder(
                        WeShopSelectCityView
                                .getActivity(listener.adapter.selectCityView))
                        .setIcon(R.drawable.alert_icon)
                        .setTitle(R.string.alert_notice)
                        .setMessage(cityListInfo.status.message)
                        .setNeutralButton(R.string.alert_close,
                                new AlertDismissListener(this)).show());
            } else {
                // A successful response with no cities shows the city_missing notice instead of
                // opening an empty level.
                if (cityListInfo.hasCities) {
                    // The tapped city is added to the parent path only for as long as the bundle
                    // is built, and it is removed again below.
                    WeShopSelectCityView
                            .getPreCities(listener.adapter.selectCityView)
                            .add(listener.adapter.cities.get(listener.position));
                    Intent intent = new Intent(
                            WeShopSelectCityView
                                    .getActivity(listener.adapter.selectCityView),
                            BaseActivity.class);
                    Bundle bundle = new Bundle();
                    // Putting the path first makes the next level's leading rows the parents.
                    // Parents [A] and tapped B with children [C, D] give rows [A, B, C, D] at
                    // level 2, which the adapter paints as parent rows 0 and 1.
                    cityListInfo.cities
                            .addAll(0, WeShopSelectCityView
                                    .getPreCities(listener.adapter.selectCityView));
                    bundle.putSerializable("cityListInfo", cityListInfo);
                    bundle.putInt("level", WeShopSelectCityView
                            .getLevel(listener.adapter.selectCityView) + 1);
                    // A shallow clone is stored, so removing the tapped city right after this does
                    // not shorten the path handed to the next level.
                    bundle.putParcelableArrayList("preCity",
                            (ArrayList) WeShopSelectCityView.getPreCities(
                                    listener.adapter.selectCityView).clone());
                    // Removing the last entry restores the path this level started with, so it is
                    // unchanged when the user comes back from the next level.
                    WeShopSelectCityView
                            .getPreCities(listener.adapter.selectCityView)
                            .remove(WeShopSelectCityView.getPreCities(
                                    listener.adapter.selectCityView).size() - 1);
                    intent.putExtras(bundle);
                    ListItem listItem = new ListItem();
                    // Action type 200005 and request code 60234 are passed to BaseActivity as they
                    // stand.
                    listItem.actionType = 200005;
                    intent.putExtra("ActionItem", listItem);
                    WeShopSelectCityView.getActivity(
                            listener.adapter.selectCityView)
                            .startActivityForResult(intent,
                                    60234);
                } else {
                    WeShopSelectCityView.getActivity(listener.adapter.selectCityView).runOnUiThread(() -> new AlertDialog.Builder(
                            WeShopSelectCityView
                                    .getActivity(listener.adapter.selectCityView))
                            .setIcon(R.drawable.alert_icon)
                            .setTitle(R.string.alert_notice)
                            .setMessage(R.string.city_missing)
                            .setNeutralButton(R.string.alert_close,
                                    new AlertDismissListener(this)).show());
                }
            }
            WeShopSelectCityView.getProgressDialog(
                    listener.adapter.selectCityView).dismiss();
        } catch (Exception e) {
            WeShopSelectCityView.getProgressDialog(
                    listener.adapter.selectCityView).dismiss();
            e.printStackTrace();
            WeShopSelectCityView.getActivity(listener.adapter.selectCityView).runOnUiThread(() -> ActionNavigator.showError(WeShopSelectCityView.getActivity(listener.adapter.selectCityView),
                    WeShopSelectCityView.getActivity(listener.adapter.selectCityView).getString(R.string.message_network_error), null));
        }
    }
}
