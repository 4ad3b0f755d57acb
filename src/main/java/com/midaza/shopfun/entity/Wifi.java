/*
 * Holds one scanned access point's SSID, MAC address and signal strength in public fields.
 */
package com.midaza.shopfun.entity;

public class Wifi implements Comparable {

	public String ssid; //wifi的SSID
	public String mac;	//wifi的mac地址
	public int rssi;	//wifi的信号强度
	
	@Override
	public int compareTo(Object another) {
		return 0;
	}
}
