// Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib.entity): one picked item, as a file
// the app can read, with its MIME type. The stand-in never crops.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final String mimeType;

    public LocalMedia(String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }

    public String getPath() { return path; }

    /** The readable file; the stand-in copies each picked item to a file, on every Android version. */
    public String getAndroidQToPath() { return path; }

    public String getMimeType() { return mimeType; }

    public boolean isCut() { return false; }

    public String getCutPath() { return null; }
}
