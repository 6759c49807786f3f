/*
 * Reads one page module from JSON: its layout kind, counts, sizing and title flags, its optional
 * search URL or resource name, its title colours and its ModuleItems.
 */
package unnamed;

import android.graphics.Color;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One module of a page: how it lays out its items (list, grid, gallery, ...) and the items.
 */
public class ModuleConfig implements Serializable {
	/**
	 * Values of layoutType; a missing LayoutType reads as 0, which is LIST.
	 */
	public static final int LIST = 0;
	public static final int GRID = 1;
	public static final int GALLERY = 2;
	public static final int ROLLER = 3;
	public static final int FRAME_IMAGE = 4;
	public static final int SELECTOR = 5;
	public static final int SEARCH = 6;
	public static final int RESOURCE = 7;
	public int layoutType;
	public ArrayList items = new ArrayList();
	public int animation;
	public int columnCount;
	public int displayCount;
	public boolean hideTitle;
	public int iconSizeType;
	public int imageRatioType;
	public String searchUrl;
	public String resourceName;
	public int titleColor;
	public int subtitleColor;

	public ModuleConfig(JsonNode node) {
		layoutType = node.optInt("LayoutType");
		animation = node.optInt("Animation");
		columnCount = node.optInt("ColumnCount");
		displayCount = node.optInt("DisplayCount");
		hideTitle = node.optBoolean("HideTitle");
		iconSizeType = node.optInt("IconSizeType");
		imageRatioType = node.optInt("ImageRatioType");
		searchUrl = node.optString("SearchUrl");
		resourceName = node.optString("ResourceName");
		// Blank colours fall back to black for titles and to gray for subtitles.
		titleColor = color(node.optString("TitleColor"), Color.BLACK);
		subtitleColor = color(node.optString("SubTitleColor"), Color.GRAY);
		for (JsonNode item : node.getList("Items")) {
			items.add(new ModuleItem(item));
		}
	}

	/** The colour of a "#RRGGBB" value, or the fallback when there is none. */
	static int color(String value, int fallback) {
		// optString gives "" for a missing key, which means unset; any other value goes to
		// Color.parseColor, which throws IllegalArgumentException for text it cannot parse, while
		// "#FF0000" gives opaque red.
		return value.equals("") ? fallback : Color.parseColor(value);
	}
}
