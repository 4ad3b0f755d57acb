/*
 * Holds the app's fixed storage paths under external storage and prepares them at startup.
 * initSystemParam creates the app and mall-database folders and copies the bundled mall database
 * out of the assets if it is not already on disk; destorySystemParam removes it again. MallDBTools
 * opens only existing files, so the copy has to finish before the mall database is queried.
 */
package com.midaza.shopfun.common;

import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class SystemParam {
	public static final String MALL_DB_FILE = "BeiJing_LeTianYinTaiBaiHuo.db";
	public static final String APP_FOLDER = Environment.getExternalStorageDirectory().getPath() + "/Shopfun";
	public static final String MALL_DB_FOLDER = APP_FOLDER + "/MallDatabase/";
	public static final String MAIN_DB_NAME = APP_FOLDER + "/local.db";
	public static final String MALL_DB_NAME = MALL_DB_FOLDER + MALL_DB_FILE;
	public static SQLiteDatabase MainDBConnection;


	// 启动时初始化系统配置
	public static void initSystemParam(AssetManager assetMgr) {
		// mkdir makes one level at a time, so the app folder has to exist before its MallDatabase
		// subfolder is made.
		File appFolder = new File(APP_FOLDER);
		if (!appFolder.exists()) {
			appFolder.mkdir();
		}
		File mallFolder = new File(MALL_DB_FOLDER);
		if (!mallFolder.exists()) {
			mallFolder.mkdir();
		}
		File mallDBFile=new File(MALL_DB_NAME);
		if (!mallDBFile.exists()) {
			try {
				InputStream is_in = assetMgr.open(SystemParam.MALL_DB_FILE);
				BufferedInputStream is = new BufferedInputStream(is_in);
				FileOutputStream fo_out = new FileOutputStream(
						SystemParam.MALL_DB_NAME);
				BufferedOutputStream os = new BufferedOutputStream(fo_out);
				// Copies in 4096-byte chunks until read returns -1 at the end of the asset.
				byte[] buf = new byte[4096];
				int len = 0;
				while ((len = is.read(buf)) != -1) {
					os.write(buf, 0, len);
				}
				os.flush();
				fo_out.flush();
				os.close();
				fo_out.close();
				is.close();
				is_in.close();
			} catch (Exception e) {
				e.printStackTrace();
				mallDBFile.delete();// 复制中断时删除不完整的文件，下次启动重新复制
			}
		}
	}

	// 当数据库不存在时创建数据库
	private static void copySystemData(String folder, String sysFileName,
			AssetManager assetMgr) {
		// folder is joined to the name by plain concatenation, so it has to end with a separator,
		// as MALL_DB_FOLDER does.
		File moduleFile = new File(folder + sysFileName);
		if (!moduleFile.exists()) {
			try {
				InputStream is_in = assetMgr.open(sysFileName);
				BufferedInputStream is = new BufferedInputStream(is_in);
				FileOutputStream fo_out = new FileOutputStream(folder
						+ sysFileName);
				BufferedOutputStream os = new BufferedOutputStream(fo_out);
				byte[] buf = new byte[4096];
				int len = 0;
				while ((len = is.read(buf)) != -1) {
					os.write(buf, 0, len);
				}
				os.flush();
				fo_out.flush();
				os.close();
				fo_out.close();
				is.close();
				is_in.close();
			} catch (Exception e) {
				e.printStackTrace();
				moduleFile.delete();
			}
		}
	}

	public static void destorySystemParam() {
		File mallDBFile=new File(MALL_DB_NAME);
		if(mallDBFile.exists()){
			// A folder is deleted only when it is empty, so local.db or any other file keeps the
			// folders in place; nothing is removed at all when the mall file is already gone.
			boolean deleteResult=mallDBFile.delete();
			System.out.println("delete:"+deleteResult);
			File mallDBFolder=new File(MALL_DB_FOLDER);
			mallDBFolder.delete();
			File appFolder=new File(APP_FOLDER);
			appFolder.delete();
		}
	}
}
