/*
 * Builds its own layout in code: a row of three equal-width wheels above an OK button. setPicker
 * fills the first wheel and starts a cascade: changing wheel 0 refills wheel 1 and then wheel 2,
 * and changing wheel 1 refills wheel 2, each refilled wheel reset to its first item. setPicker
 * must run before the wheels change, because the refills read options2 and options3.
 */
package com.seldavan.util.component.wheel;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import com.seldavan.util.component.wheel.vertical.WheelAdapter;
import com.seldavan.util.component.wheel.vertical.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Three linked wheels: the second lists the options under the first's choice, the third those
 * under the second's. OK hands the three indexes to the OnOptionsSelectListener.
 */
public class OptionsPickerDialog extends Dialog {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }

    private final WheelView[] wheels = new WheelView[3];
    /**
     * options2.get(i) lists the choices under first-wheel index i, and options3.get(i).get(j)
     * those under i then j, so each inner list must line up with the lists above it.
     */
    private ArrayList<ArrayList<String>> options2;
    private ArrayList<ArrayList<ArrayList<String>>> options3;
    private OnOptionsSelectListener onOptionsSelectListener;

    public OptionsPickerDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new WheelView(context);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            if (onOptionsSelectListener != null) {
                // The listener gets indexes, not strings; callers look the choices up in the lists
                // they passed to setPicker.
                onOptionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem());
            }
            dismiss();
        });
        root.addView(row);
        root.addView(ok);
        setContentView(root);
        // Wheel 0's listener ends in fillThird too, because fillSecond calls it.
        wheels[0].addChangingListener((wheel, oldValue, newValue) -> fillSecond());
        wheels[1].addChangingListener((wheel, oldValue, newValue) -> fillThird());
    }

    /** The lists are always read as linked. */
    public void setPicker(ArrayList<String> options1, ArrayList<ArrayList<String>> options2,
                          ArrayList<ArrayList<ArrayList<String>>> options3, boolean linkage) {
        this.options2 = options2;
        this.options3 = options3;
        wheels[0].setAdapter(adapter(options1));
        fillSecond();
    }

    private void fillSecond() {
        // Example: with options1 [A, B] and options2 [[a1, a2], [b1]], choosing B shows [b1], and
        // the third wheel gets options3.get(1).get(0).
        wheels[1].setAdapter(adapter(options2.get(wheels[0].getCurrentItem())));
        // The reset is needed because the old index may not exist in the new, shorter list.
        wheels[1].setCurrentItem(0);
        fillThird();
    }

    private void fillThird() {
        wheels[2].setAdapter(adapter(options3.get(wheels[0].getCurrentItem()).get(wheels[1].getCurrentItem())));
        wheels[2].setCurrentItem(0);
    }

    public void setLabels(String label1, String label2, String label3) {
        wheels[0].setLabel(label1);
        wheels[1].setLabel(label2);
        wheels[2].setLabel(label3);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheels[0].setCurrentItem(option1);
        wheels[1].setCurrentItem(option2);
        wheels[2].setCurrentItem(option3);
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        onOptionsSelectListener = listener;
    }

    private static WheelAdapter adapter(List<String> items) {
        return new WheelAdapter() {
            public int getItemsCount() {
                return items.size();
            }

            public String getItem(int index) {
                return items.get(index);
            }

            // The longest item's character count, or 0 for an empty list.
            public int getMaximumLength() {
                int length = 0;
                for (String item : items) length = Math.max(length, item.length());
                return length;
            }
        };
    }
}
