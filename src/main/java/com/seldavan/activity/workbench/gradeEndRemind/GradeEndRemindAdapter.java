/*
 * Fills one row of the expiring-class list from a map built by parseGrades, showing the name,
 * class, room, seat usage, waiting count, teachers, schedule and days left.
 */
package com.seldavan.activity.workbench.gradeEndRemind;

import android.content.Context;

import com.seldavan.R;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.activity.daily.gradeManage.GradeUtils;
import com.seldavan.databinding.ItemGradeEndRemindBinding;
import com.seldavan.util.common.StringUtil;

import java.util.List;
import java.util.Map;

class GradeEndRemindAdapter extends SeldaVanBaseAdapter<ItemGradeEndRemindBinding> {

	GradeEndRemindAdapter(Context context) {
		super(context);
	}

	@Override
	public void bindItem(int position, ItemGradeEndRemindBinding itemViewBinding, Map<String, Object> item) {
		super.bindItem(position, itemViewBinding, item);
		itemViewBinding.idGradeEndRemindItemGradeName.setText((String) item.get("name"));
		itemViewBinding.idGradeEndRemindItemClass.setText((String) item.get("classname"));
		itemViewBinding.idGradeEndRemindItemClassroom.setText((String) item.get("classroomname"));
		// Shows the enrolled count over the limit; for example, 12 and 20 give "12/20".
		itemViewBinding.idGradeEndRemindItemReading.setText(item.get("standardstudentcount") + "/" + item.get("standardstudentlimit"));
		itemViewBinding.idGradeEndRemindItemWaiting.setText((String) item.get("waitingstudentcount"));
		itemViewBinding.idGradeEndRemindItemTeachers.setText(StringUtil.joinTeacherNames((List) item.get("teachers"), "/"));
		itemViewBinding.idGradeEndRemindItemTime.setText(GradeUtils.buildScheduleText(
				(List) item.get("cyclingtimes"),
				(List) item.get("decyclingtimes")));

		String times = GradeUtils.buildScheduleText((List) item.get("cyclingtimes"),
				(List) item.get("decyclingtimes"));

		// An empty schedule from GradeUtils shows a red no-schedule notice instead. Each branch
		// sets both text and colour, so the row's look depends only on this item.
		if (StringUtil.isBlank(times)) {
			itemViewBinding.idGradeEndRemindItemTime.setText("没有安排上课时间");
			itemViewBinding.idGradeEndRemindItemTime.setTextColor(context.getResources().getColor(R.color.color_ff0000));
		} else {
			itemViewBinding.idGradeEndRemindItemTime.setText(times);
			itemViewBinding.idGradeEndRemindItemTime.setTextColor(context.getResources().getColor(R.color.color_666666));
		}

		String days = (String) item.get("daystoexpire");
		// A daystoexpire of "0" reads as expiring today; any other value, such as "5", is put into
		// the in-N-days message.
		itemViewBinding.idGradeEndRemindItemDesc.setText(StringUtil.isEqual("0", days) ? "该班级将于今天过期" : String.format("该班级将于%s天后过期", days));
	}
}
