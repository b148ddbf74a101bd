/*
 * Makes a RelativeLayout checkable. Its checked flag is merged into the drawable state, so
 * state_checked selectors on its background react. setChecked also pushes the same state down to
 * each direct child that implements Checkable.
 */
package com.seldavan.util.component.calendarutil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.RelativeLayout;

public class CheckableLayout extends RelativeLayout implements Checkable {
	 private boolean checked = false;  
	  
	        private static final int[] CHECKED_STATE_ATTRS = {  
	                        android.R.attr.state_checked  
	        };  
	  
	        public CheckableLayout(Context context) {  
	                super(context);  
	                init();  
	        }  
	  
	        public CheckableLayout(Context context, AttributeSet attrs) {  
	                super(context, attrs);  
	                init();  
	        }  
	        @SuppressLint("NewApi")
	        public CheckableLayout(Context context, AttributeSet attrs, int defStyle) {  
	                 super(context, attrs, defStyle);  
	                 init();  
	        }  
	  
	        private void init() {  
	        }  
	  
	        @Override  
	        public boolean isChecked() {  
	                return checked;  
	        }  
	  
	        @Override  
	        public void setChecked(boolean checked) {  
	                // refreshDrawableState makes the view rebuild its drawable state through
	                // onCreateDrawableState, so the background picks up the new checked state.
	                this.checked = checked;  
	                refreshDrawableState();
	                for (int i=0, z=getChildCount(); i < z; i++) {  
	                        View v = getChildAt(i);  
	                        if (v instanceof Checkable) {  
	                                ((Checkable)v).setChecked(checked);  
	                        }  
	                }  
	        }  
	  
	        @Override  
	        protected int[] onCreateDrawableState(int extraSpace) {  
	                // One extra slot is reserved for state_checked, which mergeDrawableStates
	                // needs room to add.
	                final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);  
	                if (isChecked()) {  
	                        mergeDrawableStates(drawableState, CHECKED_STATE_ATTRS);  
	                }  
	                return drawableState;  
	  
	        }  
	  
            @Override
            public void toggle() {
                    // Only flips the flag. Unlike setChecked, it does not refresh the drawable
                    // state or update children.
                    checked = !checked;
            }

			@Override
			protected void onLayout(boolean changed, int l, int t, int r, int b) {
				super.onLayout(changed, l, t, r, b);
			}

}
