/*
 * Binds a contract row for a picker: a status label and colour, a start or end date line, the
 * product name, formatted class hours, the applicable class names and a fit label. Two setters
 * configure it before binding. setSelectId picks the row that shows the tick, and setComeFrom set
 * to "adjust" stops the fit label from being written.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.View;

import com.seldavan.R;
import com.seldavan.databinding.ItemSelectSignContractLayoutBinding;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;

import java.util.List;
import java.util.Map;

public class SelectSignContractAdapter extends SeldaVanBaseAdapter<ItemSelectSignContractLayoutBinding>{

	/**
	 * Id of the contract whose tick is shown. It is null until setSelectId is called, and then
	 * id.equals(null) is false, so no row is ticked.
	 */
	private String selectId;
	/**
	 * Starts empty, which counts as not "adjust", so the fit label is written by default.
	 */
	private String comeFrom = "";
	
	public SelectSignContractAdapter(Context context) {
		super(context);
	}

	@Override
	public void bindItem(int position, ItemSelectSignContractLayoutBinding itemViewBinding, Map<String, Object> itemData) {
		super.bindItem(position, itemViewBinding, itemData);
		String id = (String) itemData.get("id");
		String productname = (String) itemData.get("productname");
		// String.valueOf keeps a numeric classhour as its text form, and a missing entry becomes
		// the text "null".
		String classhour = String.valueOf(itemData.get("classhour"));
		List<Map<String, Object>> classesList = (List<Map<String, Object>>) itemData.get("classes");
		String enddate = (String)itemData.get("enddate");
		String startdate = (String)itemData.get("startdate");
		// isfit and contractstatus are unboxed, so both must be present as Integers.
		int isfit = (int)itemData.get("isfit");
		int contractstatus = (int)itemData.get("contractstatus");
		
		if(id.equals(selectId)){
			itemViewBinding.idItemSignContractSelect.setVisibility(View.VISIBLE);
		}else {
			itemViewBinding.idItemSignContractSelect.setVisibility(View.INVISIBLE);
		}
		
		// Status 0 shows a start line, statuses 2 and 3 show the end date, and status 1 hides the
		// date layout. An unlisted status leaves the label and layout as they were last bound.
		switch (contractstatus) {
		case 0:
			itemViewBinding.idItemSignContractState.setText("未生效");
			itemViewBinding.idItemSignContractState.setTextColor(context.getResources().getColor(R.color.color_f39019));
			itemViewBinding.idItemLayout.setVisibility(View.VISIBLE);	
			// This is read only in the not-yet-effective case, so other statuses need not carry
			// validitytype.
			int validityType = (int) itemData.get("validitytype");  /* 有效期规则 validitytype  */
			if(validityType==0){ /* 合同有效期, 合同有效期下设有开始和结束日期 */
				// startdate is expected as yyyyMMdd and is shown as yyyy-MM-dd.
				itemViewBinding.idItemSignContractEndTime.setText("开始日期: "+ DateFormatUtil.convertDateFormat(startdate, "yyyyMMdd", "yyyy-MM-dd"));
			}else{ /* 首次上课自动生效  */
				itemViewBinding.idItemSignContractEndTime.setText("开始日期: 首次上课自动生效");
			}
			break;
		case 1:
			itemViewBinding.idItemSignContractState.setText("已撤销");
			itemViewBinding.idItemSignContractState.setTextColor(context.getResources().getColor(R.color.color_ec5d57));
			itemViewBinding.idItemLayout.setVisibility(View.GONE);
			break;
		case 2:
			itemViewBinding.idItemSignContractState.setText("生效中");
			itemViewBinding.idItemSignContractState.setTextColor(context.getResources().getColor(R.color.color_70bf41));
			itemViewBinding.idItemLayout.setVisibility(View.VISIBLE);
			itemViewBinding.idItemSignContractEndTime.setText("结束日期: "+ DateFormatUtil.convertDateFormat(enddate, "yyyyMMdd", "yyyy-MM-dd"));
			break;
		case 3:
			itemViewBinding.idItemSignContractState.setText("已过期");
			itemViewBinding.idItemSignContractState.setTextColor(context.getResources().getColor(R.color.color_999999));
			itemViewBinding.idItemLayout.setVisibility(View.VISIBLE);
			itemViewBinding.idItemSignContractEndTime.setText("结束日期: "+ DateFormatUtil.convertDateFormat(enddate, "yyyyMMdd", "yyyy-MM-dd"));
			break;
		}
		
		itemViewBinding.idItemSignContractCourseName.setText(productname);
		itemViewBinding.idItemSignContractCourseTime.setText(StringUtil.formatHourString(classhour));
		
		// In adjust mode the fit label is not written at all, so it keeps whatever text the layout
		// or an earlier bind left in it.
		if(!"adjust".equals(comeFrom)){
			if(isfit == 0){
				itemViewBinding.idItemSignContractSalesName.setText("不适用此班级");
			}else {
				itemViewBinding.idItemSignContractSalesName.setText("适用此班级");
			}
		}
		// Passes the classes list, the classname key and a comma separator to StringUtil.joinByKey
		// to build the applicable-classes line.
		itemViewBinding.idItemSignContractFitCourse.setText(StringUtil.joinByKey(classesList, "classname", ","));
	}
	
	/**
	 * Call this before the list binds, because the value is checked during each bind.
	 */
	public void setComeFrom(String comeFrom){
		this.comeFrom = comeFrom;
	}
	
	/**
	 * Rows compare their id with this value only when bound, so refresh the list after changing
	 * it.
	 */
	public void setSelectId(String selectid){
		this.selectId = selectid;
	}
}
