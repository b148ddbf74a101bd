/*
 * Callback that text watchers use to make a screen recheck its submit state.
 */
package com.seldavan.activity.daily.basedata;

/**
 * A screen whose submit state follows its inputs: told to check it again after each change.
 */
public interface InputChangeListener {

	void updateSubmitState();
}
