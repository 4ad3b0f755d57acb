/*
 * Holds a mall's summary: id, name, city, address, default map, coordinates, logo and thumbnail
 * URLs, and a database URL with its size. The constructor also derives a short file name from each
 * of the three URLs by keeping everything from the last slash onward. setMallDbUrl repeats that
 * step for the database URL, so mallDbFile follows the URL when it is replaced after construction.
 */
package com.midaza.shopfun.entity;

public class Mall {
	/**
	 * 商场ID
	 */
	private int mallId;
	/**
	 * 商场名称
	 */
	private String mallName;
	/**
	 * 所在城市
	 */
	private String cityName;
	/**
	 * 地址
	 */
	private String address;
	/**
	 * 默认地图
	 */
	private String defaultMap;
	private float latitude;
	private float longitude;
	/**
	 * 商场LOGO图标URL
	 */
	private String logoUrl;
	/**
	 * 商场缩略图URL
	 */
	private String thumbUrl;
	/**
	 * logo, thumb and mallDbFile are never passed in; each is derived from its URL and stays null
	 * when that URL is null.
	 */
	private String logo;
	private String thumb;
	private String mallDbUrl;
	private String mallDbFile;
	/**
	 * 商场数据库文件大小
	 */
	private int mallDbSize;

	public Mall(int mallId, String mallName, String cityName, String address,
			String defaultMap, float latitude, float longitude, String logoUrl, String thumbUrl,
			String mallDbUrl, int mallDbSize) {
		super();
		this.mallId = mallId;
		this.mallName = mallName;
		this.cityName = cityName;
		this.address = address;
		this.defaultMap = defaultMap;
		this.latitude = latitude;
		this.longitude = longitude;
		this.logoUrl = logoUrl;
		this.thumbUrl = thumbUrl;
		this.mallDbUrl = mallDbUrl;
		this.mallDbSize = mallDbSize;
		// Keeps the last path segment together with its leading slash. For example,
		// "img/a/logo.png" has its last slash at index 5, so substring(5) gives "/logo.png". A
		// bare "logo.png" has no slash and also becomes "/logo.png", so a derived name always
		// starts with "/".
		if (logoUrl != null) {
			int pos = logoUrl.lastIndexOf('/');
			if (pos != -1) {
				this.logo = logoUrl.substring(pos);
			} else {
				this.logo = "/" + logoUrl;
			}
		}
		if (thumbUrl != null) {
			int pos = thumbUrl.lastIndexOf('/');
			if (pos != -1) {
				this.thumb = thumbUrl.substring(pos);
			} else {
				this.thumb = "/" + thumbUrl;
			}
		}

		// Same last-segment rule as for the logo, applied to the database URL.
		if (mallDbUrl != null) {
			int pos = mallDbUrl.lastIndexOf('/');
			if (pos != -1) {
				this.mallDbFile = mallDbUrl.substring(pos);
			} else {
				this.mallDbFile = "/" + mallDbUrl;
			}
		}
	}

	public int getMallId() {
		return mallId;
	}

	public String getMallName() {
		return mallName;
	}

	public String getCityName() {
		return cityName;
	}

	public String getAddress() {
		return address;
	}

	public String getDefaultMap() {
		return defaultMap;
	}

	public float getLatitude() {
		return latitude;
	}

	public float getLongitude() {
		return longitude;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}

	public String getLogo() {
		return logo;
	}

	public String getThumb() {
		return thumb;
	}

	public String getMallDbUrl() {
		return mallDbUrl;
	}

	/**
	 * Recomputes mallDbFile with the same rule as the constructor. On null, only mallDbUrl changes
	 * and mallDbFile keeps its earlier value.
	 */
	public void setMallDbUrl(String MallDbUrl) {
		this.mallDbUrl = MallDbUrl;
		if (MallDbUrl != null) {
			int pos = MallDbUrl.lastIndexOf('/');
			if (pos != -1) {
				this.mallDbFile = MallDbUrl.substring(pos);
			} else {
				this.mallDbFile = "/" + MallDbUrl;
			}
		}
	}

	public String getMallDbFile() {
		return mallDbFile;
	}

	public int getMallDbSize() {
		return mallDbSize;
	}
}
