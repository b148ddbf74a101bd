/*
 * Binds the views of the activity_choose_grade layout to typed, final fields so callers can reach
 * them without repeated lookups. Both inflate overloads inflate the layout, optionally attach it
 * to a parent, and then pass the new root to bind. Callers that already hold the inflated tree
 * call bind directly. bind looks up each required view by id in a fixed order and builds the
 * instance through the private constructor only when every lookup succeeds; the first missing view
 * stops it with an exception that names that view's id.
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
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandTextView;

/**
 * Instances come only from bind, because the constructor is private, so every field refers to a
 * view inside the tree returned by getRoot.
 */
public final class ActivityChooseGradeBinding implements ViewBinding {
  /**
   * The layout's top-level view: the same object bind received, cast to LinearLayout, and returned
   * unchanged by every getRoot call.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and non-null once constructed, because bind calls the constructor
   * only after all of its lookups return a view.
   */
  @NonNull
  public final BrandTextView idClassText;

  @NonNull
  public final ImageView idGradeGeneralListIv;

  @NonNull
  public final RelativeLayout idGradeGeneralListLayout;

  @NonNull
  public final BrandTextView idGradeGeneralListTv;

  @NonNull
  public final ImageView idGradeGeneralOneIv;

  @NonNull
  public final LinearLayout idGradeGeneralOneLayout;

  @NonNull
  public final LinearLayout idGradeGeneralParentLayout;

  @NonNull
  public final ImageView idGradeGeneralThreeIv;

  @NonNull
  public final LinearLayout idGradeGeneralThreeLayout;

  @NonNull
  public final ImageView idGradeGeneralTwoIv;

  @NonNull
  public final LinearLayout idGradeGeneralTwoLayout;

  @NonNull
  public final LinearLayout idGradeListClasssequenceLayout;

  @NonNull
  public final MyListView idGradeListListview;

  @NonNull
  public final ImageView idGradeMoreListIv;

  @NonNull
  public final RelativeLayout idGradeMoreListLayout;

  @NonNull
  public final BrandTextView idGradeMoreListTv;

  @NonNull
  public final BrandButton idGradeMoreOkBtn;

  @NonNull
  public final LinearLayout idGradeMoreParentLayout;

  @NonNull
  public final BrandButton idGradeMoreReturnBtn;

  /**
   * PullToRefreshScrollView and the list, button and text fields below use the project's own
   * component classes, so the layout must declare exactly these types under these ids.
   */
  @NonNull
  public final PullToRefreshScrollView idGradePullToRefreshScrollview;

  @NonNull
  public final ImageView idNoConnectTipIv;

  @NonNull
  public final LinearLayout idNoConnectTipLayout;

  @NonNull
  public final LinearLayout idSelectClass;

  @NonNull
  public final LinearLayout idSelectClassTime;

  @NonNull
  public final LinearLayout idSelectTeacher;

  @NonNull
  public final BrandTextView idTeacherText;

  @NonNull
  public final BrandTextView idTimeText;

