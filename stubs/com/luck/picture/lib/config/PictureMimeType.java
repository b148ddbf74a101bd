// Stand-in for PictureSelector's PictureMimeType (com.luck.picture.lib): the media kinds a picker asks for.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofAll() { return 0; }

    public static int ofImage() { return 1; }

    public static int ofVideo() { return 2; }

    public static int ofAudio() { return 3; }

    /** The MIME types the system picker is asked for, by media kind. */
    public static String[] mimeTypes(int kind) {
        switch (kind) {
            case 1: return new String[]{"image/*"};
            case 2: return new String[]{"video/*"};
            case 3: return new String[]{"audio/*"};
            default: return new String[]{"image/*", "video/*"};
        }
    }
}
