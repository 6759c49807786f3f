/*
 * Stand-in for the Baidu map SDK's MKGeneralListener (com.baidu.mapapi), which no registry serves:
 * what the map manager tells of the network and of the key's permission.
 */
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
