/*
 * Remembers a bid for each tqid in recent_company.
 */
package com.seldavan.activity.sqllite;

import android.content.Context;
import android.database.Cursor;

public class RecentCompanyDBManager extends BasicDBManager {

	public RecentCompanyDBManager(Context context) {

		super(context);
	}

	private void insertRecent(String tqid, String bid) {
		getDatabase().execSQL("insert into recent_company(tqid, bid) values(?, ?)", new Object[] { tqid, bid });
	}

	private void deleteRecent(String tqid) {
		getDatabase().execSQL("delete from recent_company where tqid = ?", new String[] { tqid });
	}

	/**
	 * Delete then insert keeps at most one row per tqid when saves go through here. The two
	 * statements run separately, not in one transaction.
	 */
	public void saveRecent(String tqid, String bid) {
		deleteRecent(tqid);
		insertRecent(tqid, bid);
	}

	/**
	 * Returns the bid of the first row for tqid, or null when there is none.
	 */
	public String getBidByTqid(String tqid) {
		String result = null;
		Cursor cursor = getDatabase().rawQuery("select bid from recent_company where tqid = ?", new String[] { tqid });
		if (cursor.moveToFirst())
			result = cursor.getString(cursor.getColumnIndex("bid"));
		cursor.close();
		return result;
	}
}
