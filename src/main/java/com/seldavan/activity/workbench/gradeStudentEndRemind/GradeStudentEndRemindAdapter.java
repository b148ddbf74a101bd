/*
 * Fills one student row with the name, customer name and phone, then one inflated inner view per
 * shown grade, followed by a toggle that expands or collapses the grade list. Tapping the student
 * block opens the student info screen, and tapping an inner grade view opens that grade's detail
 * screen. The fold state lives in the item map under isunfold. The activity sets it to "0" when
 * parsing, and toggleUnfold flips it and asks the adapter to redraw.
 */
package com.seldavan.activity.workbench.gradeStudentEndRemind;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.activity.daily.gradeManage.GradeDetailNewActivity;
import com.seldavan.activity.house.CustomStudentInfoActivity;
import com.seldavan.databinding.ItemGradeStudentEndRemindBinding;
import com.seldavan.util.common.StringUtil;

import java.util.List;
import java.util.Map;

class GradeStudentEndRemindAdapter extends SeldaVanBaseAdapter<ItemGradeStudentEndRemindBinding> {

	GradeStudentEndRemindAdapter(Context context) {
		super(context);
	}

	@Override
	public void bindItem(int position, ItemGradeStudentEndRemindBinding itemViewBinding, Map<String, Object> item) {
		super.bindItem(position, itemViewBinding, item);
		itemViewBinding.idGradeStudentEndRemindItemStudentName.setText((String) item.get("name"));
		itemViewBinding.idGradeStudentEndRemindItemCustomName.setText((String) item.get("customname"));
		itemViewBinding.idGradeStudentEndRemindItemNo.setText((String) item.get("mobileno"));
		itemViewBinding.idGradeStudentEndRemindItemStudentLayout.setOnClickListener(view -> openStudentInfo(item, view));

		// Read once here and used both to decide how many inner views to build and whether the
		// toggle is needed.
		List<Map<String, Object>> grades = (List<Map<String, Object>>) item.get("grades");
		// folded rows show only the first grade
		int size = StringUtil.isEqual((String) item.get("isunfold"), "0") ? 1 : grades.size();
		// Cleared first so that rebinding the same row view does not stack the grades from an
		// earlier bind under the new ones.
		itemViewBinding.idGradeStudentEndRemindItemGradesLayout.removeAllViews();
		for (int index = 0; index < size; index++) {
			Map<String, Object> grade = grades.get(index);
			// Inflated with a null parent, then added to the grades layout below, one view per
			// shown grade.
			View v = LayoutInflater.from(context).inflate(R.layout.item_grade_student_end_remind_inner_item, null);
			((TextView) v.findViewById(R.id.id_item_grade_student_end_remind_inner_item_grade_name)).setText((String) grade.get("gradename"));
			((TextView) v.findViewById(R.id.id_item_grade_student_end_remind_inner_item_class)).setText((String) grade.get("classname"));
			((TextView) v.findViewById(R.id.id_item_grade_student_end_remind_inner_item_classroom)).setText((String) grade.get("classroomname"));
			String daysToExpire = (String) grade.get("daystoexpire");
			// A value of "0" reads as ending today; any other value, such as "3", goes into the
			// in-N-days text.
			String desc = StringUtil.isEqual(daysToExpire, "0") ? "学员将于今天结束在该班级的所有课程" : String.format("学员将于%s天后结束在该班级的所有课程", daysToExpire);
			((TextView) v.findViewById(R.id.id_item_grade_student_end_remind_inner_item_desc)).setText(desc);
			// The separator is hidden under the last shown entry. When folded that is the only
			// entry; when unfolded with 3 grades it is index 2.
			v.findViewById(R.id.id_item_grade_student_end_remind_inner_item_separator).setVisibility(index == size - 1 ? View.GONE : View.VISIBLE);
			// The lambda captures this grade map, so each inner view opens its own grade.
			v.setOnClickListener(view -> openGradeDetail(grade, view));
			itemViewBinding.idGradeStudentEndRemindItemGradesLayout.addView(v);
		}

		// With exactly one grade, folding changes nothing, so the toggle is hidden. Otherwise its
		// label and arrow follow the current flag.
		if (grades.size() == 1) {
			itemViewBinding.idGradeStudentEndRemindItemMoreLayout.setVisibility(View.GONE);
		} else {
			itemViewBinding.idGradeStudentEndRemindItemMoreLayout.setVisibility(View.VISIBLE);
			itemViewBinding.idGradeStudentEndRemindItemMoreLayout.setOnClickListener(view -> toggleUnfold(item, view));
			if (StringUtil.isEqual((String) item.get("isunfold"), "0")) {
				itemViewBinding.idGradeStudentEndRemindItemMoreText.setText("展开");
				itemViewBinding.idGradeStudentEndRemindItemMoreImg.setImageResource(R.mipmap.ic_data_class_arrays_count_dowm);
			} else {
				itemViewBinding.idGradeStudentEndRemindItemMoreText.setText("收起");
				itemViewBinding.idGradeStudentEndRemindItemMoreImg.setImageResource(R.mipmap.ic_data_class_arrays_count);
			}
		}


	}

	/**
	 * Starts the screen from the adapter's context and passes the row's studentid as an extra.
	 */
	private void openStudentInfo(Map item, View v) {
		String studentId = (String) item.get("studentid");
		Intent intent = new Intent(context, CustomStudentInfoActivity.class);
		intent.putExtra("studentid", studentId);
		context.startActivity(intent);
	}

	private void openGradeDetail(Map grade, View v) {
		String gradeId = (String) grade.get("gradeid");
		Intent intent = new Intent(context, GradeDetailNewActivity.class);
		intent.putExtra("gradeid", gradeId);
		context.startActivity(intent);
	}

	private void toggleUnfold(Map item, View v) {
		// Writes the flipped flag into the row map itself, so the choice lasts while that map
		// stays in the adapter. notifyDataSetChanged then rebinds the rows, and bindItem rebuilds
		// the inner list.
		item.put("isunfold", StringUtil.isEqual((String) item.get("isunfold"), "0") ? "1" : "0");
		notifyDataSetChanged();
	}
}
