/*
 * A base-data menu with six entries. Each click handler calls a matching open method, which starts
 * one activity through an explicit Intent. No state is kept, so the entries are independent and
 * can be used in any order. onCreate sets the title, binds the handlers and then registers a
 * reconnect listener with the base class.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.seldavan.BaseActivity;
import com.seldavan.activity.daily.basedata.goods.GoodsListActivity;
import com.seldavan.databinding.ActivityDailyMenuBinding;
import com.seldavan.util.common.connect.IReconnectListener;

/**
 * 基础数据菜单
 */
public class DailyMenuActivity extends BaseActivity<ActivityDailyMenuBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setupTitleOnly("基础数据");
        // Each menu view gets its own handler. The handlers take the clicked View only to fit
        // OnClickListener and do not use it.
        bindClickListeners();
        enableReconnect(new IReconnectListener.Reconnect());
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        binding.idProductView.setOnClickListener(this::onProductClick);
        binding.idClassSequenceView.setOnClickListener(this::onClassSequenceClick);
        binding.idClassroomView.setOnClickListener(this::onClassroomClick);
        binding.idChannelTypeView.setOnClickListener(this::onChannelTypeClick);
        binding.idRoleManageView.setOnClickListener(this::onRoleManageClick);
        binding.idGoodsView.setOnClickListener(this::onGoodsClick);
    }

    /**
     * 点击产品
     */
    private void onProductClick(View v) {
        openProductPage();
    }

    /**
     * 点击课程系列
     */
    private void onClassSequenceClick(View v) {
        openClassSequencePage();
    }

    /**
     * 点击教室信息
     */
    private void onClassroomClick(View v) {
        openClassroomPage();
    }

    /**
     * 点击渠道类型
     */
    private void onChannelTypeClick(View v) {
        openChannelPage();
    }

    /**
     * 点击角色管理
     */
    private void onRoleManageClick(View v) {
        openRoleManagerPage();
    }

    /**
     * 点击商品
     */
    private void onGoodsClick(View v) {
        openGoodsPage();
    }

    /**
     * 打开产品页面
     */
    private void openProductPage() {
        Intent intent = new Intent();
        intent.setClass(context, ProductActivity.class);
        // Started with startActivity, so no result comes back to this menu.
        startActivity(intent);
    }

    /**
     * 打开课程系列页面
     */
    private void openClassSequencePage() {
        Intent intent = new Intent();
        // The course-series entry opens ClassSequenceActivity, not the
        // ClassSequenceDelListActivity list with its delete buttons.
        intent.setClass(context, ClassSequenceActivity.class);
        startActivity(intent);
    }

    /**
     * 打开教室页面
     */
    private void openClassroomPage() {
        Intent intent = new Intent();
        intent.setClass(context, ClassRoomActivity.class);
        startActivity(intent);
    }

    /**
     * 打开渠道页面
     */
    private void openChannelPage() {
        Intent intent = new Intent();
        intent.setClass(context, ChannelActivity.class);
        startActivity(intent);
    }

    /**
     * 打开角色管理页面
     */
    private void openRoleManagerPage() {
        Intent intent = new Intent();
        intent.setClass(context, RoleManagerActivity.class);
        startActivity(intent);
    }

    /**
     * 打开商品页面
     */
    private void openGoodsPage() {
        Intent intent = new Intent();
        intent.setClass(context, GoodsListActivity.class);
        // The goods page is the only one started with an extra: entryType set to the int 0.
        intent.putExtra("entryType", 0);
        startActivity(intent);
    }
}
