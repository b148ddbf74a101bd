/*
 * Holds typed references to the views in the activity_contract_history layout that bind looks up,
 * so callers use fields instead of repeated findViewById calls. Both inflate overloads build the
 * view tree and pass its root to bind. bind resolves each ID in a fixed order and builds an
 * instance only when all are present; otherwise it throws a NullPointerException naming the first
 * ID it could not find. The empty-state container is exposed as a LoadEmptyLayoutBinding rather
 * than as a raw view. Every field is set once, and getRoot returns the top LinearLayout.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.pulltorefresh.PullToRefreshScrollView;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandTextView;

/**
 * Only obtainable through inflate or bind because the constructor is private, and since bind
 * null-checks every lookup, no public field of a returned instance is null.
 */
public final class ActivityContractHistoryBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts whatever root it is given to LinearLayout, so a root of
   * another type fails with ClassCastException before this is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView idContractHistoryListview;

  @NonNull
  public final BrandTextView idContractHistorySale;

  @NonNull
  public final BrandTextView idContractHistoryStudent;

  @NonNull
  public final BrandTextView idContractHistoryTime;

  @NonNull
  public final BrandTextView idContractHistoryType;

  @NonNull
  public final ImageView idExpandIv;

  @NonNull
  public final LinearLayout idExpandLayout;

  @NonNull
  public final LinearLayout idExpandeSelectLayout;

  @NonNull
  public final LinearLayout idGradeMoreParentLayout;

  @NonNull
  public final BrandButton idOkBtn;

  @NonNull
  public final PullToRefreshScrollView idRefreshScrollView;

  @NonNull
  public final BrandButton idReturnBtn;

  @NonNull
  public final LinearLayout idSelectSaleLayout;

  @NonNull
  public final LinearLayout idSelectStudentLayout;

  @NonNull
  public final LinearLayout idSelectTimeLayout;

  @NonNull
  public final LinearLayout idSelectTypeLayout;

  /**
   * Declared as plain View, so callers must cast it themselves if they need a narrower type.
   */
  @NonNull
  public final View idStandView;

  @NonNull
  public final BrandTextView idTopTv;

  /**
   * Holds a nested binding built over the found container, not the container view itself, so the
   * empty-state children are reached through this object.
   */
  @NonNull
  public final LoadEmptyLayoutBinding loadEmptyBinding;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * Performs no lookups or null checks; the non-null guarantee on every field comes entirely from
   * bind, its only caller.
   */
  private ActivityContractHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView idContractHistoryListview, @NonNull BrandTextView idContractHistorySale,
      @NonNull BrandTextView idContractHistoryStudent, @NonNull BrandTextView idContractHistoryTime,
      @NonNull BrandTextView idContractHistoryType, @NonNull ImageView idExpandIv,
      @NonNull LinearLayout idExpandLayout, @NonNull LinearLayout idExpandeSelectLayout,
      @NonNull LinearLayout idGradeMoreParentLayout, @NonNull BrandButton idOkBtn,
      @NonNull PullToRefreshScrollView idRefreshScrollView, @NonNull BrandButton idReturnBtn,
      @NonNull LinearLayout idSelectSaleLayout, @NonNull LinearLayout idSelectStudentLayout,
      @NonNull LinearLayout idSelectTimeLayout, @NonNull LinearLayout idSelectTypeLayout,
      @NonNull View idStandView, @NonNull BrandTextView idTopTv,
      @NonNull LoadEmptyLayoutBinding loadEmptyBinding, @NonNull LinearLayout loadingLayout) {
    this.rootView = rootView;
    this.idContractHistoryListview = idContractHistoryListview;
    this.idContractHistorySale = idContractHistorySale;
    this.idContractHistoryStudent = idContractHistoryStudent;
    this.idContractHistoryTime = idContractHistoryTime;
    this.idContractHistoryType = idContractHistoryType;
    this.idExpandIv = idExpandIv;
    this.idExpandLayout = idExpandLayout;
    this.idExpandeSelectLayout = idExpandeSelectLayout;
    this.idGradeMoreParentLayout = idGradeMoreParentLayout;
    this.idOkBtn = idOkBtn;
    this.idRefreshScrollView = idRefreshScrollView;
    this.idReturnBtn = idReturnBtn;
    this.idSelectSaleLayout = idSelectSaleLayout;
    this.idSelectStudentLayout = idSelectStudentLayout;
    this.idSelectTimeLayout = idSelectTimeLayout;
    this.idSelectTypeLayout = idSelectTypeLayout;
    this.idStandView = idStandView;
    this.idTopTv = idTopTv;
    this.loadEmptyBinding = loadEmptyBinding;
    this.loadingLayout = loadingLayout;
  }

  /**
   * Returns the same LinearLayout on every call: the view to show or add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form. The root gets no layout params from a container and is left detached, so the
   * caller must attach or set it as content.
   */
  @NonNull
  public static ActivityContractHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls parent.addView on it directly.
   */
  @NonNull
  public static ActivityContractHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root and not the parent. A
    // given parent still supplies the LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_contract_history, parent, false);
    // Attaching by hand afterwards keeps root pointing at the inflated view, which is what bind
    // expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate, as long as rootView is a
   * LinearLayout containing every ID below. findViewById also checks rootView itself, and for a
   * duplicated ID it keeps the first match in its traversal.
   */
  @NonNull
  public static ActivityContractHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets a failed lookup skip the constructor with id still holding the ID
    // that failed. For example, if id_ok_btn is absent, the nine lookups before it succeed, id
    // stays R.id.id_ok_btn, and the exception names that resource.
    missingId: {
      // Lookups run in field order, so when several views are missing only the earliest one in
      // this sequence is reported.
      id = R.id.id_contract_history_listview;
      MyListView idContractHistoryListview = rootView.findViewById(id);
      if (idContractHistoryListview == null) {
        break missingId;
      }

      id = R.id.id_contract_history_sale;
      BrandTextView idContractHistorySale = rootView.findViewById(id);
      if (idContractHistorySale == null) {
        break missingId;
      }

      id = R.id.id_contract_history_student;
      BrandTextView idContractHistoryStudent = rootView.findViewById(id);
      if (idContractHistoryStudent == null) {
        break missingId;
      }

      id = R.id.id_contract_history_time;
      BrandTextView idContractHistoryTime = rootView.findViewById(id);
      if (idContractHistoryTime == null) {
        break missingId;
      }

      id = R.id.id_contract_history_type;
      BrandTextView idContractHistoryType = rootView.findViewById(id);
      if (idContractHistoryType == null) {
        break missingId;
      }

      id = R.id.id_expand_iv;
      ImageView idExpandIv = rootView.findViewById(id);
      if (idExpandIv == null) {
        break missingId;
      }

      id = R.id.id_expand_layout;
      LinearLayout idExpandLayout = rootView.findViewById(id);
      if (idExpandLayout == null) {
        break missingId;
      }

      id = R.id.id_expande_select_layout;
      LinearLayout idExpandeSelectLayout = rootView.findViewById(id);
      if (idExpandeSelectLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_more_parent_layout;
      LinearLayout idGradeMoreParentLayout = rootView.findViewById(id);
      if (idGradeMoreParentLayout == null) {
        break missingId;
      }

      id = R.id.id_ok_btn;
      BrandButton idOkBtn = rootView.findViewById(id);
      if (idOkBtn == null) {
        break missingId;
      }

      id = R.id.id_refresh_scrollView;
      PullToRefreshScrollView idRefreshScrollView = rootView.findViewById(id);
      if (idRefreshScrollView == null) {
        break missingId;
      }

      id = R.id.id_return_btn;
      BrandButton idReturnBtn = rootView.findViewById(id);
      if (idReturnBtn == null) {
        break missingId;
      }

      id = R.id.id_select_sale_layout;
      LinearLayout idSelectSaleLayout = rootView.findViewById(id);
      if (idSelectSaleLayout == null) {
        break missingId;
      }

      id = R.id.id_select_student_layout;
      LinearLayout idSelectStudentLayout = rootView.findViewById(id);
      if (idSelectStudentLayout == null) {
        break missingId;
      }

      id = R.id.id_select_time_layout;
      LinearLayout idSelectTimeLayout = rootView.findViewById(id);
      if (idSelectTimeLayout == null) {
        break missingId;
      }

      id = R.id.id_select_type_layout;
      LinearLayout idSelectTypeLayout = rootView.findViewById(id);
      if (idSelectTypeLayout == null) {
        break missingId;
      }

      id = R.id.id_stand_view;
      View idStandView = rootView.findViewById(id);
      if (idStandView == null) {
        break missingId;
      }

      id = R.id.id_top_tv;
      BrandTextView idTopTv = rootView.findViewById(id);
      if (idTopTv == null) {
        break missingId;
      }

      // Found first as a plain View. Only after the null check is it handed to the nested binding,
      // so a missing container is reported under this ID.
      id = R.id.load_empty_binding;
      View loadEmptyBinding = rootView.findViewById(id);
      if (loadEmptyBinding == null) {
        break missingId;
      }
      // The nested binding is created before the loading_layout check, so any failure raised
      // inside LoadEmptyLayoutBinding.bind surfaces before a missing loading_layout would be
      // reported.
      LoadEmptyLayoutBinding binding_loadEmptyBinding = LoadEmptyLayoutBinding.bind(loadEmptyBinding);

      id = R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The LinearLayout cast happens here, after all ID
      // checks, so a wrongly typed root with all IDs present fails with ClassCastException rather
      // than the missing-view message.
      return new ActivityContractHistoryBinding((LinearLayout) rootView, idContractHistoryListview,
          idContractHistorySale, idContractHistoryStudent, idContractHistoryTime,
          idContractHistoryType, idExpandIv, idExpandLayout, idExpandeSelectLayout,
          idGradeMoreParentLayout, idOkBtn, idRefreshScrollView, idReturnBtn, idSelectSaleLayout,
          idSelectStudentLayout, idSelectTimeLayout, idSelectTypeLayout, idStandView, idTopTv,
          binding_loadEmptyBinding, loadingLayout);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
