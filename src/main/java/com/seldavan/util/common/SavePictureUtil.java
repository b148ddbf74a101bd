/*
 * Writes a bitmap into the device's media store so it shows in the gallery.
 */
package com.seldavan.util.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.io.IOException;

public class SavePictureUtil {

    /**
     * Saves the picture to the phone's gallery under the given name and description.
     */
    public static void saveBitmap(Context context, Bitmap bitmap, String fileName, String description) throws IOException {
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, fileName, description);
        // insertImage reports failure by returning null rather than by throwing, so this turns it
        // into an IOException the caller must handle.
        if (uri == null) {
            throw new IOException("picture not saved: " + fileName);
        }
    }
}
