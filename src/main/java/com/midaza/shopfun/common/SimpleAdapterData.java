/*
 * Static query layer over two lazily opened MallDBTools: one for a mall database named by the
 * caller, and one for the local database at SystemParam.MAIN_DB_NAME. Every query method first
 * calls the matching open method and builds SQL text with string arguments escaped by quote. It
 * then returns either all rows as maps or, for single-record lookups, the first row's map. Both
 * helpers are shared across calls until closeDataBase discards them.
 */
package com.midaza.shopfun.common;

import android.database.DatabaseUtils;

import java.util.List;
import java.util.Map;

public class SimpleAdapterData {
	/**
	 * Built from the first dbName passed to openMallDataBase and reused by later calls whatever
	 * name they pass, until closeDataBase clears it.
	 */
	private static MallDBTools mallDBTools;
	private static MallDBTools localDBTools;

	// 转义字符串参数并加上引号，防止SQL注入
	private static String quote(String value) {
		// sqlEscapeString wraps the text in single quotes and doubles any inner quote, so O'Brien
		// becomes 'O''Brien'; a null argument becomes the text null through String.valueOf.
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	public static String getBoothNumFromShopID(String dbName, String shopID) {
		openMallDataBase(dbName);
		String sql = "select BoothNum from InfoTable where ID = " + quote(shopID);
		// get returns null when no row matches or the column is NULL, since getDataDetail leaves
		// such keys out.
		return mallDBTools.getDataDetail(sql).get("BoothNum");
	}
	public static String getShopIDFromBoothNum(String dbName, String BoothNum) {
		openMallDataBase(dbName);
		String sql = "select ID from InfoTable where BoothNum = " + quote(BoothNum);
		return mallDBTools.getDataDetail(sql).get("ID");
	}
	public static List<Map<String, String>> getFloorList(String dbName) {// 获取楼层列表
		openMallDataBase(dbName);
		// Highest ID comes first; each map holds MapName, FloorID and FloorName.
		String sql = "select MapName,FloorID,FloorName from AtlasInfo order by ID desc";
		return mallDBTools.getDataList(sql);
	}
	
	public static List<Map<String, String>> getHotDealsList(String dbName,String mapName) {
		openMallDataBase(dbName);
		// Returns only the shops whose IDs are in the fixed list, joined to their category and
		// floor, ordered by map and then by ID.
		String sql = "Select i.ID As ID, BoothNum, CompanyName, Type, i.MapName As MapName, a.FloorName As FloorName, i.Category As CategoryID, Coord_X, Coord_Y, Polygon From InfoTable i Inner Join Category c On i.Category = c.ID Inner Join AtlasInfo a On i.MapName = a.MapName Where i.ID in "+
				"('292','285','321','387') order by i.MapName,i.ID";
		return mallDBTools.getDataList(sql);
	}
	
	

	public static List<Map<String, String>> getPublicServiceType(String dbName) {
		openMallDataBase(dbName);
		// UNION merges the two type tables and drops duplicate rows before ordering by Seq.
		String sql = "Select Type,Display,DBIDKey,Seq From PublicServiceType "+
		"union "+
		"Select Type,Display,DBIDKey,Seq From escalatortype order by Seq";
		return mallDBTools.getDataList(sql);
	}
	

	public static List<Map<String, String>> getPublicServiceType(String dbName, String mapName) {
		openMallDataBase(dbName);
		// Keeps only the types whose Display text appears as a Type in InfoTable on that map.
		String sql = "Select Type,Display,DBIDKey,Seq From PublicServiceType where Display in "+
		"(select distinct Type from InfoTable where MapName = " + quote(mapName) + ") "+
		"union "+
		"Select Type,Display,DBIDKey,Seq From escalatortype where display in"+
		"(select distinct Type from InfoTable where MapName = " + quote(mapName) + ") order by Seq";
		return mallDBTools.getDataList(sql);
	}

	public static List<Map<String, String>> getShopList(String dbName) {
		openMallDataBase(dbName);
		// The inner joins drop any shop with no matching Category or AtlasInfo row, and only rows
		// whose Type equals the literal are kept.
		String sql = "Select i.ID As ID, BoothNum, CompanyName, Type, i.MapName As MapName, a.FloorName As FloorName, i.Category As CategoryID, Coord_X, Coord_Y, Polygon "
				+ "From InfoTable i Inner Join Category c On i.Category = c.ID "
				+ "Inner Join AtlasInfo a On i.MapName = a.MapName "
				+ "Where Type = '商铺' order by i.MapName,i.ID";
		return mallDBTools.getDataList(sql);
	}
	
	public static List<Map<String, String>> getShopList(String dbName,String MapName) {
		openMallDataBase(dbName);
		// The map filter sits in the join condition; for an inner join it narrows the rows just as
		// a WHERE clause would.
		String sql = "Select i.ID As ID, BoothNum, CompanyName, Type, i.MapName As MapName, a.FloorName As FloorName, i.Category As CategoryID, Coord_X, Coord_Y, Polygon "
				+ "From InfoTable i Inner Join Category c On i.Category = c.ID "
				+ "Inner Join AtlasInfo a On i.MapName = a.MapName and i.MapName = " + quote(MapName) +
						" order by i.MapName,i.ID";
		return mallDBTools.getDataList(sql);
	}
	
	public static List<Map<String, String>> getShopList(String dbName,String type,String MapName) {
		openMallDataBase(dbName);
		String sql = "Select i.ID As ID, BoothNum, CompanyName, Type, i.MapName As MapName, a.FloorName As FloorName, i.Category As CategoryID, Coord_X, Coord_Y, Polygon "
				+ "From InfoTable i Inner Join Category c On i.Category = c.ID "
				+ "Inner Join AtlasInfo a On i.MapName = a.MapName Where Type = " + quote(type) + " and i.MapName = " + quote(MapName) + " order by i.MapName,i.ID";
		return mallDBTools.getDataList(sql);
	}

	public static Map<String, String> getShopInfo(String dbName,String boothNum) {
		openMallDataBase(dbName);
		// Only the first matching row is returned; the overload below also matches on MapName.
		String sql = "Select ID, BoothNum, CompanyName, Type, Category, Categories, Keyword, "
				+ "Profile, MapName, Country, Address, Phone, Fax, URL, Email, "
				+ "OpeningTime, Brands, Membership, MembershipPolicy, ShopNameID, Coord_X, Coord_Y, "
				+ "Polygon, TimeStamp from InfoTable where BoothNum="+quote(boothNum);
		return mallDBTools.getDataDetail(sql);
	}
	
	public static Map<String, String> getShopInfo(String dbName,String mapName, String boothNum) {
		openMallDataBase(dbName);
		String sql = "Select ID, BoothNum, CompanyName, Type, Category, Categories, Keyword, "
				+ "Profile, MapName, Country, Address, Phone, Fax, URL, Email, "
				+ "OpeningTime, Brands, Membership, MembershipPolicy, ShopNameID, Coord_X, Coord_Y, "
				+ "Polygon, TimeStamp from InfoTable where MapName="+quote(mapName)+" and BoothNum="+quote(boothNum);
		return mallDBTools.getDataDetail(sql);
	}
	
	public static List<Map<String, String>> getBrandTypeList(){
		openLocalDataBase();
		String sql = "select ID, TypeName from BrandType order by Seq";
		return localDBTools.getDataList(sql);
	}
	
	public static Map<String, String> getMallInfo(int mallID){
		openLocalDataBase();
		// mallID is an int, so it is appended without quoting.
		String sql = "Select ID,MallName,ShowName,Descript,CityID,DistrictID,BDistID,Address,Telephone,Fax,URL,Email,OpeningTime,FloorsOnGround,FloorsUnderGround,FirstMap,Latitude,Longitude,Type,Keywords,Alias,Brands,PaymentMethods,Profile,Accessibility,Prompt,Membership,MembershipPolicy,ByDriving,ByBus,ByMetro,RegularBus,CarPark,ParkingSpace,ParkingCharge,Information,Complain,Broadcast,Packing,CustomService,RentCar,ValetParking,Nursing,OtherService,LogoURL,ImgURL,DatabaseName,NewDBName,ByteCount,MallsTimeStamp,Available,Checked,ClickCount,ClickCountDelta from MallInfo where ID="+mallID;
		return localDBTools.getDataDetail(sql);
	}

	public static List<Map<String, String>> getMallList(String cityID) {
		openLocalDataBase();// 首次打开相应的数据库
		String sql = "select m.ID AS ID, ShowName, c.City, Address, FirstMap, "
				+ "Latitude, Longitude, LogoURL, m.ImgURL, DatabaseName from MallInfo m inner join cities c on m.CityID =c.ID where m.CITYID = "+ quote(cityID) ;
		return localDBTools.getDataList(sql);
	}
	
	public static List<Map<String, String>> getHotDealsList() {
		openLocalDataBase();// 首次打开相应的数据库
		// A deal appears once for each dealtaker row, so a deal taken by several malls yields
		// several maps.
		String sql = "select DealTitle,h.ShowName DealName,Description,StartDate,EndDate,Image1,Image2,MallID,ShopID,m.ShowName ShowName,NewDBName from hotdeals h "
			+"inner join dealtaker d on h.ID = d.HotDealID "
			+"inner join mallinfo m on d.MallID = m.ID";
		return localDBTools.getDataList(sql);
	}
	
	public static Map<String, String> getHotDeals(String boothNum) {
		openLocalDataBase();// 首次打开相应的数据库
		// The boothNum argument is matched against dealtaker.ShopID, and only the first row comes
		// back.
		String sql = "select DealTitle,h.ShowName DealName,Description,StartDate,EndDate,Image1,Image2,MallID,ShopID,m.ShowName ShowName,NewDBName from hotdeals h "
			+"inner join dealtaker d on h.ID = d.HotDealID "
			+"inner join mallinfo m on d.MallID = m.ID where d.ShopID="+quote(boothNum);
		return localDBTools.getDataDetail(sql);
	}

	public static Map<String, String> getHotDeals(int mallID,String boothNum) {
		openLocalDataBase();// 首次打开相应的数据库
		String sql = "select DealTitle,Description,StartDate,EndDate,MallID,ShopID from hotdeals h "+
		"inner join dealtaker d on h.ID = d.HotDealID where d.ShopID="+quote(boothNum)+" and d.mallID="+mallID;
		return localDBTools.getDataDetail(sql);
	}

	
	public static void openMallDataBase(String dbName) {
		if (mallDBTools == null) {
			mallDBTools = new MallDBTools(dbName);
		}
		// connetDataBase opens nothing when the file is absent, so the file has to exist before
		// queries run; SystemParam.initSystemParam copies the default mall file into place.
		if (!mallDBTools.isConnected()) {
			mallDBTools.connetDataBase();
		}
	}

	public static void openLocalDataBase() {
		if (localDBTools == null) {
			// The local path is fixed, unlike the mall database's.
			localDBTools = new MallDBTools(SystemParam.MAIN_DB_NAME);
		}
		if (!localDBTools.isConnected()) {
			localDBTools.connetDataBase();
		}
	}

	public static void closeDataBase() {
		if (mallDBTools != null && mallDBTools.isConnected()) {
			mallDBTools.closeDataBase();
		}
		if (localDBTools != null && localDBTools.isConnected()) {
			localDBTools.closeDataBase();
		}
		// Dropping both instances makes the next open build fresh helpers, which is how a
		// different mall dbName takes effect.
		mallDBTools = null;
		localDBTools = null;
	}
}
