/*
 * Stores and loads drafts keyed by bid, tqid, customid and studentid, together with their picture,
 * video and audio file paths, in the shared database. Every public method and the background
 * cleanup take the single-permit semaphore, reopen the writable database into the shared field and
 * work inside one transaction. Each then finishes through releaseDatabase, which ends the
 * transaction, closes the database and frees the permit. saveDraft updates an existing draft or
 * inserts a new one, reusing picture rows by path and linking them through dy2pic_tb. It also
 * starts clearUnusedData, which removes unlinked picture rows and files whose original image is
 * gone.
 */
package com.seldavan.activity.sqllite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.dynamicdb.DynamicInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

public class DynamicDBManager  {
    private final Context context;

    /**
     * Shared between the calling thread and the cleanup thread. It is only valid while the lock
     * permit is held, since each operation reassigns it.
     */
    private SQLiteDatabase database;

    public DynamicDBManager(Context context) { this.context = context; }

    /**
     * One permit, so within this instance only one database operation, foreground or cleanup, runs
     * at a time. Other instances have their own semaphore.
     */
    private final Semaphore lock = new Semaphore(1);


    /**
     * Returns the draft matching all four keys, with its picture, original picture, video and
     * audio path lists filled. Returns null when no row matches or when any step throws.
     */
    public DynamicInfo getDynamicInfo(String bid, String tqid, String customid, String studentid) {
        try {
            lock.acquire();
            this.database=DBHelper.getInstance(context).getWritableDatabase();
            this.database.beginTransaction();

            DynamicInfo info = null;

            String sql="SELECT * FROM dynamic_tb WHERE bid=? AND tqid=? AND customid=? AND studentid=?" ;
            Cursor cursor=this.database.rawQuery(sql,new String[]{bid,tqid,customid,studentid});
            // Returning here still runs the finally block. The transaction was never marked
            // successful, which loses nothing because only reads happened.
            if(cursor.getCount()<1)
                return null;

            // If several rows share the same keys, only the first matching row is used.
            cursor.moveToNext();
            info=buildDynamicInfo(cursor);
            cursor.close();
            //  查询图片列表

            List<String> pList=new ArrayList<String>();
            List<String> oldPlist=new ArrayList<String>();
            List<String> videoPathList=new ArrayList<>();
            List<String> audioPathList=new ArrayList<>();

            // Walks dy2pic_tb from this draft to pic_tb, so p_name and p_old_name come out in
            // pairs: index i of imagePathList and index i of oldPics describe the same picture.
            String sqlPicPath="SELECT pic_tb.p_name, pic_tb.p_old_name FROM dy2pic_tb INNER JOIN dynamic_tb ON dy2pic_tb.dy_id = dynamic_tb.id INNER JOIN pic_tb ON pic_tb.id = dy2pic_tb.pic_id where dynamic_tb.id=?";
            Cursor cursorPic=this.database.rawQuery(sqlPicPath,new String[]{info.id});
            while (cursorPic.moveToNext()){
                pList.add(cursorPic.getString(cursorPic.getColumnIndex("p_name")));
                oldPlist.add(cursorPic.getString(cursorPic.getColumnIndex("p_old_name")));
            }
            cursorPic.close();
            //查询视频列表
            String queryVideoSql="SELECT * FROM video_tb WHERE dy_id = ?";
            Cursor cursorVideo=this.database.rawQuery(queryVideoSql, new String[]{info.id});
            while (cursorVideo.moveToNext()){
                videoPathList.add(cursorVideo.getString(cursorVideo.getColumnIndex("video_path")));
            }
            cursorVideo.close();
            //查询音频列表
            String queryAudioSql="SELECT * FROM audio_tb WHERE dy_id = ?";
            Cursor cursorAudio=this.database.rawQuery(queryAudioSql,new String[]{info.id});
            while (cursorAudio.moveToNext()){
                audioPathList.add(cursorAudio.getString(cursorAudio.getColumnIndex("audio_path")));
            }
            cursorAudio.close();
            info.imagePathList = pList;
            info.oldPics=oldPlist;
            info.videoPathList = videoPathList;
            info.audioPathList = audioPathList;
            // Marked successful only after every list is read; the commit itself happens in
            // releaseDatabase.
            this.database.setTransactionSuccessful();
            return info;

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            releaseDatabase();
        }

        return null;
    }

