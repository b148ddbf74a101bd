/*
 * Shows a student's emergency contacts, one row per map read through the NAME, PHONE and
 * FAMILY_NAME keys. Tapping the call area opens a call dialog for that row's phone. The isDelete
 * flag switches the tap on the family area between removing the row and opening its detail screen,
 * and it picks the icon drawn at the row's end. The detail screen is started for a result from the
 * hosting list activity, so the adapter's context must be that activity.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.activity.house.emergeent.CustomRecordStudentEmergentAddActivity;
import com.seldavan.activity.house.emergeent.CustomRecordStudentEmergentListActivity;
import com.seldavan.util.component.dailog.AlterDailog;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class StudentEmergentListAdapter extends SeldaVanBaseAdapter {

	public static final String FAMILY_NAME = "familyName";
	public static final String NAME = "name";
	public static final String PHONE = "phone";
	/**
	 * Read when the family area is clicked, so a change takes effect on the next tap. The icons
	 * change only when rows are rebound, so callers should refresh the list after
	 * setIsDeleteState.
	 */
	private boolean isDelete = false;
	private Drawable deleteDraeable;

	private Drawable detailDrawable;

	public StudentEmergentListAdapter(Context context) {
		super(context);
	}

	/**
	 * Only this constructor loads the delete and detail icons. With the one-argument constructor
	 * both stay null.
	 */
	public StudentEmergentListAdapter(Context context, List<Map<String, Object>> data) {
		super(context, data);
		this.deleteDraeable = context.getResources().getDrawable(R.mipmap.ic_delete_item);
		this.detailDrawable = context.getResources().getDrawable(R.mipmap.house_mone_right);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		StudentEmergentHolder holder = null;
		if (convertView == null) {
			holder = new StudentEmergentHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_emergent_phone, null, false);
			holder.name = (TextView) convertView.findViewById(R.id.id_custom_emergent_name);
			holder.phone = (TextView) convertView.findViewById(R.id.id_custom_emergent_phone);
			holder.familyName = (TextView) convertView.findViewById(R.id.id_custom_emergent_familyName);
			holder.id_custom_call_phone_layout = convertView.findViewById(R.id.id_custom_call_phone_layout);
			holder.id_custom_family_detail_layout = convertView.findViewById(R.id.id_custom_family_detail_layout);
			holder.id_custom_more_iv = (ImageView) convertView.findViewById(R.id.id_custom_more_iv);
			convertView.setTag(holder);
		} else {
			holder = (StudentEmergentHolder) convertView.getTag();
		}

		Map<String, Object> linData = (Map<String, Object>) data.get(position);
		holder.name.setText((String)linData.get(NAME));
		holder.phone.setText((String)linData.get(PHONE));
		holder.familyName.setText((String)linData.get(FAMILY_NAME));
		// Listeners are replaced on every bind, so a recycled row always acts on the position it
		// now shows rather than the one it was created for.
		holder.id_custom_family_detail_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(isDelete){
					deleteItem(position);
				}else{
					detail(position);
				}
			}
		});

		holder.id_custom_call_phone_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callPhone(position);
			}
		});

		if(isDelete){
			holder.id_custom_more_iv.setImageDrawable(this.deleteDraeable);
		}else{
			holder.id_custom_more_iv.setImageDrawable(this.detailDrawable);
		}

		return convertView;
	}


	public void callPhone(int position){
		String phone = (String)((Map) data.get(position)).get(StudentEmergentListAdapter.PHONE);
		AlterDailog.showCallDialog(context,phone);
	}


	public void detail(int position){
		// Opens the edit screen with action code 101 and passes the row's map, which must be
		// Serializable, plus its position. The result is delivered to the list activity under
		// request code 201.
		Intent intent = new Intent(context,CustomRecordStudentEmergentAddActivity.class);
		intent.putExtra("action", 101);
		intent.putExtra("map", (Serializable)data.get(position));
		intent.putExtra("position",position);
		((CustomRecordStudentEmergentListActivity)context).startActivityForResult(intent,201);
	}


	public void setIsDeleteState(boolean isDelete){

		this.isDelete = isDelete;
	}

	/**
	 * Removing a row shifts every later item down by one. The refresh rebinds the rows so their
	 * listeners pick up the new positions.
	 */
	public void deleteItem(int position){

		//主线程调用
		data.remove(position);
		notifyDataSetChanged();


	}


	/**
	 * Holder kept in the row's tag, holding the three text views, the two clickable areas and the
	 * end icon.
	 */
	public class StudentEmergentHolder{
		TextView familyName;
		TextView name;
		TextView phone;
		View id_custom_family_detail_layout;
		View id_custom_call_phone_layout;
		ImageView id_custom_more_iv;
	}



}
