/*
 * Wraps a plain Dialog holding a list built from the data list, the current student map and a
 * change event, all handed to the adapter. All setup happens in the constructor, which inflates
 * the layout, finds the list and fills it. The show, hide, dismiss and getWindow methods only
 * delegate to the wrapped dialog.
 */
package com.seldavan.activity.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Window;

import com.seldavan.R;
import com.seldavan.activity.adapter.CustomStudentChangeAdapter;
import com.seldavan.util.component.rollview.MyListView;

import java.util.List;
import java.util.Map;

public class CustomStudentChangeDialog {
	Context context;

	Dialog dialog;
	// 数据
	List dataList;
	Map curStudentMap;
	MyListView id_custom_student_change_dailog_listview;
	CustomStudentChangeAdapter adapter;
	
	CustomStudentChangeAdapter.CustomStudentDailogChangeEvent event;

	public CustomStudentChangeDialog(Context context, List dataList, Map curStudentMap,
			CustomStudentChangeAdapter.CustomStudentDailogChangeEvent event) {
		this.context = context;
		dialog = new Dialog(context, R.style.rightdailog);
		dialog.setContentView(R.layout.custom_student_change_dailog);
		// 数据赋值
		this.dataList = dataList;
		this.curStudentMap = curStudentMap;
		// 获取控件
		id_custom_student_change_dailog_listview = ((MyListView) dialog.findViewById(R.id.id_custom_student_change_dailog_listview));
		this.event = event;
		// getWindow reads the wrapped dialog, so this line must stay after that dialog is created.
		this.getWindow().setBackgroundDrawable(new BitmapDrawable());
		// 初始化listview
		initListView();
	}

	/**
	 * Each call builds a new adapter from the current fields and replaces the old one.
	 */
	public void initListView() {
		adapter = new CustomStudentChangeAdapter(context, dataList, curStudentMap, event);
		id_custom_student_change_dailog_listview.setAdapter(adapter);
	}

	public void show() {
		dialog.show();
	}

	public void hide() {
		dialog.hide();
	}

	public void dismiss() {
		dialog.dismiss();
	}
	
	public Window getWindow(){
		return dialog.getWindow();
	}
}
