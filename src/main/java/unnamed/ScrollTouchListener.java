/*
 * Drives the personal center's pull-to-refresh header from touch events, using a pull distance the
 * view keeps. While the finger moves and the distance is negative, the header's top margin follows
 * the pull. On release or an outside touch, a ScrollAnimationTask moves the header back. It
 * returns false, so the touched view still handles every event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2821106.view.WeShopPersonalCenterView;

public final class ScrollTouchListener implements View.OnTouchListener {
    private WeShopPersonalCenterView view;

    public ScrollTouchListener(WeShopPersonalCenterView view) {
        this.view = view;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        // Releasing after pulling more than 100 px down starts a refresh
        if (event.getAction() == 1) {
            if (WeShopPersonalCenterView.getPullState(this.view).distance < -100) {
                WeShopPersonalCenterView.refresh(this.view);
            } else {
                WeShopPersonalCenterView.getRefreshHint(this.view).setVisibility(View.GONE);
            }
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) WeShopPersonalCenterView.getHeaderView(this.view)
                .getLayoutParams();
        // The margin starts from minus 150 dp. For example, at 2x density that is -300 px, and a
        // distance of -120 gives -(300 - 60) = -240 px.
        if (WeShopPersonalCenterView.getPullState(this.view).distance < 0 && event.getAction() == 2) {
            if (WeShopPersonalCenterView.getPullState(this.view).distance < -100) {
                WeShopPersonalCenterView.getRefreshHint(this.view).setVisibility(View.VISIBLE);
            }
            // The header follows half of the pull distance
            layoutParams
                    .setMargins(0,
                            -(DisplayUtils.dipToPx(WeShopPersonalCenterView.getHostActivity(this.view), 150.0f) + WeShopPersonalCenterView
                                    .getPullState(this.view).distance / 2), 0, 0);
            WeShopPersonalCenterView.getHeaderView(this.view).setLayoutParams(layoutParams);
        } else if (event.getAction() == 1 || event.getAction() == 4) {
            // i is how much of the 150 dp header is still shown. For example, a -240 px margin at
            // 2x density leaves 300 - 240 = 60 px, moved back in -10 px steps. A margin beyond
            // -150 dp gives a negative i, so no steps are run.
            int i = DisplayUtils.dipToPx(WeShopPersonalCenterView.getHostActivity(this.view), 150.0f)
                    - Math.abs(((LinearLayout.LayoutParams) WeShopPersonalCenterView.getHeaderView(this.view)
                            .getLayoutParams()).topMargin);
            new ScrollAnimationTask(this.view).execute(new Integer[] { Integer.valueOf(i), Integer.valueOf(-10) });
        }
        return false;
    }
}
