/*
 * Holds the full record of one mall row and loads it from the MallInfo table through the shared
 * SystemParam.MainDBConnection. getMallDetail builds a 54-column SELECT, reads the first matching
 * row, turns ten 0/1 service columns into booleans, and replaces SQL NULL with "" or 0. It then
 * passes everything positionally to the long constructor. A shorter constructor fills only a
 * 17-field subset. Every field has a plain getter and setter, and the static queryStr keeps the
 * last SQL text built.
 */
package com.midaza.shopfun.entity;

import android.database.Cursor;

import com.midaza.shopfun.common.SystemParam;

public class MallDetail {
	/**
	 * ID
	 */
	private int ID;
	/**
	 * 显示名称
	 */
	private String ShowName;
	/**
	 * 城市Id
	 */
	private int CityID;
	/**
	 * 区Id
	 */
	private int DistrictID;
	/**
	 * 商圈id
	 */
	private int BDistID;
	/**
	 * 地址
	 */
	private String Address;
	/**
	 * 地上楼层数量
	 */
	private int FloorsOnGround;
	/**
	 * 地下楼层数量
	 */
	private int FloorsUnderGround;
	/**
	 * 默认显示地图
	 */
	private String FirstMap;
	/**
	 * 纬度
	 */
	private double Latitude;
	/**
	 * 经度
	 */
	private double Longitude;
	/**
	 * 类型
	 */
	private String Type;
	/**
	 * 搜索关键字
	 */
	private String Keywords;
	/**
	 * logo的url
	 */
	private String LogoURL;
	/**
	 * 数据库名称
	 */
	private String NewDBName;
	/**
	 * 数据库文件字节大小
	 */
	private long ByteCount;
	/**
	 * 数据库最新更新时间
	 */
	private String MallsTimeStamp;

	/**
	 * Shared by all instances: getMallDetail overwrites it on every call, so it holds the most
	 * recent query, or null before the first one.
	 */
	static String queryStr;

