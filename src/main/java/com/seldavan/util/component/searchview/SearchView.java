/*
 * An EditText that shows a search icon on the left and, while it has focus and holds text, a clear
 * icon on the right; tapping the clear icon empties the field. Both icons come from the drawables
 * set in XML, or from app resources when none is set. A one-time pre-draw listener sizes both
 * icons to the content height and puts up the search icon. Focus changes and text edits both go
 * through setClearDrawableVisiabled, sharing the focused flag. Each edit is also passed to an
 * optional OnTextChangeListener.
 */
package com.seldavan.util.component.searchview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandEditText;

public class SearchView extends BrandEditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * 记录控件是否获得焦点
     */
    boolean focused;
    /**
     * 清空按钮与搜索图标
     */
    Drawable clearIcon, searchIcon;
    /**
     * The drawables set in XML, read once at setup, in the order left, top, right, bottom.
     */
    Drawable[] compoundDrawables;
    /** 图标的尺寸 */
    int iconSize;
    /** ViewTree的观察者 */
    ViewTreeObserver viewTreeObserver;

    /**
     * Optional and may be null; set through setOntextChangeListener.
     */
    private OnTextChangeListener textChangeListener;

    public SearchView(Context context) {
        super(context);
    }

    /**
     * Inflation from XML uses this constructor, which reads the XML drawables and registers the
     * listeners.
     */
    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initIcons();
    }

    /**
     * 初始化清空按钮、搜索图标及监听
     */
    private void initIcons() {
        compoundDrawables = getCompoundDrawables();
        // 设置清空按钮的引用为第三个图标
        clearIcon = compoundDrawables[2];
        // The left drawable, index 0, becomes the search icon.
        searchIcon = compoundDrawables[0];

        // A fallback is used only when XML gave no drawable for that side.
        if(clearIcon==null){
            clearIcon = getResources().getDrawable(R.mipmap.ic_close);
        }
        if(searchIcon==null){
            searchIcon = getResources().getDrawable(R.mipmap.ic_search);
        }

        viewTreeObserver = getViewTreeObserver();
        // Sizing waits for the pre-draw pass because the height is not yet measured while the
        // constructor runs.
        viewTreeObserver.addOnPreDrawListener(preDrawListener);
        // 设置焦点变化的监听
        this.setOnFocusChangeListener(this);
        // 添加TextWatcher来判断状态更改
        this.addTextChangedListener(this);
    }

    final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {

        @Override
        public boolean onPreDraw() {
            // 在绘制前获得图标所占区域高度，并以此设置图标的尺寸
            iconSize = getMeasuredHeight() - getPaddingBottom()
                    - getPaddingTop();
            // 设置边界，左上右下
            clearIcon.setBounds(0, 0, iconSize, iconSize);
            // Both icons are square; for example, a measured height of 48 px with 8 px top and
            // bottom padding gives 32 × 32.
            searchIcon.setBounds(0, 0, iconSize, iconSize);
            // The field starts with only the search icon; the clear icon stays hidden until the
            // field has focus and holds text.
            setCompoundDrawables(searchIcon, null, null,
                    null);
            // 移除OnPreDrawListener监听
            viewTreeObserver = getViewTreeObserver();
            // The listener removes itself here, so the sizing runs only once; it is removed from
            // the view's current observer.
            viewTreeObserver.removeOnPreDrawListener(preDrawListener);
            // Returning true lets this draw pass go ahead.
            return true;
        }
    };

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Without focus the clear icon is left as it is, and it was already hidden on focus loss;
        // the listener is notified on every edit, with or without focus.
        if (focused) setClearDrawableVisiabled(s.length() > 0);
        if(textChangeListener!=null) textChangeListener.onTextChange();
    }

    /* 点击清空按钮所在区域时清空内容 */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float x = event.getX();
        // The hit test runs only on finger lift, and only while the right drawable is the clear
        // icon, compared by identity.
        if (event.getAction() == MotionEvent.ACTION_UP
                && clearIcon != null && getCompoundDrawables()[2] == clearIcon) {
            // The tap test only applies while the clear icon is showing.
            boolean inClearIcon = (x < getMeasuredWidth() - getPaddingRight())
                    && (x > (getMeasuredWidth() - getPaddingRight() - clearIcon
                    .getBounds().width()));
            // The tap must fall in the band the icon takes up inside the right padding; with width
            // 300, right padding 10 and icon width 32, x must lie between 258 and 290.
            if (inClearIcon) {
                setClearDrawableVisiabled(false);
                // Clearing the text fires afterTextChanged, so the text listener also hears about
                // a clear.
                setText("");
            }
        }
        // Every event still reaches the superclass, so normal cursor and keyboard handling go on
        // as usual.
        return super.onTouchEvent(event);
    }

    /**
     * 设置是否显示清空按钮
     *
     * @param visible 为true时显示清空按钮
     */
    private void setClearDrawableVisiabled(boolean visible) {
        Drawable rightDrawable;
        if (visible)
            rightDrawable = clearIcon;
        else
            rightDrawable = null;
        // The search icon always stays on the left; the top and bottom drawables are always
        // cleared.
        setCompoundDrawables(searchIcon, null, rightDrawable, null);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The flag is kept for afterTextChanged, which only updates the clear icon while the field
        // has focus.
        this.focused = hasFocus;
        // 如果获得焦点则按照有无内容判断是否显示
        if (hasFocus) {
            setClearDrawableVisiabled(getText().length() > 0);
        } else {
            setClearDrawableVisiabled(false);
        }
    }


    /**
     * This replaces any earlier listener; passing null stops the notifications.
     */
    public void setOntextChangeListener(OnTextChangeListener onTextChangeListener){
        this.textChangeListener = onTextChangeListener;
    }

    /**
     * Only afterTextChanged does work; the other two TextWatcher callbacks are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The callback passes no arguments, so a receiver reads the field's text itself.
     */
    public interface OnTextChangeListener{
        public void onTextChange();
    }

}
