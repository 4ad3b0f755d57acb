/*
 * Shows a single info bubble for a shop over the map. The bubble view is inflated once, added
 * invisible to the given group, and positioned by direct layout calls with its bottom center on
 * the target screen point. The map coordinate of the shown point is kept, so updatePosition can
 * re-place the bubble after the controller pans or zooms. Showing a null map hides the bubble
 * instead.
 */
package com.midaza.shopfun.mapcore;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midaza.shopfun.letyt.R;
import com.midaza.shopfun.letyt.ShopInfoActivity;

import java.util.Map;

public class PopUpItem
{
    private Activity activity;
    private Map<String, String> map;
    private PointF realPoint;

    private View view;
    private TextView bubbleTitle;

    public PopUpItem(Activity activity, ViewGroup viewGroup)
    {
        this.activity = activity;
        view = activity.getLayoutInflater().inflate(R.layout.overlay_pop, null);
        view.setVisibility(View.INVISIBLE);
        viewGroup.addView(view);
    }

    public void showAtViewPoint(PointF viewPoint, Map<String, String> map)
    {
        // Stores the map coordinate under the current pan and zoom, so later moves follow the map.
        realPoint = MapControler.getInstance().getRealCoord(viewPoint);
        showPoint(viewPoint, map);
    }

    public void showAtMapPoint(PointF realPoint, Map<String, String> map)
    {
        this.realPoint = realPoint;
        PointF viewPoint = MapControler.getInstance().getViewPoint(realPoint);

        showPoint(viewPoint, map);
    }

    private void showPoint(PointF viewPoint, Map<String, String> map)
    {
        this.map = map;

        // A null map hides the bubble and returns before any text or click handler is set.
        if (map == null)
        {
            view.setVisibility(View.INVISIBLE);
            return;
        }
        else
        {
            bubbleTitle = (TextView) activity.findViewById(R.id.tip_text);
            bubbleTitle.setText(map.get("CompanyName"));
            try
            {
                // Measuring comes first because the layout bounds use the measured size.
                view.measure(400, 200);
                // A 200x80 bubble at screen point (300, 400) gets bounds left 200, top 320, right
                // 400 and bottom 400.
                view.layout((int) (viewPoint.x) - view.getMeasuredWidth() / 2, (int) (viewPoint.y) - view.getMeasuredHeight(),
                        (int) (viewPoint.x + view.getMeasuredWidth() / 2), (int) (viewPoint.y));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // The bubble becomes visible even if measuring or layout threw, since the exception is
            // only printed.
            view.setVisibility(View.VISIBLE);

        }

        bubbleTitle = (TextView) activity.findViewById(R.id.tip_text);
        bubbleTitle.setText(map.get("CompanyName"));

        View.OnClickListener ocl = new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                final Intent intent = new Intent();
                
                switch (v.getId())
                {
                case R.id.tip_text:
                    intent.setClass(activity, ShopInfoActivity.class);
                    // Reads the map of the latest shown point, so the click passes the BoothNum of
                    // whatever is displayed now as the boothNum extra.
                    intent.putExtra("boothNum", PopUpItem.this.map.get("BoothNum"));
                    activity.startActivity(intent);
                    break;
                default:
                    break;
                }
            }
        };
        bubbleTitle.setOnClickListener(ocl);
    }

    public void updatePosition()
    {
        // Does nothing until a point has been shown.
        if (realPoint != null)
        {
            PointF viewPoint = MapControler.getInstance().getViewPoint(realPoint);

            try
            {
                view.measure(400, 200);
                view.layout((int) (viewPoint.x) - view.getMeasuredWidth() / 2, (int) (viewPoint.y) - view.getMeasuredHeight(),
                        (int) (viewPoint.x + view.getMeasuredWidth() / 2), (int) (viewPoint.y));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
    }

    public void hide()
    {
        view.setVisibility(View.INVISIBLE);
    }

}
