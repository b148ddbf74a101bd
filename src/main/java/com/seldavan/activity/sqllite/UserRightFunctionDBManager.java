/*
 * Keeps a local SQLite table of user function codes. replaceFunctions swaps the whole table for a
 * new list inside one transaction, and getFunctionCodes reads the codes back as strings. Both
 * methods take the database from the inherited getDatabase and close each transaction in a finally
 * block.
 */
package com.seldavan.activity.sqllite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserRightFunctionDBManager extends BasicDBManager {

    public UserRightFunctionDBManager(Context context) {
        super(context);
    }

    public void replaceFunctions(List<Map<String, Object>> functions){
        SQLiteDatabase db = this.getDatabase();
        try {
            db.beginTransaction();
            // All rows are removed first, so the table ends up holding exactly the given list, and
            // an empty list leaves it empty. If anything throws before setTransactionSuccessful,
            // the delete is rolled back.
            db.execSQL("DELETE FROM user_right_function;");

            for (Map<String, Object> map : functions) {
                String funcCode = (String) map.get("funccode");
                db.execSQL("INSERT INTO user_right_function(func_code) VALUES(?);", new String[]{funcCode});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public List<String> getFunctionCodes(){
        List<String> codes = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase db = this.getDatabase();
        try {
            db.beginTransaction();
            cursor = db.rawQuery("SELECT * FROM user_right_function;", null);
            while (cursor.moveToNext()){
                // Takes the first column of each row of SELECT *, so the result depends on the
                // table's column order.
                codes.add(cursor.getString(0));
            }
            db.setTransactionSuccessful();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.endTransaction();
        }
        return codes;
    }
}
