/*
 * Holds the single shared pan-and-zoom state for the map: the source map size, the on-screen view
 * size, a fixed ladder of zoom levels, and the map-pixel coordinate shown at the view's upper-left
 * corner. Screen and map coordinates convert through the scale and that corner. Zoom steps keep
 * the view center fixed, and correctViewUpLeft keeps the center on the map. The two-argument
 * getInstance must run first; until then the no-argument one returns null, and later two-argument
 * calls ignore their arguments.
 */
package com.midaza.shopfun.mapcore;

import android.graphics.PointF;

public class MapControler
{
	private static MapControler instance = null;
	private PMRectangle originRect;
	private PMRectangle viewRect;
	private float[] scales = { 0.75f, 1f, 1.5f, 2f };
	/**
	 * The index starts at 1, so the initial scale is 1f. setScaleIndex and setScale each change
	 * only their own field.
	 */
	private int scaleIndex = 1;
	private float scale;

	private PointF viewUpLeftPointF = new PointF(0, 0);

	private MapControler(PMRectangle originRect, PMRectangle viewRect)
	{
		this.originRect = originRect;
		this.viewRect = viewRect;
		this.scale = this.scales[scaleIndex];
	}

	public static MapControler getInstance(PMRectangle originRect, PMRectangle viewRect)
	{
		if (instance == null)
		{
			instance = new MapControler(originRect, viewRect);
		}

		return instance;
	}

	public static MapControler getInstance()
	{
		return instance;
	}

	public void zoomIn()
	{
		if (this.scaleIndex < this.scales.length - 1)
		{
			this.scaleIndex++;
			this.setScale(this.scales[this.scaleIndex], true);
		}
	}

	public void zoomOut()
	{
		if (this.scaleIndex > 0)
		{
			this.scaleIndex--;
			this.setScale(this.scales[this.scaleIndex], true);
		}
	}

	public float getScale()
	{
		return this.scale;
	}

	
	public PointF getRealCoord(PointF pointF)
	{
		// Converts screen to map: with corner (100, 50) and scale 2, screen point (40, 60) maps to
		// (120, 80).
		float realX = pointF.x / scale + this.viewUpLeftPointF.x;
		float realY = pointF.y / scale + this.viewUpLeftPointF.y;
		return new PointF(realX, realY);
	}

	public PointF getRealCoord(PointF coord, float removeZoomFactor, float removePosition)
	{
		return getRealCoord(coord);
	}

	public PointF getViewPoint(float realX, float realY)
	{
		// The inverse of getRealCoord: map point (120, 80) returns to screen point (40, 60) under
		// the same state.
		float viewX = (realX - this.viewUpLeftPointF.x) * scale;
        float viewY = (realY - this.viewUpLeftPointF.y) * scale;
		
        return new PointF(viewX, viewY);
	}

	public PointF getViewPoint(PointF coord)
	{
		return this.getViewPoint(coord.x, coord.y);
	}


	public PMRectangle getOriginRect()
	{
		return originRect;
	}

	public void setOriginRect(PMRectangle originRect)
	{
		this.originRect = originRect;
	}

	public PMRectangle getViewRect()
	{
		return viewRect;
	}

	public void setViewRect(PMRectangle viewRect)
	{
		this.viewRect = viewRect;
	}

	public float[] getScales()
	{
		return scales;
	}

	public void setScales(float[] scales)
	{
		this.scales = scales;
	}

	public int getScaleIndex()
	{
		return scaleIndex;
	}

	public void setScaleIndex(int scaleIndex)
	{
		this.scaleIndex = scaleIndex;
	}

	public void setScale(float scale)
	{
		this.scale = scale;
	}

	private void setScale(float scale, boolean zoomFix)
	{
		if (zoomFix)
		{
			// Shifts the corner by half the old visible width minus half the new one. With width
			// 800, zooming from 1 to 2 moves x by 400 - 200 = 200, truncated to int.
			viewUpLeftPointF.x = (int) (viewUpLeftPointF.x + (this.viewRect.width / this.scale / 2) - (this.viewRect.width / scale / 2));
			viewUpLeftPointF.y = (int) (viewUpLeftPointF.y + (this.viewRect.height / this.scale / 2) - (this.viewRect.height / scale / 2));
		}

		this.scale = scale;
	}

	
	public void correctViewUpLeft(){
		// Limits the corner so that the view center, which is the corner plus half the visible
		// size, stays between 0 and the map size on each axis.
		if (viewUpLeftPointF.x < -viewRect.width / 2 / scale)
        {
            viewUpLeftPointF.x = (int)(-viewRect.width / 2 / scale);
        }
        else if (viewUpLeftPointF.x > originRect.width - viewRect.width / 2 / scale)
        {
            viewUpLeftPointF.x = (int)(originRect.width - viewRect.width / 2 / scale);
        }

        if (viewUpLeftPointF.y < -viewRect.height / 2 / scale)
        {
            viewUpLeftPointF.y = (int)(-viewRect.height / 2 / scale);
        }
        else if (viewUpLeftPointF.y > originRect.height - viewRect.height / 2 / scale)
        {
            viewUpLeftPointF.y = (int)(originRect.height - viewRect.height / 2 / scale);
        }
	}
	
	public PointF getViewUpLeftPointF()
	{
		return viewUpLeftPointF;
	}

	public void setViewUpLeftPointF(PointF viewUpLeftPointF)
	{
		this.viewUpLeftPointF = viewUpLeftPointF;
	}

}
