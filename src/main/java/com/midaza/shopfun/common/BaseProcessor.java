/*
 * Holds getXXX, an empty method that takes an Activity and does nothing.
 */
package com.midaza.shopfun.common;

import android.app.Activity;

public class BaseProcessor {
	public void getXXX(final Activity mtActivity) {
	}
}
