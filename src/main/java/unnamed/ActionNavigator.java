package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import cn.zhui.client2821106.AlbumActivity;
import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.ManageAccountActivity;
import cn.zhui.client2821106.ImageViewDialogActivity;
import cn.zhui.client2821106.ImageViewerActivity;
import cn.zhui.client2821106.MediaPlayerActivity;
import cn.zhui.client2821106.HtmlModeActivity;
import cn.zhui.client2821106.PhoneGap;
import cn.zhui.client2821106.R;

/**
 * Opens the screen of an action item, by its type, and shows the server's messages.
 */
public class ActionNavigator {
	/** What a link of a page asks for (UrlResult.action): one of the page's actions, or a group of them. */
	public static final int ACTION = 1;
	/**
	 * These values belong to UrlResult.action, not to action types. ACTIONGROUP shares its value 2
	 * with MODULE.
	 */
	public static final int ACTIONGROUP = 2;
	/** Action types of the content screens. */
	public static final int CONTENT = 700;
	public static final int WEB = 10;
	public static final int IMAGE_LIST = 702;
	public static final int IMAGE = 703;
	public static final int MEDIA = 704;
	public static final int ALBUM = 705;
	/** The action type of module pages. */
	public static final int MODULE = 2;
	/** The shake screen's action type. */
	public static final int SHAKE = 1900;

	/** Opens the item's action. */
	public static void open(Context context, ListItem item, InnerItem innerItem) {
		// Types with a loader start an AsyncTask that opens the screen once loaded. Every other
		// type goes straight to the screen that screenOf picks.
		switch (item.actionType) {
		case 505:
			new WeShopFavListTask(context, item, 0, innerItem, null, null).execute();
			break;
		case 210:
			new ActionLaunchTask(context, item, 0, innerItem, null, null).execute();
			break;
		case MODULE:
			new ModuleOpenTask(context, item, "", 0, innerItem, null, null).execute();
			break;
		case 1701:
			new OpenItemTask(context, item, "", 0, innerItem, null, null).execute();
			break;
		case 200009:
			new PersonalCenterLoadTask(context, item, 0, innerItem, null, null).execute();
			break;
		case 800: // HTML mode: the page of the item's ActionParam, plain (800) or on Cordova (801)
		case 801:
			// intentFor's extras go along, and setClass replaces the class that screenOf chose.
			context.startActivity(intentFor(context, item, innerItem)
					.setClass(context, item.actionType == 800 ? HtmlModeActivity.class : PhoneGap.class)
					.putExtra("url", ApiClient.resolveUrl(context, item.actionParam, "")));
			break;
		case CONTENT:
		case 900:
			new PageLoadTask(context, item, "", 0, innerItem, null, null).execute();
			break;
		case 1602:
			new ActionRequestTask(context, item, "/weshop/order/WsOrderReceive").execute();
			break;
		case 1401:
			new OrderSubmitTask(context, item, 0, innerItem, null, null).execute();
			break;
		case 1402:
			new PayStartTask(context, item).execute();
			break;
		case 1400:
			new ShopCartLoadTask(context, item, 0, innerItem, null, null).execute();
			break;
		case 1300:
			new ShopHomeLoadTask(context, item, 0, innerItem, null, null).execute();
			break;
		case 1301:
			new ItemOpenTask(context, item, 0, innerItem, null, null).execute();
			break;
		case 1302:
			new ActionRequestTask(context, item, "/weshop/order/WsShopCartAdd").execute();
			break;
		case 240:
			new MessageLoadTask(context, item, 0, innerItem, null, null).execute();
			break;
		case 1801:
			new MessageLastListOpenTask(context, item, 0, innerItem, null, null).execute();
			break;
		default:
			// Covers the content screens of screenOf, and BaseActivity for any type not listed.
			context.startActivity(intentFor(context, item, innerItem));
		}
	}

	/** Opens the item's action; the flag tells the opened screen to hide the account entries. */
	public static void openWithAccountFlag(Context context, ListItem item, String hideAccount, InnerItem innerItem, String extra) {
		// hideAccount must not be null, and only "1" sets the flag.
		Intent intent = intentFor(context, item, innerItem);
		intent.putExtra("HideAccount", hideAccount.equals("1"));
		context.startActivity(intent);
	}

	public static Intent intentFor(Context context, ListItem item, InnerItem innerItem) {
		// Type 260 opens account management with none of the item's extras.
		if (item.actionType == 260) {
			return new Intent(context, ManageAccountActivity.class).putExtra("isExtends", true);
		}
		Intent intent = new Intent(context, screenOf(item.actionType));
		intent.putExtra("ActionItem", item);
		intent.putExtra("ZID", item.zid);
		intent.putExtra("ActionID", item.actionId);
		intent.putExtra("SourceID", item.sourceId);
		intent.putExtra("ActionParam", item.actionParam);
		intent.putExtra("InnerItem", innerItem);
		// The album's comma-separated actionValue becomes the picture list: "a.jpg,b.jpg" gives
		// {"a.jpg", "b.jpg"}. actionValue must not be null here.
		if (item.actionType == ALBUM) {
			intent.putExtra("piclist", item.actionValue.split(","));
		}
		return intent;
	}

	/**
	 * Any type not listed falls back to BaseActivity.
	 */
	private static Class screenOf(int actionType) {
		switch (actionType) {
		case IMAGE_LIST:
			return ImageViewerActivity.class;
		case IMAGE:
			return ImageViewDialogActivity.class;
		case MEDIA:
			return MediaPlayerActivity.class;
		case ALBUM:
			return AlbumActivity.class;
		default:
			return BaseActivity.class;
		}
	}

	/** Shows the server's message: with its actions as a dialog activity, else in a dialog. */
	public static void showError(Activity activity, String message, StatusResult status) {
		// A finishing activity cannot show a dialog, so the message is dropped.
		if (activity.isFinishing()) {
			return;
		}
		// status may be null, as after a network failure, and then only the plain dialog shows.
		if (status != null && status.actions.size() > 0) {
			new ShowResultRunnable(status, activity, message).run();
			return;
		}
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_icon).setTitle(R.string.alert_notice)
				.setMessage(message).setPositiveButton(R.string.alert_ok, null).show();
	}
}
