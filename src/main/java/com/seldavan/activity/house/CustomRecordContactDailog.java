/*
 * A dialog where the user chooses a contact type from a fixed spinner and types the contact text.
 * Confirm reports both values to the registered Dialogcallback as a map with the keys contacttype
 * and contactcontent, then closes the dialog. Cancel closes it without calling back.
 */
package com.seldavan.activity.house;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.seldavan.R;

import java.util.HashMap;
import java.util.Map;

public class CustomRecordContactDailog {
	/**
	 * Fixed spinner choices; the selected position indexes straight back into this array, so
	 * position 0 gives the first entry.
	 */
	private static final String[] data = {"微信","QQ","EMAIL"};
	
	Dialog dialog;
	Context context;
	Button id_cancel_btn;
	Button id_confirm_btn;
	
	Spinner id_custom_record_contact_dailog_spinner;
	EditText id_custom_record_contact_dailog_edit;
	
	Dialogcallback dialogcallback;
	
	Map<String,String> selectMap;
	
	/**
	 * Text of the last spinner choice, which confirm sends as contacttype. It stays null until the
	 * spinner reports a selection.
	 */
	String contacttype;
	
	public CustomRecordContactDailog(Context context){
		this.context = context;
		dialog = new Dialog(context, R.style.rightdailog);
		dialog.setContentView(R.layout.custom_record_add_contact);
		
		id_custom_record_contact_dailog_spinner = (Spinner)dialog.findViewById(R.id.id_custom_record_contact_dailog_spinner);
		id_custom_record_contact_dailog_edit = (EditText)dialog.findViewById(R.id.id_custom_record_contact_dailog_edit);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				context, android.R.layout.simple_spinner_item, data);
		adapter.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item);
		id_custom_record_contact_dailog_spinner.setAdapter(adapter);
		id_custom_record_contact_dailog_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				contacttype = data[pos];
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		id_cancel_btn = (Button)dialog.findViewById(R.id.id_cancel_btn);
		id_confirm_btn = (Button)dialog.findViewById(R.id.id_confirm_btn);
		
		id_confirm_btn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// A fresh map is built on each confirm, so a map handed to an earlier callback is
				// not changed by later confirms.
				selectMap = new HashMap<String, String>();
				selectMap.put("contacttype", contacttype);
				selectMap.put("contactcontent", id_custom_record_contact_dailog_edit.getText().toString());
				
				// setDialogCallback must have been called first, because the callback is invoked
				// without a null check.
				dialogcallback.dialogdo(selectMap);
				dismiss();
			}});
		
		id_cancel_btn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Closes without calling back, so the caller receives nothing for a cancelled
				// entry.
				dismiss();
			}});
			
	}


	public void setDialogCallback(Dialogcallback dialogcallback) {
		this.dialogcallback = dialogcallback;
	}

	public interface Dialogcallback {
		public void dialogdo(Map<String,String> contactMap);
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
	
	
}
