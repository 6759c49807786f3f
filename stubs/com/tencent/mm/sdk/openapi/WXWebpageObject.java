/*
 * Stand-in for the WeChat SDK's web page object: the page's address.
 */
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject {
	public String webpageUrl;
}
