/*
 * Shows each item's name in a row with its delete area hidden. It also records where the last
 * touch went down on any row, so that a caller can read the point afterwards.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.seldavan.databinding.ItemClassPeroidLayoutBinding;

import java.util.Map;

public class ClassPeriodAdapter extends SeldaVanBaseAdapter<ItemClassPeroidLayoutBinding> implements View.OnTouchListener {

    private int touchY;
    private int touchX;


    public ClassPeriodAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(int position, ItemClassPeroidLayoutBinding currentItemView, Map<String, Object> stringObjectMap) {
        super.bindItem(position, currentItemView ,stringObjectMap);

        currentItemView.idDeleteLayout.setVisibility(View.GONE);
        currentItemView.idBasedataAdapterName.setText((String) getItem(position).get("name"));

        currentItemView.getRoot().setOnTouchListener(this);
    }


    /**
     * Only ACTION_DOWN updates the coordinates, which are relative to the touched row; returning
     * false leaves the event to normal click handling.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
            //获取到手指处的横坐标和纵坐标
            this.touchX = (int) motionEvent.getX();
            this.touchY = (int) motionEvent.getY();
        }
        return false;
    }

    public int getTouchY() {
        return touchY;
    }

    public int getTouchX() {
        return touchX;
    }
}
