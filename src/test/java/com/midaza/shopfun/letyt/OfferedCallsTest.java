/*
 * Calls the query, storage, drawing and parsing methods that other code uses, with the kinds of
 * input those callers pass, and checks the results. Queries run on the mall database copied at
 * start, on small SQLite files made in its folder, or on a local database that localDatabase
 * builds and sets as SystemParam.MainDBConnection. Tests that point SimpleAdapterData at another
 * file close its connection in a finally block, and delete their files there too. The route and
 * hit-test tests check drawn pixels and the shop picked at given points.
 */
package com.midaza.shopfun.letyt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.ViewGroup;

import com.midaza.shopfun.common.MallDBTools;
import com.midaza.shopfun.common.PolygonTools;
import com.midaza.shopfun.common.SimpleAdapterData;
import com.midaza.shopfun.common.SystemParam;
import com.midaza.shopfun.entity.Mall;
import com.midaza.shopfun.entity.MallDetail;
import com.midaza.shopfun.entity.Shop;
import com.midaza.shopfun.mapcore.MapBaseActivity;
import com.midaza.shopfun.mapcore.PMViewPoint;
import com.midaza.shopfun.mapcore.RouteItem;
import com.midaza.shopfun.mapcore.RouteView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Jobs 15-20: the calls that other code makes, each with the input that its caller supplies. */
@RunWith(RobolectricTestRunner.class)
public class OfferedCallsTest {
	/**
	 * The mall database that MainApp copies at start.
	 */
	private static final String DB = SystemParam.MALL_DB_NAME;

	/**
	 * Joins one key's value from each row with spaces; an empty list gives "".
	 */
	private static String column(List<Map<String, String>> rows, String key) {
		StringBuilder text = new StringBuilder();
		for (Map<String, String> row : rows) {
			text.append(row.get(key)).append(' ');
		}
		return text.toString().trim();
	}

	@Test
	public void mallDatabaseQueries() {
		assertEquals("1F-02", SimpleAdapterData.getBoothNumFromShopID(DB, "292"));
		// An unknown shop ID gives null, not an empty string.
		assertNull(SimpleAdapterData.getBoothNumFromShopID(DB, "9999"));
		assertEquals("321", SimpleAdapterData.getShopIDFromBoothNum(DB, "2F-01"));
		assertEquals("285 292 321 387", column(SimpleAdapterData.getHotDealsList(DB, "Floor1"), "ID"));
		assertEquals("电梯 卫生间 ATM 扶梯", column(SimpleAdapterData.getPublicServiceType(DB), "Display"));
		assertEquals("金饰珠宝 时尚女装 街角咖啡 运动鞋城 川味火锅 星光影城 美食广场",
				column(SimpleAdapterData.getShopList(DB), "CompanyName"));
		assertEquals("川味火锅", SimpleAdapterData.getShopInfo(DB, "Floor2", "2F-02").get("CompanyName"));
		// A booth is found only with the floor's map name that holds it.
		assertTrue(SimpleAdapterData.getShopInfo(DB, "Floor1", "2F-02").isEmpty()); // not on that floor
		SimpleAdapterData.closeDataBase();
		// After closeDataBase, the next query opens the file again.
		assertEquals("1F-02", SimpleAdapterData.getBoothNumFromShopID(DB, "292")); // opens again
	}

	/** The activity that a caller derives from MapBaseActivity. */
	public static class CallerMapActivity extends MapBaseActivity {
	}

	@Test
	public void aDerivedActivityClosesTheMallConnectionWhenDestroyed() {
		// Kept in the mall copy's folder, which exists once the app has started.
		File other = new File(SystemParam.MALL_DB_FOLDER, "other.db");
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(other, null);
		db.execSQL("create table InfoTable (ID, BoothNum)");
		db.execSQL("insert into InfoTable values (7, '9F-01')");
		db.close();
		try {
			// This query leaves the connection open on the mall file.
			assertEquals("321", SimpleAdapterData.getShopIDFromBoothNum(DB, "2F-01")); // the mall file is open
			Robolectric.buildActivity(CallerMapActivity.class).setup().destroy();
			// 7 exists only in other.db, so the connection on the mall file must have been closed
			// when the derived activity was destroyed.
			assertEquals("7", SimpleAdapterData.getShopIDFromBoothNum(other.getPath(), "9F-01")); // opened anew on the other file
		} finally {
			// Closing here keeps the next test from inheriting a connection to a deleted file.
			SimpleAdapterData.closeDataBase();
			other.delete();
		}
	}

