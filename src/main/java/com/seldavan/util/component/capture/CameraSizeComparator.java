/*
 * Sorts camera preview or picture sizes by width times height, so the largest size comes first.
 */
package com.seldavan.util.component.capture;

import android.hardware.Camera;

import java.util.Comparator;

/**
 * Orders camera sizes by pixel count, largest first.
 */
public final class CameraSizeComparator implements Comparator<Camera.Size> {
    public static final CameraSizeComparator INSTANCE = new CameraSizeComparator();

    private CameraSizeComparator() {
    }

    @Override
    public int compare(Camera.Size a, Camera.Size b) {
        // For example, 1920x1080 gives 2073600 and 1280x720 gives 921600, so the first sorts ahead
        // and compare returns -1.
        int aPixels = a.height * a.width;
        int bPixels = b.height * b.width;
        if (bPixels < aPixels) {
            return -1;
        }
        if (bPixels > aPixels) {
            return 1;
        }
        return 0;
    }
}
