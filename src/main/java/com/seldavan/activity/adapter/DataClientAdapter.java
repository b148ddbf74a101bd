package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.seldavan.databinding.DatasItemBinding;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Rows whose right-hand arrow ends up hidden after bindContent are reported as not clickable.
 */
public abstract class DataClientAdapter extends SeldaVanBaseAdapter<DatasItemBinding>{

	/**
	 * Filled during binding, so only rows bound since the last refresh count as disabled.
	 */
	private final Set<Integer> disabledPositions=new HashSet<Integer>();
	
	public DataClientAdapter(Context context) {
		super(context);
	}

	private void addDisabledPosition(int index){
		disabledPositions.add(index);
	}
	
	@Override
	public boolean isEnabled(int position) {
		for(int index:disabledPositions){
			if(index==position){
				return false;
			}
		}
		return super.isEnabled(position);
	}
	
	@Override
	public void notifyDataSetChanged() {
		// Cleared before the refresh so rows rebind and re-add themselves if still hidden.
		disabledPositions.clear();
		super.notifyDataSetChanged();
	};
	
	@Override
	public void bindItem(int position, DatasItemBinding itemViewBinding, Map<String, Object> item) {
		super.bindItem(position, itemViewBinding, item);
		bindContent(position, itemViewBinding, item);
		// Must run after bindContent, which decides the arrow's visibility.
		disableIfHidden(position, itemViewBinding.idItemRight);
		// The last row hides its divider but keeps its space, since INVISIBLE still takes up room.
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
