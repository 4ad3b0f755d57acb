/*
 * Holds the data for one floor of a map: names and alias, description and brands text, a min/max
 * resolution pair, pixel width and height, a meters-per-pixel scale and a thumbnail Bitmap. Every
 * field is set once by the constructor and there are no setters, so a Floor's values change only
 * by building a new one.
 */
package com.midaza.shopfun.entity;

import android.graphics.Bitmap;

public class Floor {
	private String mapName;
	private String floorID;
	private String floorName;
	private String floorAlias;
	private String description;
	private String brands;
	private int minResolution;
	private int maxResolution;
	private int width;
	private int height;
	private float metersPerPixel;
	private Bitmap thumb;

	/**
	 * The capitalised Description parameter fills the lower-case description field. thumb stores
	 * the caller's Bitmap reference itself, so later changes to that Bitmap show through getThumb.
	 */
	public Floor(String mapName, String floorID, String floorName,
			String floorAlias, String Description, String brands,
			int minResolution, int maxResolution, int width, int height,
			float metersPerPixel, Bitmap thumb) {
		this.mapName = mapName;
		this.floorID = floorID;
		this.floorName = floorName;
		this.floorAlias = floorAlias;
		this.description = Description;
		this.brands = brands;
		this.minResolution = minResolution;
		this.maxResolution = maxResolution;
		this.width = width;
		this.height = height;
		this.metersPerPixel = metersPerPixel;
		this.thumb = thumb;
	}

	public String getMapName() {
		return mapName;
	}

	public String getFloorID() {
		return floorID;
	}

	public String getFloorName() {
		return floorName;
	}

	public String getFloorAlias() {
		return floorAlias;
	}

	public String getDescription() {
		return description;
	}

	public String getBrands() {
		return brands;
	}

	public int getMinResolution() {
		return minResolution;
	}

	public int getMaxResolution() {
		return maxResolution;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public float getMetersPerPixel() {
		return metersPerPixel;
	}

	public Bitmap getThumb() {
		return thumb;
	}
}
