/*
 * Stand-in for the Baidu location SDK's BDLocationListener (com.baidu.location), which no registry
 * serves: what a location client reports to.
 */
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
