/*
 * Binds each course-sequence row: its name, a count of its nested classes, and an inner list
 * driven by a fresh ClassItemAdapter. A second list, given through setDataList and read at the
 * same position, decides whether the inner list is expanded or collapsed. Taps on inner rows go to
 * the ClassItemClick listener with both the outer position and the inner index.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.seldavan.R;
import com.seldavan.databinding.ItemClassSequence1Binding;

import java.util.List;
import java.util.Map;

public class ClassSequenceAdapter1 extends SeldaVanBaseAdapter<ItemClassSequence1Binding> {

	/**
	 * Read by the same position as the adapter's rows, so it needs an entry for each row; only its
	 * moreflag values are used.
	 */
	private List<Map<String, Object>> dataList;
	private String classId;
	private ClassItemClick itemClickListener;

	public ClassSequenceAdapter1(Context context,List<Map<String, Object>> data) {
		super(context, data);
	}

	public void setDataList(List<Map<String, Object>> tempList){
		this.dataList=tempList;
	}

	public void setClassId(String classid) {
		this.classId=classid;
	}

	@Override
	public void bindItem(final int position, ItemClassSequence1Binding itemViewBinding, Map<String, Object> item) {
		super.bindItem(position, itemViewBinding, item);
		itemViewBinding.idClassListview.setSelector(new ColorDrawable(Color.TRANSPARENT));
		itemViewBinding.idItemClassSequenceName.setText((String)(item.get("sequencename")));
		List<Map<String, Object>> classList = (List<Map<String, Object>>)item.get("classes");
		if(classList.size()>0){
			itemViewBinding.idLine.setVisibility(View.VISIBLE);
		}else{
			itemViewBinding.idLine.setVisibility(View.GONE);
		}
		// With three classes the label reads 课程: 3.
		itemViewBinding.idItemClassSequenceCount.setText("课程: "+classList.size()+"");
		// A new inner adapter is built on every bind and gets classId as it is at that moment, so
		// setClassId must be called before the rows are bound.
		itemViewBinding.idClassListview.setAdapter(new ClassItemAdapter(context,classList,classId));
		itemViewBinding.idClassListview.setOnItemClickListener((parent, view, index, id) -> handleItemClick(position, parent, view, index, id));
		if(dataList!=null){
			String moreflag = (String)dataList.get(position).get("moreflag");
			// Only the exact string false collapses the row and shows the right-pointing triangle;
			// any other value, including a missing key, expands it.
			if("false".equals(moreflag)){
				itemViewBinding.idClassListview.setVisibility(View.GONE);
				itemViewBinding.idItemClassSequenceImageview.setImageResource(R.mipmap.ic_triangle_right);
			}else{
				itemViewBinding.idClassListview.setVisibility(View.VISIBLE);
				itemViewBinding.idItemClassSequenceImageview.setImageResource(R.mipmap.ic_triangle_down);
			}
		}else{
			itemViewBinding.idClassListview.setVisibility(View.GONE);
		}
	}

	private void handleItemClick(final int position, AdapterView<?> parent, View view, int index, long id) {
		// There is no null check, so setItemClickListener must run before any inner row can be
		// tapped.
		itemClickListener.onClassItemClick(position, index);
	}

	public void setItemClickListener(ClassItemClick classItemClick) {
		itemClickListener=classItemClick;
	}

	public interface ClassItemClick{
		public void onClassItemClick(int position, int index);
	}

}
