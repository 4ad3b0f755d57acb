/*
 * Wraps one SQLite file given by its full path. connetDataBase opens the file only when it already
 * exists, the two query methods turn rows into maps of column name to text, and InsertOrUpdate
 * writes one row with bound values. Every one of them uses the database field directly, so a
 * successful connect has to come first.
 */
package com.midaza.shopfun.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MallDBTools {
	private String fullDBName;
	private SQLiteDatabase database = null;

	public MallDBTools(String mallDBName) {
		this.fullDBName = mallDBName;
	}

	
	public void connetDataBase() {// 以完整地址连接数据库
		File file = new File(fullDBName);// 不先判断file是否存在则会导致无论文件是否存在都会创建（此时会重新创建）
		// A missing file only prints a message and leaves database null, which isConnected then
		// reports.
		if (file.isFile()) {
			if (database == null) {
				database = SQLiteDatabase.openOrCreateDatabase(this.fullDBName,
						null);
				
			} else {
				System.out.println("database is not null!");
			}
		} else {
			System.out.println("nothing data file!");
			return;
		}
	}

	public boolean isConnected() {
		return database != null;
	}

	public void closeDataBase() {
		if (database != null) {
			database.close();
		}
	}

	/**
	 * A NULL column is left out of its row's map, so a missing key means NULL; a query with no
	 * rows gives an empty list.
	 */
	public List<Map<String, String>> getDataList(String sql) {
		List<Map<String, String>> al = new ArrayList<Map<String, String>>();

		Cursor cur = database.rawQuery(sql, null);
		while (cur.moveToNext()) {
			Map<String, String> hm = new HashMap<String, String>();
			String[] columNames = cur.getColumnNames();
			for (int i = 0; i < columNames.length; i++) {
				if (!cur.isNull(i))
					hm.put(columNames[i], cur.getString(i));
			}
			al.add(hm);
		}

		cur.close();
		return al;
	}
	
	// 返回首行数据中列名到非空值的映射
	public Map<String, String> getDataDetail(String sql) {
		Map<String, String> hm = new HashMap<String, String>();

		Cursor cur = database.rawQuery(sql, null);
		if (cur.moveToNext()) {
			String[] columNames = cur.getColumnNames();
			for (int i = 0; i < columNames.length; i++) {
				if (!cur.isNull(i))
					hm.put(columNames[i], cur.getString(i));
			}
		}

		cur.close();
		return hm;
	}

	// 按列名写入一行，主键相同时替换原行；values 与 columns 一一对应
	public void InsertOrUpdate(String table, String[] columns, String[] values) {
		// Example: columns {ID, Name} build insert or replace into T(ID,Name) values (?,?); table
		// and column names are pasted in as they are, while the values are bound.
		StringBuffer sql = new StringBuffer("insert or replace into " + table + "(");
		for (int i = 0; i < columns.length; i++) {
			if (i != 0) {
				sql.append(",");
			}
			sql.append(columns[i]);
		}
		sql.append(") values (");
		for (int i = 0; i < columns.length; i++) {
			sql.append(i == 0 ? "?" : ",?");
		}
		sql.append(")");
		database.execSQL(sql.toString(), values);
	}
}
