/*
 * Fills the end screen from the paid flag, gives each of three buttons a listener object built
 * with this view, and sets result and close callbacks on the activity. Each callback forwards to a
 * listener created once in setup: an activity result passes on only its result code, and a close
 * calls onDismiss.
 */
package cn.zhui.client2821106.view;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import unnamed.ActionCallback;
import unnamed.ActivityResultCallback;
import unnamed.ResultListener;
import unnamed.WeShopFinishCloseListener;
import unnamed.WeShopFinishHomeClickListener;
import unnamed.WeShopFinishMessageClickListener;
import unnamed.WeShopFinishRefreshClickListener;
import unnamed.WeShopFinishResultListener;

/**
 * The end of a purchase: whether the order was paid, and the ways on: home, messages with the seller, or the user's orders.
 */
public class WeShopFinishView extends FrameLayout {
	private BaseActivity activity;

	public WeShopFinishView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity, boolean paid) {
		this.activity = activity;
		inflate(activity, R.layout.weshop_finish, this);
		((TextView) findViewById(R.id.finish_state)).setText(paid ? R.string.order_paid : R.string.order_unpaid);
		findViewById(R.id.finish_home).setOnClickListener(new WeShopFinishHomeClickListener(this));
		// toUID comes from the activity's intent and is 0 when that extra is absent.
		findViewById(R.id.finish_message).setOnClickListener(new WeShopFinishMessageClickListener(this, activity.getIntent().getLongExtra("toUID", 0)));
		findViewById(R.id.finish_refresh).setOnClickListener(new WeShopFinishRefreshClickListener(this));
		final ResultListener results = new WeShopFinishResultListener(this);
		activity.resultHandler = new ActivityResultCallback() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				// Request code and data are dropped here; only resultCode reaches the listener.
				results.onResult(resultCode);
			}
		};
		final DismissListener close = new WeShopFinishCloseListener(this);
		// Replaces any close handler the activity held; the result handler above is replaced the
		// same way.
		activity.closeHandler = new ActionCallback() {
			public void handle() {
				close.onDismiss();
			}
		};
	}

	/** Told when the end screen is closed. */
	public interface DismissListener {
		void onDismiss();
	}

	public static BaseActivity getActivity(WeShopFinishView view) {
		return view.activity;
	}
}
