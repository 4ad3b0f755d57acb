/*
 * A float point tagged with a map name and label text. The constructors copy the given
 * coordinates, and updateViewPoint moves the point without touching the tags. The no-argument
 * constructor leaves it at (0, 0) with null tags.
 */
package com.midaza.shopfun.mapcore;

import android.graphics.Point;
import android.graphics.PointF;

public class PMViewPoint extends PointF
{
	public String mapName;
	public String pointText;

	public PMViewPoint()
	{
	}
	
	public PMViewPoint(Point point)
	{
		super(point);
	}

	public PMViewPoint(Point point, String mapName, String pointText)
	{
		super(point);
		this.mapName = mapName;
		this.pointText = pointText;
	}

	public PMViewPoint(PointF point, String mapName, String pointText)
	{
		this.x = point.x;
		this.y = point.y;
		this.mapName = mapName;
		this.pointText = pointText;
	}

	public void updateViewPoint(PointF point)
	{
		this.x = point.x;
		this.y = point.y;
	}
}
