/*
 * Stand-in for the Baidu map SDK's map manager (com.baidu.mapapi.BMapManager), which no registry
 * serves. The real one checks the app's key with Baidu's server; this one has no server to ask and
 * draws no tiles, so it only keeps the listener that the app gives it.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	private MKGeneralListener listener;

	public BMapManager(Context context) {
	}

	public boolean init(MKGeneralListener listener) {
		this.listener = listener;
		return true;
	}
}
