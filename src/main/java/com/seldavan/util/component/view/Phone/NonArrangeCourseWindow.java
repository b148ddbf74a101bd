/*
 * Fills the popup layout for a student with no scheduled course: the remaining course hours, and a
 * feedback block whose source depends on the user's rights. With the arrange-class right, the
 * student map's own feedback fields are shown, or a placeholder if there are none. Otherwise the
 * shared follow record is bound through bindFollowRecord. expand uses the same rights to choose
 * whether the follow layout or the leave layout is hidden.
 */
package com.seldavan.util.component.view.Phone;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;

import java.util.Map;

/**
 * 未排课部分
 */
class NonArrangeCourseWindow extends BasePhoneWindow {
	// 课时数控件
	private TextView courseHourView;
	// 反馈内容控件
	private TextView feedbackContentView;
	// 反馈时间控件
	private TextView feedbackTimeView;
	// 反馈类型控件
	private TextView feedbackTypeView;
	// 反馈人控件
	private TextView feedbackOperatorView;

	NonArrangeCourseWindow(View objectView, WindowManager windowManager) {
		super(objectView, windowManager);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.phone_windows_non_arrange_course;
	}

	@Override
	protected void initViews() {
		courseHourView = (TextView) findView(R.id.id_phone_view_client_student_course_hour);
		feedbackContentView = (TextView) findView(R.id.id_phone_view_fllow_text);
		feedbackTimeView = (TextView) findView(R.id.id_phone_view_fllow_time);
		feedbackTypeView = (TextView) findView(R.id.id_phone_view_fllow_number);
		feedbackOperatorView = (TextView) findView(R.id.id_phone_view_fllow_sales);
	}

	@Override
	protected void bindContent() {
		super.bindContent();
		// Every value read from the "students" map is cast to String.
		Map<String, Object> studentMap = (Map<String, Object>) data.get("students");
		// 课时数
		String balance = (String) studentMap.get("balance");
		// If formatting the balance throws for any reason, the hours view shows "0" instead.
		try {
			balance = StringUtil.formatHourString(balance);
		} catch (Exception e) {
			balance = "0";
		}
		courseHourView.setText(balance);
		// 反馈信息
		String feedbacktime = (String) studentMap.get("feedbacktime");
		String feedbackoperator = (String) studentMap.get("feedbackoperator");
		String feedbackcontent = (String) studentMap.get("feedbackcontent");
		// A non-blank feedbacktime means the student map carries its own feedback record.
		if(!StringUtil.isBlank(feedbacktime)){
		    // The rights lookups return Booleans that are unboxed, so every code looked up must be
		    // present in the map.
		    if(rights.get(FunctionCodeUtil.right_arrange_class.getCode())){
                feedbackContentView.setText(feedbackcontent);
                // feedbacktime arrives as yyyyMMdd and is shown as yyyy-MM-dd.
                feedbackTimeView.setText(DateFormatUtil.formatDate(DateFormatUtil.parseDate(feedbacktime, "yyyyMMdd"), "yyyy-MM-dd"));
                feedbackTypeView.setText("课程反馈");
                feedbackOperatorView.setText(feedbackoperator);
		    }else if(rights.get(FunctionCodeUtil.right_parent_follow.getCode())){
	            // When the arrange-class right is absent, the parent-follow right picks the follow
	            // record; with neither right, the feedback views are left untouched.
	            bindFollowRecord(feedbackContentView, feedbackTimeView, feedbackTypeView, feedbackOperatorView, 19);
	        }
		}else{
		    // With no stored feedback, the arrange-class right gets a placeholder. INVISIBLE hides
		    // the time, type and operator views but keeps their space in the layout.
		    if(rights.get(FunctionCodeUtil.right_arrange_class.getCode())){
		        feedbackContentView.setText("无反馈记录");
		        feedbackTimeView.setVisibility(View.INVISIBLE);
		        feedbackTypeView.setVisibility(View.INVISIBLE);
		        feedbackOperatorView.setVisibility(View.INVISIBLE);
		    }else{
		        // Without the arrange-class right, the follow record is bound even if the
		        // parent-follow right is also absent.
		        bindFollowRecord(feedbackContentView, feedbackTimeView, feedbackTypeView, feedbackOperatorView, 19);
		    }
		}
	}

	@Override
    public void expand(String StateCode) {
        super.expand(StateCode);
        // The arrange-class right takes precedence: it hides the follow layout, and only without
        // it does parent-follow hide the leave layout.
        if(rights.get(FunctionCodeUtil.right_arrange_class.getCode())){
            followLayout.setVisibility(View.GONE);
        }else if(rights.get(FunctionCodeUtil.right_parent_follow.getCode())){
            leaveLayout.setVisibility(View.GONE);
        }
    }

}
