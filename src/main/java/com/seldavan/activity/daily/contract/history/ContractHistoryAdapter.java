/*
 * Binds one contract row of the history list. After the base binding, it converts the creation
 * time from yyyyMMddHHmmss to yyyy-MM-dd HH:mm and fills in the contract number, student and
 * salesperson. It colours the side stripe, the time and the status tag by the row's contract
 * status: 0 is green with its own label, while 1 and 2 share orange and differ only in the label
 * text.
 */
package com.seldavan.activity.daily.contract.history;

import android.content.Context;

import com.seldavan.R;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.databinding.ItemContractHistoryBinding;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;

import java.util.Map;

class ContractHistoryAdapter extends SeldaVanBaseAdapter<ItemContractHistoryBinding> {
	ContractHistoryAdapter(Context context) {
		super(context);
	}

	@Override
	public void bindItem(int pos, ItemContractHistoryBinding bd, Map<String, Object> data) {
		super.bindItem(pos, bd, data);
		TextViewUtil.makeBold(bd.idTopTimeTip);
		TextViewUtil.makeBold(bd.idTopIssinTip);

		String contractno = (String) data.get("contractno");
		String createtime = (String) data.get("createtime");
		String studentname = (String) data.get("studentname");
		String sales = (String) data.get("sales");
		// Trims the 14-digit compact timestamp to minute precision for the time label.
		String formatTime = DateFormatUtil.convertDateFormat(createtime,"yyyyMMddHHmmss","yyyy-MM-dd HH:mm");
		// The row map must hold "contractstatus" as an Integer; the cast and unboxing depend on
		// it.
		int contractstatus = (Integer) data.get("contractstatus");
		if (contractstatus == 0){
			bd.idView.setBackgroundColor(context.getResources().getColor(R.color.color_70bf41));
			bd.idTopIssinTip.setTextColor(context.getResources().getColor(R.color.color_70bf41));
			bd.idTopTimeTip.setTextColor(context.getResources().getColor(R.color.color_70bf41));
			bd.idTopIssinTip.setText("签约");
		}
		else if (contractstatus == 1){
			bd.idView.setBackgroundColor(context.getResources().getColor(R.color.color_f39019));
			bd.idTopIssinTip.setTextColor(context.getResources().getColor(R.color.color_f39019));
			bd.idTopTimeTip.setTextColor(context.getResources().getColor(R.color.color_f39019));
			bd.idTopIssinTip.setText("已撤销");
		}
		else if (contractstatus == 2){
			bd.idView.setBackgroundColor(context.getResources().getColor(R.color.color_f39019));
			bd.idTopIssinTip.setTextColor(context.getResources().getColor(R.color.color_f39019));
			bd.idTopTimeTip.setTextColor(context.getResources().getColor(R.color.color_f39019));
			bd.idTopIssinTip.setText("已退费");
		}
		bd.idTopTimeTip.setText(formatTime);
		bd.idContractCodeTv.setText(contractno);
		bd.idContractStudentTv.setText(studentname);
		bd.idContractSaleTv.setText(sales);
	}
}
