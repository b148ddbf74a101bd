/*
 * One eagerly created instance is shared: the private constructor stops others being made, and
 * createGlideEngine always returns that same object.
 */
package com.seldavan.util.common.pictureSelector.imageEngine;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The image engine handed to PictureSelector; one shared instance.
 */
public class GlideEngine implements ImageEngine {
    private static final GlideEngine instance = new GlideEngine();

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        return instance;
    }
}
