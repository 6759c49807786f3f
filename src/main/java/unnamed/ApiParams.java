package unnamed;

import android.content.Context;

import cn.zhui.client2821106.R;

import java.net.URLEncoder;

/**
 * The server's address and the parameters that every request carries.
 */
public class ApiParams {
	/** The extension of the server's pages. */
	public static final String ext = "aspx";
	/** The login string of the account in use; empty before login. */
	public static String loginStr = "";

	/** The server's base URL (the server_url setting) followed by the given path. */
	public static String getBaseUrl(Context context, String path) {
		// The path is appended as is, with no separator added, so it must carry its own.
		return context.getString(R.string.server_url) + path;
	}

	/** The common query parameters, each led by '&'. */
	public static String getCommonParams(Context context) {
		// A null login string is sent as an empty LoginStr; only this value is URL-encoded.
		return "&LoginStr=" + URLEncoder.encode(loginStr == null ? "" : loginStr)
				+ "&AppID=" + context.getString(R.string.app_id) + "&Version=" + context.getString(R.string.version);
	}
}
