/*
 * Renders the visible part of a floor-plan bitmap for the shared MapControler. Each getViewBitmap
 * call allocates a new bitmap sized to the view rectangle divided by the current scale, fills it
 * with light grey, and draws the whole source bitmap shifted by the controller's upper-left point.
 * The pan and center overloads first move that upper-left point, then render through the plain
 * overload. A MapControler instance must already exist, since every render reads it through
 * getInstance().
 */
package com.midaza.shopfun.mapcore;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;

public class FloorMap
{
    private static final int MAP_BACKGROUND_COLOR = Color.argb(255, 225, 225, 225);
    private Bitmap originBitmap = null;
    private Bitmap viewBitmap = null;
    private Canvas viewCanvas = null;
    private SQLiteDatabase mallDbConnection = null;

    private String mapName = null;

    private float metersPerPixel;

    public FloorMap(Bitmap bitmap, String mapName)
    {
        this.originBitmap = bitmap;
        this.mapName = mapName;


    }

    public Bitmap getOriginBitmap()
    {
        return originBitmap;
    }

    public void setOriginBitmap(Bitmap originBitmap)
    {
        this.originBitmap = originBitmap;
    }

    public Bitmap getViewBitmap()
    {
        // The size is in map pixels: an 800x600 view rectangle at scale 2 gives a 400x300 bitmap,
        // with each side truncated toward zero.
        viewBitmap = Bitmap.createBitmap((int) (MapControler.getInstance().getViewRect().width / MapControler.getInstance().getScale()),
                (int) (MapControler.getInstance().getViewRect().height / MapControler.getInstance().getScale()), Bitmap.Config.ARGB_8888);
        viewCanvas = new Canvas(viewBitmap);
        viewCanvas.drawColor(MAP_BACKGROUND_COLOR);
        viewCanvas.drawBitmap(originBitmap, -MapControler.getInstance().getViewUpLeftPointF().x,
                -MapControler.getInstance().getViewUpLeftPointF().y, null);

        return viewBitmap;
    }

    public Bitmap getViewBitmap(int distanceX, int distanceY)
    {
        MapControler mapControler = MapControler.getInstance();

        // Screen drag distances become map pixels by dividing by the scale, so at scale 2 a 100 px
        // drag moves the corner 50 px.
        mapControler.getViewUpLeftPointF().x = (int) (mapControler.getViewUpLeftPointF().x + distanceX / mapControler.getScale());
        mapControler.getViewUpLeftPointF().y = (int) (mapControler.getViewUpLeftPointF().y + distanceY / mapControler.getScale());

        // Clamps the corner so the view center stays on the map before rendering.
        mapControler.correctViewUpLeft();

        return getViewBitmap();
    }

    public Bitmap getViewBitmap(PointF centerPoint)
    {
        MapControler mapControler = MapControler.getInstance();

        mapControler.getViewUpLeftPointF().x = (int) (centerPoint.x - (mapControler.getViewRect().width / mapControler.getScale() / 2));
        mapControler.getViewUpLeftPointF().y = (int) (centerPoint.y - (mapControler.getViewRect().height / mapControler.getScale() / 2));

        return getViewBitmap();
    }

    public void release()
    {
        // originBitmap must be non-null here, while viewBitmap is null until the first render.
        if (!originBitmap.isRecycled())
        {
            originBitmap.recycle();
        }

        if (viewBitmap != null && !viewBitmap.isRecycled())
        {
            viewBitmap.recycle();
        }

        System.gc();
    }

    public final float getMetersPerPixel()
    {
        return metersPerPixel;
    }
}
