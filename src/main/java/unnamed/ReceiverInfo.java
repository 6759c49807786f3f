package unnamed;

import java.io.Serializable;

/**
 * One of the user's receiver addresses: who takes the order, the phone, the chosen province, city
 * and district, and the street.
 */
public class ReceiverInfo implements Serializable {
	public int id;
	public String receiverName = "";
	public String mobileNumber = "";
	public String areaCode = "";
	public String phoneNumber = "";
	public String phoneExt = "";
	public int provinceId;
	public int cityId;
	public int districtId;
	/** The street part. */
	public String address = "";
	/** Province, city, district and street, one space between them. */
	public String fullAddress = "";
	public String postCode = "";
	public boolean isDefault;

	/**
	 * For a new address: strings start empty, not null, and the ids start at 0.
	 */
	public ReceiverInfo() {
	}

	/**
	 * The keys are the server's field names, with their case as given.
	 */
	public ReceiverInfo(JsonNode node) {
		id = node.optInt("ID");
		receiverName = node.optString("ReceiverName");
		mobileNumber = node.optString("MobileNumber");
		areaCode = node.optString("AreaCode");
		phoneNumber = node.optString("PhoneNumber");
		phoneExt = node.optString("PhoneExt");
		// Province, City and District are ids. The names reach the user only through fullAddress.
		provinceId = node.optInt("Province");
		cityId = node.optInt("City");
		districtId = node.optInt("District");
		address = node.optString("Address");
		fullAddress = node.optString("FullAddress");
		postCode = node.optString("PostCode");
		isDefault = node.optBoolean("IsDefault");
	}
}
