/*
 * Binds one company row of a selection list from its map: the background, a type badge, the name
 * colour, a dated caption and a selected tick. The last row gets a bottom-rounded background. The
 * tick shows only when the row's bid matches App.businessId.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.View;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.databinding.ListviewSelectCompanyBinding;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;

import java.util.Map;

public class SelectCompanyAdapter extends SeldaVanBaseAdapter<ListviewSelectCompanyBinding>{
	public SelectCompanyAdapter(Context context) {
		super(context);
	}

	@Override
	public void bindItem(int position, ListviewSelectCompanyBinding itemViewBinding, Map<String, Object> itemData) {
		super.bindItem(position, itemViewBinding, itemData);
		// getCount()-1 marks the last row. The else branch resets a reused row view that was once
		// last back to plain white.
		if(position == getCount()-1){
			itemViewBinding.idRootview.setBackgroundResource(R.drawable.shape_white_circle_bottom);
		}else {
			itemViewBinding.idRootview.setBackgroundResource(R.color.white);
		}
		
		String createtime = (String)itemData.get("createtime");
		String expiretime = (String)itemData.get("expiretime");
		String nameVal = (String) itemData.get("companyname");
		String bid = (String)itemData.get("bid");
		// The unboxing cast needs companytype to be present as an Integer; a missing key would
		// fail here.
		int companyType = (int) itemData.get("companytype");
		
		// Type 1 hides the badge and turns the name orange, while types 0 and 2 show a test or
		// formal badge. Types 0 and 1 caption the expiry date and type 2 the creation time. Each
		// is converted from a yyyyMMddHHmmss stamp to yyyy-MM-dd, dropping the time. Any other
		// type leaves these views as the previous binding set them.
		if(companyType == 1){
			itemViewBinding.idFormalFlag.setVisibility(View.GONE);
			itemViewBinding.idShow.setVisibility(View.GONE);
			itemViewBinding.idListviewSelectCompanyName.setTextColor(context.getResources().getColor(R.color.color_f39019));
			itemViewBinding.idTimeText.setText("有效期至: ");
			itemViewBinding.idAvaliableDate.setText(DateFormatUtil.convertDateFormat(expiretime, "yyyyMMddHHmmss", "yyyy-MM-dd"));
		}else if(companyType == 0){ /* companytype=0 是测试企业 */
			itemViewBinding.idFormalFlag.setVisibility(View.VISIBLE);
			itemViewBinding.idFormalFlag.setImageResource(R.mipmap.ic_company_test);
			itemViewBinding.idListviewSelectCompanyName.setTextColor(context.getResources().getColor(R.color.color_333333));
			itemViewBinding.idShow.setVisibility(View.GONE);
			itemViewBinding.idTimeText.setText("有效期至: ");
			itemViewBinding.idAvaliableDate.setText(DateFormatUtil.convertDateFormat(expiretime, "yyyyMMddHHmmss", "yyyy-MM-dd"));
		}else if(companyType == 2){ /* companytype=2 是正式企业 */
			itemViewBinding.idFormalFlag.setVisibility(View.VISIBLE);
			itemViewBinding.idFormalFlag.setImageResource(R.mipmap.ic_company_formal);
			itemViewBinding.idListviewSelectCompanyName.setTextColor(context.getResources().getColor(R.color.color_333333));
			itemViewBinding.idShow.setVisibility(View.GONE);
			itemViewBinding.idTimeText.setText("创建时间: ");
			itemViewBinding.idAvaliableDate.setText(DateFormatUtil.convertDateFormat(createtime, "yyyyMMddHHmmss", "yyyy-MM-dd"));
		}
		
		// StringUtil.isEqual compares the row's bid with App.businessId, so only rows whose bid
		// equals it show the tick.
		if(StringUtil.isEqual(bid, App.businessId)){
			itemViewBinding.idSelected.setVisibility(View.VISIBLE);
		}else {
			itemViewBinding.idSelected.setVisibility(View.GONE);
		}
		itemViewBinding.idListviewSelectCompanyName.setText(nameVal);
	}
}
