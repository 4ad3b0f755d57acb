/*
 * A ViewGroup whose onLayout positions no child, so each child keeps only the bounds that its own
 * layout() calls set, as the overlay classes in this package do.
 */
package com.midaza.shopfun.mapcore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class FloorMapView extends ViewGroup
{

	public FloorMapView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public FloorMapView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public FloorMapView(Context context)
	{
		super(context);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		getChildCount();
		
	}
	
}
