/*
 * Shows a text message as a toast-styled overlay for a chosen number of seconds. The constructor
 * inflates the layout and prepares the window parameters. show adds the view straight to the
 * WindowManager and starts a Timer, whose task posts message 1 to the handler. The handler then
 * calls cancle on its own thread, removing the view and stopping the timer.
 */
package com.seldavan.activity.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.seldavan.R;

import java.util.Timer;
import java.util.TimerTask;

public class CustomToast {
	Toast toast;
	// 窗口管理类
	WindowManager wdm;
	WindowManager.LayoutParams params;
	Context context;
	View view;
	TextView id_toast_text;
	Timer timer;
	double time = 1.0;
	/**
	 * Built with the no-argument constructor, so it runs on the looper of the thread creating the
	 * toast. Construct on the main thread so that cancle touches the view there and not on the
	 * Timer thread.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				// 取消
				cancle();
				break;
			}
			super.handleMessage(msg);
		};
	};

	public CustomToast(Context context, String text, double second) {
		wdm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		this.context = context;
		toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		view = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
		id_toast_text = (TextView) view.findViewById(R.id.id_toast_text);
		id_toast_text.setText(text);
		toast.setView(view);
		timer = new Timer();
		params = new WindowManager.LayoutParams();
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.width = WindowManager.LayoutParams.WRAP_CONTENT;
		params.format = PixelFormat.TRANSLUCENT;
		params.windowAnimations = toast.getView().getAnimation() == null ? -1 : -1;
		params.type = WindowManager.LayoutParams.TYPE_TOAST;
		params.setTitle("Toast");
		// The overlay takes neither focus nor touches and keeps the screen on while visible.
		params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		this.time = second;
	}

	public void show() {
		wdm.addView(view, params);
		// The delay is seconds times 1000, truncated to long, so 2.5 gives 2500 ms.
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				Message message = new Message();
				message.what = 1;
				handler.sendMessage(message);
			}
		}, (long) (time * 1000));
	}

	/**
	 * Any exception, such as removing a view that is not attached, is swallowed. Once cancelled,
	 * the Timer cannot schedule again, so each instance supports one show.
	 */
	public void cancle() {
		try {
			wdm.removeView(view);
			timer.cancel();
		} catch (Exception e) {
		}
	}

	public static CustomToast makeText(Context context, String text, double second) {
		return new CustomToast(context, text, second);
	}

	public static CustomToast makeText(Context context, String text) {
		// Default duration is one second.
		return new CustomToast(context, text, 1);
	}
}