	@Test
	public void insertOrUpdateWritesARowAndReplacesItByKey() {
		File file = new File(SystemParam.MALL_DB_FOLDER, "rows.db");
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
		// ID is the primary key, so a second row with ID 1 replaces the first.
		db.execSQL("create table BrandType (ID integer primary key, TypeName)");
		db.close();
		MallDBTools tools = new MallDBTools(file.getPath());
		tools.connetDataBase();
		try {
			String[] columns = {"ID", "TypeName"};
			tools.InsertOrUpdate("BrandType", columns, new String[] {"1", "服饰"});
			tools.InsertOrUpdate("BrandType", columns, new String[] {"2", "珠宝"});
			tools.InsertOrUpdate("BrandType", columns, new String[] {"1", "鞋帽"});
			// Row 1 now holds 鞋帽 and row 2 holds 珠宝, in ID order.
			assertEquals("鞋帽 珠宝", column(tools.getDataList("select TypeName from BrandType order by ID"), "TypeName"));
		} finally {
			tools.closeDataBase();
			file.delete();
		}
	}

	/**
	 * Every MallInfo column; the insert in localDatabase fills only those the asserts read and
	 * leaves the rest NULL.
	 */
	private static final String MALL_COLUMNS = "ID,MallName,ShowName,Descript,CityID,DistrictID,BDistID,Address,Telephone,"
			+ "Fax,URL,Email,OpeningTime,FloorsOnGround,FloorsUnderGround,FirstMap,Latitude,Longitude,Type,Keywords,Alias,"
			+ "Brands,PaymentMethods,Profile,Accessibility,Prompt,Membership,MembershipPolicy,ByDriving,ByBus,ByMetro,"
			+ "RegularBus,CarPark,ParkingSpace,ParkingCharge,Information,Complain,Broadcast,Packing,CustomService,RentCar,"
			+ "ValetParking,Nursing,OtherService,LogoURL,ImgURL,DatabaseName,NewDBName,ByteCount,MallsTimeStamp,Available,"
			+ "Checked,ClickCount,ClickCountDelta";

	/** The local database that the caller puts at SystemParam.MAIN_DB_NAME. */
	private static SQLiteDatabase localDatabase() {
		// Creates the parent folders first, so openOrCreateDatabase has a folder to put the file
		// in.
		new File(SystemParam.MAIN_DB_NAME).getParentFile().mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(SystemParam.MAIN_DB_NAME, null);
		db.execSQL("create table MallInfo (" + MALL_COLUMNS + ")");
		// Membership and Nursing are 1, while CarPark is 2, for the flag checks below.
		db.execSQL("insert into MallInfo (ID, ShowName, CityID, Address, FirstMap, Latitude, LogoURL, NewDBName, Membership,"
				+ " CarPark, Nursing, ByteCount) values (1, '银泰', '10', '建国门外大街', 'Floor1', 39.9, 'logo/yt.png',"
				+ " 'yt.db', 1, 2, 1, 24576)");
		db.execSQL("create table cities (ID, City)");
		db.execSQL("insert into cities values ('10', '北京')");
		db.execSQL("create table hotdeals (ID, DealTitle, ShowName, Description, StartDate, EndDate, Image1, Image2)");
		db.execSQL("insert into hotdeals values (1, '八折', '周末特惠', '全场八折', '2026-12-01', '2026-12-31', null, null)");
		db.execSQL("create table dealtaker (HotDealID, MallID, ShopID)");
		db.execSQL("insert into dealtaker values (1, 1, '1F-01')");
		db.execSQL("create table BrandType (ID, TypeName, Seq)");
		// Seq runs opposite to ID, so an order by Seq shows as 珠宝 before 服饰.
		db.execSQL("insert into BrandType values (1, '服饰', 2), (2, '珠宝', 1)");
		return db;
	}

