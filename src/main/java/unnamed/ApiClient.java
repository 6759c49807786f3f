package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.net.URLEncoder;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.WeShopPayActivity;

/**
 * The server's calls, the image URLs and the log.
 */
public class ApiClient {
	private static final String TAG = "ZhuiDebug";

	public static void log(String message) {
		Log.d(TAG, message);
	}

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

	public static void error(String tag, String message, Throwable e) {
		Log.e(tag, message, e);
	}

	/** The URL of an image; a path on the server is made whole, and sizes are asked for when given. */
	public static String buildImageUrl(Context context, String url, int width, int height) {
		// A leading "/" marks a server path, which getBaseUrl makes whole. Other URLs are kept as
		// they are. url must not be null.
		String whole = url.startsWith("/") ? ApiParams.getBaseUrl(context, url) : url;
		// Sizes are added only when both are positive and the URL is not empty. "img.jpg" at
		// 100x80 gives "img.jpg?w=100&h=80", and "img.jpg?v=1" gives "img.jpg?v=1&w=100&h=80".
		if (width > 0 && height > 0 && !whole.equals("")) {
			whole += (whole.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
		}
		return whole;
	}

	/** The URL of a square image of the given size. */
	public static String buildImageUrl(Context context, String url, int size) {
		return buildImageUrl(context, url, size, size);
	}

	/** The URL of an image whose address the server gives by its path. */
	public static String resolveUrl(Context context, String url, String extension) {
		// Sizes of 0 add no w or h, so only a server path is made whole.
		return buildImageUrl(context, url, 0, 0);
	}

	/** The home page: the groups of items and the splash banner. */
	public static HomeContent loadHome(Context context) throws Exception {
		// The third argument is the cache flag, as requestShake's useCache shows, so a cached home
		// may be returned.
		return new HomeContent(HttpClient.request(context, ApiParams.getBaseUrl(context, "")
				+ "/content/Home." + ApiParams.ext + "?" + ApiParams.getCommonParams(context), 0, true, false));
	}

	/** A page of the item's list; the shop favourites (type 505) come from their own page. */
	public static ListPage loadListPage(Context context, ListItem item, String keyword, int page, int pageSize, String extra) throws Exception {
		// Each path keeps its trailing dot so that ext follows directly.
		String path = item.actionType == 505 ? "/weshop/item/WsItemFavList." : "/content/List.";
		// keyword and extra go into the query as given. A non-empty extra begins with "&" to join
		// it.
		return new ListPage(HttpClient.request(context, ApiParams.getBaseUrl(context, "") + path + ApiParams.ext
				+ "?" + item.actionParam + "&Keyword=" + keyword + "&CurrentPage=" + page + "&PageSize=" + pageSize + extra
				+ ApiParams.getCommonParams(context), 0, true, false));
	}

	/** The URL of an icon of the given size (square). */
	public static String buildIconUrl(Context context, String url, int size) {
		return buildImageUrl(context, url, size, size);
	}

	/** A module page: its modules and their items, or its HTML. */
	public static ModulePage fetchModule(Context context, String moduleId, String params) throws Exception {
		// params follows a "&", so it is a query fragment without a leading separator.
		return new ModulePage(HttpClient.request(context, ApiParams.getBaseUrl(context, "") + "/module/Module."
				+ ApiParams.ext + "?ModuleID=" + moduleId + "&" + params + ApiParams.getCommonParams(context), 0, true, false));
	}

	/** A content page (or one of its sections by navId) of the source, sized to the width. */
	public static HtmlPage loadHtmlPage(Context context, String zid, int actionId, String sourceId, String actionParam, int page,
			int noOptimize, String navId, String refresh, int width, ListItem action, boolean forceRefresh) throws Exception {
		// sourceId and navId are encoded. actionParam goes in as given after "&".
		return new HtmlPage(HttpClient.request(context, ApiParams.getBaseUrl(context, "") + "/content/Page." + ApiParams.ext
				+ "?ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + Uri.encode(sourceId) + "&Page=" + page
				+ "&NoOptimize=" + noOptimize + "&NavID=" + Uri.encode(navId) + "&Refresh=" + refresh + "&Width=" + width
				+ "&" + actionParam + ApiParams.getCommonParams(context), 0, true, false));
	}

	/** The images of a source. */
	public static ImageList loadImageList(Context context, String sourceId) throws Exception {
		return new ImageList(HttpClient.request(context, ApiParams.getBaseUrl(context, "") + "/content/ImageList."
				+ ApiParams.ext + "?SourceID=" + Uri.encode(sourceId) + ApiParams.getCommonParams(context), 0, true, false));
	}

	/** A shake's prize: the first item of the answer, with the images sized as asked. */
	public static ListPage requestShake(Context context, String param, String keyword, int page, int imageSize, boolean useCache) throws Exception {
		return new ListPage(HttpClient.request(context, ApiParams.getBaseUrl(context, "") + "/weshop/shake/WsShake."
				+ ApiParams.ext + "?" + param + "&Keyword=" + keyword + "&CurrentPage=" + page + "&ImageSize=" + imageSize
				+ ApiParams.getCommonParams(context), 0, useCache, false));
	}

	/**
	 * What a link of a page asks for: "action:N" the page's action N, "actiongroup:N" a group of
	 * actions, "nav:ID" a section of the content; a web address the web view loads itself.
	 */
	public static UrlResult parseUrl(Context context, String url) {
		UrlResult result = new UrlResult();
		// The prefix lengths are 7, 12 and 4: "action:12" gives "12", and "nav:top" gives "top".
		// "actiongroup:" never starts with "action:", so the order of the tests does not matter.
		if (url.startsWith("action:")) {
			result.action = ActionNavigator.ACTION;
			result.actionParam = url.substring(7);
		} else if (url.startsWith("actiongroup:")) {
			result.action = ActionNavigator.ACTIONGROUP;
			result.actionParam = url.substring(12);
		} else if (url.startsWith("nav:")) {
			result.reload = true;
			result.navId = url.substring(4);
		} else {
			// Any other scheme leaves every field at its default, so nothing is done for it.
			result.openInWebView = url.startsWith("http:") || url.startsWith("https:");
		}
		return result;
	}

	/** The form of an action that asks for input. */
	public static ActionData loadActionForm(Context context, ListItem item) throws Exception {
		return new ActionData(HttpClient.request(context, ApiParams.getBaseUrl(context, "") + "/content/ActionForm." + ApiParams.ext
				+ "?" + item.actionParam + ApiParams.getCommonParams(context), 0, true, false));
	}

	/** Sends a filled form (its fields as URL parameters) and answers the server's status. */
	public static StatusResult submitAction(Context context, String params) throws Exception {
		// Sent as a POST, with the fields and common parameters as the body.
		return new StatusResult(HttpClient.post(context, ApiParams.getBaseUrl(context, "") + "/content/ActionSubmit." + ApiParams.ext,
				params + ApiParams.getCommonParams(context)).getObject("StatusInfo"));
	}

	/** The page of an item's detail view (a product, a post or a person) by the item's ZID and action. */
	public static HtmlPage loadDetailPage(Context context, String zid, int actionId, String sourceId, String param, int page,
			int noOptimize, String keyword, String extra, int width, ListItem item, boolean useCache) throws Exception {
		return new HtmlPage(HttpClient.request(context, ApiParams.getBaseUrl(context, "") + "/content/DetailPage." + ApiParams.ext
				+ "?ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + sourceId + "&Page=" + page + "&Width=" + width
				+ "&" + param + ApiParams.getCommonParams(context), 0, useCache, false));
	}

	/** A page of the replies to a post. */
	public static CommentListResult loadList(Context context, String zid, int page, boolean useCache) throws Exception {
		return new CommentListResult(HttpClient.request(context, ApiParams.getBaseUrl(context, "") + "/content/ReplyList."
				+ ApiParams.ext + "?ZID=" + zid + "&Page=" + page + ApiParams.getCommonParams(context), 0, useCache, false));
	}

	/** The user's receiver addresses. */
	public static ReceiverInfoResult getReceiverInfo(Context context) throws Exception {
		return new ReceiverInfoResult(HttpClient.request(context, ApiParams.getBaseUrl(context, "") + "/weshop/user/WsReceiverList."
				+ ApiParams.ext + "?" + ApiParams.getCommonParams(context), 0, false, false));
	}

	/** The cities under the province or city with the id (the provinces under 1). */
	public static CityListResponse getCityList(Context context, int parentId) throws Exception {
		return new CityListResponse(HttpClient.request(context, ApiParams.getBaseUrl(context, "") + "/weshop/user/WsCityList."
				+ ApiParams.ext + "?ParentID=" + parentId + ApiParams.getCommonParams(context), 0, true, false));
	}

	/** Stores the changed receiver address under its id. */
	public static StatusResult updateReceiver(Context context, ReceiverInfo info) throws Exception {
		// The text fields are URL-encoded as UTF-8 and must not be null. The ids and IsDefault go
		// as they are.
		return new StatusResult(HttpClient.request(context, ApiParams.getBaseUrl(context, "") + "/weshop/user/WsReceiverModify."
				+ ApiParams.ext + "?ID=" + info.id + "&Province=" + info.provinceId + "&City=" + info.cityId + "&District=" + info.districtId
				+ "&postCode=" + URLEncoder.encode(info.postCode, "UTF-8") + "&address=" + URLEncoder.encode(info.address, "UTF-8")
				+ "&receiverName=" + URLEncoder.encode(info.receiverName, "UTF-8") + "&mobileNumber=" + URLEncoder.encode(info.mobileNumber, "UTF-8")
				+ "&IsDefault=" + info.isDefault + ApiParams.getCommonParams(context), 0, false, false).getObject("StatusInfo"));
	}

	/** The HTML-mode page of the item's source; throws with the server's message when it refuses. */
	public static HtmlModeConfig loadHtmlMode(Context context, String sourceId) throws Exception {
		HtmlModeConfig config = new HtmlModeConfig(HttpClient.request(context, ApiParams.getBaseUrl(context, "")
				+ "/html/HtmlMode." + ApiParams.ext + "?SourceID=" + sourceId + ApiParams.getCommonParams(context), 0, false, false));
		// A refusal throws, so callers never get a config with a failed status.
		if (!config.status.success) {
			throw new Exception(config.status.message);
		}
		// Only makes the image URL whole, with no sizes.
		config.imageUrl = buildImageUrl(context, config.imageUrl, 0, 0);
		return config;
	}

	/** The user's cart, its lines grouped by shop. */
	public static CartResult getCart(Context context) throws Exception {
		return new CartResult(HttpClient.request(context, ApiParams.getBaseUrl(context, "") + "/weshop/order/WsShopCartList." + ApiParams.ext + "?"
				+ ApiParams.getCommonParams(context), 0, false, false));
	}

	/** The order of the parameters' cart lines ("?CartID=...") to confirm. */
	public static OrderConfirmInfo confirmOrder(Context context, String params) throws Exception {
		// params is appended right after ext, so it must begin with "?".
		return new OrderConfirmInfo(HttpClient.fetch(context, ApiParams.getBaseUrl(context, "") + "/weshop/order/WsOrderConfirm." + ApiParams.ext + params
				+ ApiParams.getCommonParams(context), 0, false, false));
	}

	/** Shows a message in a dialog with the title and icon, closed by its button. */
	public static void showAlert(Activity activity, String title, String message, int icon) {
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message).setNeutralButton(R.string.alert_close, null).show();
	}

