/*
 * Binds one contract-student row from a map record, showing the student name, the phone number and
 * customer name joined by two spaces, the name's first character as an initial, and an icon chosen
 * from the sign status.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.seldavan.R;
import com.seldavan.databinding.ItemChooseContractStudentBinding;

import java.util.Map;

public class ChooseContractStudentAdapter extends SeldaVanBaseAdapter<ItemChooseContractStudentBinding> {
	public ChooseContractStudentAdapter(Context context) {
		super(context);
	}

	@Override
	public void bindItem(int position, ItemChooseContractStudentBinding binding, Map<String, Object> item) {
		super.bindItem(position,binding,item);
		String studentname = (String) item.get("studentname");
		String customname = (String) item.get("customname");
		String mobileno = (String) item.get("mobileno");
		// The cast and unboxing need signstatus to be an Integer in every record; only 1 picks the
		// VIP circle icon, and any other value picks the normal one.
		int signstatus = (Integer) item.get("signstatus");
		binding.idCustomSalesCustomnameTextview.setText(studentname);
		binding.idCustomSalesMobileTextview.setText(mobileno + "  " + customname);
		binding.idVipLayout.setVisibility(View.VISIBLE);
		// substring(0, 1) needs at least one character, so the initial is set only for a non-empty
		// name.
		if (studentname != null && !TextUtils.isEmpty(studentname)) {
			binding.idFirstNameText.setText(studentname.substring(0, 1));
		}
		if(signstatus == 1 ){  // 已签约是1
			binding.idConrtactStudentImg.setImageResource(R.mipmap.ic_circle_vip);
		}else{
			binding.idConrtactStudentImg.setImageResource(R.mipmap.ic_circle_normal);
		}
	}
}
