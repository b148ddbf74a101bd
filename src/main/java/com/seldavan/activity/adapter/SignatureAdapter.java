/*
 * Binds a lesson row of a sign-in list: grade, class and room names, a HH:mm time range and a
 * coloured open state. It also shows the student's attendance text and, for formal students, a
 * class-fee line. The attendance area appears only when isclose is not 0. The fee line depends on
 * the student type, a non-blank fee and the classhourclose flag.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.View;

import com.seldavan.R;
import com.seldavan.databinding.ItemSignatureListBinding;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;

import java.util.Map;

public class SignatureAdapter extends SeldaVanBaseAdapter<ItemSignatureListBinding> {

	public SignatureAdapter(Context context) {
		super(context);
	}

	@Override
	public void bindItem(int position, ItemSignatureListBinding itemViewBinding, Map<String, Object> itemData) {
		super.bindItem(position, itemViewBinding, itemData);
		// Applied on every bind, so reused views keep the bold class name.
		TextViewUtil.makeBold(itemViewBinding.idSignatureAdapterItemClassname);
		int isclose = (int)itemData.get("isclose");  /* 0-未开放，1-签到中，2-已完成 */
		int studenttype = (int) itemData.get("studenttype");  /* 学员类型 1=试听学员,0=正式学员 */
		int leavestatus = (int)itemData.get("leavestatus");
		int signaturestatus = (int)itemData.get("signaturestatus");  /* 签到状态 */
		// String.valueOf gives classfee's text form whether it arrives as a number or a string,
		// for the blank check and formatHourString.
		String classfee = String.valueOf(itemData.get("classfee"));
		String classhourclose = (String) itemData.get("classhourclose"); /* 消课方式  "classhourclose"=0/1 是否有其他的消课方式  */
		itemViewBinding.idSignatureAdapterItemGradename.setText((String) itemData.get("name"));
		itemViewBinding.idSignatureAdapterItemClassname.setText((String)itemData.get("classname"));
		itemViewBinding.idSignatureAdapterItemClassroomname.setText((String)itemData.get("classroomname"));
		
		String periodstarttime = (String) itemData.get("periodstarttime");
		// Times must be at least four characters in HHmm form. For example "0930" becomes "09:30",
		// and the end time is joined as "09:30-10:30".
		periodstarttime = periodstarttime.substring(0, 2)+":"+periodstarttime.substring(2,4);
		String periodendtime = (String) itemData.get("periodendtime");
		periodendtime = periodendtime.substring(0,2)+":"+periodendtime.substring(2, 4);
		itemViewBinding.idSignatureAdapterItemClasstime.setText(periodstarttime+"-"+periodendtime);
		/* 签到中展示为绿色，已完成展示为灰色，未开放展示为橙色 */
		if(isclose==1){
			itemViewBinding.idSignatrueClassState.setText("签到中");
			itemViewBinding.idSignatrueClassState.setTextColor(context.getResources().getColor(R.color.color_70bf41));
		}else if(isclose == 0){
			itemViewBinding.idSignatrueClassState.setText("未开放");
			itemViewBinding.idSignatrueClassState.setTextColor(context.getResources().getColor(R.color.color_f39019));
		}else if(isclose == 2){
			itemViewBinding.idSignatrueClassState.setText("已完成");
			itemViewBinding.idSignatrueClassState.setTextColor(context.getResources().getColor(R.color.color_999999));
		}
	
		// Only isclose 0 hides the divider and bottom area. Any other value, including one outside
		// 0–2, shows them.
		if(isclose==0){
			itemViewBinding.idDivider.setVisibility(View.GONE);
			itemViewBinding.idBottomLayout.setVisibility(View.GONE);
		}else {
			itemViewBinding.idDivider.setVisibility(View.VISIBLE);
			itemViewBinding.idBottomLayout.setVisibility(View.VISIBLE);
			
			// A signaturestatus of 1 overrides any leave state. Otherwise leavestatus 0 or 3 reads
			// absent, 2 on leave and 1 leave pending. Any other value leaves idStatus with its
			// last bound text.
			if(signaturestatus == 1){
				itemViewBinding.idStatus.setText("已签到");
			}else{
				if(leavestatus==0||leavestatus==3){
					itemViewBinding.idStatus.setText("缺席");
				}else if(leavestatus == 2){
					itemViewBinding.idStatus.setText("已请假");
				}else if(leavestatus==1){
					itemViewBinding.idStatus.setText("请假待确认");
				}
			}
		}
		
		if(studenttype == 1){  /* 是试听学员 */
			itemViewBinding.idClassfeeLayout.setVisibility(View.GONE);
		}else{  /* 正式学员 */
			// For formal students the fee line shows only when classfee is not blank and
			// classhourclose is anything other than "0", including null.
			if(!StringUtil.isBlank(classfee)){
				if("0".equals(classhourclose)){  /* 限制了其他的消课方式   - 上课消课 隐藏消课部分 */
					itemViewBinding.idClassfeeLayout.setVisibility(View.GONE);
				}else{   /* 没有限制消课方式 */
					itemViewBinding.idClassfeeLayout.setVisibility(View.VISIBLE);
					itemViewBinding.idClassfee.setText(StringUtil.formatHourString(classfee));
				}
			}else{
				itemViewBinding.idClassfeeLayout.setVisibility(View.GONE);
			}
		}
	}
	
}
