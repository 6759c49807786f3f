package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's cart (/weshop/order/WsShopCartList): its lines grouped by shop.
 */
public final class CartResult implements Serializable {
	public StatusResult status;
	/**
	 * Starts empty, so it is never null. Groups keep the order of Shops.
	 */
	public ArrayList shopGroups = new ArrayList();

	public CartResult(JsonNode node) {
		status = new StatusResult(node.getObject("StatusInfo"));
		for (JsonNode shop : node.getList("Shops")) {
			shopGroups.add(new CartShopGroup(shop));
		}
	}
}
