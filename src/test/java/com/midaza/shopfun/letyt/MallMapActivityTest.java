/*
 * Drives the map screen through its views and touch events as a user would, and checks what it
 * shows: the floor image, the floor and facility lists, the shop bubble, pins, panning and
 * zooming, the compass, and the screens it opens. openMap gives each test a fresh MallMapActivity.
 * Before building it, openMap resets the shared MapControler to scale 1 at the map origin, so map
 * and view coordinates start out equal, and adds an orientation sensor. The floor view's children
 * are read by position. The other test classes also use rows to turn an adapter's rows into one
 * line.
 */
package com.midaza.shopfun.letyt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.midaza.shopfun.mapcore.MapControler;
import com.midaza.shopfun.mapcore.PublicServiceItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Jobs 4-11: the map screen, driven as a user drives it. */
@RunWith(RobolectricTestRunner.class)
public class MallMapActivityTest {
	/**
	 * The shadow of the system sensor manager: it is used to add the orientation sensor and to
	 * inspect or feed its listeners.
	 */
	private ShadowSensorManager sensors;
	private MallMapActivity map;
	/** The map area: child 0 is the floor image, child 1 the bubble, then any pins. */
	private ViewGroup floorView;

	/** MapControler is one per process: each test starts at scale 1 at the map's upper left. */
	static void resetMapControler() {
		// The null check lets this run before any map screen has made the controller.
		MapControler controler = MapControler.getInstance();
		if (controler != null) {
			// Index and scale are set together, and index 1 goes with scale 1, so a later zoom
			// steps from 1.
			controler.setScaleIndex(1);
			controler.setScale(1f);
			controler.setViewUpLeftPointF(new PointF(0, 0));
		}
	}

	@Before
	public void openMap() {
		resetMapControler();
		sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
		// Added before the activity is built, so the screen can find an orientation sensor when it
		// starts.
		sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
		map = Robolectric.buildActivity(MallMapActivity.class).setup().get();
		floorView = (ViewGroup) map.findViewById(R.id.floor_viewgroup);
	}

	/**
	 * Samples the bitmap now shown as the floor image, so a test can compare it with a floor
	 * drawable and tell which floor is displayed.
	 */
	private int mapPixel() {
		return ((BitmapDrawable) ((ImageView) floorView.getChildAt(0)).getDrawable()).getBitmap().getPixel(10, 100);
	}

	private int artPixel(int resource, int x, int y) {
		return BitmapFactory.decodeResource(map.getResources(), resource).getPixel(x, y);
	}

	private String buttonText(int id) {
		return ((Button) map.findViewById(id)).getText().toString();
	}

