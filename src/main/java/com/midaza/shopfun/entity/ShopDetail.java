/*
 * Carries the full detail record of a shop for display, from contact and opening data to
 * coordinates and outline. Every value except categoryNames comes in through the long constructor
 * and is then only read. categoryNames has no constructor parameter and is filled in afterwards
 * with setCategoryNames. The no-argument constructor leaves all fields at null, 0 or false.
 */
package com.midaza.shopfun.entity;

public class ShopDetail {

	private int ID;
	private String boothNum;
	private String shopName;
	private String type;
	private int category;
	private String categories;
	private String categoryNames;
	private String keyWords;
	private String profile;
	private String mapName;
	private String country;
	private String address;
	private String phone;
	private String fax;
	private String URL;
	private String email;
	private String openTime;
	private String brands;
	private boolean membership;
	private String membershipPolicy;
	private int shopNameID;
	private float coordX;
	private float coordY;
	private String shopPolygon;
	private String timeStamp;
	
	/**
	 * Static, so one value is shared by all ShopDetail instances and by any code that can see the
	 * class; neither constructor resets it.
	 */
	public static String queryStr; //查询字符串
	
	public ShopDetail(){
		
	}
	public ShopDetail(int iD, String boothNum, String shopName, String type,
			int category, String categories,String keyWords, String profile, String mapName, 
			String country, String address, String phone, String fax,
			String uRL, String email, String openTime, String brands,
			boolean membership, String membershipPolicy, int shopNameID, float coordX, 
			float coordY, String shopPolygon, String timeStamp) {
		super();
		// ID and URL are assigned without this because the parameters iD and uRL differ in case
		// from the fields, so nothing is shadowed.
		ID = iD;
		this.boothNum=boothNum;
		this.shopName = shopName;
		this.type = type;
		this.category = category;
		this.categories=categories;
		this.keyWords = keyWords;
		this.profile = profile;
		this.mapName=mapName;
		this.country = country;
		this.address = address;
		this.phone = phone;
		this.fax = fax;
		URL = uRL;
		this.email = email;
		this.openTime = openTime;
		this.brands = brands;
		this.membership = membership;
		this.membershipPolicy = membershipPolicy;
		this.shopNameID = shopNameID;
		this.coordX=coordX;
		this.coordY=coordY;
		this.shopPolygon = shopPolygon;
		this.timeStamp=timeStamp;
	}
	
	public String getCategoryNames(){
		return categoryNames;
	}
	
	/**
	 * Only way to set categoryNames; until it is called, getCategoryNames returns null.
	 */
	public void setCategoryNames(String categoryNames){
		this.categoryNames = categoryNames;
	}
	
	public String getBoothNum() {
		return boothNum;
	}
	public String getShopName() {
		return shopName;
	}
	public int getCategory() {
		return category;
	}
	public String getKeyWords() {
		return keyWords;
	}
	public String getProfile() {
		return profile;
	}
	public String getMapName() {
		return mapName;
	}
	public String getAddress() {
		return address;
	}
	public String getPhone() {
		return phone;
	}
	public String getFax() {
		return fax;
	}
	public String getURL() {
		return URL;
	}
	public String getEmail() {
		return email;
	}
	public String getOpenTime() {
		return openTime;
	}
	public String getBrands() {
		return brands;
	}
	
	public String getMembershipPolicy() {
		return membershipPolicy;
	}
	public int getID() {
		return ID;
	}
	public String getCategories() {
		return categories;
	}
	public float getCoordX() {
		return coordX;
	}
	public float getCoordY() {
		return coordY;
	}
	public String getShopPolygon() {
		return shopPolygon;
	}
	public String getCountry() {
		return country;
	}
	/**
	 * Returns the timeStamp string passed to the constructor, unchanged.
	 */
	public String getDateTime(){
		return timeStamp;
	}
	public boolean isMembership() {
		return membership;
	}
	
	public int getShopNameID() {
		return shopNameID;
	}
	
	public String getType(){
		return type;
	}
}
