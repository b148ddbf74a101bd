/*
 * Window using the had-follow layout. It shows the student, a label summary and the latest follow
 * record numbered as the Nth follow-up, and hides the leave button when expanded.
 */
package com.seldavan.util.component.view.Phone;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.seldavan.R;

class HadFollowWindow extends BasePhoneWindow {

    private TextView followTextView;
    private TextView followNumberView;
    private TextView followTimeView;
    private TextView followSalesView;

    private TextView labelView;

    HadFollowWindow(View anchorView, WindowManager windowManager) {
        super(anchorView, windowManager);
    }


    @Override
    protected void bindContent() {
        super.bindContent();

        // super.bindContent has already bound the student, and this sets the same views again.
        bindStudent();

        bindLabels(labelView);

        // Type 19 makes the number view read the follow count.
        bindFollowRecord(followTextView, followTimeView, followNumberView, followSalesView, 19);
    }

    @Override
    public void expand(String data) {
        // leaveLayout exists only after super.expand has built the bottom bar.
        super.expand(data);
        leaveLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        labelView = (TextView) findView(R.id.id_phone_view_label_tv);
        followTextView = (TextView) findView(R.id.id_phone_view_fllow_text);
        followTimeView = (TextView) findView(R.id.id_phone_view_fllow_time);
        followNumberView = (TextView) findView(R.id.id_phone_view_fllow_number);
        followSalesView = (TextView) findView(R.id.id_phone_view_fllow_sales);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.phone_windows_had_follow;
    }

}
