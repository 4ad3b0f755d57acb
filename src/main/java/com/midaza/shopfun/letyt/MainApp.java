package com.midaza.shopfun.letyt;

import android.app.Application;

import com.midaza.shopfun.common.SystemParam;

/**
 * 应用程序总入口
 */
public class MainApp extends Application {

	@Override
	public void onCreate() {
		// Parameters load before onCreate returns, so the launcher activity finds the database.
		SystemParam.initSystemParam(getAssets());
	}
	@Override
	public void onTerminate() {
		super.onTerminate();
		System.out.println("System is terminated !");
		// Only runs on emulators; real devices kill the process without calling onTerminate.
		SystemParam.destorySystemParam();
	}
}
