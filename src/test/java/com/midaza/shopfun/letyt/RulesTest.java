/*
 * Checks, without any screen, the rules the map rests on: whether a point falls in a shop outline
 * made of one or more rings, how MapControler steps its zoom while keeping the view centre, how
 * far panning may go, and which pin each facility type gets. The MapControler tests build it with
 * an 800 by 600 map and a 320 by 480 view, so the clamping and centring numbers can be worked by
 * hand.
 */
package com.midaza.shopfun.letyt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import com.midaza.shopfun.common.PolygonTools;
import com.midaza.shopfun.entity.PublicServiceType;
import com.midaza.shopfun.mapcore.MapControler;
import com.midaza.shopfun.mapcore.PMRectangle;

import org.junit.Test;

/** The rules that the jobs rest on: shop hit testing, the map's zoom and pan, facility icons. */
public class RulesTest {

	/**
	 * Parses the outline text into points and tests the point against them.
	 */
	private static boolean in(String polygon, float x, float y) {
		return PolygonTools.pointInPolygon(new PointF(x, y), PolygonTools.parsePoints(polygon));
	}

	@Test
	public void pointInPolygonHonoursRingsHolesVerticesAndEdges() {
		// The outer 10 by 10 ring closes on (0,0), and the points after it form a second ring from
		// 4 to 6, which acts as a hole.
		String holed = "(0,0)|(10,0)|(10,10)|(0,10)|(0,0)|(4,4)|(6,4)|(6,6)|(4,6)|(4,4)";
		assertTrue(in(holed, 2, 5));
		assertFalse(in(holed, 5, 5)); // the hole
		assertFalse(in(holed, 15, 5));
		assertTrue(in(holed, 10, 10)); // a vertex
		assertTrue(in(holed, 10, 5)); // an upright edge
		assertTrue(in(holed, 5, 10)); // a level edge
		// A separate triangle after the first square also counts as part of the shape.
		assertTrue(in("(0,0)|(4,0)|(4,4)|(0,4)|(0,0)|(20,0)|(30,0)|(25,8)|(20,0)", 25, 3)); // a second ring
		assertTrue(in("(0,0)|(8,4)|(0,8)|(0,0)", 4, 3)); // a slanted edge to the right
		assertFalse(in("(0,0)|(8,4)|(0,8)|(0,0)", 7, 1));
	}

	private static MapControler controler(float upLeftX, float upLeftY) {
		// Index, scale and upper left are all reset, so each test starts at scale 1 from the given
		// corner.
		MapControler controler = MapControler.getInstance(new PMRectangle(800, 600), new PMRectangle(320, 480));
		controler.setScaleIndex(1);
		controler.setScale(1f);
		controler.setViewUpLeftPointF(new PointF(upLeftX, upLeftY));
		return controler;
	}

	@Test
	public void zoomGoesOneStepAtATimeWithinItsStepsAndKeepsTheCentre() {
		MapControler controler = controler(100, 100);
		controler.zoomIn();
		assertEquals(1.5f, controler.getScale(), 0f);
		// Centre (100+160, 100+240) = (260,340); at 1.5 the upper left is 260 - 160/1.5 = 153.3,
		// giving 153, and 340 - 240/1.5 = 180.
		assertEquals(new PointF(153, 180), controler.getViewUpLeftPointF()); // centre (260,340) kept
		PointF centre = controler.getRealCoord(new PointF(160, 240));
		assertEquals(260, centre.x, 1f); // to whole map pixels
		assertEquals(340, centre.y, 1f);
		controler.zoomIn();
		controler.zoomIn();
		// The third zoomIn stays at 2, the top step.
		assertEquals(2f, controler.getScale(), 0f);
		for (int i = 0; i < 4; i++) {
			controler.zoomOut();
		}
		// From 2, four zoomOuts pass 1.5 and 1 and stop at 0.75.
		assertEquals(0.75f, controler.getScale(), 0f);
	}

	@Test
	public void panningStopsWhenAMapEdgeReachesTheScreenCentre() {
		MapControler controler = controler(-500, 900);
		// x -500 rises to -160, half of 320; y 900 falls to 600 - 240 = 360.
		controler.correctViewUpLeft();
		assertEquals(new PointF(-160, 360), controler.getViewUpLeftPointF());
		controler.setViewUpLeftPointF(new PointF(700, -10));
		controler.correctViewUpLeft();
		// x 700 falls to 800 - 160 = 640; y -10 lies within -240 and stays.
		assertEquals(new PointF(640, -10), controler.getViewUpLeftPointF());
		// At scale 1: (700 - 640, 10 - (-10)) = (60,20).
		assertEquals(new PointF(60, 20), controler.getViewPoint(700, 10));
	}

	@Test
	public void facilityTypesMapToTheirPinsIgnoringCase() {
		// Case is ignored, and an unknown type gets the default pin.
		assertEquals(R.drawable.pin_toilet, new PublicServiceType("toilet", "卫生间", 2).getIconResource());
		assertEquals(R.drawable.pin_entrance, new PublicServiceType("Gate", "入口", 1).getIconResource());
		assertEquals(R.drawable.pin_checkout, new PublicServiceType("CHECKOUT", "收银", 1).getIconResource());
		assertEquals(R.drawable.pin_default, new PublicServiceType("Fountain", "喷泉", 1).getIconResource());
	}
}
