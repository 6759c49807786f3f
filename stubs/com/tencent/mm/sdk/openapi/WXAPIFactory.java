/*
 * Stand-in for the WeChat SDK's factory: makes the API object for the app id.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI(appId);
	}
}
