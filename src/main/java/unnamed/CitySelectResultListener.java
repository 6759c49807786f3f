/*
 * Finishes the city-selection activity when a child started with request code 60234 returns.
 * Result 10000 is handed on with its data, 10001 closes without a result of its own, and any other
 * combination is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2821106.view.WeShopSelectCityView;

public final class CitySelectResultListener implements ActivityResultCallback {

    private WeShopSelectCityView view;

    public CitySelectResultListener(WeShopSelectCityView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == 60234) && (resultCode == 10000)) {
            WeShopSelectCityView.getActivity(view).setResult(10000, data);
            WeShopSelectCityView.getActivity(view).finish();
        } else {
            if ((requestCode == 60234) && (resultCode == 10001)) {
                WeShopSelectCityView.getActivity(view).finish();
            }
        }
    }
}
