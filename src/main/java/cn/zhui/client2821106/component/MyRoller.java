package cn.zhui.client2821106.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

/**
 * Shows one row at a time and rolls to the next: the page handler fills currentView and nextView,
 * and filling nextView rolls it in with the set animation (0 slides, 1 fades).
 */
public class MyRoller extends ViewAnimator {
	public final FrameLayout currentView;
	public final FrameLayout nextView;
	private int animationType;

	public MyRoller(Context context, AttributeSet attrs) {
		super(context, attrs);
		currentView = new FrameLayout(context);
		// Adding a child to nextView starts the roll.
		nextView = new FrameLayout(context) {
			@Override
			public void onViewAdded(View child) {
				roll();
			}
		};
		addView(currentView);
		addView(nextView);
	}

	public void setAnimation(int type) {
		animationType = type;
	}

	private void roll() {
		// Animations are cleared first, so the jump back to child 0 is instant; only child 1 then
		// animates in.
		setInAnimation(null);
		setOutAnimation(null);
		setDisplayedChild(0);
		// Any type other than 1 slides.
		setInAnimation(getContext(), animationType == 1 ? android.R.anim.fade_in : android.R.anim.slide_in_left);
		setOutAnimation(getContext(), animationType == 1 ? android.R.anim.fade_out : android.R.anim.slide_out_right);
		setDisplayedChild(1);
	}
}
