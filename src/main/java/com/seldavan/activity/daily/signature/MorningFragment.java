/*
 * Shows a row of time-slot TextViews and keeps one of them highlighted as the current choice.
 * onCreateView chooses a layout and the ids array, then initTextView binds each view. A tap
 * reports the view's text through the callback and moves the highlight colour from the previous
 * view to the tapped one. Subclasses override onCreateView to supply other layouts and ids. The
 * callback and the preselected time should be set before the view is created, because the
 * preselected highlight is applied only once, inside initTextView.
 */
package com.seldavan.activity.daily.signature;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.component.layout.TimeClickCallBack;

public class MorningFragment extends Fragment {
    public TextViewClickCallBack textClick;
    public TextView curTextView;

    public interface TextViewClickCallBack {
        void callBack(String txt);
    }

    public String curSelectTime;
    int[] ids;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_signature_morning, container, false);
        ids = new int[]{R.id.id_signature_8, R.id.id_signature_9, R.id.id_signature_10, R.id.id_signature_11, R.id.id_signature_12};
        initTextView(v);
        return v;
    }

    public void setTextClick(TextViewClickCallBack textClick) {
        this.textClick = textClick;
    }

    public void setCurSelectTime(String curSelectTime) {
        this.curSelectTime = curSelectTime;
    }

    /** The sign-in screen's names for setTextClick and setCurSelectTime. */
    public void setListener(TimeClickCallBack listener) {
        // The method reference adapts TimeClickCallBack's click to TextViewClickCallBack, so each
        // tap passes the slot text to the listener.
        setTextClick(listener::click);
    }

    public void setHour(String hour) {
        setCurSelectTime(hour);
    }

    public void initTextView(View v) {
        // Every id must exist in the inflated layout; a missing one makes findViewById return null
        // and the next call fail.
        for (int i = 0; i < ids.length; i++) {
            TextView textView = (TextView) v.findViewById(ids[i]);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView textView = (TextView) v;
                    // The callback is called before the colours change, so textClick must already
                    // be set when a slot is tapped.
                    textClick.callBack(textView.getText().toString());
                    // curTextView is null until a slot is preselected or tapped, so the first tap
                    // has no earlier highlight to reset.
                    if (curTextView != null) {
                        curTextView.setTextColor(getResources().getColor(R.color.color_515567));
                    }
                    curTextView = textView;
                    textView.setTextColor(getResources().getColor(R.color.color_f26b3e));
                }
            });
            // A view whose text equals curSelectTime starts highlighted and becomes curTextView.
            // If no view matches, nothing is highlighted until the first tap.
            if (textView.getText().equals(curSelectTime)) {
                textView.setTextColor(getResources().getColor(R.color.color_f26b3e));
                curTextView = textView;
            }
        }
    }
}
