/*
 * Part of the server stand-in: the user's receiver addresses (kept on the user) and the city list
 * that the address form's picker shows, province, city and district.
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

final class Addresses {

	static void register(Server server) throws JSONException {
		JSONObject addresses = server.data.getJSONObject("Addresses");
		server.on("/weshop/user/WsCityList", params -> {
			JSONArray cities = new JSONArray();
			JSONArray all = addresses.getJSONArray("Cities");
			for (int i = 0; i < all.length(); i++) {
				JSONObject city = all.getJSONObject(i);
				if (String.valueOf(city.getInt("Parent")).equals(params.get("ParentID"))) {
					cities.put(new JSONObject().put("ID", city.getInt("ID")).put("Name", city.getString("Name")));
				}
			}
			return Server.ok().put("Cities", cities);
		});
		server.on("/weshop/user/WsReceiverList", params -> {
			JSONObject user = server.user(params);
			return user == null ? Server.answer(false, "Please log in first") : Server.ok().put("Receivers", receivers(user));
		});
		server.on("/weshop/user/WsReceiverAdd", params -> {
			JSONObject user = server.user(params);
			if (user == null) {
				return Server.answer(false, "Please log in first");
			}
			int id = addresses.getInt("NextID");
			JSONObject receiver = new JSONObject().put("ID", id);
			String error = fill(addresses, user, receiver, params);
			if (error != null) {
				return Server.answer(false, error);
			}
			addresses.put("NextID", id + 1);
			receivers(user).put(receiver);
			return Server.ok().put("ID", id);
		});
		server.on("/weshop/user/WsReceiverModify", params -> {
			JSONObject user = server.user(params);
			if (user == null) {
				return Server.answer(false, "Please log in first");
			}
			JSONArray list = receivers(user);
			for (int i = 0; i < list.length(); i++) {
				if (String.valueOf(list.getJSONObject(i).getInt("ID")).equals(params.get("ID"))) {
					String error = fill(addresses, user, list.getJSONObject(i), params);
					return error == null ? Server.ok() : Server.answer(false, error);
				}
			}
			return Server.answer(false, "No such address");
		});
	}

	private static JSONArray receivers(JSONObject user) throws JSONException {
		if (!user.has("Receivers")) {
			user.put("Receivers", new JSONArray());
		}
		return user.getJSONArray("Receivers");
	}

	/** Sets the receiver from the request; the error, or null. A default one makes the others not default. */
	private static String fill(JSONObject addresses, JSONObject user, JSONObject receiver, Map<String, String> params) throws JSONException {
		for (String key : new String[] {"receiverName", "mobileNumber", "address", "postCode"}) {
			if (params.getOrDefault(key, "").trim().equals("")) {
				return "Please fill in the receiver, mobile number, street and post code";
			}
		}
		String province = name(addresses, params.get("Province"), "1");
		String city = name(addresses, params.get("City"), params.get("Province"));
		String district = name(addresses, params.get("District"), params.get("City"));
		if (province == null || city == null || district == null) {
			return "Please choose the province, city and district";
		}
		boolean isDefault = Boolean.parseBoolean(params.get("IsDefault"));
		JSONArray list = receivers(user);
		for (int i = 0; isDefault && i < list.length(); i++) {
			list.getJSONObject(i).put("IsDefault", false);
		}
		receiver.put("ReceiverName", params.get("receiverName")).put("MobileNumber", params.get("mobileNumber"))
				.put("AreaCode", params.getOrDefault("areaCode", receiver.optString("AreaCode")))
				.put("PhoneNumber", params.getOrDefault("phoneNumber", receiver.optString("PhoneNumber")))
				.put("PhoneExt", params.getOrDefault("phoneExt", receiver.optString("PhoneExt")))
				.put("Province", Integer.parseInt(params.get("Province"))).put("City", Integer.parseInt(params.get("City")))
				.put("District", Integer.parseInt(params.get("District"))).put("Address", params.get("address"))
				.put("FullAddress", province + " " + city + " " + district + " " + params.get("address"))
				.put("PostCode", params.get("postCode")).put("IsDefault", isDefault);
		return null;
	}

	/** The name of the place with the id under the parent, or null when there is none. */
	private static String name(JSONObject addresses, String id, String parent) throws JSONException {
		JSONArray all = addresses.getJSONArray("Cities");
		for (int i = 0; i < all.length(); i++) {
			JSONObject city = all.getJSONObject(i);
			if (String.valueOf(city.getInt("ID")).equals(id) && String.valueOf(city.getInt("Parent")).equals(parent)) {
				return city.getString("Name");
			}
		}
		return null;
	}
}
