/*
 * Gives typed, final references to the views of the activity_grade_list_new layout, plus a nested
 * binding for the view with id time_out_binding. inflate builds the tree and hands its root to
 * bind. bind runs twenty-one required lookups in a fixed order and wraps the last one with
 * TimeOutBinding.bind before calling the private constructor. The root itself is stored twice, as
 * rootView and as idParentLayout. The first absent view ends bind with a NullPointerException
 * naming its id.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.pulltorefresh.PullToRefreshScrollView;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityGradeListNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyListView idGradeListListview;

  @NonNull
  public final PullToRefreshScrollView idGradePullToRefreshScrollview;

  /**
   * Typed as plain View, so any view class carrying this id is accepted; only its absence fails.
   */
  @NonNull
  public final View idGrayShadeView;

  @NonNull
  public final RelativeLayout idGreadCenterTipLayout;

  @NonNull
  public final LinearLayout idLoadeTimelayout;

  @NonNull
  public final ImageView idNoConnectTipIv;

  @NonNull
  public final LinearLayout idNoConnectTipLayout;

  /**
   * Not looked up by id: bind fills it with the root itself cast to RelativeLayout, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout idParentLayout;

  @NonNull
  public final ImageView idTopLeftImage;

  @NonNull
  public final BrandTextView idTopLeftText;

  @NonNull
  public final RelativeLayout idTopLeftView;

  @NonNull
  public final ImageView idTopMiddleImage;

  @NonNull
  public final BrandTextView idTopMiddleText;

  @NonNull
  public final RelativeLayout idTopMiddleView;

  @NonNull
  public final RelativeLayout idTopParentLayout;

  @NonNull
  public final ImageView idTopRightGradeImage;

  @NonNull
  public final RelativeLayout idTopRightGradeView;

  @NonNull
  public final ImageView idTopRightImage;

  @NonNull
  public final BrandTextView idTopRightText;

  @NonNull
  public final RelativeLayout idTopRightView;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * Holds the binding produced by TimeOutBinding.bind for the view with id time_out_binding, not
   * the raw view.
   */
  @NonNull
  public final TimeOutBinding timeOutBinding;

  /**
   * Private, so instances come only from bind after every lookup succeeded. Argument order must
   * match the call at the end of bind: many parameters share a type, so a swap would still
   * compile.
   */
  private ActivityGradeListNewBinding(@NonNull RelativeLayout rootView,
      @NonNull MyListView idGradeListListview,
      @NonNull PullToRefreshScrollView idGradePullToRefreshScrollview, @NonNull View idGrayShadeView,
      @NonNull RelativeLayout idGreadCenterTipLayout,
      @NonNull LinearLayout idLoadeTimelayout, @NonNull ImageView idNoConnectTipIv,
      @NonNull LinearLayout idNoConnectTipLayout, @NonNull RelativeLayout idParentLayout,
      @NonNull ImageView idTopLeftImage, @NonNull BrandTextView idTopLeftText,
      @NonNull RelativeLayout idTopLeftView, @NonNull ImageView idTopMiddleImage,
      @NonNull BrandTextView idTopMiddleText, @NonNull RelativeLayout idTopMiddleView,
      @NonNull RelativeLayout idTopParentLayout, @NonNull ImageView idTopRightGradeImage,
      @NonNull RelativeLayout idTopRightGradeView, @NonNull ImageView idTopRightImage,
      @NonNull BrandTextView idTopRightText, @NonNull RelativeLayout idTopRightView,
      @NonNull LinearLayout loadingLayout, @NonNull TimeOutBinding timeOutBinding) {
    this.rootView = rootView;
    this.idGradeListListview = idGradeListListview;
    this.idGradePullToRefreshScrollview = idGradePullToRefreshScrollview;
    this.idGrayShadeView = idGrayShadeView;
    this.idGreadCenterTipLayout = idGreadCenterTipLayout;
    this.idLoadeTimelayout = idLoadeTimelayout;
    this.idNoConnectTipIv = idNoConnectTipIv;
    this.idNoConnectTipLayout = idNoConnectTipLayout;
    this.idParentLayout = idParentLayout;
    this.idTopLeftImage = idTopLeftImage;
    this.idTopLeftText = idTopLeftText;
    this.idTopLeftView = idTopLeftView;
    this.idTopMiddleImage = idTopMiddleImage;
    this.idTopMiddleText = idTopMiddleText;
    this.idTopMiddleView = idTopMiddleView;
    this.idTopParentLayout = idTopParentLayout;
    this.idTopRightGradeImage = idTopRightGradeImage;
    this.idTopRightGradeView = idTopRightGradeView;
    this.idTopRightImage = idTopRightImage;
    this.idTopRightText = idTopRightText;
    this.idTopRightView = idTopRightView;
    this.loadingLayout = loadingLayout;
    this.timeOutBinding = timeOutBinding;
  }

  /**
   * Narrows the return type to RelativeLayout, while the ViewBinding interface declares getRoot as
   * returning View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGradeListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no parent until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradeListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. parent, when given, only supplies the root's layout
    // parameters, and adding happens in the step below.
    View root = inflater.inflate(R.layout.activity_grade_list_new, parent, false);
    // When this is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGradeListNewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A break skips the return and reaches the throw with id still set to the failing lookup. With
    // all twenty-one views present, the block returns and the throw is not reached.
    missingId: {
      id = R.id.id_grade_list_listview;
      MyListView idGradeListListview = rootView.findViewById(id);
      if (idGradeListListview == null) {
        break missingId;
      }

      id = R.id.id_grade_pullToRefresh_scrollview;
      PullToRefreshScrollView idGradePullToRefreshScrollview = rootView.findViewById(id);
      if (idGradePullToRefreshScrollview == null) {
        break missingId;
      }

      id = R.id.id_gray_shade_view;
      View idGrayShadeView = rootView.findViewById(id);
      if (idGrayShadeView == null) {
        break missingId;
      }

      id = R.id.id_gread_center_tip_layout;
      RelativeLayout idGreadCenterTipLayout = rootView.findViewById(id);
      if (idGreadCenterTipLayout == null) {
        break missingId;
      }

      id = R.id.id_loade_timelayout;
      LinearLayout idLoadeTimelayout = rootView.findViewById(id);
      if (idLoadeTimelayout == null) {
        break missingId;
      }

      id = R.id.id_no_connect_tip_iv;
      ImageView idNoConnectTipIv = rootView.findViewById(id);
      if (idNoConnectTipIv == null) {
        break missingId;
      }

      id = R.id.id_no_connect_tip_layout;
      LinearLayout idNoConnectTipLayout = rootView.findViewById(id);
      if (idNoConnectTipLayout == null) {
        break missingId;
      }

      // The root cast comes after seven lookups. A root missing idGradeListListview therefore
      // fails with the NullPointerException for that id, even if it is not a RelativeLayout. A
      // root that has those seven views but is of another type fails here with ClassCastException.
      RelativeLayout idParentLayout = (RelativeLayout) rootView;

      id = R.id.id_top_left_image;
      ImageView idTopLeftImage = rootView.findViewById(id);
      if (idTopLeftImage == null) {
        break missingId;
      }

      id = R.id.id_top_left_text;
      BrandTextView idTopLeftText = rootView.findViewById(id);
      if (idTopLeftText == null) {
        break missingId;
      }

      id = R.id.id_top_left_view;
      RelativeLayout idTopLeftView = rootView.findViewById(id);
      if (idTopLeftView == null) {
        break missingId;
      }

      id = R.id.id_top_middle_image;
      ImageView idTopMiddleImage = rootView.findViewById(id);
      if (idTopMiddleImage == null) {
        break missingId;
      }

      id = R.id.id_top_middle_text;
      BrandTextView idTopMiddleText = rootView.findViewById(id);
      if (idTopMiddleText == null) {
        break missingId;
      }

      id = R.id.id_top_middle_view;
      RelativeLayout idTopMiddleView = rootView.findViewById(id);
      if (idTopMiddleView == null) {
        break missingId;
      }

      id = R.id.id_top_parent_layout;
      RelativeLayout idTopParentLayout = rootView.findViewById(id);
      if (idTopParentLayout == null) {
        break missingId;
      }

      id = R.id.id_top_right_grade_image;
      ImageView idTopRightGradeImage = rootView.findViewById(id);
      if (idTopRightGradeImage == null) {
        break missingId;
      }

      id = R.id.id_top_right_grade_view;
      RelativeLayout idTopRightGradeView = rootView.findViewById(id);
      if (idTopRightGradeView == null) {
        break missingId;
      }

      id = R.id.id_top_right_image;
      ImageView idTopRightImage = rootView.findViewById(id);
      if (idTopRightImage == null) {
        break missingId;
      }

      id = R.id.id_top_right_text;
      BrandTextView idTopRightText = rootView.findViewById(id);
      if (idTopRightText == null) {
        break missingId;
      }

      id = R.id.id_top_right_view;
      RelativeLayout idTopRightView = rootView.findViewById(id);
      if (idTopRightView == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The null check covers only this view; its result then goes to TimeOutBinding.bind, which
      // becomes the timeOutBinding field.
      id = R.id.time_out_binding;
      View timeOutBinding = rootView.findViewById(id);
      if (timeOutBinding == null) {
        break missingId;
      }
      // Reached only when the lookup above found a view, so TimeOutBinding.bind is never handed
      // null from here.
      TimeOutBinding binding_timeOutBinding = TimeOutBinding.bind(timeOutBinding);

      return new ActivityGradeListNewBinding((RelativeLayout) rootView, idGradeListListview,
          idGradePullToRefreshScrollview, idGrayShadeView, idGreadCenterTipLayout,
          idLoadeTimelayout, idNoConnectTipIv, idNoConnectTipLayout, idParentLayout,
          idTopLeftImage, idTopLeftText, idTopLeftView, idTopMiddleImage, idTopMiddleText,
          idTopMiddleView, idTopParentLayout, idTopRightGradeImage, idTopRightGradeView,
          idTopRightImage, idTopRightText, idTopRightView, loadingLayout, binding_timeOutBinding);
    }
    // Resources.getResourceName returns the qualified package:type/entry name. For example, when
    // only the loading layout is missing, the message ends in id/loading_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
