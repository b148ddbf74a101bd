/*
 * Emergency contact rows: the phone area opens a call dialog for the row's number, and the contact
 * area opens the contact's detail screen with the row id and the parent mobile set by setMobileNo.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.seldavan.activity.house.emergeent.CustomRecordStudentEmergentDetailActivity;
import com.seldavan.databinding.ItemEmergentPeopleBinding;
import com.seldavan.util.component.dailog.AlterDailog;

import java.util.List;
import java.util.Map;

/**
 * A student's emergency contacts: name, relation and number; the number calls, the row opens the
 * contact.
 */
public class EmergentListAdapter extends SeldaVanBaseAdapter<ItemEmergentPeopleBinding> {

	/**
	 * The same for every row; it is null in the detail intent unless setMobileNo has been called.
	 */
	private String mobileNo;

	public EmergentListAdapter(Context context) {
		super(context);
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public void setItems(List<Map<String, Object>> items) {
		setData(items);
	}

	@Override
	public void bindItem(int position, ItemEmergentPeopleBinding binding, final Map<String, Object> item) {
		binding.idEmerfentPeopleName.setText((String) item.get("name"));
		binding.idEmerfentPeopleRelation.setText((String) item.get("relation"));
		binding.idPhoneNum.setText((String) item.get("mobileno"));
		binding.idPhoneCallLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the row's own "mobileno", read at tap time, not the parent mobile field.
				AlterDailog.showCallDialog(context, (String) item.get("mobileno"));
			}
		});
		binding.idContactLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, CustomRecordStudentEmergentDetailActivity.class);
				// Converted with String.valueOf, so a numeric id arrives as text and a missing one
				// as "null".
				intent.putExtra("id", String.valueOf(item.get("id")));
				intent.putExtra("mobileno", mobileNo);
				context.startActivity(intent);
			}
		});
	}
}
