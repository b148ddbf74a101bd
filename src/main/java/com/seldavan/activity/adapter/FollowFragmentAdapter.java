/*
 * Pages the given fragments in list order. The list is kept by reference, not copied, so count and
 * pages follow any later change to it.
 */
package com.seldavan.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the follow-up list: one given fragment a page, in list order.
 */
public class FollowFragmentAdapter extends FragmentPagerAdapter {

	private final List<Fragment> fragments;

	public FollowFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
