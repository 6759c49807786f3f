/*
 * Drives the pull of the user-info header from touch events, using the view's pull distance. While
 * a move has a negative distance, the content's top margin follows half that distance. On release
 * the header either expands or hides its detail view, and MarginAnimationTask then steps the
 * margin in increments of -10.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2821106.view.WeShopUserInfoView;

public final class UserInfoTouchListener implements View.OnTouchListener {

    private WeShopUserInfoView view;

    public UserInfoTouchListener(WeShopUserInfoView view) {
        this.view = view;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Past -100 the release expands the header, and the margin animation below still
            // starts on this same event.
            if (WeShopUserInfoView.getPullState(view).distance < -100) {
                WeShopUserInfoView.expand(view);
            } else {
                WeShopUserInfoView.getDetailView(view).setVisibility(View.GONE);
            }
        }
        LinearLayout.LayoutParams containerParams = (LinearLayout.LayoutParams)
                WeShopUserInfoView.getContentView(view).getLayoutParams();
        if (WeShopUserInfoView.getPullState(view).distance < 0 && event.getAction() == MotionEvent.ACTION_MOVE) {
            if (WeShopUserInfoView.getPullState(view).distance < -100) {
                WeShopUserInfoView.getDetailView(view).setVisibility(View.VISIBLE);
            }
            // Example: if dipToPx(150) is 300 and the distance is -120, the top margin becomes
            // -(300 - 60) = -240.
            containerParams.setMargins(0, -(DisplayUtils.dipToPx(WeShopUserInfoView.getActivity(view), 150.0F) + WeShopUserInfoView.getPullState(view).distance / 2), 0, 0);
            WeShopUserInfoView.getContentView(view).setLayoutParams(containerParams);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            int originalMargin = ((LinearLayout.LayoutParams) WeShopUserInfoView.getContentView(view).getLayoutParams()).topMargin;
            // The animation distance is what remains of dipToPx(150) after the current margin.
            // With a margin of -240 it is 60, which gives six steps of -10.
            int maxMargin = DisplayUtils.dipToPx(WeShopUserInfoView.getActivity(view), 150.0F)
                    - Math.abs(originalMargin);
            int step = -10;
            new MarginAnimationTask(view).execute(
                    new Integer[]{Integer.valueOf(maxMargin), Integer.valueOf(step)});
        }
        // Returning false leaves the event unconsumed.
        return false;
    }
}
