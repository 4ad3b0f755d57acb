/*
 * A custom view that draws a route as straight segments between consecutive screen points, then
 * centers a marker bitmap on each point: the start icon on the first, the end icon on the last and
 * the middle icon on the rest.
 */
package com.midaza.shopfun.mapcore;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;

import com.midaza.shopfun.letyt.R;

public class RouteView extends View
{

    private Context context;
    private Paint paint = new Paint();

    private PointF[] routePoints;

    public RouteView(Context context, PointF[] routePoints)
    {
        super(context);
        this.context = context;
        this.routePoints = routePoints;
        // Sets a translucent purple, 10 px, anti-aliased stroke.
        paint.setColor(Color.argb(200, 124, 67, 167));
        paint.setStrokeWidth(10);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (routePoints != null)
        {
            Bitmap bs = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_route_start);
            Bitmap be = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_route_end);
            Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.rout_point_mid);

            int length = routePoints.length;

            // Segments are drawn before the markers, so the markers sit on top. Fewer than two
            // points draws no segment.
            for (int i = 0; i < length - 1; i++)
            {
                PointF p = routePoints[i];
                PointF nextP = routePoints[i + 1];
                canvas.drawLine(p.x, p.y, nextP.x, nextP.y, paint);
            }

            for (int i = 0; i < length; i++)
            {
                PointF p = routePoints[i];
                // This is checked before the last-point case, so a single point gets only the
                // start icon.
                if (i == 0)
                {
                    // Centers the bitmap on the point: a 40x40 icon at (100, 100) is drawn from
                    // (80, 80).
                    canvas.drawBitmap(bs, p.x - bs.getWidth() / 2, p.y - bs.getHeight() / 2, null);
                }
                else if (i == routePoints.length - 1)
                {
                    canvas.drawBitmap(be, p.x - be.getWidth() / 2, p.y - be.getHeight() / 2, null);
                }
                else
                {
                    canvas.drawBitmap(bm, p.x - bm.getWidth() / 2, p.y - bm.getHeight() / 2, null);
                }
            }
        }
    }
}
