/*
 * Shows a full-size overlay that points an arrow at one of several equal-width slots across the
 * screen, with a hint text and a shaded strip to the arrow's left, and hides itself when its
 * button is tapped. Every constructor runs initView, which inflates the layout and wires the
 * button. show then positions the hint, arrow and shadow and stores the callback that a button tap
 * fires after hiding the overlay.
 */
package com.seldavan.util.component.guideView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.common.DensityUtil;

public class NewlyAddParentGuideView extends LinearLayout {

    private final Context context;

    private View rootView;

    private LinearLayout button;

    private TextView hintView;

    private ImageView arrowView;

    private LinearLayout leftShadowView;

    /**
     * Set only by show; until show has run, a button tap just hides the overlay.
     */
    private NewlyAddParentGuideViewAfterGotcha afterGotcha;

    public NewlyAddParentGuideView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public NewlyAddParentGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public NewlyAddParentGuideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView(){
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_newly_add_parent_guide_view,null,false);
        button = rootView.findViewById(R.id.id_newly_add_parent_guide_view_btn);
        hintView = rootView.findViewById(R.id.id_newly_add_parent_guide_view_hint);
        arrowView = rootView.findViewById(R.id.id_newly_add_parent_guide_view_arrow);
        leftShadowView = rootView.findViewById(R.id.id_newly_add_parent_guide_view_left_shadow);
        button.setOnClickListener(v -> onButtonClick(v));
        // The inflated layout is added to fill this view, so the overlay covers its whole area.
        addView(rootView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Passing a click listener, even null, makes the view clickable, so taps on the overlay
        // are consumed instead of reaching the views beneath it.
        setOnClickListener(null);
        setAlpha(1);
    }

    private void onButtonClick(View v){
        // The overlay is hidden before the callback runs, so the callback already sees it as GONE.
        setVisibility(GONE);
        if (null != afterGotcha) {
            afterGotcha.onGotcha();
        }
    }

    /**
     * target is a 1-based slot among totalCount equal slots across the display width, and start is
     * that slot's center minus dip2px(30). Example: a width of 1080 and totalCount 4 give a step
     * of 270, and target 2 gives a center of 270 * 1.5 = 405 before the offset is subtracted.
     */
    public void show(int target, int totalCount,String hint,int textPosition,NewlyAddParentGuideViewAfterGotcha afterGotcha) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        double step = width / (double) totalCount;
        double start = step * (target - 0.5) - DensityUtil.dip2px(context,30F);
        hintView.setText(hint);
        // A textPosition of 0 centers the hint; any other value right-aligns it with a dip2px(40)
        // right margin. Both cases keep a dip2px(10) bottom margin.
        if(textPosition ==0){
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.setMargins(0,0,0, DensityUtil.dip2px(context,10));
            hintView.setLayoutParams(layoutParams);
        }else{
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.RIGHT;
            layoutParams.setMargins(0,0,DensityUtil.dip2px(context,40F),DensityUtil.dip2px(context,10));
            hintView.setLayoutParams(layoutParams);
        }
        LinearLayout.LayoutParams arrowLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // The arrow's left margin and the left shadow's width both use start truncated to int, so
        // the two stay aligned with the target slot.
        arrowLayoutParams.setMargins((int)start,0,0,DensityUtil.dip2px(context,10));
        arrowView.setLayoutParams(arrowLayoutParams);
        LinearLayout.LayoutParams leftlayoutParams = new LinearLayout.LayoutParams((int)start ,LayoutParams.MATCH_PARENT);
        leftShadowView.setLayoutParams(leftlayoutParams);
        this.afterGotcha = afterGotcha;
    }

    /**
     * Callback fired after the button has hidden the overlay.
     */
    public interface NewlyAddParentGuideViewAfterGotcha{
        void onGotcha();
    }

}
