package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import cn.zhui.client2821106.R;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

/**
 * Helpers for the network state, cache names and sizes.
 */
public class DisplayUtils {

	/** Whether the device is online; tells the user when it is not. */
	public static boolean checkNetwork(Context context) {
		// With no active network this is null, which counts as offline.
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (info != null && info.isConnected()) {
			return true;
		}
		// The toast shows on every failed check, so callers need not show their own.
		Toast.makeText(context, R.string.message_network_error, Toast.LENGTH_SHORT).show();
		return false;
	}

	/** The id of the drawable of that name. */
	public static int getDrawableId(Context context, String name) {
		// The result is 0 when no drawable has that name.
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/** The MD5 of the text in hex, used to name cache files. */
	public static String hash(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				// Two hex digits per byte, so an MD5 name is always 32 characters.
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			// If MD5 or UTF-8 is unavailable, the name falls back to the decimal hashCode. It is
			// shorter and may collide.
			return String.valueOf(text.hashCode());
		}
	}

	/** Pixels of the given density-independent size. */
	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 before truncating rounds to the nearest pixel. For example, 13 dip at density
		// 1.5 is 19.5, which becomes 20 px.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** The id of the layout resource of the name. */
	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	/** The bitmap as PNG bytes; the bitmap is recycled when asked. */
	public static byte[] toBytes(Bitmap bitmap, boolean recycle) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		if (recycle) {
			// Recycled only after compress has written the bytes. The caller must not draw the
			// bitmap afterwards.
			bitmap.recycle();
		}
		return out.toByteArray();
	}

	/** Whether a user is logged in; tells the user to log in when not. */
	public static boolean checkLogin(Context context) {
		// Both null and empty loginStr mean nobody is logged in.
		if (ApiParams.loginStr != null && !ApiParams.loginStr.equals("")) {
			return true;
		}
		Toast.makeText(context, R.string.login_first, Toast.LENGTH_SHORT).show();
		return false;
	}
}
