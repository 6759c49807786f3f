package unnamed;

/**
 * A file to upload: its name, bytes, where it came from and its content type.
 */
public final class UploadFile {
	public final String name;
	public final byte[] data;
	public final String path;
	public final String contentType;

	/**
	 * The byte array is stored as given, not copied, so later changes to it show here.
	 */
	public UploadFile(String name, byte[] data, String path, String contentType) {
		this.name = name;
		this.data = data;
		this.path = path;
		this.contentType = contentType;
	}
}
