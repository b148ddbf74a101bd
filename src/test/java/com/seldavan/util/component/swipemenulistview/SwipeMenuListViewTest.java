/*
 * Sets up the group-buy detail screen's SwipeMenuListView2 with three rows of view types 1, 2 and
 * 1. Its menu creator asks SwipeMenuUtil for each row's order actions by view type, and its click
 * listener records position, view type and action index. The test swipes the middle row left with
 * hand-built touch events. It checks the menu's two labels and that the content slid by the menu's
 * width, then taps the second action and checks the record and that the row closed again.
 */
package com.seldavan.util.component.swipemenulistview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldavan.databinding.ActivityPinMgmtDetailBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The group-buy detail screen's student list as PinMgmtDetailActivity sets it up: a row swiped
 * open shows the order actions SwipeMenuUtil made for its type, and a tap on one reaches the
 * listener with that row and action.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class SwipeMenuListViewTest {

    @Test
    public void swipedRowShowsItsActionsAndATapReachesTheListenerWithTheRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityPinMgmtDetailBinding binding = ActivityPinMgmtDetailBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(binding.getRoot());
        SwipeMenuListView2 listView = binding.idPinMgmtDetailListview;
        // View type per position; the middle row, position 1, is the only type 2.
        final int[] types = {1, 2, 1};
        listView.setAdapter(new BaseAdapter() {
            public int getCount() { return types.length; }
            public Object getItem(int position) { return "student " + position; }
            public long getItemId(int position) { return position; }
            // Three types, so that the highest used, 2, stays below the count, as an adapter's
            // view types must.
            public int getViewTypeCount() { return 3; }
            public int getItemViewType(int position) { return types[position]; }
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = new TextView(parent.getContext());
                row.setText("student " + position);
                // A minimum height gives each row a real height for the touch point below.
                row.setMinHeight(60);
                return row;
            }
        });
        // The menu passed in carries the row's view type, so type 2 rows get type 2 actions.
        listView.setMenuCreator(menu -> SwipeMenuUtil.addOrderMenuItems(activity, menu.getViewType(), menu));
        List<String> clicks = new ArrayList<>();
        listView.setOnMenuItemClickListener((position, menu, index) -> {
            clicks.add(position + "/" + menu.getViewType() + "/" + index);
            // False lets the list close the menu after the tap, as the last assertion checks.
            return false;
        });
        // Runs the pending layout so the list has child views to read.
        ShadowLooper.idleMainLooper();

        // Child 1 is the second visible row, position 1, wrapped by the list in a SwipeMenuLayout.
        SwipeMenuLayout row = (SwipeMenuLayout) listView.getChildAt(1);
        // Touches at the row's vertical middle so every event stays on that row.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        // Seven moves at x 260, 220 and so on down to 20: a 280 px leftward drag from the down at
        // 300.
        for (int x = 260; x >= 20; x -= 40) {
            listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 300 - x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 20, y, 0));

        // In this setup the menu view is the row's first child.
        ViewGroup menuView = (ViewGroup) row.getChildAt(0);
        assertEquals(2, menuView.getChildCount());
        assertEquals("查看\n订单详情", ((TextView) menuView.getChildAt(0)).getText().toString());
        assertEquals("申请退款", ((TextView) menuView.getChildAt(1)).getText().toString());
        // Open means the content is shifted left by exactly the menu's width.
        assertEquals("row open by the menu's width", -menuView.getWidth(), (int) row.getContentView().getTranslationX());

        // Tapping the second action, index 1.
        menuView.getChildAt(1).performClick();
        // Position 1, view type 2, action index 1.
        assertEquals(List.of("1/2/1"), clicks);
        assertEquals("a false reply closes the menu", 0, (int) row.getContentView().getTranslationX());
    }
}
