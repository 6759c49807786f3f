/*
 * Stand-in for the Baidu map SDK's Overlay (com.baidu.mapapi.map), which no registry serves: what
 * a map view holds over its map.
 */
package com.baidu.mapapi.map;

public abstract class Overlay {
}
