/*
 * Keeps the login status as key/value rows in login_status_info. A save replaces the whole set in
 * one transaction, a load reads it back into a map, and clear empties the table.
 */
package com.seldavan.activity.sqllite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.ArrayMap;

import java.util.Map;

public class LoginStatusInfoDBManager extends BasicDBManager {

	public LoginStatusInfoDBManager(Context context) {

		super(context);
	}

	/**
	 * Deletes all rows, then inserts one row per map entry. If any insert throws, endTransaction
	 * rolls back and the previous rows remain.
	 */
	public void saveStatusInfo(Map<String, String> statusInfoMap) {

		SQLiteDatabase database = getDatabase();
		try {
			database.beginTransaction();
			database.execSQL("DELETE FROM login_status_info;");
			for (String key : statusInfoMap.keySet()) {
				database.execSQL(
						"INSERT INTO login_status_info(info_key, info_value) VALUES(?, ?);",
						new String[] { key, statusInfoMap.get(key) }
				);
			}
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	public Map<String, String> loadStatusInfo() {

		Map<String, String> statusInfoMap = new ArrayMap<String, String>();
		Cursor cursor = null;
		SQLiteDatabase database = this.getDatabase();
		try {
			database.beginTransaction();
			cursor = database.rawQuery("SELECT * FROM login_status_info;", null);
			while (cursor.moveToNext()) {
				// Reads columns by position, which relies on info_key and info_value being the
				// first two columns. A repeated key keeps its last value.
				statusInfoMap.put(cursor.getString(0), cursor.getString(1));
			}
			database.setTransactionSuccessful();
			return statusInfoMap;
		} finally {
			if (cursor != null) { cursor.close(); }
			database.endTransaction();
		}
	}

	public void clearStatusInfo() {
		this.getDatabase().execSQL("DELETE FROM login_status_info;");
	}
}
