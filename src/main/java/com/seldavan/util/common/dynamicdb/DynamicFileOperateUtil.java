/*
 * Manages two folders under the app's internal files directory: normalFolder and thumbnailFolder.
 * createFolders makes both if missing. The copy methods copy files into normalFolder and return
 * the absolute paths of the copies, in input order. Any file whose copy fails or is skipped is
 * left out, so the result can be shorter than the input. copyFilesToNormalFolder keeps each file
 * name and reuses an existing copy that the database knows. copyRenamedFiles names each copy
 * prefix + index + extension.
 */
package com.seldavan.util.common.dynamicdb;

import android.content.Context;
import android.util.Log;

import com.seldavan.activity.sqllite.DynamicDBManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 创建文件夹; 复制文件到指定的文件夹
 */
public class DynamicFileOperateUtil {

    /**
     * 创建 "缩略图目录" 和 "原图目录"
     */
    public static void createFolders(Context context){
        try {
            //创建"原图目录"
            File file = new File(context.getFilesDir(),"normalFolder");
            // The mkdirs result is not checked, so a failure shows up only when later copies fail.
            if (!file.exists()){
                file.mkdirs();
            }

            //创建"缩略图目录"
            file = new File(context.getFilesDir(),"thumbnailFolder");
            // The message prints only when the thumbnail folder is newly made.
            if (!file.exists()){
                file.mkdir();
                System.err.println("创建 \"缩略图目录\" 和 \"原图目录\" 成功");
            }
        }catch (Exception e){
            System.err.println("创建 \"缩略图目录\" 和 \"原图目录\" 失败了！！！！");
            e.printStackTrace();
        }
    }

    /**
     * 将图片copy一份放到 "原图目录"
     */
    public static List<String> copyFilesToNormalFolder(Context context,List<String> thumbnailPicPaths){
        List<String> compressedPaths = new ArrayList<>();

        // The loop walks a copy of the caller's list.
        ArrayList<String> pathsCopy = new ArrayList<>(thumbnailPicPaths);
        for (String path:pathsCopy){
            //先判断原图有木有存在
            String filePathSuffix = path.substring(path.lastIndexOf("/"));
            File destFile = new File( context.getFilesDir()+"/normalFolder",filePathSuffix );

            DynamicDBManager dynamicDBManager = new DynamicDBManager(context);

            // Reuse needs both a database id for the destination path (not -1) and an existing
            // file; otherwise the copy is made again. Sources with the same name in different
            // folders map to one destination.
            if (dynamicDBManager.getPicId(destFile.getAbsolutePath()) != -1 && destFile.isFile()){
                System.err.println("文件已经建立了 " + destFile.getAbsolutePath() + "  ;长度 " + destFile.length());
                compressedPaths.add(destFile.getAbsolutePath());
                continue;
            }

            //再开始copy
            File sourceFile = new File(path);
            // A missing source is skipped silently.
            if (!sourceFile.isFile()){
                continue;
            }

            FileInputStream in = null;
            FileOutputStream out = null;
            try {
                in = new FileInputStream(sourceFile);
                // Opening the output stream truncates any existing file at the destination.
                out = new FileOutputStream(destFile);
                // The copy runs in chunks of 102400 bytes (100 KB).
                byte[] buffer = new byte[102400]; //建议100K
                int bytesRead = 0;
                while ((bytesRead=in.read(buffer)) != -1){
                    out.write(buffer,0,bytesRead);
                }
                out.flush();

                // After an exception the path is not added, and a partly written file may remain.
                if (destFile.isFile()){
                    System.err.println("文件创建成功 " +destFile.getAbsolutePath() + "  ;长度 " + destFile.length());
                    compressedPaths.add(destFile.getAbsolutePath());
                }

            }catch (Exception e){
                e.printStackTrace();
            } finally {
                // Each stream is closed in its own try, so a failure closing one does not skip the
                // other.
                if (in != null){
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (out != null){
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return compressedPaths;
    }

    public static List<String> copyRenamedFiles(Context context, List<Map<String,Object>> srcPathList, String pathKey, String preCustomerIdReadyToBindThePhoto) {
        List<String> newPathList = new ArrayList<>();

        for (int i = 0; i < srcPathList.size(); i++) {
            // A missing key or a non-String value fails before the try, and that exception is not
            // caught here.
            Map<String, Object> map = srcPathList.get(i);
            // eg: /storage/sdcard/DCIM/Camera/PIC_123456789.jpg
            String sourcePath =  (String) map.get(pathKey);
            // eg: /PIC_123456789.jpg
            String filePathSuffix = sourcePath.substring(sourcePath.lastIndexOf('/'));;
            // eg: .jpg
            int dotIndex = filePathSuffix.lastIndexOf('.');
            // Only the part after the last '/' is searched, so a dot in a folder name does not
            // count. "/PIC" gives an empty extension.
            String fileSuffix = dotIndex == -1 ? "" : filePathSuffix.substring(dotIndex);

            File sourceFile = new File(sourcePath);

            // Example: prefix "c12", i=3, source ".jpg" gives normalFolder/c123.jpg; an existing
            // file there is overwritten.
            File destFile = new File( context.getFilesDir() + "/normalFolder",
                    preCustomerIdReadyToBindThePhoto + i + fileSuffix);

            try (FileInputStream in = new FileInputStream(sourceFile);FileOutputStream out = new FileOutputStream(destFile)){
                byte[] buffer = new byte[102400]; //建议100K
                int bytesRead = 0;
                while ((bytesRead=in.read(buffer)) != -1){
                    out.write(buffer,0,bytesRead);
                }
                out.flush();
                newPathList.add(destFile.getAbsolutePath());
            }catch (IOException e){
                Log.e("COPY_FILE","copy file fail", e);
            }
        }

        return newPathList;
    }

}
