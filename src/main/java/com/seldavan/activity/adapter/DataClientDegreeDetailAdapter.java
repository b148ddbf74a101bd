/*
 * Renders one grade row: name, seat totals, classroom, teachers joined with a slash, and schedule
 * text built by GradeUtils from the two time lists. The searchFlag set by the caller switches the
 * bottom area between a class view that shows the teachers and a teacher view that shows the role,
 * the course and the other teachers. An empty schedule is replaced by a notice drawn in red.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.View;

import com.seldavan.R;
import com.seldavan.activity.daily.gradeManage.GradeUtils;
import com.seldavan.databinding.ItemDataClientDegreeDetailLayoutBinding;
import com.seldavan.util.common.StringUtil;

import java.util.List;
import java.util.Map;

public class DataClientDegreeDetailAdapter extends SeldaVanBaseAdapter<ItemDataClientDegreeDetailLayoutBinding> {

	/**
	 * Only class and teacher change the layout; the default empty string, or any other value,
	 * leaves the role label visibility and the bottom views as the row last had them.
	 */
	private String searchFlag="";
	
	public void setSearchFlag(String flag) {
		this.searchFlag = flag;
	}
	
	public DataClientDegreeDetailAdapter(Context context) {
		super(context);
	}

	@Override
	public void bindItem(int position, ItemDataClientDegreeDetailLayoutBinding itemViewBinding, Map<String, Object> item) {
		// The seat counts read below are unboxed from Integer, so those keys must be present and
		// hold Integer values.
		super.bindItem(position, itemViewBinding, item);
		// 学位名
		String gradename = (String)item.get("gradename");
		// 教师角色
		String teacherType = (String)item.get("role");
		// 学位数
		int totalseats = (Integer)item.get("totalseats");
		// 已使用数
		int usedseats = (Integer)item.get("usedseats");
		
		// 教室
		String classroomname = (String)item.get("classroomname");
		// 课程
		String classname = (String)item.get("classname");
		// 老师
		List<Map<String,String>> teacherList = (List<Map<String, String>>)item.get("teachers");
		// 老师
		String teachers = StringUtil.joinTeacherNames(teacherList, "/");
		// With no teachers the text falls back to 暂无, so the row reads 老师:暂无 or 其他老师:暂无.
		if(StringUtil.isBlank(teachers)){
			teachers = "暂无";
		}
		// 上课时间
		List<Map<String,String>> cyclingtimes = (List<Map<String, String>>)item.get("cyclingtimes");
		List<Map<String,String>> decyclingtimes = (List<Map<String, String>>)item.get("decyclingtimes");
		String times = GradeUtils.buildScheduleText(cyclingtimes, decyclingtimes);
		// The else branch puts back the normal colour, which a recycled row needs after it has
		// shown a red one.
		if (StringUtil.isBlank(times)) {
			times = "没有上课时间";
			itemViewBinding.idTimeText.setTextColor(context.getResources().getColor(R.color.color_ff0000));
		} else {
			itemViewBinding.idTimeText.setTextColor(context.getResources().getColor(R.color.color_666666));
		}
		
		// The class view hides the role label and the right-hand icon; the teacher view shows both
		// and names the course on the left.
		if("class".equals(searchFlag)){
			itemViewBinding.idTeacherType.setVisibility(View.GONE);
			itemViewBinding.idBottomLeft.setText("老师:"+teachers);
			itemViewBinding.idBottomRight.setText("");
			itemViewBinding.idBottomRightIv.setVisibility(View.GONE);
		}
		else if("teacher".equals(searchFlag)){
			itemViewBinding.idTeacherType.setVisibility(View.VISIBLE);
			itemViewBinding.idBottomLeft.setText("课程:"+classname);
			itemViewBinding.idBottomRight.setText("其他老师:"+teachers);
			itemViewBinding.idBottomRightIv.setVisibility(View.VISIBLE);
		}
		
		
		itemViewBinding.idGradeName.setText(gradename);
		// 角色
		if("主".equals(teacherType)){
			// Reached only for the exact value 主; anything else, including null, is shown as 助教.
			itemViewBinding.idTeacherType.setText("主教");
		}else {
			itemViewBinding.idTeacherType.setText("助教");
		}
		
		// For 30 seats with 12 used the row reads 学位数:30 and 已使用:12.
		itemViewBinding.idStudyDegreeNum.setText("学位数:"+totalseats);
		itemViewBinding.idUseDegreeNum.setText("已使用:"+usedseats);
		itemViewBinding.idClassRoom.setText("教室:"+classroomname);
		itemViewBinding.idTimeText.setText("时间:"+times);
	}
	
}