  /**
   * Arguments are positional, and many share a type (several LinearLayouts, ImageViews and
   * BrandTextViews), so swapping two same-typed arguments here or at bind's call site would still
   * compile but wire the wrong views.
   */
  private ActivityChooseGradeBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idClassText, @NonNull ImageView idGradeGeneralListIv,
      @NonNull RelativeLayout idGradeGeneralListLayout, @NonNull BrandTextView idGradeGeneralListTv,
      @NonNull ImageView idGradeGeneralOneIv, @NonNull LinearLayout idGradeGeneralOneLayout,
      @NonNull LinearLayout idGradeGeneralParentLayout, @NonNull ImageView idGradeGeneralThreeIv,
      @NonNull LinearLayout idGradeGeneralThreeLayout, @NonNull ImageView idGradeGeneralTwoIv,
      @NonNull LinearLayout idGradeGeneralTwoLayout,
      @NonNull LinearLayout idGradeListClasssequenceLayout, @NonNull MyListView idGradeListListview,
      @NonNull ImageView idGradeMoreListIv, @NonNull RelativeLayout idGradeMoreListLayout,
      @NonNull BrandTextView idGradeMoreListTv, @NonNull BrandButton idGradeMoreOkBtn,
      @NonNull LinearLayout idGradeMoreParentLayout, @NonNull BrandButton idGradeMoreReturnBtn,
      @NonNull PullToRefreshScrollView idGradePullToRefreshScrollview,
      @NonNull ImageView idNoConnectTipIv, @NonNull LinearLayout idNoConnectTipLayout,
      @NonNull LinearLayout idSelectClass, @NonNull LinearLayout idSelectClassTime,
      @NonNull LinearLayout idSelectTeacher, @NonNull BrandTextView idTeacherText,
      @NonNull BrandTextView idTimeText) {
    this.rootView = rootView;
    this.idClassText = idClassText;
    this.idGradeGeneralListIv = idGradeGeneralListIv;
    this.idGradeGeneralListLayout = idGradeGeneralListLayout;
    this.idGradeGeneralListTv = idGradeGeneralListTv;
    this.idGradeGeneralOneIv = idGradeGeneralOneIv;
    this.idGradeGeneralOneLayout = idGradeGeneralOneLayout;
    this.idGradeGeneralParentLayout = idGradeGeneralParentLayout;
    this.idGradeGeneralThreeIv = idGradeGeneralThreeIv;
    this.idGradeGeneralThreeLayout = idGradeGeneralThreeLayout;
    this.idGradeGeneralTwoIv = idGradeGeneralTwoIv;
    this.idGradeGeneralTwoLayout = idGradeGeneralTwoLayout;
    this.idGradeListClasssequenceLayout = idGradeListClasssequenceLayout;
    this.idGradeListListview = idGradeListListview;
    this.idGradeMoreListIv = idGradeMoreListIv;
    this.idGradeMoreListLayout = idGradeMoreListLayout;
    this.idGradeMoreListTv = idGradeMoreListTv;
    this.idGradeMoreOkBtn = idGradeMoreOkBtn;
    this.idGradeMoreParentLayout = idGradeMoreParentLayout;
    this.idGradeMoreReturnBtn = idGradeMoreReturnBtn;
    this.idGradePullToRefreshScrollview = idGradePullToRefreshScrollview;
    this.idNoConnectTipIv = idNoConnectTipIv;
    this.idNoConnectTipLayout = idNoConnectTipLayout;
    this.idSelectClass = idSelectClass;
    this.idSelectClassTime = idSelectClassTime;
    this.idSelectTeacher = idSelectTeacher;
    this.idTeacherText = idTeacherText;
    this.idTimeText = idTimeText;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, which is the type bind casts the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the inflated root gets no layout params from any
   * parent.
   */
  @NonNull
  public static ActivityChooseGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout's own root rather
    // than the parent. That root is what bind needs, and the parent still supplies layout params
    // when it is non-null.
    View root = inflater.inflate(R.layout.activity_choose_grade, parent, false);
    // attachToParent true requires a non-null parent; otherwise the addView call fails. addView
    // places the root after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes the root of an already inflated activity_choose_grade tree and searches it and its
   * descendants for each required id.
   */
  @NonNull
  public static ActivityChooseGradeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it still names the view that
    // was not found.
    int id;
    // The labeled block can end normally only through its return; every break jumps to the throw
    // below it.
    missingId: {
      // Lookups run in a fixed order and the first null wins. For example, if both
      // id_grade_general_one_iv and id_time_text are absent, the message names
      // id_grade_general_one_iv, because its check comes earlier.
      id = R.id.id_class_text;
      BrandTextView idClassText = rootView.findViewById(id);
      if (idClassText == null) {
        break missingId;
      }

      id = R.id.id_grade_general_list_iv;
      ImageView idGradeGeneralListIv = rootView.findViewById(id);
      if (idGradeGeneralListIv == null) {
        break missingId;
      }

      id = R.id.id_grade_general_list_layout;
      RelativeLayout idGradeGeneralListLayout = rootView.findViewById(id);
      if (idGradeGeneralListLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_general_list_tv;
      BrandTextView idGradeGeneralListTv = rootView.findViewById(id);
      if (idGradeGeneralListTv == null) {
        break missingId;
      }

      id = R.id.id_grade_general_one_iv;
      ImageView idGradeGeneralOneIv = rootView.findViewById(id);
      if (idGradeGeneralOneIv == null) {
        break missingId;
      }

      id = R.id.id_grade_general_one_layout;
      LinearLayout idGradeGeneralOneLayout = rootView.findViewById(id);
      if (idGradeGeneralOneLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_general_parent_layout;
      LinearLayout idGradeGeneralParentLayout = rootView.findViewById(id);
      if (idGradeGeneralParentLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_general_three_iv;
      ImageView idGradeGeneralThreeIv = rootView.findViewById(id);
      if (idGradeGeneralThreeIv == null) {
        break missingId;
      }

      id = R.id.id_grade_general_three_layout;
      LinearLayout idGradeGeneralThreeLayout = rootView.findViewById(id);
      if (idGradeGeneralThreeLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_general_two_iv;
      ImageView idGradeGeneralTwoIv = rootView.findViewById(id);
      if (idGradeGeneralTwoIv == null) {
        break missingId;
      }

      id = R.id.id_grade_general_two_layout;
      LinearLayout idGradeGeneralTwoLayout = rootView.findViewById(id);
      if (idGradeGeneralTwoLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_list_classsequence_layout;
      LinearLayout idGradeListClasssequenceLayout = rootView.findViewById(id);
      if (idGradeListClasssequenceLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_list_listview;
      // findViewById is generic, so a view found under this id but of another class fails with
      // ClassCastException at this assignment instead of reaching the null check.
      MyListView idGradeListListview = rootView.findViewById(id);
      if (idGradeListListview == null) {
        break missingId;
      }

      id = R.id.id_grade_more_list_iv;
      ImageView idGradeMoreListIv = rootView.findViewById(id);
      if (idGradeMoreListIv == null) {
        break missingId;
      }

      id = R.id.id_grade_more_list_layout;
      RelativeLayout idGradeMoreListLayout = rootView.findViewById(id);
      if (idGradeMoreListLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_more_list_tv;
      BrandTextView idGradeMoreListTv = rootView.findViewById(id);
      if (idGradeMoreListTv == null) {
        break missingId;
      }

      id = R.id.id_grade_more_ok_btn;
      BrandButton idGradeMoreOkBtn = rootView.findViewById(id);
      if (idGradeMoreOkBtn == null) {
        break missingId;
      }

      id = R.id.id_grade_more_parent_layout;
      LinearLayout idGradeMoreParentLayout = rootView.findViewById(id);
      if (idGradeMoreParentLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_more_return_btn;
      BrandButton idGradeMoreReturnBtn = rootView.findViewById(id);
      if (idGradeMoreReturnBtn == null) {
        break missingId;
      }

      id = R.id.id_grade_pullToRefresh_scrollview;
      PullToRefreshScrollView idGradePullToRefreshScrollview = rootView.findViewById(id);
      if (idGradePullToRefreshScrollview == null) {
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

      id = R.id.id_select_class;
      LinearLayout idSelectClass = rootView.findViewById(id);
      if (idSelectClass == null) {
        break missingId;
      }

      id = R.id.id_select_class_time;
      LinearLayout idSelectClassTime = rootView.findViewById(id);
      if (idSelectClassTime == null) {
        break missingId;
      }

      id = R.id.id_select_teacher;
      LinearLayout idSelectTeacher = rootView.findViewById(id);
      if (idSelectTeacher == null) {
        break missingId;
      }

      id = R.id.id_teacher_text;
      BrandTextView idTeacherText = rootView.findViewById(id);
      if (idTeacherText == null) {
        break missingId;
      }

      id = R.id.id_time_text;
      BrandTextView idTimeText = rootView.findViewById(id);
      if (idTimeText == null) {
        break missingId;
      }

      // Reached only after every lookup above returned a view. The cast requires the layout's
      // top-level element to be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ActivityChooseGradeBinding((LinearLayout) rootView, idClassText, idGradeGeneralListIv,
          idGradeGeneralListLayout, idGradeGeneralListTv, idGradeGeneralOneIv,
          idGradeGeneralOneLayout, idGradeGeneralParentLayout, idGradeGeneralThreeIv,
          idGradeGeneralThreeLayout, idGradeGeneralTwoIv, idGradeGeneralTwoLayout,
          idGradeListClasssequenceLayout, idGradeListListview, idGradeMoreListIv,
          idGradeMoreListLayout, idGradeMoreListTv, idGradeMoreOkBtn, idGradeMoreParentLayout,
          idGradeMoreReturnBtn, idGradePullToRefreshScrollview, idNoConnectTipIv,
          idNoConnectTipLayout, idSelectClass, idSelectClassTime, idSelectTeacher, idTeacherText,
          idTimeText);
    }
    // Turns the numeric id of the failed lookup into its package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound instance holding null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
