package com.seldavan.util.component.rollview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ListView;

import com.seldavan.R;
import com.seldavan.util.common.DensityUtil;

/**
 * ListView that measures to its full content height and draws a vertical line 18dp from its left
 * edge, under the rows.
 */
public class ScaleListView extends ListView{
	
	final Context 	context;
	
	public ScaleListView(Context context) {
		super(context);
		this.context 	= context;
	}
	
	public ScaleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
	
	/**
     * Measures the ListView with its full content height
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The two leftmost bits in the height measure spec have
        // a special meaning, hence we can't use them to describe height.
        final int expandedHeightSpec = MeasureSpec.makeMeasureSpec(
                ((1<<29)-1), MeasureSpec.AT_MOST);

        // With AT_MOST and the largest size a measure spec can hold, the list lays out every row
        // instead of clipping to the parent, so it can sit inside a scrolling parent.
        super.onMeasure(widthMeasureSpec, expandedHeightSpec);
        
    }
    
    /**
     * The line is drawn before super.onDraw so the list content paints over it.
     */
    @Override
    	protected void onDraw(Canvas canvas) {
    		int height = getHeight();
    		// A new Paint is made on every draw.
    		Paint circlePaint = new Paint();
    		circlePaint.setColor(getResources().getColor(R.color.color_e6e6e6));
    		circlePaint.setStrokeWidth(DensityUtil.dip2px(context, 2));
    		int drawX = DensityUtil.dip2px(context, 18);
    		//画竖线  开始点(18dp,0),结束点(18dp,height)
    		canvas.drawLine(drawX, 0, drawX, height, circlePaint);
    		super.onDraw(canvas);
    	}

}
