/*
 * A lighter base for fragment screens. It forces portrait without a title bar, registers with App
 * on create and unregisters in finish. It reloads user rights on create, start and resume except
 * for the login and code-validation screens, and reports resume and pause to analytics. It builds
 * the title bar by hiding views rather than removing them.
 */
package com.seldavan;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.seldavan.activity.login.LoginActivity;
import com.seldavan.activity.util.CodeValidateActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.List;

/**
 * 基于FragmentActivity的基础Activity
 */
public abstract class BaseFragmentActivity extends FragmentActivity {
    protected enum TopViewDisplayType {
        NONE, TEXT, IMAGE
    }

    public Dialog dialog;
    /**
     * Compared by exact class, as in BaseActivity, on each of the three lifecycle calls.
     */
    private final List<Class<? extends BaseActivity>> excludedActivities = Arrays.asList(LoginActivity.class, CodeValidateActivity.class);

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 强制设置成竖屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // 登记activity
        ((App) getApplication()).registerActivity(this);

        if (!excludedActivities.contains(this.getClass()))
            App.loadUserRights(); //加载用户权限

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!excludedActivities.contains(this.getClass()))
            App.loadUserRights(); //加载用户权限
    }

    @Override
    public void onResume() {
        super.onResume();
        // 友盟统计
        MobclickAgent.onResume(this);

        if (!excludedActivities.contains(this.getClass()))
            App.loadUserRights(); //加载用户权限
    }

    @Override
    public void onPause() {
        super.onPause();
        // 友盟统计
        MobclickAgent.onPause(this);
    }

    @Override
    public void finish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // 登出activity
        ((App) getApplication()).unregisterActivity(this);
        super.finish();
    }

    /**
     * The title bar (id_top_*) of the layout: the title, and a back button that closes the screen.
     */
    protected void setupTitleOnly(String title) {
        ((TextView) findViewById(R.id.id_top_middle_text)).setText(title);
        // The right side is hidden but keeps its space; the left container closes the screen on
        // click.
        findViewById(R.id.id_top_right_view).setVisibility(View.INVISIBLE);
        findViewById(R.id.id_top_left_view).setOnClickListener(v -> finish());
    }

    protected void setupTitleWithRightImage(String title, int imageResId, View.OnClickListener rightAction) {
        setupTitleOnly(title);
        // Hides the right text and shows the right container again after setupTitleOnly hid it;
        // hidden views stay in the layout, so these helpers can run more than once.
        findViewById(R.id.id_top_right_text).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.id_top_right_image)).setImageResource(imageResId);
        View right = findViewById(R.id.id_top_right_view);
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(rightAction);
    }

    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        // Same home-key handling as BaseActivity; this class has no back-key callback.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            this.moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
