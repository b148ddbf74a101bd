/*
 * SwipeMenuListView2.setAdapter installs this wrapper. Every call except getView and
 * getWrappedAdapter goes straight to the wrapped adapter, so counts, ids, view types and observers
 * stay that adapter's. getView reuses a recycled SwipeMenuLayout's content view and then rebuilds
 * the menu through refreshMenu, which reads the list's menuCreator at that moment.
 */
package com.seldavan.util.component.swipemenulistview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

/**
 * Wraps the list's adapter so that every row is a SwipeMenuLayout holding the row the wrapped
 * adapter made and the menu the creator makes for that row's view type.
 */
public class SwipeMenuAdapter implements WrapperListAdapter {

    private final ListAdapter adapter;
    private final SwipeMenuListView2 listView;

    SwipeMenuAdapter(ListAdapter adapter, SwipeMenuListView2 listView) {
        this.adapter = adapter;
        this.listView = listView;
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return adapter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view that is not a SwipeMenuLayout is treated as no recycled view at all.
        SwipeMenuLayout layout = convertView instanceof SwipeMenuLayout ? (SwipeMenuLayout) convertView : null;
        View content = adapter.getView(position, layout == null ? null : layout.getContentView(), parent);
        // A layout's content view is fixed when it is built, so if the wrapped adapter returns a
        // different view than the recycled one, a new layout wraps it instead.
        if (layout == null || layout.getContentView() != content) {
            layout = new SwipeMenuLayout(content, listView);
        }
        // setMenu also records the new position and swipes the row shut, so a recycled row never
        // shows an earlier row's open menu.
        refreshMenu(layout, position);
        return layout;
    }

    /** Builds the row's menu again, e.g. after its data (and so its view type) changed. */
    public void refreshMenu(View view, int position) {
        // The creator only sees the view type; with no creator the menu stays empty, hasMenu is
        // false and the row cannot be swiped.
        SwipeMenu menu = new SwipeMenu(adapter.getItemViewType(position));
        if (listView.menuCreator != null) {
            listView.menuCreator.createMenu(menu);
        }
        ((SwipeMenuLayout) view).setMenu(menu, position);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }
}
