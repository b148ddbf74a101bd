/*
 * Hosts the app's main screen, a five-tab bottom bar. Each tab highlights itself, logs an
 * analytics event and replaces the single content fragment with a new instance. A non-blank
 * "newbusiness" launch extra, or a pending App.newBusiness on any start, opens the personal tab
 * instead of the work platform tab. Once the window has focus, the two guide overlay layers are
 * then sized around the FAQ button, and both values are cleared so the guide is laid out once.
 * EventBus events, received from onCreate until onDestroy, drive the no-network and no-connection
 * banners, the retry spinner and showing or hiding the bottom bar.
 */
package com.seldavan;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.seldavan.activity.controller.slide.DailyFragment;
import com.seldavan.activity.controller.slide.MeFragment;
import com.seldavan.activity.controller.slide.UsersFragment;
import com.seldavan.activity.controller.slide.WorkPlatformFragment;
import com.seldavan.activity.stat.DataFragmentFirst;
import com.seldavan.databinding.ActivityMainMenuBinding;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.connect.EventBean;
import com.seldavan.util.common.connect.RetryBean;
import com.seldavan.util.common.connect.TimeOutBean;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainMenuActivity extends BaseActivity<ActivityMainMenuBinding> {
    /**
     * Guide trigger: non-blank means the personal tab was opened for a business and the guide
     * overlay still has to be laid out; adjustInterLayouts resets it to "" so later focus changes
     * post nothing.
     */
    private String newBusiness = "";
    /**
     * Built once in onCreate and reused for every retry; retryConnect starts it and the next
     * TimeOutBean clears it.
     */
    private RotateAnimation rotateAnimation;
    private final Handler warningHandler = new ConnectWarningHandler(this);



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取newbusiness,用以判断新用户
        newBusiness = getIntent().getStringExtra("newbusiness");

        // 杀死activity
        List<Activity> activityList = App.activityList;
        if (CollectionUtils.isNotEmpty(activityList)) {
            for (Activity activity : activityList) {
                activity.finish();
            }
            App.activityList.clear();
        }

        // Binds each of the five bottom tabs to its show method before the first tab is chosen
        // below.
        setupSlideListeners();


        // 新用户默认显示个人中心
        if (newBusiness != null && !"".equals(newBusiness)) {
            showMeFragment(newBusiness);
        } else {
            // 默认显示工作台模块
            showWorkPlatformFragment();
        }

        // Spins the retry icon counterclockwise (360 down to 0 degrees) around its own center, one
        // turn per 1000 ms, repeating until cleared; the linear interpolator keeps the speed even
        // so the turns join without a pause.
        rotateAnimation = new RotateAnimation(360, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        // Registered here and unregistered in onDestroy, so banner and bottom-bar events reach
        // this activity for its whole life, including while it is stopped.
        EventBus.getDefault().register(this);

        Log.i("NOTI_TRACE", "onCreate: MainMenuActivity");


        App app = (App) getApplication();
        app.checkCompanySwitch();

        // 判断权限申请
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.SYSTEM_ALERT_WINDOW) !=PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) !=PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) !=PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) !=PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.CALL_PHONE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 666);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // App.newBusiness takes priority over the launch extra on every start and replaces the
        // fragment shown. adjustInterLayouts resets it to "" so it is handled only once.
        if (App.newBusiness != null && !"".equals(App.newBusiness)) {
            // 有待处理的newbusiness时显示个人中心
            newBusiness = App.newBusiness;
            // On a first launch onCreate has already shown a tab, so this replaces it with a fresh
            // personal fragment carrying the pending business name.
            showMeFragment(newBusiness);
        }
    }

    @Override
    protected void onResume() {
        // Hides any soft keyboard left open by an earlier screen each time this screen comes back
        // to the foreground.
        KeyboardUtils.hideKeyboard(this);
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        warningHandler.removeCallbacks(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background instead of finishing this screen, so the
        // chosen tab survives; with false the move happens only when this activity is the task's
        // root, and returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(false);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 有newbusiness时延时调整引导层布局
        if (newBusiness != null
                && !"".equals(newBusiness)) {
            warningHandler.postDelayed(this::adjustInterLayouts, 60);
        }
    }

    @Subscribe
    public void onEventMainThread(EventBean eventBean) {
        // Connected hides only the no-network banner; disconnected shows it and hides the
        // no-connection banner, so at most one of the two is visible.
        if (eventBean.isConnected()) {
            binding.idNoNetWarning.setVisibility(View.GONE);

        } else {
            binding.idNoConnectWarning.setVisibility(View.GONE);
            binding.idNoNetWarning.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onEventMainThread(String  order) {
        // Any other string posted on the bus is ignored here.
        if ("show".equals(order)) {
            binding.idSlideMainBottom.setVisibility(View.VISIBLE);
            binding.idSlideWorkPlatformImageview.setVisibility(View.VISIBLE);

        } else if ("hide".equals(order)) {
            binding.idSlideMainBottom.setVisibility(View.GONE);
            binding.idSlideWorkPlatformImageview.setVisibility(View.GONE);

        }
    }

    @Subscribe
    public void onEventMainThread(TimeOutBean eventBean) {
        // The spinner stops whatever the outcome, and the banner's click is bound to a retry each
        // time a TimeOutBean arrives.
        binding.idRestartConnextIv.clearAnimation();
        binding.idNoConnectWarning.setOnClickListener(this::retryConnect);
        // A timeout swaps the no-network banner for the no-connection one; no timeout just hides
        // the no-connection banner.
        if (eventBean.isTimeOut()) {
            binding.idNoNetWarning.setVisibility(View.GONE);
            binding.idNoConnectWarning.setVisibility(View.VISIBLE);

        } else {
            binding.idNoConnectWarning.setVisibility(View.GONE);
        }
    }

    private void retryConnect(View view) {
        // EventBus发送消息
        RetryBean retryBean = new RetryBean();
        // Posted for whichever subscriber reconnects; the spinner then runs until the next
        // TimeOutBean clears it.
        retryBean.retry = true;
        EventBus.getDefault().post(retryBean);

        binding.idRestartConnextIv.startAnimation(rotateAnimation);


    }


    private void setupSlideListeners() {
        binding.idSlideOperationDataLayout.setOnClickListener(this::onDataTabClick);
        binding.idSlideMeLayout.setOnClickListener(this::onMeTabClick);
        binding.idSlideDailyLayout.setOnClickListener(this::onDailyTabClick);
        binding.idSlideUserLayout.setOnClickListener(this::onUsersTabClick);
        binding.idSlideWorkPlatformLayout.setOnClickListener(this::onWorkPlatformTabClick);
    }

    // 点击数据模块
    private void onDataTabClick(View view) {
        showDataFragment();
    }


    // 点击个人模块
    private void onMeTabClick(View view) {
        showMeFragment(null);
    }

    // 点击晨报模块
    private void onDailyTabClick(View view) {
        showDailyFragment();

    }

    // 点击用户模块
    private void onUsersTabClick(View view) {
        showUsersFragment();
    }

    // 点击工作台模块
    private void onWorkPlatformTabClick(View view) {
        showWorkPlatformFragment();
    }

    /**
     * 调整引导层布局
     */
   private void adjustInterLayouts() {


        // Layer heights come from the FAQ button's screen position: with a 1920 px display, the
        // button's top at y 1500, its height 120 and the visible frame starting at 60, the top
        // layer gets 1500 - 60 = 1440 px and the bottom layer 1920 - 1500 - 120 = 300 px, leaving
        // a gap exactly over the button.
        LinearLayout id_top_inter_layout = findViewById(R.id.id_top_inter_layout);
        LinearLayout id_bottom_inter_layout = findViewById(R.id.id_bottom_inter_layout);

        LinearLayout button_settings_faq = findViewById(R.id.button_settings_faq);
        int faqButtonHeight = button_settings_faq.getHeight();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widowHeight = dm.heightPixels;
        int[] location = new int[2];
        button_settings_faq.getLocationOnScreen(location);
        int y = location[1];
        RelativeLayout.LayoutParams id_top_inter_layout_params = (RelativeLayout.LayoutParams) id_top_inter_layout
                .getLayoutParams();

        // Subtracting the visible frame top turns the button's screen y into a height measured
        // from the top of the window's visible area.
        id_top_inter_layout_params.height = y - getVisibleFrameTop();

        id_top_inter_layout.setLayoutParams(id_top_inter_layout_params);

        id_top_inter_layout.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams id_bottom_inter_layout_params = (RelativeLayout.LayoutParams) id_bottom_inter_layout
                .getLayoutParams();

        id_bottom_inter_layout_params.height = widowHeight - y - faqButtonHeight;
        id_bottom_inter_layout.setLayoutParams(id_bottom_inter_layout_params);
        id_bottom_inter_layout.setVisibility(View.VISIBLE);
        // An empty listener still makes the bottom layer clickable, so it takes taps rather than
        // passing them to the views beneath it.
        id_bottom_inter_layout.setOnClickListener(v -> {
        });

        // Clearing both values ends the guide: later focus changes post nothing and onStart no
        // longer reopens the personal tab.
        newBusiness = "";
        App.newBusiness = "";
    }

    /**
     * Returns the top edge, in screen pixels, of the part of the window not covered by system
     * bars.
     */
    private int getVisibleFrameTop() {
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }

    /**
     * Each show method follows the same order: highlight the tab, log its analytics event, then
     * replace the content with a newly built fragment, so tapping the current tab again rebuilds
     * it too.
     */
    private void showDataFragment() {
        highlightTab(binding.idSlideOperationDataTextview, binding.idSlideOperationDataImageview, R.mipmap.ic_202);
        MobclickAgent.onEvent(context, "b_data_c");
        switchFragment(new DataFragmentFirst());
    }

    private void showUsersFragment() {
        highlightTab(binding.idSlideUserTextview, binding.idSlideUserImageview, R.mipmap.ic_203);
        MobclickAgent.onEvent(context, "b_book_c");
        switchFragment(new UsersFragment());
    }

    private void showWorkPlatformFragment() {
        highlightTab(binding.idSlideWorkPlatformTextview, binding.idSlideWorkPlatformImageview, R.mipmap.work_main_select);
        MobclickAgent.onEvent(context, "b_ws_c");
        switchFragment(new WorkPlatformFragment());
    }

    private void showDailyFragment() {
        highlightTab(binding.idSlideDailyTextview, binding.idSlideDailyImageview, R.mipmap.ic_206);
        MobclickAgent.onEvent(context, "b_daily_c");
        switchFragment(new DailyFragment());
    }

    /**
     * A blank businessName shows the personal tab without a business name. Every call builds a new
     * fragment.
     */
    private void showMeFragment(String businessName) {
        highlightTab(binding.idSlideMeTextview, binding.idSlideMeImageview, R.mipmap.ic_201);
        MobclickAgent.onEvent(context, "b_mine_c");
        MeFragment meFragment = new MeFragment();
        if (!StringUtil.isBlank(businessName)) {
            meFragment.setBusinessName(businessName);
        }
        switchFragment(meFragment);
    }

    /**
     * 高亮模块
     */
    private void highlightTab(TextView curShowTextView, ImageView curImageView, int resource) {
        // All five tabs are reset to their normal icon and color first, so the chosen tab, set
        // last, ends up as the only highlighted one.
        binding.idSlideOperationDataImageview.setImageResource(R.mipmap.ic_186);
        binding.idSlideOperationDataTextview.setTextColor(getResources().getColor(R.color.main_menu_normal));
        binding.idSlideMeImageview.setImageResource(R.mipmap.ic_183);
        binding.idSlideMeTextview.setTextColor(getResources().getColor(R.color.main_menu_normal));
        binding.idSlideDailyImageview.setImageResource(R.mipmap.ic_194);
        binding.idSlideDailyTextview.setTextColor(getResources().getColor(R.color.main_menu_normal));
        binding.idSlideWorkPlatformImageview.setImageResource(R.mipmap.work_main_normal);
        binding.idSlideWorkPlatformTextview.setTextColor(getResources().getColor(R.color.main_menu_normal));
        binding.idSlideUserImageview.setImageResource(R.mipmap.ic_189);
        binding.idSlideUserTextview.setTextColor(getResources().getColor(R.color.main_menu_normal));
        curImageView.setImageResource(resource);
        curShowTextView.setTextColor(getResources().getColor(R.color.main_menu_click));
    }

    /**
     * 切换到内容Fragment
     */
    private void switchFragment(Fragment curFragment) {
        // replace removes whatever fragment the container holds, so only one content fragment is
        // attached at a time; commit schedules the change instead of applying it at once.
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.id_slide_content_fragment, curFragment);
        transaction.commit();
    }

    /**
     * Holds the activity only through a weak reference and checks it before touching the banner,
     * so a message handled after the activity is gone does nothing.
     */
    private static class ConnectWarningHandler extends Handler {

        private final WeakReference<MainMenuActivity> activityRef;

        ConnectWarningHandler(MainMenuActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            MainMenuActivity activity = activityRef.get();
            if (activity != null) {
                activity.binding.idNoConnectWarning.setVisibility(View.VISIBLE);
                activity.binding.idUnknowmConnextTv.setText("当前网络不可用,请检查您的网络设置");

            }
        }
    }
}
