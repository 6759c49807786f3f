/*
 * Stand-in for the WeChat SDK's message: its object, title, text and thumbnail.
 */
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
	public final Object mediaObject;
	public String title;
	public String description;
	public byte[] thumbData;

	public WXMediaMessage(Object mediaObject) {
		this.mediaObject = mediaObject;
	}
}
