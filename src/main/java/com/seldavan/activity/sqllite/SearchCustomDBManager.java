/*
 * Keeps a small cache of searched contacts in two tables tagged with App.businessId: serach_custom
 * has one row per contact and serach_custom_student holds that contact's student names. Adding a
 * contact replaces any stored copy, inserts the new rows, and then trims the oldest entries once
 * the institution has more than five contacts. Reading walks the contact rows and queries the
 * students of each one to rebuild nested SearchCustom objects. All methods share one writable
 * handle from DBHelper.getInstance.
 */
package com.seldavan.activity.sqllite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.seldavan.App;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户搜索缓存表 搜索缓存的主表
 */
public class SearchCustomDBManager {

    private SQLiteDatabase db;

    private DBHelper helper;


    public SearchCustomDBManager(Context context) {
        // 因为getWritableDatabase内部调用了mContext.openOrCreateDatabase(mName, 0, mFactory)
        // 所以要确保context已初始化，我们可以把实例化DBManager(Satrt_RTB)步骤放在Activity的onCreate里
        db = DBHelper.getInstance(context).getWritableDatabase();
    }

    /**
     * 批量增加记录
     *
     * @param searchCustomList
     */
    public void addSearchCustom(List<SearchCustom> searchCustomList) {
        // 采用事务处理，确保数据完整性
        db.beginTransaction(); // 开始事务
        // Single adds nest their transactions inside this one, so the whole list commits together
        // when this outer transaction ends successfully.
        try {
            for (SearchCustom searchCustom : searchCustomList) {
                addSearchCustom(searchCustom);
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
     * @param searchCustom
     */
    public void addSearchCustom(SearchCustom searchCustom) {
	    
    	List<SearchCustom.Student> studentList = searchCustom.getStudentList();
    	// 采用事务处理，确保数据完整性
		db.beginTransaction(); // 开始事务

		// 先删除已有记录再插入
		db.execSQL("delete from serach_custom_student where bid = ? and customid = ?", new Object[] { App.businessId, searchCustom.getCustomid() });
		// The contact row is removed by customid alone, across every bid, while its student rows
		// are removed only for the current bid.
		db.execSQL("delete from serach_custom where customid = ?", new Object[] { searchCustom.getCustomid() });

        //删除customid为null的身份记录，清理之前的坏数据
        db.execSQL("delete from serach_custom_student where customid is null and bid=?", new Object[]{App.businessId});
        // Rows with a NULL customid can never match the equality deletes above, so they are
        // cleared separately for the current institution.
        db.execSQL("delete from serach_custom where customid is null and bid=?", new Object[]{App.businessId});


		// The null check sits in the loop condition, so a missing student list inserts no student
		// rows and the contact row is still written below.
		for (int i = 0; studentList != null && i < studentList.size(); i++) {

			SearchCustom.Student student = studentList.get(i);
			// 插入到 搜索联系人关联的学生表
			db.execSQL("insert into serach_custom_student(bid, customid, studentname) values(?,?,?)", new Object[] { App.businessId, searchCustom.getCustomid(), student.getStudentname() });

		}

		// 插入到 搜索联系人信息表
		db.execSQL("insert into serach_custom(bid, customid, name, mobileno, updatedate) values(?, ?, ?, ?, ?)", new Object[] { App.businessId,
				searchCustom.getCustomid(), searchCustom.getCustomname(), searchCustom.getMobileno(), searchCustom.getUpdatedate() });
	    
	    // count() and getMinDateStr() run inside this open transaction, so they see the row just
	    // inserted. Every row sharing the earliest updatedate is removed, not just one: with six
	    // contacts where two share the earliest date, both go and four remain. Student rows are
	    // deleted first, while their contact rows can still be selected by the subquery.
	    if (count() > 5) { // 如果缓存条数超过5条，将最早的数据清除
	        String minDate = getMinDateStr();
	        db.execSQL("delete from serach_custom_student where bid = ? and customid in (select customid from serach_custom where bid =? and  updatedate <= ?) "
			        , new Object[]{App.businessId, App.businessId, minDate});
	        db.execSQL("delete from serach_custom where bid = ? and updatedate <= ? "
			        , new Object[]{App.businessId, minDate});
	    }
	    // 设置事务成功完成
	    db.setTransactionSuccessful();
	    // 结束事务
	    db.endTransaction();
    }

    /**
     * 查询记录数
     *
     * @return
     */
    public int countByCustomId(String customId) {
        // Returns 0 when no cached contact has this id for the current institution.
        int cnt = 0;
        Cursor c = queryByCustomId(customId);
        while (c.moveToNext()) {
            // Query returns full rows, not a cnt column, so each matching row adds one.
            cnt++;
        }
        c.close();
        return cnt;
    }

    /**
     * 查询记录数
     * 
     * @return
     */
    public int count() {
        int cnt = 0;
        Cursor c = countCursor();
        while (c.moveToNext()) {
            // count(*) always yields exactly one row, so the loop runs once and an empty table
            // gives 0.
            cnt = c.getInt(c.getColumnIndex("cnt"));
        }
        c.close();
        return cnt;
    }

    /**
     * 查询最早的更新时间
     * 
     * @return
     */
    public String getMinDateStr() {
        String minDate = "";
        Cursor c = getMinDate();
        while (c.moveToNext()) {
            // min() always yields one row; when the institution has no contacts its value is SQL
            // NULL, so the result is null.
            minDate = c.getString(c.getColumnIndex("min_updatedate"));
        }
        c.close();
        return minDate;
    }

    /**
     * 获取最早时间
     * 
     * @return
     */
    private Cursor getMinDate() {
        return db.rawQuery("SELECT min(updatedate) as min_updatedate FROM serach_custom where bid = ?", new String[]{App.businessId});
    }

    /**
     * 查询记录数
     * 
     * @return
     */
    private Cursor countCursor() {
        return db.rawQuery("SELECT count(*) as cnt FROM serach_custom where bid = ?", new String[]{App.businessId});
    }

    /**
     * 获取本地联系人搜索数据
     * 
     * @param customId
     *            联系人id
     * @return Cursor
     */
    public Cursor queryByCustomId(String customId) {
        return db.rawQuery("SELECT * FROM serach_custom where bid = ? and customid = ?", new String[]{App.businessId, customId});
    }

	/**
	 * 获取本地联系人搜索数据
	 * 
	 * @return List<SearchCustom>
	 */
	public List<SearchCustom> listCustomBean() {
		List<SearchCustom> searchCustomList = new ArrayList<SearchCustom>();
		Cursor customCursor = listCustom();
		String customid;
		String name;
		String mobileno;
		String updatedate;
		while (customCursor.moveToNext()) {
			SearchCustom custom = new SearchCustom();
			// A NULL customid is read back as null and is handled inside listCustomStudent.
			customid = customCursor.getString(customCursor.getColumnIndex("customid"));
			name = customCursor.getString(customCursor.getColumnIndex("name"));
			mobileno = customCursor.getString(customCursor.getColumnIndex("mobileno"));
			updatedate = customCursor.getString(customCursor.getColumnIndex("updatedate"));
			custom.setCustomid(customid);
			custom.setCustomname(name);
			custom.setUpdatedate(updatedate);
			custom.setMobileno(mobileno);
			// 关联联系人的学生信息
			Cursor studentCursor = listCustomStudent(customid);
			String studentname;
			List<SearchCustom.Student> studentlist = new ArrayList<SearchCustom.Student>();
			while (studentCursor.moveToNext()) {
				SearchCustom.Student student = new SearchCustom.Student();
				studentname = studentCursor.getString(studentCursor.getColumnIndex("studentname"));
				student.setStudentname(studentname);
				System.out.println(studentname);
				studentlist.add(student);
			}
			studentCursor.close();
			custom.setStudentList(studentlist);
			searchCustomList.add(custom);
		}
		customCursor.close();

		System.out.println(searchCustomList);

		return searchCustomList;
	}

	/**
	 * 获取本地联系人搜索数据
	 * 
	 * @return Cursor
	 */
	public Cursor listCustom() {
		return db.rawQuery("SELECT * FROM serach_custom where bid = ?", new String[]{App.businessId});
	}

	/**
	 * 查询联系人关联的学生，一个联系人可以有多个学生
	 * 
	 * @param customid
	 *            联系人ID
	 * @return Cursor
	 */
	public Cursor listCustomStudent(String customid) {
        // Binding a null argument to rawQuery throws, so a null id is replaced before binding;
        // rows whose customid is NULL never match an equality test in either case.
        if(customid==null){
            customid = "";
        }
		return db.rawQuery("SELECT * FROM serach_custom_student where bid = ? and customid = ?", new String[]{App.businessId, customid});
	}


}
