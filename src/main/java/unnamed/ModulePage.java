package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module page: its modules (each laid out as its config says), or its HTML, and its background.
 */
public class ModulePage implements Serializable {
	public StatusResult status;
	public String title;
	public String html;
	public int backgroundColor;
	public String backgroundImageUrl;
	public String imageUrl;
	public ModuleItem cover;
	/** The page's modules, each a ModuleConfig with its items. */
	public ArrayList modules = new ArrayList();

	public ModulePage(JsonNode node) {
		status = new StatusResult(node.getObject("StatusInfo"));
		title = node.optString("Title");
		html = node.optString("Html");
		// A missing background colour gives 0, which is fully transparent.
		backgroundColor = ModuleConfig.color(node.optString("BackgroundColor"), 0);
		backgroundImageUrl = node.optString("BackgroundImageUrl");
		imageUrl = node.optString("ImageUrl");
		// cover stays null when there is no Cover key, so check it before use.
		if (node.has("Cover")) {
			cover = new ModuleItem(node.getObject("Cover"));
		}
		for (JsonNode module : node.getList("Modules")) {
			modules.add(new ModuleConfig(module));
		}
	}
}
