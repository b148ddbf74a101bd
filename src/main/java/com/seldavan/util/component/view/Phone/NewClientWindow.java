/*
 * Window for a new customer. Besides the shared name and student header, it shows up to three
 * labels and the sales channel, with "--" for missing values, and hides the leave button on
 * expand.
 */
package com.seldavan.util.component.view.Phone;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.seldavan.R;

class NewClientWindow extends BasePhoneWindow {

    private TextView labelView;
    private TextView communityView;

    NewClientWindow(View anchorView, WindowManager windowManager) {
        super(anchorView, windowManager);
    }


    @Override
    protected void bindContent() {
        super.bindContent();
        bindLabels(labelView);
        bindSalesChannel(communityView);

    }

    @Override
    public void expand(String data) {
        super.expand(data);
        // leaveLayout exists only after super.expand.
        leaveLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        labelView = (TextView) findView(R.id.id_phone_view_label_tv);
        communityView = (TextView) findView(R.id.id_phone_view_community);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.phone_windows_new_client;
    }
}