	/**
	 * 根据id查询商场详细信息
	 * 
	 * @param MallID
	 * @return
	 */
	public static MallDetail getMallDetail(int MallID) {
		// Stays null when no row matches, and that null is what the caller receives.
		MallDetail mallDetail = null;
		// The 54 selected columns, at indices 0 to 53, must stay in this order because every
		// cursor read below uses fixed indices. For example, Membership is index 26 and ByteCount
		// is index 48. The id is an int, so the concatenation can only insert digits or a minus
		// sign.
		queryStr = "Select ID,MallName,ShowName,Descript,CityID,DistrictID,BDistID,"
				+ "Address,Telephone,Fax,URL,Email,OpeningTime,FloorsOnGround,FloorsUnderGround,FirstMap,"
				+ "Latitude,Longitude,Type,Keywords,Alias,Brands,PaymentMethods,Profile,Accessibility,"
				+ "Prompt,Membership,MembershipPolicy,ByDriving,ByBus,ByMetro,RegularBus,CarPark,ParkingSpace,"
				+ "ParkingCharge,Information,Complain,Broadcast,Packing,CustomService,RentCar,ValetParking,Nursing,OtherService,"
				+ "LogoURL,ImgURL,DatabaseName,NewDBName,ByteCount,MallsTimeStamp,Available,Checked,ClickCount,ClickCountDelta"
				+ " from MallInfo where ID=" + MallID;
		// The cursor is closed only after all reads finish.
		Cursor cursor = SystemParam.MainDBConnection.rawQuery(queryStr, null);
		// Service flags default to false, so a mall with no matching row never uses them.
		boolean Membership = false;
		boolean CarPark = false;
		boolean Information = false;
		boolean Complain = false;
		boolean Broadcast = false;
		boolean Packing = false;
		boolean CustomService = false;
		boolean RentCar = false;
		boolean ValetParking = false;
		boolean Nursing = false;
		int intTmp = 0;
		// Only the first row is read; any further rows for the same ID are ignored.
		if (cursor.moveToNext()) {
			// Column 26 is Membership. Only exactly 1 counts as true, so 0, 2 or -1 all give
			// false.
			intTmp = cursor.getInt(26);
			if (intTmp == 1) {
				Membership = true;
			} else {
				Membership = false;
			}
			// Column 32 is CarPark, with the same exactly-1 test.
			intTmp = cursor.getInt(32);
			if (intTmp == 1) {
				CarPark = true;
			} else {
				CarPark = false;
			}
			// Columns 35 to 42 are, in order, Information, Complain, Broadcast, Packing,
			// CustomService, RentCar, ValetParking and Nursing. Each uses the exactly-1 test.
			intTmp = cursor.getInt(35);
			if (intTmp == 1) {
				Information = true;
			} else {
				Information = false;
			}
			intTmp = cursor.getInt(36);
			if (intTmp == 1) {
				Complain = true;
			} else {
				Complain = false;
			}
			intTmp = cursor.getInt(37);
			if (intTmp == 1) {
				Broadcast = true;
			} else {
				Broadcast = false;
			}
			intTmp = cursor.getInt(38);
			if (intTmp == 1) {
				Packing = true;
			} else {
				Packing = false;
			}
			intTmp = cursor.getInt(39);
			if (intTmp == 1) {
				CustomService = true;
			} else {
				CustomService = false;
			}
			intTmp = cursor.getInt(40);
			if (intTmp == 1) {
				RentCar = true;
			} else {
				RentCar = false;
			}
			intTmp = cursor.getInt(41);
			if (intTmp == 1) {
				ValetParking = true;
			} else {
				ValetParking = false;
			}
			intTmp = cursor.getInt(42);
			if (intTmp == 1) {
				Nursing = true;
			} else {
				Nursing = false;
			}
			// Arguments follow the SELECT order. Text columns that are NULL become "" and numeric
			// ones become 0, so getters on a loaded object never return null strings. Column 0 is
			// read without a NULL check. Latitude and longitude are read with getFloat and widened
			// to double, so they carry only float precision of about seven significant digits. The
			// boolean columns are passed as the flags computed above instead of being read again.
			mallDetail = new MallDetail(
					cursor.getInt(0),
					cursor.isNull(1) ? "" : cursor.getString(1),
					cursor.isNull(2) ? "" : cursor.getString(2),
					cursor.isNull(3) ? "" : cursor.getString(3),
					cursor.isNull(4) ? 0 : cursor.getInt(4),
					cursor.isNull(5) ? 0 : cursor.getInt(5),
					cursor.isNull(6) ? 0 : cursor.getInt(6),
					cursor.isNull(7) ? "" : cursor.getString(7),
					cursor.isNull(8) ? "" : cursor.getString(8),
					cursor.isNull(9) ? "" : cursor.getString(9),
					cursor.isNull(10) ? "" : cursor.getString(10),
					cursor.isNull(11) ? "" : cursor.getString(11),
					cursor.isNull(12) ? "" : cursor.getString(12),
					cursor.isNull(13) ? 0 : cursor.getInt(13),
					cursor.isNull(14) ? 0 : cursor.getInt(14),
					cursor.isNull(15) ? "" : cursor.getString(15),
					cursor.isNull(16) ? 0.0f : cursor.getFloat(16),
					cursor.isNull(17) ? 0.0f : cursor.getFloat(17),
					cursor.isNull(18) ? "" : cursor.getString(18),
					cursor.isNull(19) ? "" : cursor.getString(19),
					cursor.isNull(20) ? "" : cursor.getString(20),
					cursor.isNull(21) ? "" : cursor.getString(21),
					cursor.isNull(22) ? "" : cursor.getString(22),
					cursor.isNull(23) ? "" : cursor.getString(23),
					cursor.isNull(24) ? "" : cursor.getString(24),
					cursor.isNull(25) ? "" : cursor.getString(25), Membership,
					cursor.isNull(27) ? "" : cursor.getString(27),
					cursor.isNull(28) ? "" : cursor.getString(28),
					cursor.isNull(29) ? "" : cursor.getString(29),
					cursor.isNull(30) ? "" : cursor.getString(30),
					cursor.isNull(31) ? "" : cursor.getString(31), CarPark,
					cursor.isNull(33) ? 0 : cursor.getInt(33),
					cursor.isNull(34) ? "" : cursor.getString(34), Information,
					Complain, Broadcast, Packing, CustomService, RentCar,
					ValetParking, Nursing,
					cursor.isNull(43) ? "" : cursor.getString(43),
					cursor.isNull(44) ? "" : cursor.getString(44),
					cursor.isNull(45) ? "" : cursor.getString(45),
					cursor.isNull(46) ? "" : cursor.getString(46),
					cursor.isNull(47) ? "" : cursor.getString(47),
					cursor.isNull(48) ? 0L : cursor.getLong(48),
					cursor.isNull(49) ? "" : cursor.getString(49),
					cursor.isNull(50) ? 0 : cursor.getInt(50),
					cursor.isNull(51) ? 0 : cursor.getInt(51),
					cursor.isNull(52) ? 0 : cursor.getInt(52),
					cursor.isNull(53) ? 0 : cursor.getInt(53));
		}
		// Runs whether or not a row was found, so the cursor is released before returning either
		// null or the object.
		cursor.close();
		return mallDetail;
	}

