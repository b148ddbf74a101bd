/*
 * Checks that SimpleSelectAdapter builds and refills its rows through the binding stored as each
 * view's tag, and that the check mark follows the chosen id.
 */
package com.seldavan.activity.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.seldavan.databinding.ListViewSimpleSelectItemBinding;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A row of a SeldaVanBaseAdapter subclass: getView inflates the subclass's binding and its
 * bindItem fills it from the row map (SimpleSelectAdapter: the name, a check on the chosen id).
 */
@RunWith(RobolectricTestRunner.class)
public class SeldaVanBaseAdapterTest {

    /**
     * Builds a row map with the id and name keys the adapter reads.
     */
    private static Map<String, Object> row(String id, String name) {
        Map<String, Object> row = new HashMap<>();
        row.put("id", id);
        row.put("name", name);
        return row;
    }

    @Test
    public void bindItemFillsTheRowBinding() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // "2" is the chosen id, so only the second row shows the check.
        SimpleSelectAdapter adapter = new SimpleSelectAdapter(activity, "2");
        adapter.setData(java.util.Arrays.asList(row("1", "Room A"), row("2", "Room B")));
        FrameLayout parent = new FrameLayout(activity);

        // With no view to reuse, getView inflates a new row.
        View first = adapter.getView(0, null, parent);
        ListViewSimpleSelectItemBinding firstRow = (ListViewSimpleSelectItemBinding) first.getTag();
        assertEquals("Room A", firstRow.idSimpleNameTextview.getText().toString());
        assertEquals(View.INVISIBLE, firstRow.idSimpleImageview.getVisibility());

        // Passing the first view back must reuse it: the same binding now holds the second row's
        // name.
        View second = adapter.getView(1, first, parent);
        assertEquals("Room B", firstRow.idSimpleNameTextview.getText().toString());
        assertEquals(View.VISIBLE, ((ListViewSimpleSelectItemBinding) second.getTag()).idSimpleImageview.getVisibility());
    }
}
