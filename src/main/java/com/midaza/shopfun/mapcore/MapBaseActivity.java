/*
 * An Activity base class that closes the SimpleAdapterData database when the activity is
 * destroyed.
 */
package com.midaza.shopfun.mapcore;

import android.app.Activity;

import com.midaza.shopfun.common.SimpleAdapterData;

public class MapBaseActivity extends Activity
{

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
        SimpleAdapterData.closeDataBase();
	}

}
