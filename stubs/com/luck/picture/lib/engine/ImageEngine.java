// Stand-in for PictureSelector's ImageEngine (com.luck.picture.lib.engine). The stand-in picker is the
// system's, which draws its own thumbnails, so the engine the app hands over is kept but never called.
package com.luck.picture.lib.engine;

/**
 * PictureSelector's declares image-loading methods; this declares none.
 */
public interface ImageEngine {
}