	/**
	 * Sets only 17 fields. The rest keep Java defaults: null for strings such as MallName and
	 * Telephone, false for every service flag, and 0 for ParkingSpace, Available, Checked,
	 * ClickCount and ClickCountDelta.
	 */
	public MallDetail(int ID, String ShowName, int CityID, int DistrictID,
			int BDistID, String Address, int FloorsOnGround,
			int FloorsUnderGround, String FirstMap, double Latitude,
			double Longitude, String Type, String Keywords, String LogoURL,
			String NewDBName, long ByteCount, String MallsTimeStamp) {
		this.ID = ID;
		this.ShowName = ShowName;
		this.CityID = CityID;
		this.DistrictID = DistrictID;
		this.BDistID = BDistID;
		this.Address = Address;
		this.FloorsOnGround = FloorsOnGround;
		this.FloorsUnderGround = FloorsUnderGround;
		this.FirstMap = FirstMap;
		this.Latitude = Latitude;
		this.Longitude = Longitude;
		this.Type = Type;
		this.Keywords = Keywords;
		this.LogoURL = LogoURL;
		this.NewDBName = NewDBName;
		this.ByteCount = ByteCount;
		this.MallsTimeStamp = MallsTimeStamp;
	}

	/**
	 * The 54 parameters match the SELECT column order one to one. Many neighbours share a type, so
	 * swapping two of them still compiles but silently stores values in the wrong fields.
	 */
	public MallDetail(int ID, String MallName, String ShowName,
			String Descript, int CityID, int DistrictID, int BDistID,
			String Address, String Telephone, String Fax, String URL,
			String Email, String OpeningTime, int FloorsOnGround,
			int FloorsUnderGround, String FirstMap, double Latitude,
			double Longitude, String Type, String Keywords, String Alias,
			String Brands, String PaymentMethods, String Profile,
			String Accessibility, String Prompt, boolean Membership,
			String MembershipPolicy, String ByDriving, String ByBus,
			String ByMetro, String RegularBus, boolean CarPark,
			int ParkingSpace, String ParkingCharge, boolean Information,
			boolean Complain, boolean Broadcast, boolean Packing,
			boolean CustomService, boolean RentCar, boolean ValetParking,
			boolean Nursing, String OtherService, String LogoURL,
			String ImgURL, String DatabaseName, String NewDBName,
			long ByteCount, String MallsTimeStamp, int Available,
			int Checked, int ClickCount, int ClickCountDelta) {
		// Each parameter is copied straight into the field of the same name, with no validation or
		// defaulting here; getMallDetail does the NULL handling first.
		this.ID = ID;
		this.MallName = MallName;
		this.ShowName = ShowName;
		this.Descript = Descript;
		this.CityID = CityID;
		this.DistrictID = DistrictID;
		this.BDistID = BDistID;
		this.Address = Address;
		this.Telephone = Telephone;
		this.Fax = Fax;
		this.URL = URL;
		this.Email = Email;
		this.OpeningTime = OpeningTime;
		this.FloorsOnGround = FloorsOnGround;
		this.FloorsUnderGround = FloorsUnderGround;
		this.FirstMap = FirstMap;
		this.Latitude = Latitude;
		this.Longitude = Longitude;
		this.Type = Type;
		this.Keywords = Keywords;
		this.Alias = Alias;
		this.Brands = Brands;
		this.PaymentMethods = PaymentMethods;
		this.Profile = Profile;
		this.Accessibility = Accessibility;
		this.Prompt = Prompt;
		this.Membership = Membership;
		this.MembershipPolicy = MembershipPolicy;
		this.ByDriving = ByDriving;
		this.ByBus = ByBus;
		this.ByMetro = ByMetro;
		this.RegularBus = RegularBus;
		this.CarPark = CarPark;
		this.ParkingSpace = ParkingSpace;
		this.ParkingCharge = ParkingCharge;
		this.Information = Information;
		this.Complain = Complain;
		this.Broadcast = Broadcast;
		this.Packing = Packing;
		this.CustomService = CustomService;
		this.RentCar = RentCar;
		this.ValetParking = ValetParking;
		this.Nursing = Nursing;
		this.OtherService = OtherService;
		this.LogoURL = LogoURL;
		this.ImgURL = ImgURL;
		this.DatabaseName = DatabaseName;
		this.NewDBName = NewDBName;
		this.ByteCount = ByteCount;
		this.MallsTimeStamp = MallsTimeStamp;
		this.Available = Available;
		this.Checked = Checked;
		this.ClickCount = ClickCount;
		this.ClickCountDelta = ClickCountDelta;

	}

