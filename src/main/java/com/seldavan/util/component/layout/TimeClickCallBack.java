/*
 * A single method, so a lambda can serve as the callback.
 */
package com.seldavan.util.component.layout;

/**
 * Told which hour was tapped in a HorizontalLayout.
 */
public interface TimeClickCallBack {
    void click(String hour);
}
