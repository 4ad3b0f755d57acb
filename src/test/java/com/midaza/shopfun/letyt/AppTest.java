/*
 * Runs the app under Robolectric to check its start, its end and its analytics calls.
 * MainApp.onCreate copies the mall database out of the assets, the launcher screen shows it,
 * onTerminate removes it, and a copy that broke partway is made again on the next start.
 * RecordingMobclickAgent shadows MobclickAgent, so each onResume and onPause that reaches it is
 * logged as text in one static list, which the analytics test clears first and then compares in
 * call order. start also prints the launcher screen's floor, facility and shop lists.
 */
package com.midaza.shopfun.letyt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.widget.Button;
import android.widget.ListView;

import com.midaza.shopfun.common.MallDBTools;
import com.midaza.shopfun.common.SystemParam;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Jobs 1-3: the app's start, end and analytics. start() is also the README's start command. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.RecordingMobclickAgent.class)
public class AppTest {

	/** Records the calls that reach Umeng's MobclickAgent. */
	@Implements(MobclickAgent.class)
	public static class RecordingMobclickAgent {
		/**
		 * Static, so it outlives each test and every screen; the analytics test clears it before
		 * use and compares the whole list as text.
		 */
		static final List<String> calls = new ArrayList<String>();

		@Implementation
		protected static void onResume(Context context) {
			calls.add("resume " + context.getClass().getSimpleName());
		}

		@Implementation
		protected static void onPause(Context context) {
			calls.add("pause " + context.getClass().getSimpleName());
		}
	}

	@Test
	public void start() throws Exception {
		// Robolectric has already created this application, so MainApp.onCreate has run before
		// this line.
		MainApp app = (MainApp) RuntimeEnvironment.getApplication();
		assertTrue("copied before MainApp.onCreate returns", new File(SystemParam.MALL_DB_NAME).isFile());

		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The screen is taken from the manifest's launch intent, not named, so the test follows
		// whatever activity the manifest marks as the launcher.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs create, start and resume, so the floor button and both lists are filled
		// before they are read.
		Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
		String button = ((Button) screen.findViewById(R.id.button_floor)).getText().toString();
		String floors = MallMapActivityTest.rows((ListView) screen.findViewById(R.id.floor_listview), "FloorID");
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		System.out.println("Floor button: " + button);
		System.out.println("Floors: " + floors);
		System.out.println("Facilities: " + MallMapActivityTest.rows((ListView) screen.findViewById(R.id.public_listview), "Display"));
		StringBuilder shops = new StringBuilder();
		// shopList is a static field of MallMapActivity, holding the shops of the floor now shown.
		for (Map<String, String> shop : MallMapActivity.shopList) {
			shops.append(shop.get("CompanyName")).append(" (").append(shop.get("Type")).append(")  ");
		}
		System.out.println("Shops on this floor: " + shops);
		assertEquals("1F", button);
		assertEquals("8F 7F 6F 5F 4F 3F 2F 1F B1", floors);
	}

	@Test
	public void aCopyThatFailsPartwayLeavesNoFileSoTheNextStartCopiesAgain() throws Exception {
		MainApp app = (MainApp) RuntimeEnvironment.getApplication();
		// Removes the copy from the start, so the failing copy below begins with no file.
		app.onTerminate();
		AssetManager failing = mock(AssetManager.class);
		// The stream gives 10000 zero bytes and then throws, so the copy stops after part of the
		// file is written.
		when(failing.open(SystemParam.MALL_DB_FILE)).thenReturn(new InputStream() {
			private int left = 10000;

			@Override
			public int read() throws IOException {
				if (left-- <= 0) {
					throw new IOException("storage gone");
				}
				return 0;
			}
		});
		SystemParam.initSystemParam(failing);
		// No partial file may remain after the failure.
		assertFalse(new File(SystemParam.MALL_DB_NAME).exists());
		// This time the real assets are read; reading row 292 shows that the new copy can be
		// queried.
		app.onCreate(); // the next start
		MallDBTools copy = new MallDBTools(SystemParam.MALL_DB_NAME);
		copy.connetDataBase();
		assertEquals("1F-02", copy.getDataDetail("select BoothNum from InfoTable where ID = 292").get("BoothNum"));
		copy.closeDataBase();
	}

	@Test
	public void endDeletesTheCopyAndItsEmptyFolders() {
		MainApp app = (MainApp) RuntimeEnvironment.getApplication();
		assertTrue(new File(SystemParam.MALL_DB_NAME).isFile());
		app.onTerminate();
		assertFalse(new File(SystemParam.MALL_DB_NAME).exists());
		assertFalse(new File(SystemParam.MALL_DB_FOLDER).exists());
		assertFalse(new File(SystemParam.APP_FOLDER).exists());
		// Called with nothing left on disk; it must not throw.
		app.onTerminate(); // nothing left to delete
	}

	@Test
	public void mapAndShopListReportResumeAndPauseShopDetailsNothing() {
		RecordingMobclickAgent.calls.clear();
		List<ActivityController<? extends Activity>> screens = new ArrayList<ActivityController<? extends Activity>>();
		screens.add(Robolectric.buildActivity(MallMapActivity.class));
		screens.add(Robolectric.buildActivity(ShopListActivity.class, new Intent().putExtra("MapName", "Floor1")));
		screens.add(Robolectric.buildActivity(ShopInfoActivity.class, new Intent().putExtra("boothNum", "1F-01")));
		for (ActivityController<? extends Activity> screen : screens) {
			// Each screen gets one resume and one pause; the expected list has no entry for
			// ShopInfoActivity.
			screen.setup().pause();
		}
		assertEquals("[resume MallMapActivity, pause MallMapActivity, resume ShopListActivity, pause ShopListActivity]",
				RecordingMobclickAgent.calls.toString());
	}
}
