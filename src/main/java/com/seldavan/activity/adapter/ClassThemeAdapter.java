/*
 * Shows each theme's name and records where the latest touch went down on any row, so callers can
 * read the coordinates through the two getters after a tap.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.seldavan.databinding.ItemClassThemeBinding;

import java.util.Map;

public class ClassThemeAdapter extends SeldaVanBaseAdapter<ItemClassThemeBinding> implements View.OnTouchListener {

	private int touchX;
	private int touchY;

	public ClassThemeAdapter(Context context) {
		super(context);
	}

	@Override
	public void bindItem(int position, ItemClassThemeBinding itemViewBinding, Map<String, Object> item) {
		super.bindItem(position, itemViewBinding, item);
		itemViewBinding.idItemClassThemeTitle.setText((String)(item.get("name")));
		// Every row shares this one listener, so the fields hold only the most recent touch.
		itemViewBinding.getRoot().setOnTouchListener(this);
	}

	/*
	 * 获得点击步骤选项的坐标位置
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			// Coordinates are relative to the touched row and truncated to whole pixels.
			touchX = (int)event.getX();
			touchY = (int)event.getY();
		}
		// Returning false leaves the event unconsumed, so the list's normal click handling still
		// runs.
		return false;
	}

	public int getTouchY() {
		return touchY;
	}

	public int getTouchX() {
		return touchX;
	}
}
