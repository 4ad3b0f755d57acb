/*
 * Holds one shop's record from the mall data: identifiers, floor and map names, an anchor
 * coordinate, an outline string and its mall, with read-only getters. The outline can also be kept
 * as parsed points, which start null and are attached later through setPoints.
 */
package com.midaza.shopfun.entity;

import android.graphics.PointF;

public class Shop {

	//字段定义
	private int shopId;
	private String boothNum;
	private String shopName;
	private String type;
	private String mapName;
	private String floorName;
	private int categorID;
	private float coordX;
	private float coordY;
	private String polygon;
	private Mall mall;
	
	/**
	 * Stays null until setPoints is called. getPoints then returns the same array reference that
	 * was passed in, so changes the caller makes to it show through here.
	 */
	private PointF[] points;
	
	//构造方法
	public Shop(int shopId, String boothNum, String shopName, String type,
			String mapName, String floorName, int categorID, float coordX,
			float coordY, String polygon, Mall mall) {
		this.shopId = shopId;
		this.boothNum = boothNum;
		this.shopName = shopName;
		this.type = type;
		this.mapName = mapName;
		this.floorName = floorName;
		this.categorID = categorID;
		this.coordX = coordX;
		this.coordY = coordY;
		this.polygon = polygon;
		this.mall = mall;
		points=null;
	}
	
	//get方法
	public int getShopId(){
		return shopId;
	}
	
	public String getBoothNum(){
		return boothNum;
	}
	
	public String getShopName(){
		return shopName;
	}
	
	public String getType(){
		return type;
	}
	
	public String getMapName(){
		return mapName;
	}
	
	public String getFloorName(){
		return floorName;
	}
	
	public int getCategorID(){
		return categorID;
	}
	
	public float getCoordX(){
		return coordX;
	}
	
	public float getCoordY(){
		return coordY;
	}
	

	
	public String getPolygon(){
		return polygon;
	}
	
	public Mall getMall(){
		return mall;
	}
	

	
	public PointF[] getPoints(){
		return points;
	}
	

	public void setPoints(PointF[] points){
		this.points = points;
	}
}
