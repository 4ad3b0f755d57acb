/*
 * Opens the shop list and shop details screens with the extras the map passes to them, MapName and
 * boothNum, and checks what they show and which screen each button starts. The place test keeps a
 * map screen running and hands it the details screen's intent; the map is singleTask, so it takes
 * the intent in its existing instance. The shared MapControler is reset before each test so the
 * centring numbers hold.
 */
package com.midaza.shopfun.letyt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.midaza.shopfun.mapcore.MapControler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


/** Jobs 12-14: the shop list and the shop details. */
@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest {

	@Before
	public void resetMap() {
		// The controller is shared with the map tests, so centring must start at scale 1 at the
		// origin.
		MallMapActivityTest.resetMapControler();
	}

	private static ShopListActivity list(String mapName) {
		return Robolectric.buildActivity(ShopListActivity.class, new Intent().putExtra("MapName", mapName)).setup().get();
	}

	private static ShopInfoActivity details(String boothNum) {
		return Robolectric.buildActivity(ShopInfoActivity.class, new Intent().putExtra("boothNum", boothNum)).setup().get();
	}

	private static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void theListShowsTheFloorsShopsAndOpensTheTappedOne() {
		ShopListActivity screen = list("Floor1");
		ListView shops = (ListView) screen.findViewById(R.id.ShopListView);
		assertEquals("金饰珠宝 时尚女装 街角咖啡", MallMapActivityTest.rows(shops, "CompanyName")); // facilities are left out

		// Row 2 is 街角咖啡, whose booth is 1F-03.
		shops.performItemClick(null, 2, 2);
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(ShopInfoActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("1F-03", opened.getStringExtra("boothNum"));

		// layout03 acts as back and finishes the list.
		screen.findViewById(R.id.layout03).performClick();
		assertTrue(screen.isFinishing());
		// Floor5 has no shops, so the list is empty.
		assertEquals(0, ((ListView) list("Floor5").findViewById(R.id.ShopListView)).getAdapter().getCount());
	}

	@Test
	public void detailsShowTheBoothsShop() {
		ShopInfoActivity screen = details("2F-01");
		assertEquals("运动鞋城", text(screen, R.id.shop_detail_name));
		// The floor's display name and the booth, joined by a space.
		assertEquals("二层 2F-01", text(screen, R.id.text_place));
		assertEquals("010-65000201", text(screen, R.id.text_phone));
		assertEquals("http://www.example.com/2f-01", text(screen, R.id.text_web));
		assertEquals("各类运动鞋与运动服。", text(screen, R.id.text_info));
	}

	@Test
	public void placeCentresTheOpenMapOnTheShopRouteIsNotReadyAndBackCloses() throws Exception {
		// A running map is needed to receive the place intent.
		ActivityController<MallMapActivity> open = Robolectric.buildActivity(MallMapActivity.class).setup();
		MallMapActivity map = open.get();
		ShopInfoActivity screen = details("2F-01");
		screen.findViewById(R.id.button_place).performClick();
		Intent place = shadowOf(screen).getNextStartedActivity();
		ComponentName target = place.getComponent();
		assertEquals(MallMapActivity.class.getName(), target.getClassName());
		// singleTask means the intent goes to the map already open, which the test then simulates
		// with newIntent.
		assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, screen.getPackageManager().getActivityInfo(target, 0).launchMode);

		open.newIntent(place); // singleTask: the open map gets it
		assertEquals("2F", ((Button) map.findViewById(R.id.button_floor)).getText().toString());
		View bubble = ((ViewGroup) map.findViewById(R.id.floor_viewgroup)).getChildAt(1);
		assertEquals(View.VISIBLE, bubble.getVisibility());
		assertEquals("运动鞋城", text(map, R.id.tip_text));
		PointF upLeft = MapControler.getInstance().getViewUpLeftPointF();
		// The shop's map point is (100,150); with half the view at (160,235) and scale 1, the
		// upper left is (-60,-85).
		assertEquals(new PointF(100 - 160, 150 - 235), upLeft); // the shop at the screen's centre
		// (150 - (-85)) × 1 = 235, which puts the bubble's tip at the view's centre height.
		assertEquals(235, bubble.getBottom());
		// An intent with no map named keeps the floor now shown.
		open.newIntent(new Intent(map, MallMapActivity.class)); // the launcher again: no map named
		assertEquals("2F", ((Button) map.findViewById(R.id.button_floor)).getText().toString());

		screen.findViewById(R.id.button_route).performClick();
		assertEquals("暂时没有提供这个功能！敬请期待！", ShadowToast.getTextOfLatestToast());
		screen.findViewById(R.id.layout03).performClick();
		// layout03 closes the details screen too.
		assertTrue(screen.isFinishing());
	}
}
