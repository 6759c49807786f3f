/*
 * Parses one page of shop search results: the status, each entry of the Items list as a GoodsItem
 * in the order given, and the paging info.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One page of a shop search (/weshop/shop/WsSearchItems).
 */
public final class SearchItemsResult {
	public StatusResult status;
	public ArrayList items = new ArrayList();
	public PageInfo page;

	public SearchItemsResult(JsonNode node) {
		status = new StatusResult(node.getObject("StatusInfo"));
		for (JsonNode item : node.getList("Items")) {
			items.add(new GoodsItem(item));
		}
		page = new PageInfo(node.getObject("PageInfo"));
	}
}
