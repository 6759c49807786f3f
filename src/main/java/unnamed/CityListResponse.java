package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The server's answer with the cities under one province or city (the provinces under the root).
 */
public class CityListResponse implements Serializable {
	public StatusResult status;
	public ArrayList cities = new ArrayList();
	public boolean hasCities;

	public CityListResponse(JsonNode node) {
		status = new StatusResult(node.getObject("StatusInfo"));
		for (JsonNode city : node.getList("Cities")) {
			CityItem item = new CityItem();
			item.id = city.optInt("ID");
			item.name = city.optString("Name");
			cities.add(item);
		}
		// Computed once after parsing; later changes to cities do not update it.
		hasCities = !cities.isEmpty();
	}
}
