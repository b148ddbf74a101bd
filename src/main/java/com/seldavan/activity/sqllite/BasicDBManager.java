/*
 * Base for the table managers: it holds the context and gives subclasses the writable database of
 * the shared DBHelper instance.
 */
package com.seldavan.activity.sqllite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class BasicDBManager {

	private final Context context;

	public BasicDBManager(Context context) {

		this.context = context;
	}

	protected SQLiteDatabase getDatabase() {
		return DBHelper.getInstance(context).getWritableDatabase();
	}
}
