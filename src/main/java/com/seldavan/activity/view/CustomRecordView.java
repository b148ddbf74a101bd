/*
 * Callback interface implemented by the parent list screen.
 */
package com.seldavan.activity.view;

/**
 * What a parent row asks of the parent list screen: to call the parent.
 */
public interface CustomRecordView {

	void callCustom(String mobileNo);
}
