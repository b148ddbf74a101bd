/*
 * Hosts a two-page ViewPager: page 0 is WaitFollowInfoFragment and page 1 is FollowInfoFragment,
 * both built once in onCreate. Header taps (onClick) and selectTab(position) keep currentFragment
 * matched to the visible page, and selectTab also swaps the empty-state image. The fragments
 * report counts back through setOneInteger and setTowInteger, and the followed count decides
 * whether the empty tip is shown. ConnectManager shows network tips. Between onResume and
 * onDestroy this instance is published in App.followListActivity. User rights decide whether the
 * title has a popup button and whether the empty image offers allocation.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseFragmentActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.FollowFragmentAdapter;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.common.connect.IReconnectListener;
import com.seldavan.util.common.connect.IConnectManager;
import com.seldavan.util.common.connect.ConnectManager;

import java.util.ArrayList;
import java.util.List;

/** * 客户跟进列表* */
public class FollowListFragmentActivity extends BaseFragmentActivity implements View.OnClickListener , ICommunicate ,IConnectManager{

	private ViewPager viewPager;// 页卡内容
	TextView waitFollowTextView;
	TextView waitFollowLetterTextView;
	TextView followTextView;
	TextView followLetterTextView;
	private LinearLayout notFollowLayout;
	private LinearLayout alreadyFollowLayout;
	
	
	/**
	 * -1 means no count has been reported yet. setTowInteger leaves the empty tip untouched for
	 * -1.
	 */
	int followCount = -1;
	int waitFollowCount = -1;
	ImageView noConnectImage;
	View noConnectTipLayout;
	boolean initLoad = true ;
	
