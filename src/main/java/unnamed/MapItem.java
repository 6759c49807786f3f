package unnamed;

import java.io.Serializable;

/**
 * A place of a map list: its name, address, opening hours, phone, coordinates in degrees (blank when
 * unknown) and the path of its map image.
 */
public class MapItem implements Serializable {
	public String name;
	public String address;
	public String hours;
	public String phone;
	/**
	 * Kept as text; check for blank before parsing latitude or longitude as a number.
	 */
	public String latitude;
	public String longitude;
	public String apiPath;

	public MapItem(JsonNode node) {
		name = node.optString("Name");
		address = node.optString("Address");
		hours = node.optString("Hours");
		phone = node.optString("Phone");
		latitude = node.optString("Latitude");
		longitude = node.optString("Longitude");
		// apiPath is read from the ImageUrl key.
		apiPath = node.optString("ImageUrl");
	}
}
