/*
 * Two static helpers for text widgets: one turns on synthetic bold through a TextView's paint, the
 * other builds a styled label Button from a map entry, ready to be added to a LinearLayout.
 */
package com.seldavan.util.component.UIUtil;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.util.common.DensityUtil;

import java.util.Map;

public class TextViewUtil {

    public static <T extends TextView> void makeBold(T t) {
        t.getPaint().setFakeBoldText(true);
    }

    /**
     * Margins are passed straight to setMargins, so they are pixels, and the LinearLayout params
     * mean the button is meant for a LinearLayout parent.
     */
    public static View createLabelButton(final Context context, final Map<String, Object> label, int left, int top,int right,int bottom){
        Button labelBtn = new Button(context);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        param.setMargins(left, top, right, bottom);
        labelBtn.setLayoutParams(param);
        labelBtn.setBackgroundResource(R.drawable.selector_label_button_select_new);
        labelBtn.setTextColor(context.getResources().getColor(R.color.color_666666));
        // Reads the "label" key: a missing key gives null text, and a value that is not a String
        // throws ClassCastException.
        labelBtn.setText((String) label.get("label"));
        labelBtn.setTypeface(App.getTypeface());
        // The size is given in px because dip2px has already converted 12dp; the default sp unit
        // here would scale it a second time.
        labelBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(context,12));
        return labelBtn;
    }

}