    /**
     * Called from every finally block. endTransaction commits if setTransactionSuccessful ran and
     * rolls back otherwise; then the database is closed and the permit returned so the next
     * waiting operation can proceed.
     */
    private void releaseDatabase() {
        if (this.database != null) {
            if (this.database.isOpen()) {
                this.database.endTransaction();
                this.database.close();
            }
        }
        // Released outside the null and open checks, so the permit comes back even when the
        // database was never opened.
        lock.release();
    }

    /**
     * Returns the id of the first draft row with these four keys, or -1 when there is none. It
     * uses the caller's open database and transaction.
     */
    private long queryDynamicId(String bid,String tqid,String customid,String studentid,SQLiteDatabase sqLiteDatabase){
        String querysql="SELECT * FROM dynamic_tb WHERE bid=? AND tqid=? AND customid=? AND studentid=?";
        try (Cursor cursor = sqLiteDatabase.rawQuery(querysql, new String[]{bid,tqid,customid,studentid})){
            if (cursor.moveToNext()){
                return cursor.getInt(cursor.getColumnIndex("id"));
            }else {
                return -1;
            }
        }

    }

    /**
     * 草稿保存方法
     */
    public boolean saveDraft(String bid,String tqid,String customid,String studentid,String headtext,String bodytxet,String remark,List<String> pic,List<String> oldPic,List<String> videoPathList,List<String> audioPathList){
        // Returns true once the draft and its media rows are written in one transaction. Returns
        // false if any step throws, in which case the transaction is never marked successful and
        // the save is rolled back.
        boolean suc=false;
        try {
            // clearUnusedData starts a thread that waits on this same permit, so its cleanup runs
            // only after this save releases the permit in releaseDatabase.
            lock.acquire();
            //清除无用的数据
            clearUnusedData();

            this.database=DBHelper.getInstance(context).getWritableDatabase();
            this.database.beginTransaction();
            long id;
            // An existing draft with the same four keys is updated in place rather than inserted
            // again, so saving twice for the same keys keeps one row.
            if((id=queryDynamicId(bid,tqid,customid,studentid,this.database))!=-1){
                //如果旧数据存在
                //修改数据
                updateDynamic(""+id,headtext,bodytxet,pic,oldPic,videoPathList,audioPathList,this.database);
            }else{
                //插入动态信息
                ContentValues contentValues=new ContentValues();
                contentValues.put("tqid",tqid);
                contentValues.put("bid",bid);
                contentValues.put("customid",customid);
                contentValues.put("studentid",studentid);
                contentValues.put("headtext",headtext);
                contentValues.put("bodytext",bodytxet);
                contentValues.put("remark",remark);
                String createTime=currentTimeString();
                contentValues.put("createtime",createTime);
                // The new row id becomes dy_id for the picture links and media rows below.
                long dynamicInsertResultId=this.database.insert("dynamic_tb",null,contentValues);
                Long[] picids=null;
                // pic and oldPic are read in parallel by index, so oldPic must hold at least as
                // many entries as pic.
                if(pic!=null){
                    //如果含有图片信息，插入关联数据，建立关联
                    if(pic.size()>0){
                        picids=insertPics(pic,oldPic, this.database);
                    }
                }
                if(picids!=null&&picids.length>0){
                    insertPicRelations(""+dynamicInsertResultId,picids,this.database);
                }
                // One video row is inserted per path, each with its own millisecond timestamp.
                if (CollectionUtils.isNotEmpty(videoPathList)){
                    for (String videoPath:videoPathList){
                        //插入视频数据
                        ContentValues videoValue=new ContentValues();
                        videoValue.put("dy_id",dynamicInsertResultId);
                        videoValue.put("video_path",videoPath);
                        videoValue.put("createtime",currentTimeString());
                        this.database.insert("video_tb",null,videoValue);
                    }
                }
                if (CollectionUtils.isNotEmpty(audioPathList)){
                    for (String audioPath:audioPathList){
                        //插入音频数据
                        ContentValues audioValue=new ContentValues();
                        audioValue.put("dy_id",dynamicInsertResultId);
                        audioValue.put("audio_path",audioPath);
                        audioValue.put("createtime",currentTimeString());
                        this.database.insert("audio_tb",null,audioValue);
                    }
                }
            }
            this.database.setTransactionSuccessful();
            suc = true;
            logMessage("\u8349\u7a3f\u4fdd\u5b58\u6210\u529f\uff01\uff01");
        } catch (Exception ex) {
            ex.printStackTrace();
            logMessage("\u8349\u7a3f\u4fdd\u5b58\u5931\u8d25\u4e86\u3002\u3002\u3002\u3002");
            suc=false;
        } finally {
            releaseDatabase();
        }
        return suc;
    }

