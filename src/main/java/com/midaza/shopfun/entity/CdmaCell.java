/*
 * Plain record of one CDMA cell reading, with public fields that callers set and read directly.
 */
package com.midaza.shopfun.entity;

public class CdmaCell implements Comparable {
	/**
	 * 基站id
	 */
	public int	stationId;
	/**
	 * 网络id，传统的网络id。
	 */
	public int	networkId;
	/**
	 * 系统id
	 */
	public int	systemId;
	/**
	 * 每个MCC（移动国家代码）是用一个由3位数字组成的字符串来表示的。中国的MCC为460。
	 */
	public String mcc;
	/**
	 * 每个MNC（移动网络代码）是用一个由2－3位数字组成的字符串来表示的。
	 */
	public String mnc;
	/**
	 * 信号强度
	 */
	public int	signal;
	public long	time;
	public int	lat;
	public int	lon;
	/**
	 * Returns 0 for any object, so all cells compare as equal.
	 */
	@Override
	public int compareTo(Object obj) {
		return 0;
	}
}
