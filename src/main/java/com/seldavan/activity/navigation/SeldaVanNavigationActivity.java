/*
 * Hosts the two-page intro in a ViewPager; each page is a NavigationFrament given its number and
 * image before it is added to the list the adapter reads.
 */
package com.seldavan.activity.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seldavan.BaseFragmentActivity;
import com.seldavan.R;

import java.util.ArrayList;
import java.util.List;

public class SeldaVanNavigationActivity extends BaseFragmentActivity {

    /**
     * List order is page order: position 0 is page 1 and position 1 is page 2.
     */
    private final List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        initFragments();
    }

    private void initFragments() {
        NavigationFrament onePageFragment = new NavigationFrament();
        onePageFragment.setPage(1,R.mipmap.ic_navigation_1);
        NavigationFrament twoPageFragment = new NavigationFrament();
        twoPageFragment.setPage(2,R.mipmap.ic_navigation_2);
        fragments.add(onePageFragment);
        fragments.add(twoPageFragment);
        ViewPager viewPager = (ViewPager)findViewById(R.id.id_navigation_viewpage);
        viewPager.setAdapter(new NavigationPagerAdapter(getSupportFragmentManager()));
    }

    private class NavigationPagerAdapter extends FragmentPagerAdapter {

        NavigationPagerAdapter(FragmentManager fm) {
            // With this behaviour only the page on screen is resumed; the other stays at most
            // started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Hands out the prebuilt instances from the list rather than creating a new one per
            // call.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
