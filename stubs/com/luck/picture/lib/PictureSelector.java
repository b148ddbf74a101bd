// Stand-in for PictureSelector (com.luck.picture.lib), whose own picker screens need resources this
// build does not compile: it opens the system's content picker (see PictureSelectionModel) and turns
// the picked items into LocalMedia, each copied to a file in the app's cache; media are shown with the
// system's viewer.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static Context appContext;
    private final Activity activity;

    private PictureSelector(Activity activity) { this.activity = activity; }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) { return new PictureSelectionModel(activity, mimeType); }

    /** The items picked, in order; an item that can't be read is left out. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        else if (data.getData() != null) uris.add(data.getData());
        // appContext is set only in create, so that must run first; PictureSelector's own version
        // reads the picked list from the intent and needs no such call.
        ContentResolver resolver = appContext.getContentResolver();
        for (Uri uri : uris) {
            String name = uri.getLastPathSegment() == null ? "item" : uri.getLastPathSegment().replaceAll("[^A-Za-z0-9._-]", "_");
            String type = resolver.getType(uri) != null ? resolver.getType(uri) : String.valueOf(URLConnection.guessContentTypeFromName(name));
            if ("file".equals(uri.getScheme())) {
                result.add(new LocalMedia(uri.getPath(), type));
                continue;
            }
            // The same URI gives the same name, so picking an item again overwrites its earlier
            // copy.
            File file = new File(appContext.getCacheDir(), "picked_" + Integer.toHexString(uri.toString().hashCode()) + "_" + name);
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            } catch (Exception e) {
                continue;
            }
            result.add(new LocalMedia(file.getPath(), type));
        }
        return result;
    }

    public void externalPictureVideo(String path) { view(path, "video/*"); }

    public void externalPictureAudio(String path) { view(path, "audio/*"); }

    private void view(String path, String type) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(path)), type));
    }
}
