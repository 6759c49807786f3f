/*
 * Stand-in for the WeChat SDK's API object (no registry serves the SDK). It takes a request as the
 * WeChat app would, keeps it, reports it sent in the log, and answers that WeChat is installed.
 */
package com.tencent.mm.sdk.openapi;

import java.util.ArrayList;
import java.util.List;

public class IWXAPI {
	/** The requests that the app sent, newest last. */
	public static final List<SendMessageToWX.Req> sent = new ArrayList<SendMessageToWX.Req>();
	private final String appId;

	IWXAPI(String appId) {
		this.appId = appId;
	}

	public boolean isWXAppInstalled() {
		return true;
	}

	public boolean sendReq(SendMessageToWX.Req req) {
		synchronized (sent) {
			sent.add(req);
		}
		System.out.println("[wechat " + appId + "] sent to " + (req.scene == 1 ? "timeline" : "chat") + ": " + req.message.title
				+ " / " + req.message.description + " / " + ((WXWebpageObject) req.message.mediaObject).webpageUrl);
		return true;
	}
}