    /**
     * Removes a draft by id, together with its picture links, video rows and audio rows, in one
     * transaction. pic_tb rows stay and are left to clearUnusedData. Exceptions are printed and
     * swallowed.
     */
    public void deleteDynamic(String dyid){
        try {
            lock.acquire();
            this.database=DBHelper.getInstance(context).getWritableDatabase();
            // All four deletes commit together or not at all, because only the last step marks the
            // transaction successful.
            this.database.beginTransaction();
            //删除关系数据
            this.database.delete("dy2pic_tb","dy_id=?",new String[]{dyid});
            //删除视频数据
            this.database.delete("video_tb","dy_id=?",new String[]{dyid});
            //删除音频数据
            this.database.delete("audio_tb","dy_id=?",new String[]{dyid});
            //删除动态数据
            this.database.delete("dynamic_tb","id=?",new String[]{dyid});
            this.database.setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            releaseDatabase();
        }

    }

    /**
     * Returns at once and does the work on a new thread. That thread waits for the permit, so a
     * caller holding the permit carries on without blocking.
     */
    private void clearUnusedData() {
        new Thread(){
            @Override
            public void run() {
                Cursor cursor = null;
                try {
                    lock.acquire();
                    logMessage("\u6267\u884c\u6e05\u9664\u65e0\u7528\u6570\u636e----->");
                    database=DBHelper.getInstance(context).getWritableDatabase();
                    database.beginTransaction();

                    //查询没有关联的图片，原图不存在时直接删除
                    String querysql="SELECT * FROM pic_tb WHERE pic_tb.id NOT IN (SELECT pic_tb.id FROM pic_tb INNER JOIN dy2pic_tb ON pic_tb.id = dy2pic_tb.pic_id)";
                    // Selects pictures with no row in dy2pic_tb, that is, pictures no draft links
                    // to any more.
                    cursor = database.rawQuery(querysql, null);
                    boolean hasUnused=false;
                    if (cursor.getCount()>0){
                        while (cursor.moveToNext()){
                            // Set for every unlinked picture found, whether or not it is deleted
                            // below.
                            hasUnused=true;
                            //查询原图
                            String oldPath=cursor.getString(cursor.getColumnIndex("p_old_name"));
                            //如果原图不存在，删除
                            if (!new File(oldPath).exists()){
                                //删除图片记录
                                int picId=cursor.getInt(cursor.getColumnIndex("id"));
                                // An unlinked picture is removed only when its original file at
                                // p_old_name no longer exists; while the original is still on
                                // disk, the row and the copies are kept. The row is deleted first,
                                // then the copy at p_name, then its thumbnail.
                                int relationDelete=deletePic(""+picId,database);
                                if (relationDelete>0) logMessage("\u5220\u9664\u5173\u8054 id = "+picId);

                                String path=cursor.getString(cursor.getColumnIndex("p_name"));

                                File file=new File(path);
                                if (file.exists()){
                                    file.delete();
                                    logMessage("\u5220\u9664\u65e0\u7528\u539f\u56fe\u6587\u4ef6\uff0cpath =  "+path);
                                }
                                // The thumbnail path is the p_name path with normalFolder swapped
                                // for thumbnailFolder, so a/normalFolder/x.jpg becomes
                                // a/thumbnailFolder/x.jpg. A path without normalFolder maps to
                                // itself.
                                File thumbnailFile=new File(path.replace("normalFolder","thumbnailFolder"));
                                if (thumbnailFile.exists()) {
                                    thumbnailFile.delete();
                                    logMessage("\u5220\u9664\u65e0\u7528\u7f29\u7565\u56fe\u6587\u4ef6\uff0cpath =  "+thumbnailFile);
                                }
                            }
                        }
                    }
                    if (!hasUnused)
                        logMessage("\u65e0\u5783\u573e\u6570\u636e\uff01");

                    logMessage("\u6e05\u9664\u65e0\u7528\u6570\u636e \u5b8c\u6bd5");
                    database.setTransactionSuccessful();
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (cursor != null)
                        cursor.close();
                    releaseDatabase();
                }
            }
        }.start();

    }


