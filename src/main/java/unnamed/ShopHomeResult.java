package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The shop's home (/weshop/shop/wsindex): its name, logo, the query that names it in a search,
 * and its categories.
 */
public final class ShopHomeResult implements Serializable {
	public StatusResult header;
	public String title;
	public String logoUrl;
	public String query;
	public ArrayList categories = new ArrayList();

	public ShopHomeResult(JsonNode node) {
		// The StatusInfo part is called header here.
		header = new StatusResult(node.getObject("StatusInfo"));
		title = node.optString("Title");
		logoUrl = node.optString("LogoUrl");
		query = node.optString("Query");
		// Each category brings its sub-categories, so the whole tree is built in this one pass.
		for (JsonNode category : node.getList("Categories")) {
			categories.add(new ShopCategory(category));
		}
	}
}
