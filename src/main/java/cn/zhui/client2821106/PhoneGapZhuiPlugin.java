package cn.zhui.client2821106;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

import unnamed.ActionNavigator;
import unnamed.JsonNode;
import unnamed.ListItem;

/**
 * The bridge from the page's script to the app: "open" opens the action of the item given as its
 * argument (the item's JSON keys) in the app's own screens.
 */
public class PhoneGapZhuiPlugin extends CordovaPlugin {

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		// Returning false for any other action makes Cordova report it to the page as an invalid
		// action.
		if (!action.equals("open")) {
			return false;
		}
		// Only the first argument is read. If it is missing or not an object, a JSONException is
		// thrown before success is sent.
		ActionNavigator.open(cordova.getActivity(), new ListItem(new JsonNode(args.getJSONObject(0))), null);
		callbackContext.success();
		return true;
	}
}
