/*
 * Places a pin image for each of a set of service points on the map. Points arrive in screen or
 * map coordinates and are stored in map coordinates. Each point gets an ImageView, positioned by
 * direct layout calls with its bottom center on the point. updatePosition re-projects the stored
 * points through the shared controller after a pan or zoom, and removeAll takes the pins out of
 * the group.
 */
package com.midaza.shopfun.mapcore;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.midaza.shopfun.letyt.R;

public class PublicServiceItem
{
	private Activity activity;
	private PointF[] realPoints;
	private ImageView[] views;
	private ViewGroup viewGroup;

	private int pinResource;


	public PublicServiceItem(Activity activity, ViewGroup viewGroup, int pinResource)
	{
		this.activity = activity;
		this.viewGroup = viewGroup;
		this.pinResource = pinResource;

	}

	public void showAtViewPoint(PointF[] viewPoints)
	{
		realPoints = new PointF[viewPoints.length];
		for (int i = 0; i < realPoints.length; i++)
		{
			realPoints[i] = MapControler.getInstance().getRealCoord(viewPoints[i]);
		}
		showPoints(viewPoints);
	}

	public void showAtMapPoint(PointF[] realPoints)
	{
		this.realPoints = realPoints;
		PointF[] viewPoints = new PointF[realPoints.length];
		for (int i = 0; i < realPoints.length; i++)
		{
			viewPoints[i] = MapControler.getInstance().getViewPoint(this.realPoints[i]);
		}

		showPoints(viewPoints);
	}

	private void showPoints(PointF[] viewPoints)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Reads only the drawable's dimensions, without decoding pixels. The size comes from
		// pin_default whatever pinResource is.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(activity.getResources(), R.drawable.pin_default, options);
		int servicePinWidth = options.outWidth;
		int servicePinHeight = options.outHeight;

		// Each call adds new views to the group and replaces this array, so earlier pins stay in
		// the group unless removeAll ran first.
		views = new ImageView[viewPoints.length];
		for (int i = 0; i < views.length; i++)
		{
			try
			{
				views[i] = new ImageView(activity);
				views[i].setMaxHeight(servicePinHeight);
				views[i].setMaxWidth(servicePinWidth);
				views[i].setScaleType(ImageView.ScaleType.CENTER);
				
				views[i].setImageResource(pinResource);
				// The right edge is x + w - w/2, so odd widths keep their full width: a pin 25
				// wide at x 100 spans 88 to 113.
				views[i].layout((int) viewPoints[i].x - servicePinWidth / 2, (int) viewPoints[i].y - servicePinHeight,
						(int) viewPoints[i].x + servicePinWidth - servicePinWidth / 2, (int) viewPoints[i].y);
				viewGroup.addView(views[i]);

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	public void updatePosition()
	{
		// Needs pins shown and points stored. It indexes views by the realPoints index, so both
		// arrays must come from the same show call.
		if (views != null && realPoints != null && views.length > 0)
		{
			// Reuses the size of the first pin for all pins.
			int servicePinWidth = views[0].getWidth();
			int servicePinHeight = views[0].getHeight();
			PointF[] viewPoints = new PointF[realPoints.length];
			for (int i = 0; i < viewPoints.length; i++)
			{
				viewPoints[i] = MapControler.getInstance().getViewPoint(realPoints[i]);
				try
				{
					views[i].setScaleType(ImageView.ScaleType.CENTER);
					views[i].layout((int) viewPoints[i].x - servicePinWidth / 2, (int) viewPoints[i].y - servicePinHeight,
							(int) viewPoints[i].x + servicePinWidth - servicePinWidth / 2, (int) viewPoints[i].y);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}
	
	public void removeAll()
	{
		if(views != null)
		{
			for(int i = 0;i<views.length;i++){
				viewGroup.removeView(views[i]);
			}
			// Clearing the points makes later updatePosition calls do nothing.
			realPoints = null;
		}
	}

}
