/*
 * Binds class-attendance rows from string maps, showing the student name, a trial-student marker
 * when studenttype is "2", and a status label. The label is chosen in priority order: signed in,
 * then leavestatus "1" with the extra status view shown, then leavestatus "2", then absent once
 * the class end time has passed. setClassEndTime should run before binding; until it does,
 * classEndTime is 0 and any row with no sign-in or leave shows as absent.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.View;

import com.seldavan.R;
import com.seldavan.databinding.ItemCalenderClassDetailBinding;
import com.seldavan.util.common.DateFormatUtil;

import java.util.Map;

public class ChooseStudentCalendarAdapter_1 extends SeldaVanGenericAdapter<ItemCalenderClassDetailBinding, Map<String, String>> {
	/**
	 * Colours are resolved once in the constructor instead of on every bind.
	 */
	private final int colorSigned;
	private final int colorAbsent;
	private final int colorLeave;
	/**
	 * Class end in epoch milliseconds; 0 until setClassEndTime runs.
	 */
	private long classEndTime;
	public ChooseStudentCalendarAdapter_1(Context context) {
		super(context);
	    colorSigned = context.getResources().getColor(R.color.color_73c45a);
		colorAbsent = context.getResources().getColor(R.color.color_999999);
		colorLeave = context.getResources().getColor(R.color.color_f09125);
	}

	@Override
	public void bindItem(int position, ItemCalenderClassDetailBinding binding, Map<String, String> item) {
		super.bindItem(position,binding,item);
		String studentName = item.get("studentname");
		String studentsignature = item.get("studentsignature");
		String leavestatus = item.get("leavestatus");
		String studenttype = item.get("studenttype");
		binding.idChooseStudentStudentname.setText(studentName);
		// 2 标志是试听生
		if ("2".equals(studenttype)) {
			binding.idChooseStudentStudenttype.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE, unlike GONE, keeps the marker's space in the layout.
			binding.idChooseStudentStudenttype.setVisibility(View.INVISIBLE);
		}



		// The label is cleared first because the last branch sets text only after the class has
		// ended, and a reused row would otherwise keep the previous row's label.
		binding.idCalendearCalssStatusTv.setText("");
		// A sign-in of "1" takes priority over any leave status.
		if ("1".equals(studentsignature)) {
			binding.idCalendearCalssStatusTv.setText("已签到");
			binding.idCalendearCalssStatusTv.setTextColor(colorSigned);
			binding.idCalendearCalssNoconfirmStatusTv.setVisibility(View.GONE);
		} else if ("1".equals(leavestatus)) {
			binding.idCalendearCalssStatusTv.setText("请假");
			binding.idCalendearCalssStatusTv.setTextColor(colorLeave);
			binding.idCalendearCalssNoconfirmStatusTv.setVisibility(View.VISIBLE);
			binding.idCalendearCalssNoconfirmStatusTv.setTextColor(colorLeave);
		} else if ("2".equals(leavestatus)) {
			binding.idCalendearCalssStatusTv.setText("已请假");
			binding.idCalendearCalssStatusTv.setTextColor(colorLeave);
			binding.idCalendearCalssNoconfirmStatusTv.setVisibility(View.GONE);
		} else {
			binding.idCalendearCalssNoconfirmStatusTv.setVisibility(View.GONE);
			// For example, with classEndTime at 1000 ms and the current time at 1500 ms, the
			// difference is 500, which is positive, so 缺席 is shown; equal times give 0 and leave
			// the label empty.
			if (System.currentTimeMillis() - classEndTime > 0) {
				binding.idCalendearCalssStatusTv.setText("缺席");
				binding.idCalendearCalssStatusTv.setTextColor(colorAbsent);
			}
		}
	}

	public void setClassEndTime(String gradeDateEndTime) {
		// Parses a twelve-digit year-to-minute string in the pattern yyyyMMddHHmm and stores it as
		// milliseconds.
		classEndTime = DateFormatUtil.parseDate(gradeDateEndTime,"yyyyMMddHHmm").getTime();
	}
}
