/*
 * The constructor stacks header, refreshable view and footer, with header and footer at height 0
 * so they start closed. Touch handling forms a small state machine: a drag past the touch slop at
 * an allowed edge sets pullDirection, and each later move opens the header or footer by half the
 * drag. On release, a pull reaching refreshHeight enters refreshing and calls the listener, while
 * a shorter one closes at once. Until onRefreshComplete no new pull starts. Labels reach header
 * and footer directly or through LoadingLayoutProxy.
 */
package com.seldavan.util.component.pulltorefresh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.seldavan.databinding.PullToRefreshHeaderVerticalBinding;
import com.seldavan.util.common.DensityUtil;

/**
 * Wraps a scrolling view T between a header and a footer. Pulling down while T shows its start
 * asks the listener to refresh; pulling up while T shows its end asks it for the next page. The
 * header or footer stays open, showing the refreshing label, until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Which edges may start a pull; DISABLED matches no edge in startPull, and onTouchEvent
     * declines its ACTION_DOWN.
     */
    public enum Mode { DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH }

    /**
     * Down means pulled from the start, opening the header; up means from the end, opening the
     * footer; one release calls only one of them.
     */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final LoadingLayout header;
    private final LoadingLayout footer;
    /**
     * Finger travel in pixels a drag must exceed before it counts as a pull, so taps and small
     * jitters stay with the child.
     */
    private final int touchSlop;
    /**
     * Open height, in pixels from 60 dp, a pull must reach to refresh, and the height held while
     * refreshing.
     */
    private final int refreshHeight;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> onRefreshListener;
    private IPullStatus onPullEventListener;
    /**
     * Y of the last ACTION_DOWN; every pull distance is measured from it.
     */
    private float downY;
    /** 1 while pulling from the start, -1 from the end, 0 otherwise. */
    private int pullDirection;
    /**
     * True from a release past refreshHeight until onRefreshComplete; while set, startPull refuses
     * new pulls.
     */
    private boolean refreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshHeight = DensityUtil.dip2px(context, 60);
        header = new LoadingLayout(context);
        footer = new LoadingLayout(context);
        refreshableView = createRefreshableView(context);
        // super.addView is needed because this class's addView sends children into the refreshable
        // view; height 0 keeps the header closed until setOpen changes it.
        super.addView(header, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // Weight 1 lets the refreshable view take all the height the header and footer leave.
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        super.addView(footer, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        PullToRefreshUtil.applyRefreshLabels(this);
    }

    protected abstract T createRefreshableView(Context context);

    /** Views declared inside this one in a layout go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Children of a ScrollView go into a single vertical LinearLayout made on the first add,
        // since a ScrollView holds one child; any other refreshable view must be a ViewGroup and
        // takes children directly.
        ViewGroup target = (ViewGroup) refreshableView;
        if (target instanceof ScrollView) {
            if (target.getChildCount() == 0) {
                LinearLayout content = new LinearLayout(getContext());
                content.setOrientation(VERTICAL);
                target.addView(content, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            target = (ViewGroup) target.getChildAt(0);
        }
        target.addView(child, params);
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener = listener;
    }

    /** The listener hears each change of pull state: a pull starting, a refresh starting, the end. */
    public void setOnPullEventListener(IPullStatus listener) {
        onPullEventListener = listener;
    }

    public ILoadingLayout getLoadingLayoutProxy() {
        return getLoadingLayoutProxy(true, true);
    }

    public ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        // A null side is left out of the proxy, so its setters reach only the chosen layout.
        return new LoadingLayoutProxy(includeStart ? header : null, includeEnd ? footer : null);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Closes both header and footer to height 0 with their pull labels, whichever was open, and
     * clears the direction so the next gesture can start a pull.
     */
    public void onRefreshComplete() {
        refreshing = false;
        pullDirection = 0;
        setOpen(header, 0, header.pullLabel);
        setOpen(footer, 0, footer.pullLabel);
        notifyPullEvent();
    }

    /**
     * Decides once per gesture whether a pull has begun. A start pull needs downward travel beyond
     * the slop, a mode that allows it, and a view already at its top; with a slop of 8, a 10 px
     * drag down at the top starts one.
     */
    private boolean startPull(float y) {
        float dy = y - downY;
        // Once a direction is set this keeps returning true for the rest of the gesture; while
        // refreshing it returns false.
        if (refreshing || pullDirection != 0) {
            return !refreshing && pullDirection != 0;
        }
        if (dy > touchSlop && (mode == Mode.PULL_FROM_START || mode == Mode.BOTH)
                && !refreshableView.canScrollVertically(-1)) {
            pullDirection = 1;
        } else if (dy < -touchSlop && (mode == Mode.PULL_FROM_END || mode == Mode.BOTH)
                && !refreshableView.canScrollVertically(1)) {
            pullDirection = -1;
        }
        // Reached only when the direction was just set, so the pull event listener hears each pull
        // start once.
        if (pullDirection != 0) {
            notifyPullEvent();
        }
        return pullDirection != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Records the start point but leaves the down event to the child, so taps and normal
        // scrolls still work.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        // Takes the gesture only once startPull reports a pull; later moves then come to
        // onTouchEvent.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startPull(ev.getY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Returning true keeps the gesture's later events coming here when no child took
                // the down.
                return mode != Mode.DISABLED;
            case MotionEvent.ACTION_MOVE:
                if (startPull(ev.getY())) {
                    // The open height follows half the finger's travel.
                    int height = (int) Math.max(0, (ev.getY() - downY) * pullDirection / 2);
                    LoadingLayout layout = pullDirection > 0 ? header : footer;
                    // With a refreshHeight of 120 px, a 150 px drag opens 75 px with the pull
                    // label, and a 240 px drag opens 120 px with the release label.
                    setOpen(layout, height, height >= refreshHeight ? layout.releaseLabel : layout.pullLabel);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release decision reads back the height setOpen last wrote, not the finger
                // position.
                if (pullDirection != 0 && !refreshing) {
                    LoadingLayout layout = pullDirection > 0 ? header : footer;
                    if (layout.getLayoutParams().height >= refreshHeight) {
                        // Set before the listener runs, so an onRefreshComplete called from inside
                        // the listener ends the refresh.
                        refreshing = true;
                        // Snaps to exactly refreshHeight; the refreshing label also swaps the
                        // image for the progress bar in show.
                        setOpen(layout, refreshHeight, layout.refreshingLabel);
                        notifyPullEvent();
                        if (onRefreshListener != null) {
                            if (pullDirection > 0) {
                                onRefreshListener.onPullDownToRefresh(this);
                            } else {
                                onRefreshListener.onPullUpToRefresh(this);
                            }
                        }
                    } else {
                        // A pull short of the threshold closes through the same reset as a
                        // finished refresh, which also notifies the pull event listener.
                        onRefreshComplete();
                    }
                }
                return true;
        }
        // Other actions fall back to the default LinearLayout handling.
        return super.onTouchEvent(ev);
    }

    private void notifyPullEvent() {
        if (onPullEventListener != null) {
            onPullEventListener.onStatusChange(this);
        }
    }

    /**
     * Writes the height straight into the params and lays out again; the params exist once the
     * constructor has added the layout.
     */
    private void setOpen(LoadingLayout layout, int height, CharSequence label) {
        layout.getLayoutParams().height = height;
        layout.show(label);
        layout.requestLayout();
    }

    /** The header or footer: its label, the last-updated line, and a progress bar while refreshing. */
    static class LoadingLayout extends FrameLayout implements ILoadingLayout {
        final PullToRefreshHeaderVerticalBinding binding;
        CharSequence pullLabel, releaseLabel, refreshingLabel;

        LoadingLayout(Context context) {
            super(context);
            binding = PullToRefreshHeaderVerticalBinding.inflate(LayoutInflater.from(context), this);
            // Hidden until setLastUpdatedLabel gives it a non-null label.
            binding.pullToRefreshSubText.setVisibility(GONE);
        }

        void show(CharSequence label) {
            binding.pullToRefreshText.setText(label);
            // Compares by reference, so only the very object set as refreshingLabel shows the
            // progress bar; an equal but different string shows the image.
            boolean refreshing = label == refreshingLabel;
            binding.pullToRefreshProgress.setVisibility(refreshing ? VISIBLE : GONE);
            binding.pullToRefreshImage.setVisibility(refreshing ? GONE : VISIBLE);
        }

        public void setPullLabel(CharSequence label) {
            pullLabel = label;
        }

        public void setRefreshingLabel(CharSequence label) {
            refreshingLabel = label;
        }

        public void setReleaseLabel(CharSequence label) {
            releaseLabel = label;
        }

        public void setLoadingDrawable(Drawable drawable) {
            binding.pullToRefreshImage.setImageDrawable(drawable);
        }

        public void setLastUpdatedLabel(CharSequence label) {
            binding.pullToRefreshSubText.setText(label);
            // Null hides the line; any non-null label shows it.
            binding.pullToRefreshSubText.setVisibility(label == null ? GONE : VISIBLE);
        }
    }

    /** Passes each label to the header, the footer, or both. */
    static class LoadingLayoutProxy implements ILoadingLayout {
        private final LoadingLayout[] layouts;

        LoadingLayoutProxy(LoadingLayout start, LoadingLayout end) {
            // Keeps only the non-null sides, so each setter loops over just the chosen layouts.
            layouts = start == null ? new LoadingLayout[]{end} : end == null ? new LoadingLayout[]{start} : new LoadingLayout[]{start, end};
        }

        public void setPullLabel(CharSequence label) {
            for (LoadingLayout layout : layouts) layout.setPullLabel(label);
        }

        public void setRefreshingLabel(CharSequence label) {
            for (LoadingLayout layout : layouts) layout.setRefreshingLabel(label);
        }

        public void setReleaseLabel(CharSequence label) {
            for (LoadingLayout layout : layouts) layout.setReleaseLabel(label);
        }

        public void setLoadingDrawable(Drawable drawable) {
            for (LoadingLayout layout : layouts) layout.setLoadingDrawable(drawable);
        }

        public void setLastUpdatedLabel(CharSequence label) {
            for (LoadingLayout layout : layouts) layout.setLastUpdatedLabel(label);
        }
    }
}
