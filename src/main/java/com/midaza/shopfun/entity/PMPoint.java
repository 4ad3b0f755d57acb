/*
 * A floating-point map point that also carries the name of the map it belongs to and a text label.
 * Its x and y come from a Point, from a PointF or from updateViewPoint, while the label fields
 * change only through the constructors or direct field access.
 */
package com.midaza.shopfun.entity;

import android.graphics.Point;
import android.graphics.PointF;

public class PMPoint extends PointF {
	public String	mapName;
	public String	pointText;

	/**
	 * Leaves x and y at 0 and both strings null.
	 */
	public PMPoint() {
	}

	public PMPoint(Point point) {
		super(point);
	}

	public PMPoint(Point point, String mapName, String pointText) {
		super(point);
		this.mapName = mapName;
		this.pointText = pointText;
	}
	/**
	 * Copies x and y directly instead of calling super, keeping full float precision from the
	 * source PointF.
	 */
	public PMPoint(PointF point, String mapName, String pointText) {
		this.x=point.x;
		this.y=point.y;
		this.mapName = mapName;
		this.pointText = pointText;
	}

	/**
	 * Moves only the coordinates; mapName and pointText are kept.
	 */
	public void updateViewPoint(PointF point) {
		this.x = point.x;
		this.y = point.y;
	}
}
