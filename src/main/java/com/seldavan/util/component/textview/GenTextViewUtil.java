/*
 * Makes the square day cells used by the calendar pagers. genTextView picks a TextView subclass
 * from a style code, sizes it widthDP square and sets centred 11dp text. getLinerLayoutTextView
 * wraps that cell in a weighted LinearLayout, so a row of them shares the width evenly.
 */
package com.seldavan.util.component.textview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.util.common.DensityUtil;

public class GenTextViewUtil {

    /**
     * Style codes as stored in the pagers' style maps; the pagers treat "1" and "2" as not
     * clickable.
     */
    public static final String TV_DEFUALT="0";
    public static final String TV_LINE="2";
    public static final String TV_FULL="3";
    public static final String TV_LEAVE="4";
    public static final String TV_DOT="5";
    public static final String TV_DOT_LEAVE="6";
    protected static final String TV_DISABLE="1";
    /**
     * Static and mutable, so a change affects every cell built afterwards, not cells that already
     * exist.
     */
    public static float widthDP = 35;

    public static TextView genTextView(Context mContext,String style){
            TextView tv = null;
            // Switching on a String throws NullPointerException for a null style; an unknown code
            // falls through to the default cell.
            switch(style){
                case TV_DISABLE:
                    tv = new CalendarCardCellDisableTextView(mContext);
                    break;
                case TV_LINE:
                    tv = new CalendarCardCellLineTextView(mContext);
                    break;
                case TV_FULL:
                    tv = new CalendarCardCellCirleTextView(mContext);
                    break;
                case TV_LEAVE:
                    tv = new CalendarCardCellCirleLeaveTextView(mContext);
                    break;
                case TV_DOT:
                    tv = new CalendarCardCellNomalDotTextView(mContext);
                    break;
                case TV_DOT_LEAVE:
                    tv = new CalendarCardCellCirleDotLeaveTextView(mContext);
                    break;
                case TV_DEFUALT:
                default:
                    tv = new CalendarCardCellNomalTextView(mContext);
                    break;
            }
        // The same pixel size for width and height makes the cell square; 35dp at a density of 2
        // gives 70px.
        int width = DensityUtil.dip2px(mContext,widthDP);
        tv.setWidth(width);
        tv.setHeight(width);
        tv.setGravity(Gravity.CENTER);
        // The unit is raw pixels, so the 11dp size is converted first.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(mContext, 11));
        return tv;
    }
    
    public static LinearLayout getLinerLayoutTextView(Context mContext,String style){
    	LinearLayout linearLayout = new LinearLayout(mContext);
    	TextView textView = GenTextViewUtil.genTextView(mContext, style);
    	// The TextView is child 0, which the pagers rely on when they read it back with
    	// getChildAt(0).
    	linearLayout.addView(textView);
    	// Weight 1.0 on every wrapper lets the seven cells in a row split the row width equally.
    	linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
    	linearLayout.setGravity(Gravity.CENTER);
    	return linearLayout;
    }
}
