package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A tile of the evaluation's pictures: a picture (type 1, picType 1 for a file at picPath) with its
 * upload's progress and status (1 failed), or the tile that adds pictures (type 3).
 */
public final class EvaluationPic implements Parcelable {
	public int type;
	/**
	 * url and picPath start empty. They are null only if a parcel carried null.
	 */
	public String url = "";
	public int progress;
	public int deletable;
	public int status;
	public int picType;
	public String picPath = "";

	public static final Parcelable.Creator<EvaluationPic> CREATOR = new Parcelable.Creator<EvaluationPic>() {
		public EvaluationPic createFromParcel(Parcel in) {
			// Reads must follow writeToParcel's order exactly: type, url, progress, deletable,
			// status, picType, picPath.
			EvaluationPic pic = new EvaluationPic();
			pic.type = in.readInt();
			pic.url = in.readString();
			pic.progress = in.readInt();
			pic.deletable = in.readInt();
			pic.status = in.readInt();
			pic.picType = in.readInt();
			pic.picPath = in.readString();
			return pic;
		}

		public EvaluationPic[] newArray(int size) {
			return new EvaluationPic[size];
		}
	};

	@Override
	public int describeContents() {
		// No file descriptors are written, so the flags are 0.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(type);
		out.writeString(url);
		out.writeInt(progress);
		out.writeInt(deletable);
		out.writeInt(status);
		out.writeInt(picType);
		out.writeString(picPath);
	}
}
