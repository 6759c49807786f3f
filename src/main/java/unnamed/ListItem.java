package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * An item of a list or page, and the action that it opens.
 */
public class ListItem implements Serializable {
	public String title = "";
	public String iconUrl = "";
	public int actionType;
	public int actionId;
	public String zid = "";
	public String sourceId = "";
	public String actionParam = "";
	public String moduleId = "";
	/**
	 * Defaults to true, both here and when KeepHistory is missing from the JSON.
	 */
	public boolean keepHistory = true;
	public String payTypeList = "";
	public boolean useNewTask;
	public int newNum;
	public int iconType;
	public boolean isDefault;
	public int displayMode;
	public String text = "";
	public String actionValue = "";
	public int viewType;
	public int uiControl;
	/** The entry that a tile with several opens first. */
	public boolean selected;
	/** An evaluation posts as a comment (else it finishes the order). */
	public boolean useApi;
	/** The module that the action opens, when the server gives it. */
	public ModulePage module;

	public ListItem() {
	}

	/** The module page of a search's results. */
	public ListItem(SearchUrl url) {
		// Only the action type, module and parameter are set; everything else keeps its default.
		actionType = ActionNavigator.MODULE;
		moduleId = url.moduleId;
		actionParam = url.actionParam;
	}

	public ListItem(JsonNode node) {
		title = node.optString("Title");
		iconUrl = node.optString("IconUrl");
		actionType = node.optInt("ActionType");
		actionId = node.optInt("ActionID");
		zid = node.optString("ZID");
		sourceId = node.optString("SourceID");
		actionParam = node.optString("ActionParam");
		moduleId = node.optString("ModuleID");
		keepHistory = node.optBoolean("KeepHistory", true);
		payTypeList = node.optString("PayTypeList");
		useNewTask = node.optBoolean("UseNewTask");
		newNum = node.optInt("NewNum");
		iconType = node.optInt("IconType");
		isDefault = node.optBoolean("IsDefault");
		displayMode = node.optInt("DisplayMode");
		text = node.optString("Text");
		actionValue = node.optString("ActionValue");
		viewType = node.optInt("ViewType");
		uiControl = node.optInt("UIControl");
		selected = node.optBoolean("Selected");
		useApi = node.optBoolean("UseApi");
		// The module stays null unless the server sends one.
		if (node.has("Module")) {
			module = new ModulePage(node.getObject("Module"));
		}
	}

	/** The item as the JSON object that the server takes. */
	public String serialize() {
		try {
			// Only these six fields go out; parsing the text back restores them and resets every
			// other field to its default.
			return new JSONObject().put("Title", title).put("ActionType", actionType).put("ActionID", actionId).put("ZID", zid)
					.put("SourceID", sourceId).put("ActionParam", actionParam).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
