/*
 * Stand-in for the bank card pay plug-in's helper (a billing service that is not rebuilt): the
 * plug-in is never there, so no payment starts.
 */
package unnamed;

import android.app.Activity;

public final class PayUtil {
	/** -1: the pay plug-in is not installed. */
	public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
		return -1;
	}
}
