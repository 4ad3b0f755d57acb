/*
 * Holds one shop category: main and sub category names, a total shop count, an int logo value and
 * a second count that callers can overwrite through setFilterShopCount.
 */
package com.midaza.shopfun.entity;

public class Category {
	private String mainCategory;
	private String subCategory;
	private int shopCount;
	private int logo;
	private int filterShopCount;

	public Category(String mainCategory, String subCategory, int shopCount,
			int logo) {
		this.mainCategory = mainCategory;
		this.subCategory = subCategory;
		this.shopCount = shopCount;
		this.logo = logo;
		// The filtered count starts equal to the total, so until a filter sets it both getters
		// return the same number.
		this.filterShopCount = this.shopCount;
	}

	public String getMainCategory() {
		return mainCategory;
	}

	public String getSubCategory() {
		return subCategory;
	}

	public int getShopCount() {
		return shopCount;
	}

	public int getLogo() {
		return logo;
	}

	public int getFilterShopCount() {
		return filterShopCount;
	}

	public void setFilterShopCount(int filterShopCount) {
		this.filterShopCount = filterShopCount;
	}
}
