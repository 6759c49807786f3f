/*
 * Stand-in for the WeChat SDK's send request: a message to a chat (scene 0) or the timeline (1).
 */
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {

	public static class Req {
		public String transaction;
		public WXMediaMessage message;
		public int scene;
	}
}
