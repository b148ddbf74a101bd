/*
 * Takes the no-contact and contact counts as text, plus a data size, from the list's requests and
 * fragments.
 */
package com.seldavan.activity.house.callback;

/**
 * The parent list screen, as its count requests and fragments report to it.
 */
public interface CustomRecordCallback {

	void setNoContactCount(String count);

	void setContactCount(String count);

	void checkDataSize(int num);
}
