/*
 * Abstract base for data rows that leaves filling a row to the subclass's bindContent. Afterwards
 * it marks the row disabled when its right-hand image ended up INVISIBLE or GONE, and it hides the
 * divider under the last row. Disabled positions are collected as rows bind and are checked by
 * isEnabled, and notifyDataSetChanged clears them so the next binding pass rebuilds them.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldavan.databinding.DatasItemBinding;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class DataClientAdapter extends SeldaVanBaseAdapter<DatasItemBinding>{

	/**
	 * Only positions that have already been bound can be in here, so a row that has not been drawn
	 * yet still reports enabled.
	 */
	private final Set<Integer> disabledPositions=new HashSet<Integer>();
	
	/**
	 * The older screens' names (DataClientActivity): the rows, the two accent colours they set,
	 * and initText, which fills a row through a DataHolder.
	 */
	protected final List<Map<String, Object>> datas = data;
	/**
	 * Left unset here; subclasses assign and use them.
	 */
	protected int color_73c45a, color_f09125;

	public DataClientAdapter(Context context) {
		super(context);
	}

	public void setDatas(List<Map<String, Object>> datas) {
		setData(datas);
	}

	protected void initText(int position, DataHolder holder, View convertView) {
	}

	/**
	 * A row's views, as initText gets them.
	 */
	public static class DataHolder {
		public final TextView leftTipText, textLeft, textCenter, textRight;
		public final ImageView rightImage;

		public DataHolder(DatasItemBinding binding) {
			leftTipText = binding.dataItemLeftTiptextTv;
			textLeft = binding.dataItemTextLeft;
			textCenter = binding.dataItemTextCenter;
			textRight = binding.dataItemTextRight;
			rightImage = binding.idItemRight;
		}
	}

	private void addDisabledPosition(int index){
		disabledPositions.add(index);
	}
	
	@Override
	public boolean isEnabled(int position) {
		// A position listed here is disabled whatever the base adapter says; every other position
		// defers to it.
		for(int index:disabledPositions){
			if(index==position){
				return false;
			}
		}
		return super.isEnabled(position);
	}
	
	@Override
	public void notifyDataSetChanged() {
		// Cleared before the refresh because the new data may hide different rows; bindItem adds
		// them back as the rows are drawn again.
		disabledPositions.clear();
		super.notifyDataSetChanged();
	};
	
	@Override
	public void bindItem(int position, DatasItemBinding itemViewBinding, Map<String, Object> item) {
		super.bindItem(position, itemViewBinding, item);
		bindContent(position, itemViewBinding, item);
		// Runs after bindContent so the check sees the image visibility this row's content has
		// just set.
		disableIfHidden(position, itemViewBinding.idItemRight);
		// With five rows only position 4 hides its divider; INVISIBLE keeps the row height
		// unchanged.
		if(getCount()-1==position){
			itemViewBinding.idDataLine.setVisibility(View.INVISIBLE);
		}else{
			itemViewBinding.idDataLine.setVisibility(View.VISIBLE);
			
		}
	}

	private void disableIfHidden(int position, ImageView imageView) {
		if(imageView.getVisibility()==View.INVISIBLE||imageView.getVisibility()==View.GONE){
			addDisabledPosition(position);
		}
	}
	
	protected abstract void bindContent(int position, DatasItemBinding itemViewBinding, Map<String, Object> item);
	
}
