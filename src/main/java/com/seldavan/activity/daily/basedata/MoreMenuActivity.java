/*
 * Menu screen with five rows. onCreate sets the title, finds each row and then calls
 * initListeners, which attaches one click listener to each row, each built with this activity.
 */
package com.seldavan.activity.daily.basedata;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.seldavan.BaseActivity;
import com.seldavan.R;

public class MoreMenuActivity extends BaseActivity {

	LinearLayout brRoleBtn; // 业务角色
	LinearLayout classHourTypeBtn; // 课时类型列表
	LinearLayout classRoomBtn; // 课室列表
	LinearLayout classPeriodBtn; // 上课时间列表
	LinearLayout channelTypeBtn; // 渠道类型列表

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);

		setupTitleOnly("更多");
		brRoleBtn = (LinearLayout) findViewById(R.id.id_brole_btn);// 业务角色
		classHourTypeBtn = (LinearLayout) findViewById(R.id.id_class_hour_type_main_btn);// 课时类型列表
		classRoomBtn = (LinearLayout) findViewById(R.id.id_class_room_btn);// 课室列表
		classPeriodBtn = (LinearLayout) findViewById(R.id.id_class_period_btn);// 上课时间列表
		channelTypeBtn = (LinearLayout) findViewById(R.id.id_channel_type_btn);// 渠道类型列表

		// Must run after all five findViewById calls, because each setter dereferences its row
		// field.
		initListeners();
	}

	public void initListeners() {
		// 注册点击事件监听器
		// 课时类型列表
		setClassHourTypeListener();
		// 渠道类型列表
		setChannelTypeListener();
		// 业务角色列表
		setBRoleListener();
		// 课室列表
		setClassRoomListener();
		// 上课时间列表
		setClassPeriodListener();

	}

	/**
	 * Each setter is public and handles a single row; calling one again replaces that row's
	 * listener.
	 */
	public void setClassHourTypeListener() {
		classHourTypeBtn.setOnClickListener(new AddEventClickListener(this));
	}

	public void setChannelTypeListener() {
		channelTypeBtn.setOnClickListener(new ScanClickListener(this));

	}

	public void setBRoleListener() {
		brRoleBtn.setOnClickListener(new CalendarPopup(this));

	}

	public void setClassRoomListener() {
		classRoomBtn.setOnClickListener(new DatePopupWindow(this));
	}

	public void setClassPeriodListener() {
		classPeriodBtn.setOnClickListener(new DateSelectListener(this));
	}

}