	PopupWindow popupWindow ;
	private RelativeLayout topRightView;
	private ImageView topRightImage;
	private ConnectManager connectLoader;
	private WaitFollowInfoFragment waitFollowFragment;
	private FollowInfoFragment followedFragment;
	private Fragment currentFragment;
	private boolean hasCustomSalesRight;//客户销售权限
	private boolean hasAllocationRight;//客户分配权限


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_follow_list_fragment);
		connectLoader = new ConnectManager(this);
		// connectLoader must be created first, because startConnectTask configures that instance.
		this.startConnectTask(-10, new IReconnectListener.Reconnect());
		// With the custom-sales right, the title gets a right image that opens the popup through
		// PopupMenuClickListener. Without it, only a plain title is shown.
		hasCustomSalesRight = UserRightUtil.hasRight("sys_b_right_workbench_customsales");
		if(hasCustomSalesRight){
			this.setupTitleWithRightImage("今日跟进", R.mipmap.ic_house_motify, new PopupMenuClickListener(this));
		}else{
			this.setupTitleOnly("今日跟进");
		}
		noConnectTipLayout = findViewById(R.id.id_no_connect_tip_layout);
		noConnectImage = (ImageView) findViewById(R.id.id_no_connect_tip_iv);
		viewPager = (ViewPager) findViewById(R.id.id_follow_list_viewpager);
		waitFollowTextView = (TextView) findViewById(R.id.id_waitfollow_textview);
		waitFollowLetterTextView = (TextView) findViewById(R.id.id_waitfollow_letter_textview);
		followTextView = (TextView) findViewById(R.id.id_follow_textview);
		followLetterTextView = (TextView) findViewById(R.id.id_follow_letter_textview);
		notFollowLayout = (LinearLayout) findViewById(R.id.id_notFllow);
		alreadyFollowLayout = (LinearLayout) findViewById(R.id.id_alreadyFllow);
		topRightView = (RelativeLayout)findViewById(R.id.id_top_right_view);
		topRightImage = (ImageView)findViewById(R.id.id_top_right_image);
		notFollowLayout.setOnClickListener(this);
		alreadyFollowLayout.setOnClickListener(this);
		// Needs noConnectImage, which is bound above. It puts the empty image into its page-0
		// state to match the default page.
		this.updateEmptyView();
		List list = new ArrayList<>();
		waitFollowFragment = new WaitFollowInfoFragment();
		followedFragment = new FollowInfoFragment();
		// Starts on the waiting fragment to match setCurrentItem(0) below.
		currentFragment = waitFollowFragment;
		// The order of adding fixes the page indices (0 = waiting, 1 = followed), and onClick and
		// selectTab depend on that.
		list.add(waitFollowFragment);
		list.add(followedFragment);
		FollowFragmentAdapter adapter = new FollowFragmentAdapter(getSupportFragmentManager(), list);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		viewPager.setCurrentItem(0);//设置默认的fragment
		viewPager.setOnTouchListener(new ViewPagerTouchListener(this));
	}

	/**
	 * 弹出窗口
	 * */
	final void showPopupWindow() {
		// The popup is inflated and wired only on the first call. Later calls show the same
		// instance again below topRightView, offset 0 horizontally and 2 pixels down.
		if(popupWindow==null){
			// 获取自定义布局文件today_follow_popwindow.xml的视图
			View popwindow = LayoutInflater.from(this).inflate(R.layout.today_follow_popwindow, null);
			// 创建PopupWindow实例，宽高均为包裹内容
			popupWindow = new PopupWindow(popwindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
			// 这里可以实现点击POP区域外的其他区域关闭POP窗口
			popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			popupWindow.showAsDropDown(topRightView, 0, 2);

			LinearLayout ic_custom_record_add_scan_layout = (LinearLayout) popwindow.findViewById(R.id.ic_custom_record_add_scan_layout);// 扫描记录
			ic_custom_record_add_scan_layout.setOnClickListener(new ScanRecordClickListener(this));
		}else{
			popupWindow.showAsDropDown(topRightView, 0, 2);
		}
	}

	@Override
	public void onClick(View v) {//面板点击事件
		// The two header layouts map to pages 0 and 1, in the adapter's list order. Any other id
		// is ignored.
		switch (v.getId()) {
		case R.id.id_notFllow://未跟进
			viewPager.setCurrentItem(0);
			currentFragment = waitFollowFragment;
			break;
		case R.id.id_alreadyFllow://已跟进
			viewPager.setCurrentItem(1);
			currentFragment = followedFragment;
			break;
		default:
			break;
		}
	}

	@Override
	public void setTowInteger(int count) {
		// Example: count 3 hides the empty tip, count 0 shows it, and -1 leaves it as it was. Any
		// other negative value also shows it.
		followCount = count ;
		if(followCount!=-1){
			if(followCount>0){
				noConnectTipLayout.setVisibility(View.GONE);
			}else{
				noConnectTipLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void setOneInteger(int count) {
		// Only stores the waiting count. No view changes here.
		waitFollowCount = count;
	}

	@Override
	public void notifyGo() {
	}

	private void updateEmptyView() {
		// The right is read again on every call. With it, the allocation image is shown and
		// tapping it goes to AllocationClickListener. Without it, only the image is changed.
		this.hasAllocationRight = UserRightUtil.hasRight("sys_b_right_daily_arrangesale");
		if(hasAllocationRight) {
			noConnectImage.setImageResource(R.mipmap.ic_load_empty_allocation);
			noConnectImage.setOnClickListener(new AllocationClickListener(this));
		}else{
			noConnectImage.setImageResource(R.mipmap.ic_load_empty_no_follow);
		}
	}

	//根据position来判断
	final void selectTab(final int position){
		// Page 0 restores the waiting-tab empty image through updateEmptyView. Page 1 shows the
		// had-no-follow image and removes the image's click listener, so tapping it does nothing.
		// Other positions change nothing.
		if(position == 0){
			currentFragment = waitFollowFragment;
			updateEmptyView();
		}else if(position == 1){
			currentFragment = followedFragment;
			noConnectImage.setImageResource(R.mipmap.ic_load_empty_had_no_follow);
			noConnectImage.setOnClickListener(null);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Publishes this instance statically so other code can reach it. onDestroy clears it.
		App.followListActivity = this;
		// The tip view is set up again on each resume before the network-unavailable message is
		// requested.
		connectLoader.initTipView(this);
		connectLoader.showTip("当前网络不可用,请检查您的网络设置");
	}

	private void startConnectTask(final int requestCode, final IReconnectListener callback){
		connectLoader.setTipEnabled(true).setReconnectListener(callback);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		App.followListActivity = null;
	}

	@Override
	public void showTip(String msg) {
		// Shows the fixed network-unavailable text whatever msg holds.
		connectLoader.showTip("当前网络不可用,请检查您的网络设置");
	}

	@Override
	public void onConnectChanged(final Intent intent) {
		// Hands the connectivity broadcast intent to connectLoader, which owns the tip handling.
		this.connectLoader.onConnectChanged(intent);
	}
}
