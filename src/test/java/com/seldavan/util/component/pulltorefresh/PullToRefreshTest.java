/*
 * Inflates the calendar list screen's layout and takes its PullToRefreshScrollView in BOTH mode,
 * logging each refresh callback as the page it would load. The drag helper feeds the view a
 * straight finger drag (down, five moves, up), then idles the main looper so posted work runs.
 * Tests check that a long enough drag from either end calls the matching listener once. They also
 * check that no new pull starts while a refresh runs, and that onRefreshComplete ends the refresh.
 */
package com.seldavan.util.component.pulltorefresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.ScrollView;

import com.seldavan.databinding.ActivityCalendarListBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Pulling the calendar list screen's layout as CalendarListActivity sets it up: from the start it
 * refreshes page 1, from the end it asks for the next page, and onRefreshComplete ends either.
 */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshTest {

    private ActivityCalendarListBinding binding;
    private PullToRefreshScrollView refreshView;
    /**
     * Backs the list's single row.
     */
    private final List<String> rows = new ArrayList<>();
    /**
     * Each listener call appends the page it asked for, so the tests can check both the count and
     * the order.
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * Current page: reset to 1 by a pull from the start, incremented by a pull from the end.
     */
    private int page;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        binding = ActivityCalendarListBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(binding.getRoot());
        refreshView = binding.idCalendarPullToRefresh;
        // BOTH enables pulls from the start and from the end; shortPullOrDisabledEndDoesNothing
        // later narrows it to the start only.
        refreshView.setMode(PullToRefreshBase.Mode.BOTH);
        // As the screens page: pull-down reloads page 1, pull-up loads the page after the last.
        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
                page = 1;
                requests.add("page " + page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
                // The first pull-up after setUp goes from 1 to 2, so it asks for "page 2".
                page++;
                requests.add("page " + page);
            }
        });
        page = 1;
        rows.add("row 1");
        binding.idCalendarListListview.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        // Runs the pending layout so the drags hit a laid-out view.
        ShadowLooper.idleMainLooper();
    }

    private void drag(float fromY, float toY) {
        // All events of one drag share this down time, as MotionEvent expects within one gesture.
        long t = SystemClock.uptimeMillis();
        refreshView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            // Linear steps: from 50 to 400, the moves land at 120, 190, 260, 330 and 400.
            float y = fromY + (toY - fromY) * i / 5;
            refreshView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // Ends where the last move ended, 60 ms after the down.
        refreshView.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, toY, 0));
        // Runs anything the release posted before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pullFromStartRefreshesAndCompleteEndsIt() {
        // A 350 px drag downwards, the pull from the start.
        drag(50, 400);
        assertEquals(List.of("page 1"), requests);
        assertTrue(refreshView.isRefreshing());

        // The same pull while the first refresh is still running must not call the listener.
        drag(50, 400);
        assertEquals("no second request while refreshing", 1, requests.size());

        // Ends the refresh, which lets the next pull through.
        refreshView.onRefreshComplete();
        assertFalse(refreshView.isRefreshing());
        drag(50, 400);
        assertEquals(2, requests.size());
    }

    @Test
    public void pullFromEndLoadsNextPages() {
        // The reverse drag, upwards, pulls from the end.
        drag(400, 50);
        assertEquals(List.of("page 2"), requests);
        refreshView.onRefreshComplete();
        drag(400, 50);
        assertEquals(List.of("page 2", "page 3"), requests);
    }

    @Test
    public void shortPullOrDisabledEndDoesNothing() {
        // A 30 px drag is taken as too short to start a refresh.
        drag(50, 80);
        // From here the end can no longer be pulled, so the upward drag also does nothing.
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        drag(400, 50);
        assertTrue(requests.isEmpty());
        assertFalse(refreshView.isRefreshing());
    }
}
