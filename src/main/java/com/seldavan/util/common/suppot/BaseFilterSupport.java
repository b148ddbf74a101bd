/*
 * Shows a filter panel that slides in over a mask inside a view supplied by the host, and passes
 * the panel's chosen values to a callback when the panel closes. On the first call, showFilter
 * builds the panel's view binding by reflection from the subclass's type argument. It sizes the
 * panel to seven eighths of the window width, aligned right, and calls bindContent once. Later
 * calls only add the same root back. Tapping the mask or calling onCancel leads to dismissFilter,
 * which hides the keyboard and the mask, detaches the panel and hands collectParams() to the
 * callback.
 */
package com.seldavan.util.common.suppot;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.common.KeyboardUtils;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * 常用筛选封装
 **/
public abstract class BaseFilterSupport<T extends ViewBinding> implements BaseActivity.OnKeyDownCallBack {
    protected final IFilterSupport support;
    protected final IRequestCallBack callBack;
    /**
     * Looked up once in the constructor from the activity's own views; findViewById gives null if
     * the activity has no view with that id.
     */
    protected final ImageView topRightImage;
    //面板contentView的binding对象
    protected T binding;

    public BaseFilterSupport(IFilterSupport support, IRequestCallBack callBack) {
        this.support = support;
        this.callBack = callBack;
        topRightImage = support.getActivity().findViewById(R.id.id_top_right_image);
        // Every tap on the mask closes the panel, so the mask only needs to be visible while the
        // panel is shown.
        support.getMaskView().setOnClickListener(this::onViewClick);
    }

    private void onViewClick(View v) {
        dismissFilter();
    }

    public void showFilter() {
        support.getMaskView().setVisibility(View.VISIBLE);
        if (binding == null) {
            //反射获取ViewBinding
            try {
                // Only the direct generic superclass is read, so the concrete subclass must name
                // its binding class in its own extends clause for this branch to run.
                Type genericSuperclass = getClass().getGenericSuperclass();
                if (genericSuperclass instanceof ParameterizedType) {
                    ParameterizedType type = (ParameterizedType) genericSuperclass;
                    Class<T> clazz = (Class<T>) (type.getActualTypeArguments()[0]);
                    Method inflate = clazz.getDeclaredMethod("inflate", LayoutInflater.class);
                    // The generated static inflate(LayoutInflater) is invoked with a null receiver
                    // because it is static; the result is inflated without a parent.
                    binding = (T) inflate.invoke(null, support.getActivity().getLayoutInflater());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.getRoot().setOnClickListener(v -> {
            });//拦截面板上的点击,不传给遮罩
            int screenWidth = support.getActivity().getWindow().getDecorView().getWidth();
            // Integer division runs first: a 1080 px wide window gives 1080 / 8 = 135, times 7 =
            // 945 px, and a width of 1085 also gives 945 because the remainder is dropped.
            int contentWidth = screenWidth / 8 * 7;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(contentWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            binding.getRoot().setLayoutParams(layoutParams);

            //设置布局动画
            ((ViewGroup) binding.getRoot()).setLayoutAnimation(new LayoutAnimationController(
                    AnimationUtils.loadAnimation(support.getActivity(), R.anim.slide_left_select)));
            //根据filter的类型动态绑定内容(不同的业务逻辑)
            bindContent();
        }
        // After dismissFilter detaches the root it has no parent, so each later show attaches a
        // new animation controller and adds the same root, with its earlier bindings, back into
        // the parent view.
        if (binding.getRoot().getParent() == null) {
            ((ViewGroup) binding.getRoot()).setLayoutAnimation(
                    new LayoutAnimationController(
                            AnimationUtils.loadAnimation(
                                    support.getActivity(), R.anim.slide_left_select
                            )
                    )
            );
            support.getParentView().addView(binding.getRoot());
        }
    }

    /**
     * 绑定filter面板的内容和逻辑
     */
    protected abstract void bindContent();

    /**
     * 收集筛选面板需要的数据规格化封装
     */
    protected abstract Map<String, Object> collectParams();

    /**
     * Assumes showFilter ran first; binding is null until then. The params are collected after removal,
     * so the panel's current state is what the callback receives.
     */
    protected void dismissFilter() {
        // The keyboard is hidden before the panel leaves, because the focused field may be inside
        // the panel.
        KeyboardUtils.hideKeyboard(support.getActivity());
        support.getMaskView().setVisibility(View.GONE);
        support.getParentView().removeView(binding.getRoot());
        if (callBack != null) {
            callBack.onResult(collectParams());
        }
    }

    /**
     * Cancelling takes the same path as a mask tap, so the callback still receives the collected
     * params.
     */
    protected void onCancel() {
        dismissFilter();
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key code; subclasses may override this to react to keys.
        return false;
    }
}
