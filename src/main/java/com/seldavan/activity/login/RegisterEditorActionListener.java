/*
 * Forwards every editor action on the mobile field to RegisterActivity.submit, so the keyboard and
 * the next button share one path.
 */
package com.seldavan.activity.login;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The keyboard's action key on the mobile field submits as the next button does.
 */
class RegisterEditorActionListener implements TextView.OnEditorActionListener {

	private final RegisterActivity activity;

	RegisterEditorActionListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		activity.submit();
		// Returning true marks the action as handled for any actionId or null event, so the
		// framework runs no default action.
		return true;
	}
}
