/*
 * Binds multi-select student rows. Each row shows the age from the birthday, the name's initial,
 * the student and customer names shortened to fit, the phone number, a green tick when the student
 * id is in the selection list, and a VIP icon by sign status. setSelectedList swaps the list that
 * ticks are checked against, and rows show the new selection when they are next bound.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.View;

import com.seldavan.R;
import com.seldavan.activity.house.custom.ICustomMsg;
import com.seldavan.databinding.ListItemCustomSalesSearch2Binding;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;

import java.util.List;
import java.util.Map;

public class ChooseStudentCheckBoxAdapter_1 extends SeldaVanBaseAdapter<ListItemCustomSalesSearch2Binding> {
	private List<Map<String, Object>> selectedList;

	public ChooseStudentCheckBoxAdapter_1( Context context, List<Map<String, Object>> selectPosition) {
		super(context);
		selectedList = selectPosition;
	}

	@Override
	public void bindItem(int position,ListItemCustomSalesSearch2Binding binding, Map<String, Object> item) {
		super.bindItem(position,binding,item);
		String studentname = (String) item.get("studentname");
		String customname = (String) item.get("customname");
		String phoneno = (String) item.get("mobileno");
		String birthday = (String) item.get("birthday");
		// studentname and customname must be non-null, and studentname must be non-empty, because
		// substring and length are called on them below.
		int signstatus = (Integer) item.get("signstatus");
		if (!StringUtil.isBlank(birthday)) {
			binding.idBrithdayTextview.setText("(" + DateFormatUtil.getAgeText(birthday) + ")");
		} else {
			binding.idBrithdayTextview.setText("");
		}
		binding.idCustomSalesFirstnameTextview.setText(studentname.substring(0, 1));

		// A name longer than 18 characters keeps its first 17 plus "...", so a 20-character name
		// also shows as 20 characters.
		if (studentname.length() > 18) {
			binding.idStudentTextview.setText(studentname.substring(0, 17) + "...");
		} else {
			binding.idStudentTextview.setText(studentname);
		}
		// A customer name longer than 14 characters keeps its first 14 plus "...", so a
		// 16-character name becomes 17 characters.
		if (customname.length() > 14) {
			customname = customname.substring(0, 14) + "...";
		}
		binding.idCustomnameTextview.setText(customname);
		ICustomMsg.setPhoneNumber(binding.idCustomSalesMobileTextview, phoneno);
		// The tick is reset before the loop so that an empty selection list still clears a reused
		// row; the loop breaks on the first matching studentid.
		binding.idSimpleImageview.setImageResource(R.mipmap.simple_noselect);
		for (Map<String, Object> map : selectedList) {
			if (StringUtil.isEqual((String) map.get("studentid"), (String) item.get("studentid"))) {
				binding.idSimpleImageview.setImageResource(R.mipmap.ic_right_green);
				break;
			} else {
				binding.idSimpleImageview.setImageResource(R.mipmap.simple_noselect);
			}
		}
		// 判断学生是否过期
		if (signstatus == 0) {
			// Status 0 hides the icon, 1 shows the red VIP icon, and any other value shows the
			// plain VIP icon.
			binding.idUserSearchVipIv.setVisibility(View.GONE);
		} else if (signstatus == 1) {
			binding.idUserSearchVipIv.setVisibility(View.VISIBLE);
			binding.idUserSearchVipIv.setImageResource(R.mipmap.ic_red_vip);
		} else {
			binding.idUserSearchVipIv.setVisibility(View.VISIBLE);
			binding.idUserSearchVipIv.setImageResource(R.mipmap.ic_vip);
		}
	}

	public void setSelectedList(List<Map<String, Object>> data) {
		selectedList = data;
	}

}
