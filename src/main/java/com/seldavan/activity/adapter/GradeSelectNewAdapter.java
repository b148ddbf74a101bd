/*
 * Renders one grade per row: its name in bold, the course, the teachers joined with "/", the
 * classroom, schedule text built by GradeUtils from the cycling and non-cycling time lists, and
 * the fixed and waiting student counts. Rows whose expire flag is 1 are drawn in grey. Other rows
 * get a green name and dark text, with the schedule shown in grey, or in red when there is none.
 * Both branches set every colour they touch, so a recycled view does not carry over the previous
 * row's colours.
 */
package com.seldavan.activity.adapter;

import android.content.Context;

import com.seldavan.R;
import com.seldavan.activity.daily.gradeManage.GradeUtils;
import com.seldavan.databinding.ListviewItemGradeSelectNewBinding;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;

import java.util.List;
import java.util.Map;

public class GradeSelectNewAdapter  extends SeldaVanBaseAdapter<ListviewItemGradeSelectNewBinding> {

	public GradeSelectNewAdapter(Context context) {
		super(context);
	}

	/**
	 * A missing count is treated as 0; a value that is not an Integer fails the unboxing cast.
	 */
	private static int intValue(Object value) {
		return value == null ? 0 : (int) value;
	}

	@Override
	public void bindItem(int position, ListviewItemGradeSelectNewBinding ui, Map<String, Object> item){
		super.bindItem(position, ui, item);
		String gradeName = (String)item.get("name");
		String className = (String)item.get("classname");
		String classRoomName = (String)item.get("classroomname");
		String teachername = StringUtil.joinTeacherNames((List<Map<String, Object>>) item.get("teachers"), "/");
		List<Map<String, Object>> keChengBiaoList = (List<Map<String, Object>>)item.get("cyclingtimes");
		List<Map<String, Object>> de_cycling_times = (List<Map<String, Object>>)item.get("decyclingtimes");
		String keChengBiaoName = GradeUtils.buildScheduleText(keChengBiaoList, de_cycling_times);

		//加粗字体
		TextViewUtil.makeBold(ui.idGradeItemGradeName);
		//班级名
		ui.idGradeItemGradeName.setText(gradeName);
		//课程名
		ui.idGradeItemClassroomName.setText(className);
		//老师名
		ui.idTecherName.setText(teachername);
		//教室名
		ui.idGradeItemTeachers.setText(classRoomName);
		// A blank schedule is replaced by fixed placeholder text, which the non-expired branch
		// below colours red.
		if(!StringUtil.isBlank(keChengBiaoName)) {
			ui.idGradeItemTime.setText(keChengBiaoName);
		}
		else {
			ui.idGradeItemTime.setText("没有安排上课时间");
		}
		//固定学员人数
		int standardstudentlimit = intValue(item.get("standardstudentlimit"));
		int standardstudentcount = intValue(item.get("standardstudentcount"));
		// For example, 5 enrolled with a limit of 8 shows "5/8", and a missing limit shows "5/0".
		ui.idClassFixationCount.setText(standardstudentcount+"/"+standardstudentlimit);
		//候补学员人数
		int waitingstudentcount = intValue(item.get("waitingstudentcount"));
		// Concatenating with "" passes a CharSequence; setText(int) would instead treat the number
		// as a string resource id.
		ui.idClassTempCount.setText(""+waitingstudentcount);

		// expire has no null default and must be an Integer; the value 1 greys the row.
		if((int)item.get("expire") == 1){
			ui.idGradeItemGradeName.setTextColor(context.getResources().getColor(R.color.color_999999));
			ui.idGradeItemClassroomName.setTextColor(context.getResources().getColor(R.color.color_999999));
			ui.idGradeItemTeachers.setTextColor(context.getResources().getColor(R.color.color_999999));
			ui.idGradeItemTime.setTextColor(context.getResources().getColor(R.color.color_999999));
		} else {
			ui.idGradeItemGradeName.setTextColor(context.getResources().getColor(R.color.color_70bf41));
			ui.idGradeItemClassroomName.setTextColor(context.getResources().getColor(R.color.color_333333));
			ui.idGradeItemTeachers.setTextColor(context.getResources().getColor(R.color.color_333333));
			if(!StringUtil.isBlank(keChengBiaoName)) {
				ui.idGradeItemTime.setTextColor(context.getResources().getColor(R.color.color_666666));
			}
			else {
				ui.idGradeItemTime.setTextColor(context.getResources().getColor(R.color.color_ff0000));
			}
		}
	}
}
