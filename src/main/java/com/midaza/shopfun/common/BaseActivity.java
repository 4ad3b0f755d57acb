/*
 * Activity base class whose onDestroy only calls the platform implementation.
 */
package com.midaza.shopfun.common;

import android.app.Activity;

public class BaseActivity extends Activity {
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
