/*
 * Shows a cart result it is handed and lets the user check out the checked lines. setup inflates
 * the cart layout, wires the check-out button and the activity's result and action handlers, then
 * calls updateCartView. updateCartView posts to the view's handler, so the empty text and the
 * refresh task run on the thread that made the view. loadCart runs the cart load task on a new
 * thread. The static accessors let that task, the refresh task and others read and replace the
 * result, the line list and the adapter.
 */
package cn.zhui.client2821106.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import unnamed.ActionCallback;
import unnamed.ActionNavigator;
import unnamed.CartActivityResultListener;
import unnamed.CartAdapter;
import unnamed.CartItem;
import unnamed.CartLoadTask;
import unnamed.CartRefreshTask;
import unnamed.CartResult;
import unnamed.ListItem;

/**
 * The user's cart: its lines grouped by shop, the total of the checked lines and the check-out; an
 * empty cart shows the server's answer.
 */
public class WeShopCartView extends FrameLayout {
	/**
	 * Static, so it is shared by every cart view: a new view sees the adapter the last one set
	 * until it is replaced.
	 */
	private static CartAdapter cartAdapter;
	private final Handler handler = new Handler();
	private BaseActivity activity;
	private CartResult cartResult;
	private ArrayList cartItems = new ArrayList();
	private ListView listView;
	private TextView totalPriceText;
	private ImageView editIcon;
	private boolean editMode;

	public WeShopCartView(Context context) {
		super(context);
	}

	/** Shows the cart that was loaded; the title bar's button and a submitted order load it again. */
	public void setup(final BaseActivity activity, CartResult cart) {
		this.activity = activity;
		inflate(activity, R.layout.weshop_cart, this);
		listView = (ListView) findViewById(R.id.cart_list);
		totalPriceText = (TextView) findViewById(R.id.cart_total);
		findViewById(R.id.cart_checkout).setOnClickListener(new OnClickListener() {
			public void onClick(View button) {
				// Builds a comma list of checked line ids with no separator before the first. For
				// example, ids 4 and 9 checked give "4,9". With nothing checked the parameter is
				// just "?CartID=".
				String ids = "";
				for (Object row : cartItems) {
					if (((CartItem) row).checked) {
						ids += (ids.equals("") ? "" : ",") + ((CartItem) row).id;
					}
				}
				ListItem order = new ListItem();
				order.title = activity.getString(R.string.checkout);
				order.actionType = 1401;
				order.actionParam = "?CartID=" + ids;
				ActionNavigator.open(activity, order, null);
			}
		});
		activity.resultHandler = new CartActivityResultListener(this);
		activity.actionHandler = new ActionCallback() {
			public void handle() {
				loadCart(WeShopCartView.this);
			}
		};
		cartResult = cart;
		updateCartView(this);
	}

	public static void loadCart(WeShopCartView view) {
		new Thread(new CartLoadTask(view)).start();
	}

	/** Shows the cart result (from any thread): its lines, or the server's answer when it is empty. */
	public static void updateCartView(final WeShopCartView view) {
		view.handler.post(new Runnable() {
			public void run() {
				((TextView) view.findViewById(R.id.cart_empty)).setText(view.cartResult.status.message);
				new CartRefreshTask(view).run();
			}
		});
	}

	/** The total of the checked lines. */
	public static void updateTotal(WeShopCartView view) {
		// Sums only the checked lines' totals and shows them with two decimals. For example,
		// checked totals of 12.5 and 3 give "15.50", and none checked gives "0.00". This sets the
		// text view directly, so call it on the thread that created the view.
		double total = 0;
		for (Object row : view.cartItems) {
			if (((CartItem) row).checked) {
				total += ((CartItem) row).total;
			}
		}
		view.totalPriceText.setText(String.format("%.2f", total));
	}

	public static BaseActivity getActivity(WeShopCartView view) {
		return view.activity;
	}

	public static CartResult getCartResult(WeShopCartView view) {
		return view.cartResult;
	}

	public static void setCartResult(WeShopCartView view, CartResult result) {
		view.cartResult = result;
	}

	public static ArrayList getCartItems(WeShopCartView view) {
		return view.cartItems;
	}

	public static void setCartItems(WeShopCartView view, ArrayList items) {
		view.cartItems = items;
	}

	public static CartAdapter getCartAdapter() {
		return cartAdapter;
	}

	public static void setCartAdapter(CartAdapter adapter) {
		cartAdapter = adapter;
	}

	public static ListView getListView(WeShopCartView view) {
		return view.listView;
	}

	public static TextView getTotalPriceText(WeShopCartView view) {
		return view.totalPriceText;
	}

	public static ImageView getEditIcon(WeShopCartView view) {
		return view.editIcon;
	}

	public static boolean isEditMode(WeShopCartView view) {
		return view.editMode;
	}

	public static void setEditMode(WeShopCartView view, boolean editMode) {
		view.editMode = editMode;
	}
}
