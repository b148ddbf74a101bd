/*
 * Loops over the views, skipping null ones, and sets App.getTypeface() on each; an empty call
 * changes nothing.
 */
package com.seldavan.util.component.font;

import android.widget.TextView;

import com.seldavan.App;

public class FontHelper {

    /**
     * Gives the text views the app's typeface.
     */
    public static void applyFont(TextView... views) {
        for (TextView view : views) {
            if (view != null) {
                view.setTypeface(App.getTypeface());
            }
        }
    }
}
