/*
 * Container view that hosts one floating phone window and lets it be dragged around the screen.
 * showWindow builds the window for a type code and adds its view. A touch on the window's title
 * bar sets dragging, which makes onInterceptTouchEvent take the moves that follow. onTouchEvent
 * then shifts the WindowManager layout position and, on release, saves it to SharedPreferences for
 * getSaveX and getSaveY to read back.
 */
package com.seldavan.util.component.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.seldavan.util.component.view.Phone.IPhoneWindow;
import com.seldavan.util.component.view.Phone.PhoneProxy;

import java.util.Map;

/**
 * 悬浮窗附着View
 */

public class PhoneInfoView extends LinearLayout {
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // downX and downY record where inside the view the finger landed; they are subtracted
        // later so the view keeps that offset instead of jumping its corner under the finger.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 按下点相对此View左上角的坐标
            downX = ev.getX();
            downY = ev.getY();
            // 记录上一次移动时的位置
            startX = currX;
            startY = currY;
            System.err.println(" startX :" + startX + "   startY  :" + startY + ",   getX :" + getX() + "  getY :" + getY());
            return false;  // 此处必须返回false，否则OnClickListener获取不到监听
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Moves are taken from children only once the title bar has set dragging.
            if (dragging) {
                return true;
            }
        }
        return false;
    }


    public boolean showing = false;
    /**
     * Set true by the window's title-bar touch listener and cleared when the finger lifts.
     */
    public boolean dragging = false;
    float downX, downY, startX, startY, currX, currY;

    private IPhoneWindow phoneWindow;
    private SharedPreferences prefs;

    private WindowManager windowManager;

    public PhoneInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PhoneInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneInfoView(Context context, WindowManager windowManager) {
        super(context);
        this.windowManager = windowManager;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When not dragging, touches reaching here are consumed and ignored.
        if (!dragging) return true;
        Rect frame = new Rect();
        //getWindowVisibleDisplayFrame会将状态栏的高度计算进来
        this.getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;   //状态栏高度
        System.out.println("statusBarHeight:"+statusBarHeight);
        // Raw coordinates are screen-based, and the status bar height is subtracted. For example,
        // raw (300, 500) with a down offset of (40, 20) and a status bar of 60 moves the window to
        // x 260, y 420.
        currX = event.getRawX();
        currY = event.getRawY() - statusBarHeight;
        Log.i("tag", "currX" + currX + "====currY" + currY);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);                  //其实没啥用
                break;
            case MotionEvent.ACTION_MOVE:
                updatePosition(event);
                break;
            case MotionEvent.ACTION_UP:
                updatePosition(event);
                // The last position is applied before saving, so the stored value matches where
                // the finger lifted.
                onTouchUp(event);
                break;
        }
        return true;
    }

    private void onTouchUp(MotionEvent event) {
        dragging = false;
        savePosition();
    }

    private void onTouchDown(MotionEvent event) {

    }

    private synchronized void updatePosition(MotionEvent event) { //同步
        // The view must have been added through a WindowManager, so that its layout params are
        // WindowManager.LayoutParams.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
        params.x = (int) (currX - downX);
        params.y = (int) (currY - downY);

        windowManager.updateViewLayout(this, params);

        System.err.println("layoutParams.x ："
                + params.x
                + "  layoutParams.y:"
                + params.y);
    }


    public int getSaveX() {
        try {
            if (prefs == null) {
                // Prefs are opened lazily; 0 is returned when nothing is saved or reading fails.
                prefs = getContext().getSharedPreferences("rteacherXY", Context.MODE_PRIVATE);
            }
            return prefs.getInt("x",0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getSaveY(){
        try {
            if (prefs == null) {
                prefs = getContext().getSharedPreferences("rteacherXY", Context.MODE_PRIVATE);
            }
            return prefs.getInt("y",0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private boolean savePosition() {
        if (prefs == null) {
            prefs = getContext().getSharedPreferences("rteacherXY", Context.MODE_PRIVATE);
        }
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) getLayoutParams();
        // commit writes synchronously and returns whether it succeeded.
        return prefs.edit().putInt("x", layoutParams.x).putInt("y", layoutParams.y).commit();
    }

    public void showWindow(int type, Map<String, Object> data) {
        // Any previous window's view is removed first, so one window is hosted at a time; an
        // unknown type makes createWindow return null.
        removeAllViews();
        phoneWindow = PhoneProxy.createWindow(type, this, windowManager);
        this.addView(phoneWindow.createView(LayoutInflater.from(getContext()), data));
    }

    public void expand(String data) {
        // Requires showWindow to have run first, since phoneWindow is set only there.
        phoneWindow.expand(data);
    }

}
