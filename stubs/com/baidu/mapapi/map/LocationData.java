/*
 * Stand-in for the Baidu map SDK's LocationData (com.baidu.mapapi.map), which no registry serves:
 * the user's place that the location overlay shows.
 */
package com.baidu.mapapi.map;

public class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