    /**
     * Overwrites headtext and bodytext of draft id and replaces its picture links and media rows
     * with the given lists. remark, the four keys and createtime stay as stored. Runs inside the
     * caller's transaction.
     */
    private void updateDynamic(String id, String headtext, String bodytxet, List<String> pic,List<String> oldpic,List<String> videoPathList,List<String> audioPathList,SQLiteDatabase sqLiteDatabase){
        ContentValues values=new ContentValues();
        values.put("headtext",headtext);
        values.put("bodytext",bodytxet);

        //更新主表
        sqLiteDatabase.update("dynamic_tb",values,"id=?",new String[]{id});
        // With pictures, rows are inserted or reused first, old links are removed, and then links
        // to the new set are created, so pictures dropped from the list lose their link. With a
        // null or empty list, every link of this draft is removed.
        if(CollectionUtils.isNotEmpty(pic)){
        //插入图片数据，删除旧关联，建立新关联
        Long[] picids=insertPics(pic,oldpic,sqLiteDatabase);
        //删除旧的关联图片数据
        deletePicRelations(id,sqLiteDatabase);
        //插入新的关联数据
        insertPicRelations(id,picids,sqLiteDatabase);
    }else {
            //删除图片数据关联
            sqLiteDatabase.delete("dy2pic_tb","dy_id=?",new String[]{id});
        }

        //更新视频音频
        sqLiteDatabase.delete("video_tb","dy_id=?",new String[]{id});
        // Video and audio rows are replaced wholesale: both tables are emptied for this draft,
        // then one row per given path is inserted, so a null or empty list leaves none.
        sqLiteDatabase.delete("audio_tb","dy_id=?",new String[]{id});
        if (CollectionUtils.isNotEmpty(videoPathList)){
            for (String videoPath:videoPathList){
                //插入视频数据
                ContentValues videoValue=new ContentValues();
                videoValue.put("dy_id",id);
                videoValue.put("video_path",videoPath);
                videoValue.put("createtime",currentTimeString());
                sqLiteDatabase.insert("video_tb",null,videoValue);
            }
        }
        if (CollectionUtils.isNotEmpty(audioPathList)){
            for (String audioPath:audioPathList){
                //插入音频数据
                ContentValues audioValue=new ContentValues();
                audioValue.put("dy_id",id);
                audioValue.put("audio_path",audioPath);
                audioValue.put("createtime",currentTimeString());
                sqLiteDatabase.insert("audio_tb",null,audioValue);
            }
        }
    }


    private int deletePicRelations(String id, SQLiteDatabase sqLiteDatabase) {
        String where="dy_id=?";
        return sqLiteDatabase.delete("dy2pic_tb",where,new String[]{id});
    }

    /**
     * Removes one picture row by id and returns how many rows were removed.
     */
    private int deletePic(String id, SQLiteDatabase sqLiteDatabase) {
        String where="id=?";
        return sqLiteDatabase.delete("pic_tb",where,new String[]{id});
    }

    /**
     * Returns one pic_tb id per entry of pic, in the same order, and a path already stored reuses
     * its row. For example, pic [a, b] with a stored as 5 gives [5, new id of b]. A new row takes
     * its original path from oldpic at the same index.
     */
    private Long[] insertPics(List<String> pic,List<String> oldpic,SQLiteDatabase sqLiteDatabase){
        Long[] ids=new Long[pic.size()];
        for (int i=0;i<pic.size();i++){
            long id=queryPicId(pic.get(i),sqLiteDatabase);
            if (id==-1){
                //查询不到已存在的图片id，插入数据
                ContentValues values=new ContentValues();
                values.put("p_name",pic.get(i));
                values.put("remark","-");
                values.put("p_old_name",oldpic.get(i));
                values.put("createtime",currentTimeString());
                id=sqLiteDatabase.insert("pic_tb",null,values);
                logMessage("\u63d2\u5165\u56fe\u7247\u6570\u636e\u6210\u529f"+pic.get(i));
            }else{
                logMessage("\u6587\u4ef6\u5df2\u5b58\u5728\uff0c\u4e0d\u63d2\u5165\u6b64\u56fe\u7247\u6570\u636e"+pic.get(i));

            }
            ids[i]=id;
        }
        return ids;
    }

