package com.seldavan.activity.sqllite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class LabelsDBManager {

    private DBHelper helper;
    private SQLiteDatabase db;

    /**
     * Opens the database through the shared DBHelper instance; the context must be usable, so
     * construct this in onCreate or later.
     */
    public LabelsDBManager(Context context) {
        helper = new DBHelper(context);
        //因为getWritableDatabase内部调用了mContext.openOrCreateDatabase(mName, 0, mFactory);
        //所以要确保context已初始化,我们可以把实例化DBManager(Satrt_RTB)步骤放在Activity的onCreate里
        db = DBHelper.getInstance(context).getWritableDatabase();
    }

    /**
     * add labels
     * 
     * @param labelList
     */
    public void add(List<Labels> labelList) {
        // 采用事务处理提高效率
        db.beginTransaction(); // 开始事务
        try {
            for (Labels lb : labelList) {
                // The null first value lets SQLite assign id; the statement assumes the table has
                // exactly two columns in id, label order.
                db.execSQL("INSERT INTO labels VALUES(null, ?)", new Object[] { lb.label });
            }
            // Reached only if every insert succeeded; an exception skips it so endTransaction
            // rolls back the whole list.
            db.setTransactionSuccessful(); // 设置事务成功完成
        } finally {
            db.endTransaction(); // 结束事务
        }
    }

    /**
     * update a labels ,because label's id assign by DB self, so not update id
     * 
     * @param ll labels object
     */
    public void update(Labels ll) {
        ContentValues cv = new ContentValues();
        cv.put("label", ll.label);
        // Matches by id only, so a Labels whose id was never read from the table updates no row.
        db.update("labels", cv, "id = ?", new String[] { ll.id + "" });
    }

    /**
     * delete a labels according id
     * 
     * @param ll
     */
    public void delete(Labels ll) {
        db.delete("labels", "id = ?", new String[] { ll.id + "" });
    }

    /**
     * query all labels, return list
     * 
     * @return List<Labels>
     */
    public List<Labels> query() {
        ArrayList<Labels> list = new ArrayList<Labels>();
        Cursor c = queryTheCursor();
        while (c.moveToNext()) {
            Labels ll = new Labels();
            // Read with getInt and widened to long, so ids beyond the int range would not
            // round-trip.
            ll.id = c.getInt(c.getColumnIndex("id"));
            ll.label = c.getString(c.getColumnIndex("label"));
            list.add(ll);
        }
        c.close();
        return list;
    }

    /**
     * 获取labels表里的总记录数
     * 
     * @return
     */
    public int labelCount() {
        int cnt = 0;
        Cursor c = labelCountCursor();
        // count(*) always returns exactly one row, so the loop body runs once and the value 0
        // stays only if the query yields nothing.
        while (c.moveToNext()) {
            cnt = c.getInt(c.getColumnIndex("cnt"));
        }
        c.close();
        return cnt;
    }

    /**
     * 获取labels表里最小的主键值min_id
     * 
     * @return
     */
    public int minID() {
        // On an empty table min(id) is NULL, which getInt reads as 0, so 0 means either no rows or
        // a real id of 0.
        int min_id = 0;
        Cursor c = minIDCursor();
        while (c.moveToNext()) {
            min_id = c.getInt(c.getColumnIndex("min_id"));
        }
        c.close();
        return min_id;
    }

    /**
     * return minID Cursor
     * 
     * @return
     */
    private Cursor minIDCursor() {
        return db.rawQuery("SELECT min(id) as min_id FROM labels", null);
    }

    /**
     * return totalLabels Cursor
     * 
     * @return
     */
    private Cursor labelCountCursor() {
        return db.rawQuery("SELECT count(*) as cnt FROM labels", null);
    }

    /**
     * query all labels, return cursor
     * 
     * @return Cursor
     */
    public Cursor queryTheCursor() {
        return db.rawQuery("SELECT * FROM labels", null);
    }

    /**
     * close database
     */
    public void closeDB() {
        // 释放所有数据库操作对象
        db.close();
    }
}
