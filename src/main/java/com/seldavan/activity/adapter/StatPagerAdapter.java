/*
 * Serves a fixed list of ready-made views to a ViewPager. A page's view is added to the container
 * when the page is created and removed when it is destroyed, and the view itself is the page key.
 */
package com.seldavan.activity.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of the statistics charts: one prepared view a page, in list order.
 */
public class StatPagerAdapter extends PagerAdapter {

	private final List<View> views;

	public StatPagerAdapter(List<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the view itself as the key.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = views.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
