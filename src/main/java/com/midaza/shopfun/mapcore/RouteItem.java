/*
 * Draws a route over the map. The given map points are converted once to screen points through the
 * shared controller, and a new RouteView holding them is added to the group. The screen points are
 * fixed at the moment the route is shown.
 */
package com.midaza.shopfun.mapcore;

import android.app.Activity;
import android.graphics.PointF;
import android.view.ViewGroup;

public class RouteItem
{
    private Activity activity;
    private ViewGroup viewGroup;

    private PointF[] realPoints;
    private String mapName;

    private RouteView routeView;

    public RouteItem(Activity activity, ViewGroup viewGroup)
    {
        this.activity = activity;
        this.viewGroup = viewGroup;
    }

       

    public void showRouteAtMap(PMViewPoint[] realPoints, String mapName)
    {
        this.realPoints = realPoints;
        this.mapName = mapName;

        final PointF[] viewPoints = new PointF[realPoints.length];
        for(int i = 0;i < realPoints.length;i++)
        {
            viewPoints[i] = MapControler.getInstance().getViewPoint(this.realPoints[i]);
        }
        
        showRoute(viewPoints);
    }
    
    private void showRoute(PointF[] viewPoints){
        routeView = new RouteView(activity, viewPoints);
        viewGroup.addView(routeView);
    }
    
    public void upDatePosition(){
       
    }
}