	/** Tells the pay service's answer; the button closes the pay screen with its result code. */
	public static void showDialog(WeShopPayActivity activity, String title, String message, int icon) {
		// Unlike showAlert, the button has a listener that ends the pay screen.
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message).setNeutralButton(R.string.alert_ok, new PayDialogDismissListener(activity)).show();
	}

	public static ProgressDialog showProgressDialog(Context context, String title, String message, boolean cancelable) {
		return ProgressDialog.show(context, title, message, true, cancelable);
	}

	/** Posts a comment on a product, or a reply to a user's comment when the reply ids are set. */
	public static CommentResult postComment(Context context, long targetId, String content, long replyUserId, long replyCommentId, long itemId, String pictures, String tag) throws Exception {
		// Only content is encoded. The ids go in as numbers.
		return new CommentResult(HttpClient.request(context, ApiParams.getBaseUrl(context, "") + "/weshop/item/WsCommentAdd." + ApiParams.ext
				+ "?TargetId=" + targetId + "&ItemId=" + itemId + "&Content=" + URLEncoder.encode(content, "UTF-8") + "&ReplyUserId=" + replyUserId
				+ "&ReplyCommentId=" + replyCommentId + ApiParams.getCommonParams(context), 0, false, false));
	}

	/** Takes a product out of the user's favourites. */
	public static ResultHolder removeFavorite(Context context, long itemId, long groupId) throws Exception {
		return new ResultHolder(HttpClient.request(context, ApiParams.getBaseUrl(context, "") + "/weshop/item/WsUserFavDel." + ApiParams.ext
				+ "?ItemId=" + itemId + "&gid=" + groupId + ApiParams.getCommonParams(context), 0, true, false));
	}

	/** Runs the action of the user's own comment: deletes it. */
	public static StatusResult performItemAction(Context context, long commentId) throws Exception {
		return new StatusResult(HttpClient.request(context, ApiParams.getBaseUrl(context, "") + "/weshop/item/WsCommentDel." + ApiParams.ext
				+ "?CommentId=" + commentId + ApiParams.getCommonParams(context), 0, true, false).getObject("StatusInfo"));
	}

	/** The shop user's own page, for the user info screen. */
	public static UserInfo getUserInfo(Context context) throws Exception {
		return new UserInfo(HttpClient.request(context, ApiParams.getBaseUrl(context, "") + "/weshop/user/WsUserCenter." + ApiParams.ext + "?"
				+ ApiParams.getCommonParams(context), 0, false, false));
	}

	/** A page of a user's home; the query names the user (hpUid) and the kind of its entries (kid). */
	public static PageResult getHomePage(Context context, String query, int page, int pageSize) throws Exception {
		return new PageResult(HttpClient.request(context, ApiParams.getBaseUrl(context, "") + "/weshop/user/WsUserHome." + ApiParams.ext + "?" + query
				+ "&CurrentPage=" + page + "&PageSize=" + pageSize + ApiParams.getCommonParams(context), 0, false, false));
	}

	/** Stops following the user. */
	public static ApiResponse unfollow(Context context, long userId) throws Exception {
		return new ApiResponse(HttpClient.request(context, ApiParams.getBaseUrl(context, "") + "/weshop/user/WsUserFollowDel." + ApiParams.ext
				+ "?uid=" + userId + ApiParams.getCommonParams(context), 0, false, false));
	}

	/** A page of the user's orders in the state that the parameters filter. */
	public static OrderData getOrders(Context context, String param, int page) throws Exception {
		// The page size is fixed at 20.
		return new OrderData(HttpClient.request(context, ApiParams.getBaseUrl(context, "") + "/weshop/order/WsOrderList." + ApiParams.ext
				+ "?" + param + "&CurrentPage=" + page + "&PageSize=20" + ApiParams.getCommonParams(context), 0, false, false));
	}

	/** The steps of an order's shipment; without the server, a failed status with the network's message. */
	public static LogisticsResult getLogistics(Context context, String param) throws Exception {
		JsonNode node;
		// Only an IOException is caught. The result then carries a StatusInfo with just the
		// network message, and other failures still throw.
		try {
			node = HttpClient.request(context, ApiParams.getBaseUrl(context, "") + "/weshop/order/WsOrderLogistics." + ApiParams.ext
					+ "?" + param + ApiParams.getCommonParams(context), 0, false, false);
		} catch (java.io.IOException e) {
			node = new JsonNode("");
			node.put("StatusInfo", new org.json.JSONObject().put("Message", context.getString(R.string.message_network_error)));
		}
		return new LogisticsResult(node);
	}

	/** A page of the user's last messages, one per contact. */
	public static ItemResponse fetchItemList(Context context, int pageSize, int page) throws Exception {
		return new ItemResponse(HttpClient.request(context, ApiParams.getBaseUrl(context, "") + "/weshop/msg/WsMsgLastList." + ApiParams.ext
				+ "?PageSize=" + pageSize + "&CurrentPage=" + page + ApiParams.getCommonParams(context), 0, false, false));
	}

	/** A page of the messages with the contact that the param names. */
	public static MessageResult requestMessage(Context context, String param, int pageSize, int page) throws Exception {
		// param is appended directly, so it must begin with "&".
		return new MessageResult(HttpClient.request(context, ApiParams.getBaseUrl(context, "") + "/weshop/msg/WsMsgHistory." + ApiParams.ext
				+ "?PageSize=" + pageSize + "&CurrentPage=" + page + param + ApiParams.getCommonParams(context), 0, false, false));
	}

	/** A page of the comments of the item that the params name; "&self=1" in them: the user's own only. */
	public static CommentListResult fetchComments(Context context, String params, int page, int pageSize) throws Exception {
		// params is appended directly, so it begins with "&", as in "&self=1".
		return new CommentListResult(HttpClient.request(context, ApiParams.getBaseUrl(context, "") + "/weshop/item/WsCommentList." + ApiParams.ext
				+ "?CurrentPage=" + page + "&PageSize=" + pageSize + params + ApiParams.getCommonParams(context), 0, false, false));
	}

	/** A page of the comments with their approvals. */
	public static CommentListResult fetchApprovableComments(Context context, String params, int page, int pageSize) throws Exception {
		// Uses the same call as fetchComments.
		return fetchComments(context, params, page, pageSize);
	}

	/** A page of the posts of the user's friends. */
	public static FriendDynamicResult getFriendDynamic(Context context, int page, int pageSize) throws Exception {
		return new FriendDynamicResult(HttpClient.request(context, ApiParams.getBaseUrl(context, "") + "/weshop/sns/WsFriendDynamic." + ApiParams.ext
				+ "?CurrentPage=" + page + "&PageSize=" + pageSize + ApiParams.getCommonParams(context), 0, false, false));
	}
}
