package unnamed;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * An HTML-mode page from the server: its splash (image, mode, time, colour, touch to skip, the
 * actions that a tap on the image opens) and whether the page shows full screen.
 */
public class HtmlModeConfig {
	public StatusResult status;
	public String imageUrl;
	/** 0: a splash image that opens its first action on a tap; 1: an image alone; else no splash. */
	public int mode;
	public long delay;
	public int backgroundColor;
	public boolean touchToSkip;
	public boolean fullScreen;
	public ArrayList actions = new ArrayList();

	public HtmlModeConfig(JsonNode node) {
		status = new StatusResult(node.getObject("StatusInfo"));
		imageUrl = node.optString("ImageUrl");
		mode = node.optInt("Mode");
		// Milliseconds, since HtmlModeLoader hands it to postDelayed; a missing Delay means no
		// wait.
		delay = node.optLong("Delay");
		// A missing colour falls back to black; text parseColor rejects throws
		// IllegalArgumentException and fails the whole page.
		backgroundColor = Color.parseColor(node.optString("BackgroundColor", "#000000"));
		touchToSkip = node.optBoolean("TouchToSkip");
		fullScreen = node.optBoolean("FullScreen");
		// Empty when Items is missing, so a tap in mode 0 then has no action.
		for (JsonNode item : node.getList("Items")) {
			actions.add(new ListItem(item));
		}
	}
}
