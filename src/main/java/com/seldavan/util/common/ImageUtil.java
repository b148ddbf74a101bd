/*
 * Resolves which file a picked LocalMedia stands for and, when the photo's EXIF orientation says
 * it is turned, writes an upright JPEG copy. getRotatedPath drives the flow. It reads the angle
 * from the original file and returns the effective path (cropped when isCut(), else original) when
 * the angle is 0. Otherwise it decodes the effective file, rotates it and saves the result under
 * the app's files directory, falling back to the unrotated effective path when saving fails.
 */
package com.seldavan.util.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public final class ImageUtil {

    /**
     * Returns getCutPath() when isCut() is true, otherwise the platform-dependent original path.
     */
    public static String getEffectivePath(LocalMedia cutMedia) {
        if (cutMedia.isCut()) {
            return cutMedia.getCutPath();
        } else {
            return getOriginalPath(cutMedia);
        }
    }

    public static String getOriginalPath(LocalMedia cutMedia) {
        // From API 29 the path comes from getAndroidQToPath(), below it from getPath().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return cutMedia.getAndroidQToPath();
        } else {
            return cutMedia.getPath();
        }
    }


    /**
     * 找出图片的角度
     * 并根据角度重新生成图片并返回，如果正常，就不会重新生成图片，保持原样
     *
     * @param cutMedia 图片对象
     * @return 图片的真实路径
     */
    public static String getRotatedPath(Context context, LocalMedia cutMedia) {
        // 获取图片的角度
        int angle = getExifRotation(getOriginalPath(cutMedia));
        System.out.println(getOriginalPath(cutMedia) + " check angle " + angle);
        // Zero covers normal orientation, a missing tag, flipped or transposed values and
        // unreadable files, so all of them return the existing path without decoding anything.
        if (angle == 0) {
            return getEffectivePath(cutMedia);
        }
        Bitmap ori_bitmap = BitmapFactory.decodeFile(getEffectivePath(cutMedia));
        Bitmap bitmap = rotateBitmap(ori_bitmap, angle);
        String path = saveRotatedBitmap(context, bitmap);
        // saveRotatedBitmap answers "" on failure, which isBlank treats as blank, so the caller
        // then gets the unrotated effective path.
        return StringUtil.isBlank(path) ? getEffectivePath(cutMedia) : path;
    }

    /**
     * 获取图片旋转角度
     *
     * @param path 图片路径
     * @return 图片角度
     */
    public static int getExifRotation(String path) {
        int orientation = 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            // A missing tag reads as ORIENTATION_NORMAL; only the three pure rotations map to
            // degrees, and every other value leaves 0.
            int orientationExif = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientationExif) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    orientation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    orientation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    orientation = 270;
                    break;
            }


        } catch (IOException e) {
            // An unreadable file keeps orientation at 0, which callers take as upright.
            e.printStackTrace();
        }
        return orientation;
    }

    /**
     * 将图片按照某个角度进行旋转
     *
     * @param ori_bitmap 原图
     * @param degree     旋转的角度
     * @return 旋转后的bitmap
     */
    public static Bitmap rotateBitmap(Bitmap ori_bitmap, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // With the matrix, createBitmap returns a new bitmap sized to the rotated bounds, e.g.
        // 400x300 turned by 90 becomes 300x400.
        return Bitmap.createBitmap(ori_bitmap, 0, 0, ori_bitmap.getWidth(), ori_bitmap.getHeight(), matrix, true);
    }

    /**
     * 保存图片到指定路径
     *
     * @param bitmap 要保存的图片
     * @return 保存后的路径，失败时为空字符串
     */
    public static String saveRotatedBitmap(Context context, Bitmap bitmap) {
        // Copies go to rotateFolder inside the app's private files directory, created on first use
        // by the exists-or-mkdirs test.
        File directory = new File(context.getFilesDir(), "rotateFolder");
        if (directory.exists() || directory.mkdirs()) {
            // A random UUID name keeps each call from overwriting an earlier copy.
            File file = new File(directory, UUID.randomUUID().toString() + ".jpeg");
            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                return file.getPath();
            } catch (Exception e) {
                // Any failure while opening or writing the file ends here with "" instead of a
                // path.
                return "";
            }
        } else {
            Log.e("ERROR", "create rotate folder fail");
            return "";
        }
    }
}