	/** The key's value in each row of a list's adapter, space-separated. */
	@SuppressWarnings("unchecked")
	static String rows(ListView list, String key) {
		StringBuilder text = new StringBuilder();
		// Reads every adapter row; a row without the key adds "null", and an empty list gives "".
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			text.append(((Map<String, String>) list.getAdapter().getItem(i)).get(key)).append(' ');
		}
		return text.toString().trim();
	}

	private String rows(int listId, String key) {
		return rows((ListView) map.findViewById(listId), key);
	}

	private void touch(int action, float x, float y) {
		// A single pointer: down time and event time 0, meta state 0.
		map.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Two fingers on one line at y 300; action carries the pointer index as the framework does. */
	private void twoFingers(int action, float x0, float x1) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
		float[] xs = {x0, x1};
		for (int i = 0; i < 2; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xs[i];
			coords[i].y = 300;
		}
		// Two pointers, with meta and button state 0, x and y precision 1, and device, edge flags,
		// source and flags 0.
		map.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	private void pinch(float fromSpread, float toSpread) {
		// The first finger stays at (160,300); the second joins fromSpread to its right and lifts
		// at toSpread, so pinch(100, 180) widens the spread and pinch(180, 100) narrows it.
		touch(MotionEvent.ACTION_DOWN, 160, 300);
		twoFingers(MotionEvent.ACTION_POINTER_2_DOWN, 160, 160 + fromSpread);
		twoFingers(MotionEvent.ACTION_POINTER_UP, 160, 160 + toSpread);
		touch(MotionEvent.ACTION_UP, 160, 300);
	}

	@Test
	public void opensOnTheDefaultFloor() {
		// The default floor is 1F; the floor list runs top to bottom from 8F to B1.
		assertEquals(artPixel(R.drawable.floor_1, 0, 0), mapPixel());
		assertEquals("1F", buttonText(R.id.button_floor));
		assertEquals("8F 7F 6F 5F 4F 3F 2F 1F B1", rows(R.id.floor_listview, "FloorID"));
		assertEquals("电梯 卫生间 ATM 扶梯", rows(R.id.public_listview, "Display"));
	}

	@Test
	public void floorButtonTogglesTheListAndARowChangesFloor() {
		ListView floors = (ListView) map.findViewById(R.id.floor_listview);
		map.findViewById(R.id.button_floor).performClick();
		assertEquals(View.VISIBLE, floors.getVisibility());
		map.findViewById(R.id.button_floor).performClick();
		assertEquals(View.INVISIBLE, floors.getVisibility());

		map.findViewById(R.id.button_floor).performClick();
		// Rows count from 8F at 0, so position 6 is 2F; the click hides the list and changes the
		// image, the facilities and shopList.
		floors.performItemClick(null, 6, 6);
		assertEquals(View.INVISIBLE, floors.getVisibility());
		assertEquals("2F", buttonText(R.id.button_floor));
		assertEquals(artPixel(R.drawable.floor_2, 0, 0), mapPixel());
		assertEquals("卫生间", rows(R.id.public_listview, "Display"));
		assertEquals("运动鞋城", MallMapActivity.shopList.get(0).get("CompanyName"));
	}

	@Test
	public void aFacilityTypePlacesItsPinsAndTheButtonRemovesThem() {
		ListView services = (ListView) map.findViewById(R.id.public_listview);
		map.findViewById(R.id.button_public).performClick();
		assertEquals(View.VISIBLE, services.getVisibility());
		services.performItemClick(null, 1, 1); // 卫生间: two on Floor1
		assertEquals(View.INVISIBLE, services.getVisibility());
		// The two toilet pins follow the floor image and the bubble, as children 2 and 3.
		assertEquals(4, floorView.getChildCount());
		int[][] at = {{270, 360}, {200, 420}};
		for (int i = 0; i < 2; i++) {
			ImageView pin = (ImageView) floorView.getChildAt(2 + i);
			// At scale 1 at the origin, view and map coordinates agree, so each pin's horizontal
			// centre and its bottom tip sit on its map point.
			assertEquals(at[i][0], (pin.getLeft() + pin.getRight()) / 2);
			assertEquals(at[i][1], pin.getBottom());
			assertEquals(artPixel(R.drawable.pin_toilet, 12, 4),
					((BitmapDrawable) pin.getDrawable()).getBitmap().getPixel(12, 4));
		}
		map.findViewById(R.id.button_public).performClick(); // shows the list again
		assertEquals(4, floorView.getChildCount());
		map.findViewById(R.id.button_public).performClick(); // pressed while it shows
		assertEquals(View.INVISIBLE, services.getVisibility());
		// Pressing while the list shows hides it and removes the pins, leaving the image and the
		// bubble.
		assertEquals(2, floorView.getChildCount());
	}

	@Test
	public void aTapOnAShopShowsItsBubbleAndTheBubbleOpensItsDetails() {
		TextView tip = (TextView) map.findViewById(R.id.tip_text);
		tap(140.3f, 150); // inside (20.5,80)-(140.5,200)
		assertEquals(View.VISIBLE, floorView.getChildAt(1).getVisibility());
		assertEquals("金饰珠宝", tip.getText().toString());
		// The bubble's bottom sits on the tapped point: y 150 at scale 1 with the origin at 0.
		assertEquals(150, floorView.getChildAt(1).getBottom());

		tap(230, 160); // the hole in 时尚女装's ring
		assertEquals(View.INVISIBLE, floorView.getChildAt(1).getVisibility());
		tap(180, 100); // its ring
		assertEquals("时尚女装", tip.getText().toString());
		tap(310, 300); // no shop
		assertEquals(View.INVISIBLE, floorView.getChildAt(1).getVisibility());

		tap(180, 100);
		// The tip opens the details of the shop the bubble points at, passing its booth number.
		tip.performClick();
		Intent details = shadowOf(map).getNextStartedActivity();
		assertEquals(ShopInfoActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("1F-02", details.getStringExtra("boothNum"));
	}

	@Test
	public void draggingPansWithinTheEdgesAndTwoFingersZoomOneStep() {
		MapControler controler = MapControler.getInstance();
		// Puts the bubble at map y 150 before the drag.
		tap(100, 150);
		touch(MotionEvent.ACTION_DOWN, 200, 300);
		// Dragging by (-50,-50) moves the view's upper left in the map by (+50,+50); the bubble's
		// bottom becomes 150 - 50 = 100.
		touch(MotionEvent.ACTION_MOVE, 150, 250);
		touch(MotionEvent.ACTION_UP, 150, 250);
		assertEquals(new PointF(50, 50), controler.getViewUpLeftPointF());
		assertEquals(100, floorView.getChildAt(1).getBottom()); // it follows the map
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		// A drag of +1900 would carry the upper left far past the map; it stops at minus half the
		// view, so the map's left and top edges rest at the screen centre.
		touch(MotionEvent.ACTION_MOVE, 2000, 2000);
		assertEquals(new PointF(-160, -235), controler.getViewUpLeftPointF());

		// Back at the origin, so the centring sums below start from (0,0).
		controler.setViewUpLeftPointF(new PointF(0, 0));
		pinch(100, 180);
		// A spread ratio of 1.8 still zooms only one step, from 1 to 1.5.
		assertEquals(1.5f, controler.getScale(), 0f);
		assertEquals(213, ((ImageView) floorView.getChildAt(0)).getDrawable().getIntrinsicWidth());
		// The view centre (160,235) stays on screen: 160 - 160/1.5 = 53.3 gives 53, and 235 -
		// 235/1.5 = 78.3 gives 78.
		assertEquals(new PointF(53, 78), controler.getViewUpLeftPointF()); // the centre stays
		// A view position is (map - upper left) × scale: (150 - 78) × 1.5 = 108.
		assertEquals((int) ((150 - 78) * 1.5f), floorView.getChildAt(1).getBottom());
		pinch(180, 100);
		assertEquals(1f, controler.getScale(), 0f);

		// A pin item with no points must not throw, either when shown or when moved.
		PublicServiceItem none = new PublicServiceItem(map, floorView, R.drawable.pin_default);
		none.showAtMapPoint(new PointF[0]);
		none.updatePosition(); // what a drag calls
	}

	@Test
	public void theRotateToggleShowsTheCompassThatFollowsOrientation() {
		View compass = map.findViewById(R.id.compass);
		View rotate = map.findViewById(R.id.button_rotate);
		assertEquals(View.INVISIBLE, compass.getVisibility());
		// The first click turns the compass on and the second turns it off, leaving it hidden and
		// with no sensor listener.
		rotate.performClick();
		rotate.performClick();
		assertEquals(View.INVISIBLE, compass.getVisibility());
		assertTrue(sensors.getListeners().isEmpty());
		rotate.performClick();
		assertEquals(View.VISIBLE, compass.getVisibility());
		assertTrue(!sensors.getListeners().isEmpty());

		Sensor orientation = ((SensorManager) map.getSystemService(Context.SENSOR_SERVICE)).getDefaultSensor(Sensor.TYPE_ORIENTATION);
		// A heading of 90 sent to the registered listener starts an animation on both compass
		// parts.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[] {90, 0, 0}).setTimestamp(1).build());
		assertNotNull(map.findViewById(R.id.compass_arrow).getAnimation());
		assertNotNull(map.findViewById(R.id.compass_eyeside).getAnimation());
	}

	@Test
	public void theDealsButtonSaysThereAreNoDealsYet() {
		map.findViewById(R.id.button_payoff).performClick();
		assertEquals("暂时没有优惠信息！敬请期待！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theSearchButtonOpensTheShopListOfThisFloor() {
		map.findViewById(R.id.button_search).performClick();
		Intent list = shadowOf(map).getNextStartedActivity();
		assertEquals(ShopListActivity.class.getName(), list.getComponent().getClassName());
		// The shop list is opened for the floor now shown, named by its map name.
		assertEquals("Floor1", list.getStringExtra("MapName"));
	}
}
