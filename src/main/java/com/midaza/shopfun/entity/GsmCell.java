/*
 * Plain record of one GSM cell reading, with public fields accessed directly.
 */
package com.midaza.shopfun.entity;

public class GsmCell implements Comparable {
	/**
	 * 位置区域码
	 */
	public int		lac;
	/**
	 * Cell ID 位置码
	 */
	public int		cid;
	/**
	 * 每个MCC（移动国家代码）是用一个由3位数字组成的字符串来表示的。中国的MCC为460。
	 */
	public String	mcc;
	/**
	 * 每个MNC（移动网络代码）是用一个由2－3位数字组成的字符串来表示的。
	 */
	public String	mnc;
	/**
	 * 信号强度
	 */
	public int		signal;
	public long		time;

	/**
	 * Returns 0 for any argument, so all cells compare as equal.
	 */
	@Override
	public int compareTo(Object obj) {
		return 0;
	}

}
