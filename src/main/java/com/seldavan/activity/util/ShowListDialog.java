/*
 * Shows a list of items in a dialog styled rightdailog, using the dialog_choose_list layout and a
 * BaseDataAdapter built from the caller's list. Both constructors set up the dialog and list at
 * once; the three-argument one also passes a key name to the adapter when it is non-empty.
 */
package com.seldavan.activity.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Window;
import android.widget.ListView;

import com.seldavan.R;
import com.seldavan.activity.adapter.BaseDataAdapter;

import java.util.List;

public class ShowListDialog {
	Context context;
	Dialog dialog;
	BaseDataAdapter adapter;
	ListView id_item_dialog_choose_list;
	List dataList;
	/**
	 * Defaults to empty, so initListView skips setKeyName for the two-argument constructor; a null
	 * datakey would make key.length() throw.
	 */
	String key ="";

	public ShowListDialog(Context cont, List dataList) {
		this.context = cont;
		this.dialog = new Dialog(context, R.style.rightdailog);
		this.dialog.setContentView(R.layout.dialog_choose_list);
		this.dataList = dataList;
		this.id_item_dialog_choose_list = (ListView) dialog.findViewById(R.id.id_item_dialog_choose_list);
		// 设置window背景
		getWindow().setBackgroundDrawable(new BitmapDrawable());
		initListView();
	}

	public ShowListDialog(Context cont, List dataList,String datakey) {
		this.context = cont;
		this.dialog = new Dialog(context, R.style.rightdailog);
		this.key= datakey;
		this.dialog.setContentView(R.layout.dialog_choose_list);
		this.dataList = dataList;
		this.id_item_dialog_choose_list = (ListView) dialog.findViewById(R.id.id_item_dialog_choose_list);
		initListView();
	}

	/**
	 * Each call replaces the adapter with a new one built from dataList.
	 */
	public void initListView() {
		this.adapter = new BaseDataAdapter(context, dataList);
		if(key.length()>0)
			 adapter.setKeyName(key);
		this.id_item_dialog_choose_list.setAdapter(adapter);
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

	public Window getWindow() {
		return dialog.getWindow();
	}
}
