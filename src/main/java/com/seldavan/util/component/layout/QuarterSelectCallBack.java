package com.seldavan.util.component.layout;

/**
 * Callback a QuarterSelectLayout keeps; the layout calls nothing on it.
 */
public interface QuarterSelectCallBack {
}
