/*
 * Stores OptArcSetting values in the opt_arc_setting table of the database shared through
 * DBHelper.getInstance, and reads them back filtered by tqid and timetype. Single inserts and
 * deletes each run in their own transaction. The list insert opens none, so each of its statements
 * commits on its own unless the caller already has a transaction open. Rows are matched on bid,
 * tqid and timetype, and datatype is stored and returned but never used in a condition.
 */
package com.seldavan.activity.sqllite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class OptArcSettingDBManager {

    /**
     * Writable handle obtained once from the shared DBHelper instance; every statement in this
     * class runs on it.
     */
    private SQLiteDatabase db;

    public OptArcSettingDBManager(Context context) {
        //因为getWritableDatabase内部调用了mContext.openOrCreateDatabase(mName, 0, mFactory);
        //所以要确保context已初始化,我们可以把实例化DBManager(Satrt_RTB)步骤放在Activity的onCreate里
        db = DBHelper.getInstance(context).getWritableDatabase();
    }

    /**
     * add
     *
     * @param arcSetting
     */
    public void add(OptArcSetting arcSetting) {
        db.beginTransaction();
        db.execSQL("insert into opt_arc_setting(bid, tqid, timetype, datatype) values(?, ?, ? , ?)",
		        new Object[]{arcSetting.getBid(), arcSetting.getTqid(), arcSetting.getTimeType(), arcSetting.getDataType()});
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * 针对当前缓存的数据进行清理
     *
     * @param arcSetting
     */
    public void delete(OptArcSetting arcSetting) {
        db.beginTransaction();
        // datatype is not part of the condition, so every row with the same bid, tqid and timetype
        // is removed, whatever its data type.
        db.execSQL("delete from opt_arc_setting where bid = ? and tqid = ? and timetype = ?",
		        new String[]{arcSetting.getBid(), arcSetting.getTqid(), arcSetting.getTimeType()});
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * 清理全部缓存的数据
     *
     * @param arcSetting
     */
    public void deleteAll(OptArcSetting arcSetting) {
        db.beginTransaction();
        // Because "1=1 or ..." is true for every row, this clears the whole table; neither the
        // bound values nor the arcSetting argument change which rows are removed.
        db.execSQL("delete from opt_arc_setting where 1=1 or bid = ? and tqid = ? and timetype = ?",
                new String[]{"","",""});
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public void addByList(List<OptArcSetting> settingList) {
	    for (OptArcSetting arcSetting : settingList) {
	    	db.execSQL("insert into opt_arc_setting(bid, tqid, timetype, datatype) values(?, ?, ? , ?)",
                    new Object[]{arcSetting.getBid(), arcSetting.getTqid(), arcSetting.getTimeType(), arcSetting.getDataType()});
	    }
    }


    public List<OptArcSetting> query(String tqid,String timetype) {
        // Returns an empty list when nothing matches, and rows whose tqid or timetype is NULL
        // never satisfy the equality tests.
        Cursor cursor = db.rawQuery("select bid, tqid, timetype, datatype from opt_arc_setting where tqid = ? and timetype=?", new String[]{tqid, timetype});
        List<OptArcSetting> setList = new ArrayList<OptArcSetting>();
        while (cursor.moveToNext()) {
            OptArcSetting arcSetting = new OptArcSetting();
            arcSetting.setBid(cursor.getString(cursor.getColumnIndex("bid")));
            arcSetting.setTqid(cursor.getString(cursor.getColumnIndex("tqid")));
            arcSetting.setTimeType(cursor.getString(cursor.getColumnIndex("timetype")));
            arcSetting.setDataType(cursor.getString(cursor.getColumnIndex("datatype")));
            setList.add(arcSetting);
        }
        cursor.close();
        return setList;
    }

}
