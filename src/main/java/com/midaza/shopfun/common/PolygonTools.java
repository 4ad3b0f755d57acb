/*
 * Hit-tests a click against shop outlines stored as text. parsePoints turns "(x,y)|(x,y)" text
 * into points, pointInPolygon splits them into closed rings, and pointInSubPolygon casts a
 * rightward ray through one ring. The getClicked methods return the first shop in list order whose
 * outline contains the click, or null.
 */
package com.midaza.shopfun.common;

import android.graphics.PointF;

import com.midaza.shopfun.entity.Shop;

import java.util.List;
import java.util.Map;

public class PolygonTools {
	public static Map<String, String> getClickedShopInMap(
			List<Map<String, String>> shops, PointF clickPoint) {
		if (shops != null) {
			for (int i = 0; i < shops.size(); i++) {
				Map<String, String> shop = shops.get(i);
				PointF[] points = parsePoints(shop.get("Polygon"));
				boolean clicked = pointInPolygon(clickPoint, points);
				if (clicked)
					return shop;
			}
		}
		return null;
	}

	@SuppressWarnings("deprecation")
	public static Shop getClickedShop(List<Shop> shops, PointF clickPoint) {
		System.err.println("此版本不支持该方法！");
		for (int i = 0; i < shops.size(); i++) {
			Shop shop = shops.get(i);
			// Parsed points are stored on the Shop, so later clicks skip parsing.
			if (shop.getPoints() == null) {
				PointF[] points = parsePoints(shop.getPolygon());
				shop.setPoints(points);
			}
			boolean clicked = pointInPolygon(clickPoint, shop.getPoints());
			if (clicked)
				return shop;
		}
		return null;
	}

	// 当点击到多边形里填充的镂空多边形部分时返回false
	public static boolean pointInPolygon(PointF clickPoint, PointF[] points) {
		// A ring closes at the next point equal to its start point, and the result toggles for
		// each ring that contains the click, so a ring inside another acts as a hole. Trailing
		// points that never close a ring are ignored, and an empty array gives false.
		int start = 0;

		boolean inPolygon = false;

		for (int i = 1; i < points.length; i++) {
			if (points[i].x == points[start].x && points[i].y == points[start].y) {
				if (pointInSubPolygon(clickPoint, points, start, i)) {
					if (inPolygon) {
						inPolygon = false;
					} else {
						inPolygon = true;
					}
				}
				// start moves past the closing point, and the loop's i++ then starts the next
				// comparison one after it. Example: A,B,C,A,D,E,F,D gives rings 0..3 and 4..7.
				start = ++i;
			}
		}

		return inPolygon;
	}

	public static boolean pointInSubPolygon(PointF clickedPoint, PointF[] points,
			int start, int end) {
		float cx = clickedPoint.x;
		float cy = clickedPoint.y;
		float x0, x1, y0, y1;

		boolean inPolygon = false;
		boolean above = false, below = false;
		for (int i = start; i <= end; i++) {
			if (cy > points[i].y)
				above = true;
			else if (cy <= points[i].y)
				below = true;
		}
		// When exactly one flag is set, every vertex y is below the click's y, or every one is at
		// or above it, so the ray cannot cross the ring.
		if (above != below)
			return false;
		for (int i = start; i < end; i++) {
			x0 = points[i].x;
			y0 = points[i].y;
			x1 = points[i + 1].x;
			y1 = points[i + 1].y;

			if ((x0 == cx && y0 == cy) || ((x1 == cx && y1 == cy))) {
				inPolygon = true;
				break;
			}
			// skip edges lying entirely to the left of the point
			if (x0 < cx && x1 < cx) {
				continue;
			}
			if (y0 == cy && y1 == cy) {
				if ((x0 >= cx && x1 <= cx) || (x0 <= cx && x1 >= cx)) {
					inPolygon = true;
					break;
				}
				continue;
			}
			// An edge that starts on the ray's line at or right of the click counts as one
			// crossing. The next test skips an edge that ends there, so a vertex shared by two
			// edges is counted once.
			if (x0 >= cx && y0 == cy) {
				if (inPolygon) {
					inPolygon = false;
				} else {
					inPolygon = true;
				}
				continue;
			}
			if ((x1 >= cx && y1 == cy) || (y0 < cy && y1 < cy)
					|| (y0 > cy && y1 > cy)) {
				continue;
			}
			if (x0 >= cx && x1 >= cx && ((y0 > cy && y1 < cy) || (y0 < cy && y1 > cy))) {
				if (inPolygon) {
					inPolygon = false;
				} else {
					inPolygon = true;
				}
				continue;
			}
			if (y0 == y1) {
				continue;
			}
			// Example: edge (0,0)-(10,10) and click (2,5) give x = 0 + 5*10/10 = 5, which is right
			// of 2, so the crossing toggles.
			float x = x0 + (cy - y0) * (x1 - x0) / (y1 - y0);
			if (x > cx) {
				if (inPolygon) {
					inPolygon = false;
				} else {
					inPolygon = true;
				}
			} else if (x == cx) {
				inPolygon = true;
				break;
			} 
		}
		return inPolygon;
	}

	/**
	 * Expects points split by "|" in the form "(x,y)"; x is read up to the comma.
	 */
	public static PointF[] parsePoints(String polygonStr) {
		String[] points = polygonStr.split("\\|");
		PointF[] pointFs = new PointF[points.length];
		for (int i = 0; i < points.length; i++) {
			int pos = points[i].indexOf(',');
			// A piece without a comma makes indexOf return -1 and substring throw; the first and
			// last characters of each piece are dropped as the parentheses.
			pointFs[i] = new PointF(Float.parseFloat(points[i].substring(1,
					pos)), Float.parseFloat(points[i].substring(pos + 1,
					points[i].length() - 1)));
		}
		return pointFs;
	}
}
