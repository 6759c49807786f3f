/*
 * Stand-in for the secure pay client that the app hands an order's pay information to (a billing
 * service that is not rebuilt): it takes no payment and answers, as the client does when the user
 * leaves it, that the order was not paid.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

public final class PayValidator {
	public boolean startPay(String payInfo, Handler handler, int what, Activity activity) {
		handler.sendMessage(handler.obtainMessage(what, "resultStatus={6001};memo={The pay service stand-in takes no payment.};result={}"));
		return true;
	}
}