	/**
	 * Plain accessors; none of the setters write back to the database, so changes live only in
	 * this object.
	 */
	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public String getMallName() {
		return MallName;
	}

	public void setMallName(String mallName) {
		MallName = mallName;
	}

	public String getShowName() {
		return ShowName;
	}

	public void setShowName(String showName) {
		ShowName = showName;
	}

	public String getDescript() {
		return Descript;
	}

	public void setDescript(String descript) {
		Descript = descript;
	}

	public int getCityID() {
		return CityID;
	}

	public void setCityID(int cityID) {
		CityID = cityID;
	}

	public int getDistrictID() {
		return DistrictID;
	}

	public void setDistrictID(int districtID) {
		DistrictID = districtID;
	}

	public int getBDistID() {
		return BDistID;
	}

	public void setBDistID(int bDistID) {
		BDistID = bDistID;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getTelephone() {
		return Telephone;
	}

	public void setTelephone(String telephone) {
		Telephone = telephone;
	}

	public String getFax() {
		return Fax;
	}

	public void setFax(String fax) {
		Fax = fax;
	}

	public String getURL() {
		return URL;
	}

	public void setURL(String uRL) {
		URL = uRL;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public String getOpeningTime() {
		return OpeningTime;
	}

	public void setOpeningTime(String openingTime) {
		OpeningTime = openingTime;
	}

	/**
	 * Underground and above-ground floor counts are separate plain ints with no check that they
	 * are non-negative.
	 */
	public int getFloorsUnderGround() {
		return FloorsUnderGround;
	}

	public void setFloorsUnderGround(int floorsUnderGround) {
		FloorsUnderGround = floorsUnderGround;
	}

	public int getFloorsOnGround() {
		return FloorsOnGround;
	}

	public void setFloorsOnGround(int floorsOnGround) {
		FloorsOnGround = floorsOnGround;
	}

	public String getFirstMap() {
		return FirstMap;
	}

	public void setFirstMap(String firstMap) {
		FirstMap = firstMap;
	}

	/**
	 * Latitude and longitude are doubles here, though getMallDetail fills them from float reads.
	 */
	public double getLatitude() {
		return Latitude;
	}

	public void setLatitude(double latitude) {
		Latitude = latitude;
	}

	public double getLongitude() {
		return Longitude;
	}

	public void setLongitude(double longitude) {
		Longitude = longitude;
	}

	public String getType() {
		return Type;
	}

	public void setType(String type) {
		Type = type;
	}

	public String getKeywords() {
		return Keywords;
	}

	public void setKeywords(String keywords) {
		Keywords = keywords;
	}

	public String getAlias() {
		return Alias;
	}

	public void setAlias(String alias) {
		Alias = alias;
	}

	public String getBrands() {
		return Brands;
	}

	public void setBrands(String brands) {
		Brands = brands;
	}

	public String getPaymentMethods() {
		return PaymentMethods;
	}

	public void setPaymentMethods(String paymentMethods) {
		PaymentMethods = paymentMethods;
	}

	public String getProfile() {
		return Profile;
	}

	public void setProfile(String profile) {
		Profile = profile;
	}

	public String getAccessibility() {
		return Accessibility;
	}

	public void setAccessibility(String accessibility) {
		Accessibility = accessibility;
	}

	public String getPrompt() {
		return Prompt;
	}

	public void setPrompt(String prompt) {
		Prompt = prompt;
	}

	/**
	 * Boolean getters use the is- prefix and report the flags decoded from the 0/1 columns.
	 */
	public boolean isMembership() {
		return Membership;
	}

	public void setMembership(boolean membership) {
		Membership = membership;
	}

	public String getMembershipPolicy() {
		return MembershipPolicy;
	}

	public void setMembershipPolicy(String membershipPolicy) {
		MembershipPolicy = membershipPolicy;
	}

	public String getByDriving() {
		return ByDriving;
	}

	public void setByDriving(String byDriving) {
		ByDriving = byDriving;
	}

	public String getByBus() {
		return ByBus;
	}

	public void setByBus(String byBus) {
		ByBus = byBus;
	}

	public String getByMetro() {
		return ByMetro;
	}

	public void setByMetro(String byMetro) {
		ByMetro = byMetro;
	}

	public String getRegularBus() {
		return RegularBus;
	}

	public void setRegularBus(String regularBus) {
		RegularBus = regularBus;
	}

	public boolean isCarPark() {
		return CarPark;
	}

	public void setCarPark(boolean carPark) {
		CarPark = carPark;
	}

	/**
	 * ParkingSpace is a plain int from column 33, or 0 when that column is NULL.
	 */
	public int getParkingSpace() {
		return ParkingSpace;
	}

	public void setParkingSpace(int parkingSpace) {
		ParkingSpace = parkingSpace;
	}

	public String getParkingCharge() {
		return ParkingCharge;
	}

	public void setParkingCharge(String parkingCharge) {
		ParkingCharge = parkingCharge;
	}

	public boolean isInformation() {
		return Information;
	}

	public void setInformation(boolean information) {
		Information = information;
	}

	public boolean isComplain() {
		return Complain;
	}

	public void setComplain(boolean complain) {
		Complain = complain;
	}

	public boolean isBroadcast() {
		return Broadcast;
	}

	public void setBroadcast(boolean broadcast) {
		Broadcast = broadcast;
	}

	public boolean isPacking() {
		return Packing;
	}

	public void setPacking(boolean packing) {
		Packing = packing;
	}

	public boolean isCustomService() {
		return CustomService;
	}

	public void setCustomService(boolean customService) {
		CustomService = customService;
	}

	public boolean isRentCar() {
		return RentCar;
	}

	public void setRentCar(boolean rentCar) {
		RentCar = rentCar;
	}

	public boolean isValetParking() {
		return ValetParking;
	}

	public void setValetParking(boolean valetParking) {
		ValetParking = valetParking;
	}

	public boolean isNursing() {
		return Nursing;
	}

	public void setNursing(boolean nursing) {
		Nursing = nursing;
	}

	public String getOtherService() {
		return OtherService;
	}

	public void setOtherService(String otherService) {
		OtherService = otherService;
	}

	public String getLogoURL() {
		return LogoURL;
	}

	public void setLogoURL(String logoURL) {
		LogoURL = logoURL;
	}

	public String getImgURL() {
		return ImgURL;
	}

	public void setImgURL(String imgURL) {
		ImgURL = imgURL;
	}

	public String getDatabaseName() {
		return DatabaseName;
	}

	public void setDatabaseName(String databaseName) {
		DatabaseName = databaseName;
	}

	public String getNewDBName() {
		return NewDBName;
	}

	public void setNewDBName(String newDBName) {
		NewDBName = newDBName;
	}

	/**
	 * ByteCount is a long read with getLong, so sizes above the int range fit.
	 */
	public long getByteCount() {
		return ByteCount;
	}

	public void setByteCount(long byteCount) {
		ByteCount = byteCount;
	}

	/**
	 * The timestamp is kept as the raw column text and never parsed here.
	 */
	public String getMallsTimeStamp() {
		return MallsTimeStamp;
	}

	public void setMallsTimeStamp(String mallsTimeStamp) {
		MallsTimeStamp = mallsTimeStamp;
	}

	/**
	 * Available, Checked, ClickCount and ClickCountDelta hold raw ints from columns 50 to 53,
	 * unlike the service columns, which are decoded into booleans.
	 */
	public int getAvailable() {
		return Available;
	}

	public void setAvailable(int available) {
		Available = available;
	}

	public int getChecked() {
		return Checked;
	}

	public void setChecked(int checked) {
		Checked = checked;
	}

	public int getClickCount() {
		return ClickCount;
	}

	public void setClickCount(int clickCount) {
		ClickCount = clickCount;
	}

	public int getClickCountDelta() {
		return ClickCountDelta;
	}

	public void setClickCountDelta(int clickCountDelta) {
		ClickCountDelta = clickCountDelta;
	}

	/**
	 * Returns the SQL built by the last getMallDetail call, or null if none has run.
	 */
	public static String getQueryStr() {
		return queryStr;
	}

	/**
	 * getMallDetail rebuilds queryStr on every call, so a value set here is replaced by the next
	 * lookup and never used as the query.
	 */
	public static void setQueryStr(String queryStr) {
		MallDetail.queryStr = queryStr;
	}

	/**
	 * 别名
	 */
	private String Alias;

	/**
	 * These fields are declared after the methods, which Java allows. When built by getMallDetail,
	 * every string among them is non-null; the short constructor leaves them null.
	 */
	private String Telephone;

	private int Available;
	private int Checked;
	private int ClickCount;
	private int ClickCountDelta;

	private String Descript;
	private String Fax;
	private String URL;
	private String Email;
	private String OpeningTime;
	private String Prompt;
	private String Profile;
	private String Brands;
	private String Accessibility;
	private String MembershipPolicy;
	private String PaymentMethods;
	private String ByDriving;
	private String ByBus;
	private String ByMetro;
	private String RegularBus;
	private String ParkingCharge;
	private String OtherService;
	private String ImgURL;
	private String MallName;
	private String DatabaseName;
	/**
	 * Service flags decoded from 0/1 columns, where only 1 means true.
	 */
	private boolean CarPark;
	private boolean ValetParking;
	private boolean Membership;
	private boolean Information;
	private boolean Broadcast;
	private boolean RentCar;
	private boolean Nursing;
	private boolean CustomService;
	private boolean Packing;
	private boolean Complain;
	/**
	 * Number from the ParkingSpace column, independent of the CarPark flag.
	 */
	private int ParkingSpace;
}
