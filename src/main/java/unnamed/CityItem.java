/*
 * Holds a place's numeric id and name so that it can travel in a Parcel or be serialized.
 * writeToParcel writes the id and then the name, and CREATOR reads them back in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A province, city or district of the city picker.
 */
public class CityItem implements Parcelable, Serializable {
	public int id;
	public String name = "";

	public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
		public CityItem createFromParcel(Parcel in) {
			CityItem city = new CityItem();
			city.id = in.readInt();
			city.name = in.readString();
			return city;
		}

		public CityItem[] newArray(int size) {
			return new CityItem[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// This order must match createFromParcel: the int first, then the string.
		out.writeInt(id);
		out.writeString(name);
	}
}
