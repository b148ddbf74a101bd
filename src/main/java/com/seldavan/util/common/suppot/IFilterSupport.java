/*
 * Gives BaseFilterSupport the panel's parent view, its mask view and the host activity.
 */
package com.seldavan.util.common.suppot;

import android.view.View;
import android.view.ViewGroup;

import com.seldavan.BaseActivity;

public interface IFilterSupport {
    ViewGroup getParentView();

    View getMaskView();

    BaseActivity<?> getActivity();
}
