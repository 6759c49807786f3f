package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A JSON object of a server answer, with the lookups that the result classes use.
 */
public class JsonNode extends JSONObject {

	public JsonNode(String json) throws JSONException {
		// Null or empty text parses as an empty object instead of throwing.
		super(json == null || json.equals("") ? "{}" : json);
	}

	public JsonNode(JSONObject object) throws JSONException {
		// Copies by writing the object out and parsing it again; null gives an empty object.
		super(object == null ? "{}" : object.toString());
	}

	/** The child object under the key, empty when it is missing. */
	public JsonNode getObject(String key) {
		try {
			// A missing key or a value that is not an object gives an empty node, never null.
			return new JsonNode(optJSONObject(key));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The child objects of the array under the key. */
	public ArrayList<JsonNode> getList(String key) {
		ArrayList<JsonNode> list = new ArrayList<JsonNode>();
		JSONArray array = optJSONArray(key);
		for (int i = 0; array != null && i < array.length(); i++) {
			try {
				// An element that is not an object becomes an empty node, so the list keeps the
				// array's length.
				list.add(new JsonNode(array.optJSONObject(i)));
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
		}
		return list;
	}

	/** The texts of the array under the key. */
	public ArrayList<String> getStrings(String key) {
		ArrayList<String> list = new ArrayList<String>();
		JSONArray array = optJSONArray(key);
		for (int i = 0; array != null && i < array.length(); i++) {
			// Values that are not strings come back as their text.
			list.add(array.optString(i));
		}
		return list;
	}
}
