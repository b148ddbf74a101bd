package com.seldavan.util.component.layout;

/**
 * Callback a MonthSelectLayout keeps; the layout calls nothing on it.
 */
public interface MonthSelectCallBack {
}
