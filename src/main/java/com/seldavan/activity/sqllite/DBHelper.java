/*
 * Opens the one SQLite database file that the managers in this package share, and owns its schema.
 * Every caller goes through getInstance, so one helper serves the whole process. On first open,
 * onCreate builds the login tables and the local cache tables. When the version passed to the
 * superclass is raised, onUpgrade drops every table and recreates it empty, so no stored row
 * survives a schema change. createTables and dropTables must list the same tables for that reset
 * to be complete.
 */
package com.seldavan.activity.sqllite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

	/**
	 * Lazily created singleton, guarded by the class lock that getInstance takes.
	 */
	private static DBHelper instance = null;

	DBHelper(Context context) {
		// The database file name and schema version 1. onCreate runs when the file does not exist
		// yet, and onUpgrade runs only when this number is raised above the one stored in the
		// file.
		super(context, "seldavan.db", null, 1);
	}

	public static synchronized SQLiteOpenHelper getInstance(Context context) {
		// The context from the first call is kept, and later calls get the same helper whatever
		// context they pass. synchronized stops two first callers from each building a helper.
		if (instance == null)
			instance = new DBHelper(context);
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTables(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop comes before create because each CREATE uses IF NOT EXISTS, so recreating without
		// dropping would keep the old table layouts.
		dropTables(db);
		createTables(db);
	}

	/**
	 * Each statement uses IF NOT EXISTS, so running this on an existing database leaves present
	 * tables and their rows untouched.
	 */
	private void createTables(SQLiteDatabase db) {

		//////////////////// 登录相关 ////////////////////

		String createRecentCompanySql = "CREATE TABLE IF NOT EXISTS recent_company (bid varchar(36), tqid varchar(36))";
		db.execSQL(createRecentCompanySql);

		String createLoginStatusInfoSql = "CREATE TABLE IF NOT EXISTS login_status_info (info_key varchar(36), info_value varchar(128))";
		db.execSQL(createLoginStatusInfoSql);

		String createUserRightFunctionSql = "CREATE TABLE IF NOT EXISTS user_right_function (func_code varchar(50))";
		db.execSQL(createUserRightFunctionSql);

		// The draft record; its id is the key that the media tables point at through dy_id.
		String createDynamicSql = "CREATE TABLE IF NOT EXISTS dynamic_tb (" +
				"id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"tqid VARCHAR(50) NOT NULL," +
				"bid VARCHAR(50) NOT NULL," +
				"customid VARCHAR(50) NOT NULL," +
				"studentid VARCHAR(50) NOT NULL," +
				"headtext TEXT," +
				"bodytext TEXT," +
				"remark TEXT," +
				"createtime VARCHAR(50) NOT NULL)";
		db.execSQL(createDynamicSql);

		String createPicSql = "CREATE TABLE IF NOT EXISTS pic_tb (" +
				"id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"p_name VARCHAR(50) NOT NULL," +
				"p_old_name VARCHAR(50) NOT NULL," +
				"remark TEXT ," +
				"createtime VARCHAR(50) NOT NULL)";
		db.execSQL(createPicSql);

		// Link table between drafts and pictures, with both keys kept as text. One draft may link
		// several pictures, and one picture may be linked by several drafts.
		String createDy2PicSql = "CREATE TABLE IF NOT EXISTS dy2pic_tb(" +
				"id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"dy_id VARCHAR(50) NOT NULL," +
				"pic_id VARCHAR(50) NOT NULL," +
				"createtime VARCHAR(50) NOT NULL) ";
		db.execSQL(createDy2PicSql);


		// Video and audio rows point at a draft directly by dy_id rather than through a link
		// table.
		String createVideoSql = "CREATE TABLE IF NOT EXISTS video_tb(" +
				"id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"dy_id INTEGER," +
				"video_path VARCHAR(50) NOT NULL," +
				"createtime VARCHAR(50) NOT NULL)";
		db.execSQL(createVideoSql);

		String createAudioSql = "CREATE TABLE IF NOT EXISTS audio_tb(" +
				"id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"dy_id INTEGER," +
				"audio_path VARCHAR(50) NOT NULL," +
				"createtime VARCHAR(50) NOT NULL)";
		db.execSQL(createAudioSql);

		//////////////////// 本地缓存 ////////////////////

		String createLabelsSql = "CREATE TABLE IF NOT EXISTS labels (id INTEGER PRIMARY KEY AUTOINCREMENT, label TEXT)";
		db.execSQL(createLabelsSql);

		String createOptArcSettingSql = "CREATE TABLE IF NOT EXISTS opt_arc_setting (bid varchar(36), tqid varchar(36), timetype varchar(20), datatype varchar(20))";
		db.execSQL(createOptArcSettingSql);

		String createSearchClassSql = "CREATE TABLE IF NOT EXISTS search_class (bid varchar(36), tqid varchar(36), classid varchar(36), classname TEXT, updatedate varchar(50), clicktimes INTEGER DEFAULT 1)";
		db.execSQL(createSearchClassSql);

		String createSearchCustomSql = "CREATE TABLE IF NOT EXISTS serach_custom (bid varchar(36), customid varchar(36), name TEXT, mobileno varchar(20), updatedate varchar(50))";
		db.execSQL(createSearchCustomSql);

		String createSearchCustomStudentSql = "CREATE TABLE IF NOT EXISTS serach_custom_student (bid varchar(36), customid varchar(36), studentname TEXT)";
		db.execSQL(createSearchCustomStudentSql);
	}

	/**
	 * Mirrors createTables table by table; IF EXISTS lets it run on a database where some tables
	 * were never created.
	 */
	private void dropTables(SQLiteDatabase db) {

		//////////////////// 登录相关 ////////////////////

		String dropRecentCompanySql = "DROP TABLE IF EXISTS recent_company";
		db.execSQL(dropRecentCompanySql);

		String dropLoginStatusInfoSql = "DROP TABLE IF EXISTS login_status_info";
		db.execSQL(dropLoginStatusInfoSql);

		String dropUserRightFunctionSql = "DROP TABLE IF EXISTS user_right_function";
		db.execSQL(dropUserRightFunctionSql);

		String dropDynamicSql = "DROP TABLE IF EXISTS dynamic_tb";
		db.execSQL(dropDynamicSql);

		String dropPicSql="DROP TABLE IF EXISTS pic_tb";
		db.execSQL(dropPicSql);

		String dropDyPicSql="DROP TABLE IF EXISTS dy2pic_tb";
		db.execSQL(dropDyPicSql);

		String dropVideoSql="DROP TABLE IF EXISTS video_tb" ;
		db.execSQL(dropVideoSql);

		String dropAudioSql="DROP TABLE IF EXISTS audio_tb" ;
		db.execSQL(dropAudioSql);

		db.execSQL("DROP TABLE IF EXISTS labels");
		db.execSQL("DROP TABLE IF EXISTS opt_arc_setting");
		db.execSQL("DROP TABLE IF EXISTS search_class");
		db.execSQL("DROP TABLE IF EXISTS serach_custom");
		db.execSQL("DROP TABLE IF EXISTS serach_custom_student");

	}

}
