/*
 * Inflates the label screen's layout through its binding and takes its FlowLayout. It fills it
 * with three fixed-size buttons, then measures and lays it out by hand at 300 px wide without
 * attaching it to a window. The assertions read the children's positions: the first two share a
 * line, and the third starts a new one at the same left edge.
 */
package com.seldavan.util.component.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.seldavan.databinding.ActivityCustomRecordLabelNewNext1Binding;
import com.seldavan.util.component.textview.BrandButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The label screen's flow layout, filled with label buttons as ChooseLabel_1_Activity does: a
 * label that no longer fits its line starts the next one.
 */
@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {

    @Test
    public void labelsWrapOntoANewLineWhenTheLineIsFull() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the binding's FlowLayout is used; the rest of the inflated screen is never shown.
        FlowLayout labels = ActivityCustomRecordLabelNewNext1Binding.inflate(activity.getLayoutInflater()).idChooseLabelAllListFlowLayout;
        for (int i = 0; i < 3; i++) {
            BrandButton button = new BrandButton(activity);
            button.setText("label " + i);
            // Each label gets a fixed 100 by 40 px, so the wrap point depends on widths and not on
            // the text.
            labels.addView(button, new ViewGroup.LayoutParams(100, 40));
        }
        // Width is forced to exactly 300 px and height is left unspecified, so the layout reports
        // the height its lines need.
        labels.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Laying out at the measured height is what gives the children the positions read below.
        labels.layout(0, 0, 300, labels.getMeasuredHeight());

        View first = labels.getChildAt(0), second = labels.getChildAt(1), third = labels.getChildAt(2);
        assertEquals(first.getTop(), second.getTop());
        // Greater-or-equal allows for any gap the layout puts between labels.
        assertTrue(second.getLeft() >= first.getRight());
        assertTrue("third label on a new line", third.getTop() >= first.getBottom());
        assertEquals(first.getLeft(), third.getLeft());
        // The measured height must cover the second line, or the third label would be clipped.
        assertTrue(labels.getMeasuredHeight() >= third.getBottom());
    }
}