    /**
     * Returns the id of the first pic_tb row whose p_name equals pic, or -1. It uses the caller's
     * database and does not take the lock.
     */
    private long queryPicId(String pic,SQLiteDatabase sqLiteDatabase){
        //查询pic_tb表中图片
        String sql="SELECT * FROM pic_tb WHERE p_name=?";
        Cursor cursor = sqLiteDatabase.rawQuery(sql,new String[]{String.valueOf(pic)});
        if(cursor.getCount()>0){
            //查询到了
            cursor.moveToNext();
            int id=cursor.getInt(cursor.getColumnIndex("id"));
            cursor.close();
            return id;
        }else {
            //不存在
            return -1;
        }
    }

    /**
     * Locked, standalone form of queryPicId. It opens the database and returns the id, or -1 when
     * the picture is not found or any step throws.
     */
    public long getPicId(String pic){
        long id=-1;
        try {
            lock.acquire();
            //查询pic_tb表中图片
            String sql="SELECT * FROM pic_tb WHERE p_name=?";

            this.database=DBHelper.getInstance(context).getWritableDatabase();
            this.database.beginTransaction();


            Cursor cursor = this.database.rawQuery(sql,new String[]{String.valueOf(pic)});
            if(cursor.getCount()>0){
                //查询到了
                cursor.moveToNext();
                id=cursor.getInt(cursor.getColumnIndex("id"));
                cursor.close();
            }
            this.database.setTransactionSuccessful();

        } catch (Exception ex) {
            ex.printStackTrace();
            return -1;
        } finally {
            releaseDatabase();
        }
        return id;
    }

    /**
     * Links draft dyid to each picture id, skipping pairs already linked, and returns the link row
     * ids in the order of picids.
     */
    private Long[] insertPicRelations(String dyid, Long[] picids,SQLiteDatabase sqLiteDatabase){
        Long[] result_ids=new Long[picids.length];
        int i=0;
        for (long pid:picids){
            long relationId=queryPicRelationId(dyid,""+pid,sqLiteDatabase);
            if (relationId==-1){
                //查询不到已存在的关联id，插入数据
                ContentValues values=new ContentValues();
                values.put("dy_id",dyid);
                values.put("pic_id",pid);
                values.put("createtime",currentTimeString());
                relationId=sqLiteDatabase.insert("dy2pic_tb",null,values);
            }

            result_ids[i++]=relationId;
        }
        return result_ids;
    }

    /**
     * Returns the first link id for this picture and draft pair, or -1. Both keys are bound as
     * text to match the VARCHAR columns.
     */
    private long queryPicRelationId(String dynamicId,String picId,SQLiteDatabase sqLiteDatabase){
        String query="SELECT * FROM dy2pic_tb WHERE pic_id=? AND dy_id=?";
        try (Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{picId, dynamicId})){
            if(cursor.moveToNext()){
                return cursor.getInt(cursor.getColumnIndex("id"));
            }else {
                return -1;
            }
        }

    }

    /**
     * Copies the current row's draft columns into a new DynamicInfo. The id is turned into text,
     * createtime is not read, and the media lists are left for the caller to fill.
     */
    private DynamicInfo buildDynamicInfo(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        DynamicInfo bean = new DynamicInfo();
        bean.id = "" + cursor.getInt(cursor.getColumnIndex("id"));
        bean.bid = cursor.getString(cursor.getColumnIndex("bid"));
        bean.tqid = cursor.getString(cursor.getColumnIndex("tqid"));
        bean.customId=cursor.getString(cursor.getColumnIndex("customid"));
        bean.studentId=cursor.getString(cursor.getColumnIndex("studentid"));
        bean.headText=cursor.getString(cursor.getColumnIndex("headtext"));
        bean.bodyText=cursor.getString(cursor.getColumnIndex("bodytext"));
        bean.remark=cursor.getString(cursor.getColumnIndex("remark"));
        return bean;
    }


    /**
     * Timestamp for the createtime columns: milliseconds since the epoch as a decimal string.
     */
    private String currentTimeString(){
        return ""+System.currentTimeMillis();
    }

    /**
     * Logs at warning level under one fixed tag, so every message from this class can be filtered
     * together.
     */
    private void logMessage(String message) {
        Log.w("DynamicDBManager SQL :",message);
    }

}