	@Test
	public void localDatabaseQueriesAndMallDetail() {
		// These SimpleAdapterData calls read the static connection set here.
		SystemParam.MainDBConnection = localDatabase();
		try {
			List<Map<String, String>> malls = SimpleAdapterData.getMallList("10");
			// The mall row is joined to cities on CityID '10'; city '20' has no mall.
			assertEquals("银泰 北京", malls.get(0).get("ShowName") + " " + malls.get(0).get("City"));
			assertTrue(SimpleAdapterData.getMallList("20").isEmpty());
			assertEquals("建国门外大街", SimpleAdapterData.getMallInfo(1).get("Address"));
			Map<String, String> deal = SimpleAdapterData.getHotDealsList().get(0);
			// DealName holds the deal's own ShowName, and ShowName holds the mall's.
			assertEquals("八折 周末特惠 银泰", deal.get("DealTitle") + " " + deal.get("DealName") + " " + deal.get("ShowName"));
			assertEquals("全场八折", SimpleAdapterData.getHotDeals("1F-01").get("Description"));
			assertEquals("八折", SimpleAdapterData.getHotDeals(1, "1F-01").get("DealTitle"));
			// The deal is linked only to mall 1, so mall 2 gets an empty map.
			assertTrue(SimpleAdapterData.getHotDeals(2, "1F-01").isEmpty());
			assertEquals("珠宝 服饰", column(SimpleAdapterData.getBrandTypeList(), "TypeName"));

			MallDetail mall = MallDetail.getMallDetail(1);
			assertEquals("银泰", mall.getShowName());
			assertEquals("", mall.getTelephone()); // NULL text
			assertEquals(24576L, mall.getByteCount());
			assertTrue(mall.isMembership() && mall.isNursing());
			assertFalse(mall.isCarPark()); // 2 is not 1
			assertNull(MallDetail.getMallDetail(2));
		} finally {
			// The local connection is closed, then the adapter's, before the file is deleted.
			SystemParam.MainDBConnection.close();
			SimpleAdapterData.closeDataBase();
			new File(SystemParam.MAIN_DB_NAME).delete();
		}
	}

	@Test
	public void aRouteIsDrawnWithItsLineAndIcons() {
		MallMapActivity map = Robolectric.buildActivity(MallMapActivity.class).setup().get();
		ViewGroup floorView = (ViewGroup) map.findViewById(R.id.floor_viewgroup);
		// Reset after the activity is built, so at scale 1 at the origin the route's map points
		// are also bitmap pixels.
		MallMapActivityTest.resetMapControler();
		PMViewPoint[] points = {new PMViewPoint(new PointF(40, 100), "Floor1", "A"),
				new PMViewPoint(new PointF(200, 100), "Floor1", "B"), new PMViewPoint(new PointF(200, 300), "Floor1", "C")};
		new RouteItem(map, floorView).showRouteAtMap(points, "Floor1");
		// The route view is the last child the route item added.
		RouteView route = (RouteView) floorView.getChildAt(floorView.getChildCount() - 1);

		Bitmap drawn = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
		route.draw(new Canvas(drawn));
		assertEquals(0xFF2E7D32, drawn.getPixel(40, 100)); // start
		assertEquals(0xFF6A1B9A, drawn.getPixel(200, 100)); // middle
		assertEquals(0xFFC62828, drawn.getPixel(200, 300)); // end
		// Halfway between A and B, the line has alpha 200.
		assertEquals(200, drawn.getPixel(120, 100) >>> 24); // the line between
		// A point away from the route stays fully transparent.
		assertEquals(0, drawn.getPixel(120, 200)); // nothing off the route
	}

	@Test
	public void clickedShopAndMallFileNames() {
		Shop ring = new Shop(1, "A", "环形店", "商铺", "Floor1", "一层", 2, 5, 5,
				"(0,0)|(100.5,0)|(100.5,100)|(0,100)|(0,0)|(40,40)|(60,40)|(60,60)|(40,60)|(40,40)", null);
		Shop beside = new Shop(2, "B", "邻店", "商铺", "Floor1", "一层", 2, 150, 50,
				"(120,0)|(200,0)|(200,100)|(120,100)|(120,0)", null);
		List<Shop> shops = Arrays.asList(ring, beside);
		// (100.2,20) lies inside the ring's right edge at 100.5 and left of the neighbour's edge
		// at 120.
		assertSame(ring, PolygonTools.getClickedShop(shops, new PointF(100.2f, 20)));
		// The parsed points stay on the shop, with the fraction intact.
		assertEquals(100.5f, ring.getPoints()[1].x, 0f); // parsed once and kept
		assertSame(beside, PolygonTools.getClickedShop(shops, new PointF(150, 50)));
		assertNull(PolygonTools.getClickedShop(shops, new PointF(50, 50))); // the hole

		Mall mall = new Mall(1, "银泰", "北京", "", "Floor1", 0, 0, "http://x/logo/yt.png", "thumb.png", "http://x/db/", 0);
		// Per these asserts, each file name is "/" plus the text after the URL's last slash, so a
		// URL ending in a slash gives "/".
		assertEquals("/yt.png", mall.getLogo());
		assertEquals("/thumb.png", mall.getThumb());
		assertEquals("/", mall.getMallDbFile());
		mall.setMallDbUrl("yt.db");
		assertEquals("/yt.db", mall.getMallDbFile());
		// A null URL keeps the file name set before.
		mall.setMallDbUrl(null);
		assertEquals("/yt.db", mall.getMallDbFile());
		// A null logo URL gives a null logo.
		assertNull(new Mall(2, "", "", "", "", 0, 0, null, null, null, 0).getLogo());
	}
}
