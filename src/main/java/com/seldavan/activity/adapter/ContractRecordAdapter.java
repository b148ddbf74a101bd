/*
 * Fills a parent row from a map: initial, name, mobile and sales adviser line. Taps on the mobile
 * number go to the CustomRecordView given through setIView or setIview.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.View;

import com.seldavan.activity.view.CustomRecordView;
import com.seldavan.databinding.ListItemCustomSalesSearchNewBinding;
import com.seldavan.util.common.StringUtil;

import java.util.List;
import java.util.Map;

/**
 * Parent rows of the signed and unsigned lists: initial, name, mobile and sales adviser; the
 * mobile calls the parent through the list screen.
 */
public class ContractRecordAdapter extends SeldaVanBaseAdapter<ListItemCustomSalesSearchNewBinding> {

	/**
	 * Null until set; while it is null, taps on the number do nothing.
	 */
	private CustomRecordView iView;

	public ContractRecordAdapter(Context context, List<Map<String, Object>> data) {
		super(context, data);
	}

	public void setIView(CustomRecordView iView) {
		this.iView = iView;
	}

	public void setIview(CustomRecordView iView) {
		setIView(iView);
	}

	@Override
	public void bindItem(int position, ListItemCustomSalesSearchNewBinding binding, Map<String, Object> item) {
		String customname = (String) item.get("customname");
		final String mobileno = (String) item.get("mobileno");
		// A blank name shows a fixed placeholder; otherwise the first character is shown, e.g.
		// "Lee" shows "L".
		binding.idCustomSalesFirstnameTextview.setText(StringUtil.isBlank(customname) ? "无" : customname.substring(0, 1));
		binding.idCustomSalesCustomnameTextview.setText(customname);
		binding.idCustomSalesMobileTextview.setText(mobileno);
		String salename = (String) item.get("salename");
		// The adviser line stays empty without a salename; otherwise it is a fixed prefix followed
		// by the name.
		binding.idFamilyNameTv.setText(StringUtil.isBlank(salename) ? "" : "销售顾问: " + salename);
		binding.idCustomSalesMobileTextview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The view is read when the tap happens, so a view set after binding still
				// receives calls. Blank numbers are not passed on.
				if (iView != null && !StringUtil.isBlank(mobileno)) {
					iView.callCustom(mobileno);
				}
			}
		});
	}
}
