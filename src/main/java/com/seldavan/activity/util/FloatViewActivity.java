/*
 * Shows the number passed as the "mobileno" extra, saves itself in a static instance field, and
 * adjusts window layout parameters it gets from App. configureWindow edits the shared LayoutParams
 * object from App in place and sets its type, flags, top-left gravity, zero offset, full width and
 * zero height.
 */
package com.seldavan.activity.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.R;

public class FloatViewActivity extends Activity {

	/**
	 * Set in onCreate to the most recently created instance; nothing in this class clears it.
	 */
	public static FloatViewActivity instance = null;
	private TextView mobileNoText;
	private WindowManager.LayoutParams layoutParams = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_float_view);
		instance = this;

		mobileNoText = (TextView) findViewById(R.id.id_custom_mobileno_textview);

		String moblieno = getIntent().getStringExtra("mobileno");
		mobileNoText.setText(moblieno);

		configureWindow();
	}

	private void configureWindow() {
		// 获取WindowManager
		WindowManager mWindowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		layoutParams = ((App) getApplication()).getWindowLayoutParams();
		layoutParams.type = 2030;
		// Not focusable, so the window takes no key input; not touch modal, so touches outside it
		// reach the windows behind.
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		layoutParams.x = 0;
		layoutParams.y = 0;
		layoutParams.width = layoutParams.MATCH_PARENT;
		layoutParams.height = 0;
	}

}
