// Stand-in for PictureSelector's PictureSelectionModel (com.luck.picture.lib): forResult opens the
// system's content picker for the asked media kind; the picked items come back to the caller's
// onActivityResult, where PictureSelector.obtainMultipleResult reads them. Compression is not done.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;

public class PictureSelectionModel {
    private final Activity activity;
    private final int mimeType;
    private int maxSelectNum = 9;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    /**
     * The engine is dropped; PictureSelector loads thumbnails with it.
     */
    public PictureSelectionModel imageEngine(ImageEngine engine) { return this; }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel isCompress(boolean compress) { return this; }

    public PictureSelectionModel minimumCompressSize(int kb) { return this; }

    public void forResult(int requestCode) {
        String[] types = PictureMimeType.mimeTypes(mimeType);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(types.length == 1 ? types[0] : "*/*");
        if (types.length > 1) intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        // Only picks one or many; PictureSelector caps the count at maxSelectNum, this does not.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
