/*
 * Caches the classes a user has searched for in the search_class table, scoped to App.businessId
 * and App.userId. Adding an entry inserts it, or increments its clicktimes if the same class is
 * already stored for that institution and user. The list variant runs repeated single adds inside
 * one outer transaction so the batch commits together. Reading returns the entries ranked by click
 * count, then by update date.
 */
package com.seldavan.activity.sqllite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.seldavan.App;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级搜索缓存表
 */
public class SearchClassDBMananger {

    private SQLiteDatabase db;

    private DBHelper helper;


    public SearchClassDBMananger(Context context) {
        // 因为getWritableDatabase内部调用了mContext.openOrCreateDatabase(mName, 0, mFactory)
        // 所以要确保context已初始化，我们可以把实例化DBManager(Satrt_RTB)步骤放在Activity的onCreate里
        db = DBHelper.getInstance(context).getWritableDatabase();
    }

    /**
     * 批量增加记录
     *
     * @param searchClassList
     */
    public void addSearchClass(List<SearchClass> searchClassList) {
        // 采用事务处理，确保数据完整性
        db.beginTransaction(); // 开始事务
        // Each single add's own begin/end pair is nested inside this transaction and does not
        // commit by itself; the writes land when this outer transaction ends successfully.
        try {
            for (SearchClass searchClass : searchClassList) {
                addSearchClass(searchClass);
            }
            // 设置事务成功完成
            db.setTransactionSuccessful();
        } finally {
            // 结束事务
            db.endTransaction();
        }
    }

    /**
     * 增加一条记录
     *
     * @param searchClass
     */
    public void addSearchClass(SearchClass searchClass) {
        // 采用事务处理，确保数据完整性
        db.beginTransaction(); // 开始事务

        // Every lookup and write uses App.businessId and App.userId, so entries are scoped to the current
        // institution and user.
        Cursor c = checkByBidTqidClassid(App.businessId, App.userId, searchClass.getClassid());
        // The cursor is only used to test for a first row; any match means the class is already
        // cached.
        boolean isExits = c.moveToNext(); //判断是否已存在，如果存在则点击次数+1

        if(isExits){

            // An existing row keeps its stored classname and updatedate and only its counter
            // changes, so a repeated search moves the class up in listClass.
            db.execSQL("UPDATE search_class SET clicktimes = clicktimes+1 WHERE bid=? AND tqid=? AND classid=?"
                    , new Object[] { App.businessId, App.userId, searchClass.getClassid()});

        }else{

            // clicktimes is not listed here, so a new row takes the table's default value for that
            // column.
            db.execSQL("INSERT INTO search_class(bid,tqid,classid,classname,updatedate) values(?,?,?,?,?)"
                    , new Object[] { App.businessId, App.userId,
                    searchClass.getClassid(), searchClass.getClassname(), searchClass.getUpdatedate() });

        }

        // 设置事务成功完成
        db.setTransactionSuccessful();
        // 结束事务
        db.endTransaction();

    }

    /**
     * 通过机构id、用户id、班级id查询班级是否存在
     *
     * @param bid
     * @param tqid
     * @param classid
     * @return
     */
    public Cursor checkByBidTqidClassid(String bid, String tqid, String classid) {

        // Returns whole rows for the given triple; addSearchClass only checks whether at least one
        // row exists.
        return db.rawQuery("SELECT * FROM search_class WHERE bid = ? AND tqid = ? AND classid = ?",
                new String[] {bid, tqid, classid});
    }

    /**
     * 获取本地班级搜索数据
     * 
     * @return List<SearchClass>
     */
    public List<SearchClass> listClassBean() {
        List<SearchClass> searchclass = new ArrayList<SearchClass>();
        Cursor cursor = listClass();
        String classid;
        String classname;
        String updatedate;
        String clicktimes;
        while (cursor.moveToNext()) {
            SearchClass searchClass = new SearchClass();
            clicktimes = cursor.getString(cursor.getColumnIndex("clicktimes"));
            classid = cursor.getString(cursor.getColumnIndex("classid"));
            classname = cursor.getString(cursor.getColumnIndex("classname"));
            updatedate = cursor.getString(cursor.getColumnIndex("updatedate"));
            searchClass.setClassid(classid);
            searchClass.setClassname(classname);
            searchClass.setUpdatedate(updatedate);
            searchclass.add(searchClass);
        }
        cursor.close();

        System.out.println(searchclass);

        return searchclass;
    }

    /**
     * 获取本地班级搜索数据，按点击次数和更新时间倒序
     * 
     * @return Cursor
     */
    public Cursor listClass() {

        // The inner query sorts and the outer query keeps only the current institution and user.
        // For example, entries with 5 and 2 clicks come back with the 5 first, and ties are broken
        // by the larger updatedate value.
        return db.rawQuery("SELECT * FROM (SELECT * FROM search_class ORDER BY clicktimes DESC,updatedate DESC) where bid = ? and tqid = ?",
                new String[]{App.businessId, App.userId});
    }


}
