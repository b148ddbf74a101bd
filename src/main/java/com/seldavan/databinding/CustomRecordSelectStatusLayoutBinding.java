/*
 * Holds typed references to the views of the custom_record_select_status_layout layout so callers
 * reach them as fields instead of repeated findViewById lookups. Either inflate overload builds
 * the view tree and hands its root to bind. bind looks up each of the 27 required ids in a fixed
 * order, casts each view to its declared type and passes them all to the private constructor. A
 * binding therefore exists only when every required view was found; otherwise bind throws a
 * NullPointerException naming the id that failed. All fields are final and set once, so one
 * binding stays tied to one view tree.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandEditText;
import com.seldavan.util.component.textview.BrandTextView;

public final class CustomRecordSelectStatusLayoutBinding implements ViewBinding {
  /**
   * The layout's top-level view, typed as LinearLayout because bind casts the root to that type;
   * it is private and reached through getRoot, the accessor the ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the descendant view that bind found under the id it pairs with, such
   * as R.id.id_aft_time_layout here; none can be null, because bind creates no binding when a
   * lookup fails.
   */
  @NonNull
  public final LinearLayout idAftTimeLayout;

  @NonNull
  public final BrandTextView idAgeRange;

  @NonNull
  public final RelativeLayout idAgree;

  @NonNull
  public final RelativeLayout idBack;

  @NonNull
  public final LinearLayout idClearLayout;

  @NonNull
  public final LinearLayout idCustomLabelLayout;

  @NonNull
  public final BrandTextView idCustomLabelTv;

  @NonNull
  public final BrandTextView idCustonCreateTimeMonthTv;

  @NonNull
  public final BrandTextView idCustonCreateTimeYearTv;

  @NonNull
  public final LinearLayout idOtherConditionLayout;

  @NonNull
  public final LinearLayout idPreTimeLayout;

  @NonNull
  public final LinearLayout idSaleStatusLayout;

  @NonNull
  public final BrandTextView idSaleStatusTv;

  @NonNull
  public final LinearLayout idSalesLayout;

  @NonNull
  public final BrandTextView idSalesTv;

  @NonNull
  public final LinearLayout idSearchLayout;

  @NonNull
  public final BrandEditText idSearchText;

  @NonNull
  public final BrandButton idSelectAgreeBtn;

  @NonNull
  public final LinearLayout idSelectLayout;

  @NonNull
  public final ListView idSelectListView;

  @NonNull
  public final BrandButton idSelectResetBtn;

  @NonNull
  public final LinearLayout idSignStatusLayout;

  @NonNull
  public final BrandTextView idSignStatusTv;

  @NonNull
  public final LinearLayout idStudentAgeLayout;

  /**
   * This field and idStudentAgeMinTv are BrandEditText, not BrandTextView like the other fields
   * ending in Tv, and bind casts their views to that type.
   */
  @NonNull
  public final BrandEditText idStudentAgeMaxTv;

  @NonNull
  public final BrandEditText idStudentAgeMinTv;

  @NonNull
  public final BrandTextView idTopCenterTv;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores the
   * references as given and checks nothing itself.
   */
  private CustomRecordSelectStatusLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idAftTimeLayout, @NonNull BrandTextView idAgeRange,
      @NonNull RelativeLayout idAgree, @NonNull RelativeLayout idBack,
      @NonNull LinearLayout idClearLayout, @NonNull LinearLayout idCustomLabelLayout,
      @NonNull BrandTextView idCustomLabelTv, @NonNull BrandTextView idCustonCreateTimeMonthTv,
      @NonNull BrandTextView idCustonCreateTimeYearTv, @NonNull LinearLayout idOtherConditionLayout,
      @NonNull LinearLayout idPreTimeLayout, @NonNull LinearLayout idSaleStatusLayout,
      @NonNull BrandTextView idSaleStatusTv, @NonNull LinearLayout idSalesLayout,
      @NonNull BrandTextView idSalesTv, @NonNull LinearLayout idSearchLayout,
      @NonNull BrandEditText idSearchText, @NonNull BrandButton idSelectAgreeBtn,
      @NonNull LinearLayout idSelectLayout, @NonNull ListView idSelectListView,
      @NonNull BrandButton idSelectResetBtn, @NonNull LinearLayout idSignStatusLayout,
      @NonNull BrandTextView idSignStatusTv, @NonNull LinearLayout idStudentAgeLayout,
      @NonNull BrandEditText idStudentAgeMaxTv, @NonNull BrandEditText idStudentAgeMinTv,
      @NonNull BrandTextView idTopCenterTv) {
    this.rootView = rootView;
    this.idAftTimeLayout = idAftTimeLayout;
    this.idAgeRange = idAgeRange;
    this.idAgree = idAgree;
    this.idBack = idBack;
    this.idClearLayout = idClearLayout;
    this.idCustomLabelLayout = idCustomLabelLayout;
    this.idCustomLabelTv = idCustomLabelTv;
    this.idCustonCreateTimeMonthTv = idCustonCreateTimeMonthTv;
    this.idCustonCreateTimeYearTv = idCustonCreateTimeYearTv;
    this.idOtherConditionLayout = idOtherConditionLayout;
    this.idPreTimeLayout = idPreTimeLayout;
    this.idSaleStatusLayout = idSaleStatusLayout;
    this.idSaleStatusTv = idSaleStatusTv;
    this.idSalesLayout = idSalesLayout;
    this.idSalesTv = idSalesTv;
    this.idSearchLayout = idSearchLayout;
    this.idSearchText = idSearchText;
    this.idSelectAgreeBtn = idSelectAgreeBtn;
    this.idSelectLayout = idSelectLayout;
    this.idSelectListView = idSelectListView;
    this.idSelectResetBtn = idSelectResetBtn;
    this.idSignStatusLayout = idSignStatusLayout;
    this.idSignStatusTv = idSignStatusTv;
    this.idStudentAgeLayout = idStudentAgeLayout;
    this.idStudentAgeMaxTv = idStudentAgeMaxTv;
    this.idStudentAgeMinTv = idStudentAgeMinTv;
    this.idTopCenterTv = idTopCenterTv;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, so the root and every field view belong
   * to one tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the layout_ attributes of the root are not turned into layout params,
   * and the root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static CustomRecordSelectStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is then added to it with addView.
   */
  @NonNull
  public static CustomRecordSelectStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that it returns the layout's own root rather than parent;
    // a given parent still supplies layout params for the root, and attaching is done separately
    // below, so bind always receives the LinearLayout root.
    View root = inflater.inflate(R.layout.custom_record_select_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over a tree that already exists; rootView must itself be a LinearLayout, and
   * each id below must resolve to a view of its cast type, or a ClassCastException is thrown
   * instead of the NullPointerException.
   */
  @NonNull
  public static CustomRecordSelectStatusLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // findViewById searches rootView and all of its descendants; because the checks run in this
      // fixed order, only one id is reported even when several views are absent.
      id = R.id.id_aft_time_layout;
      LinearLayout idAftTimeLayout = (LinearLayout) rootView.findViewById(id);
      if (idAftTimeLayout == null) {
        break missingId;
      }

      id = R.id.id_age_range;
      BrandTextView idAgeRange = (BrandTextView) rootView.findViewById(id);
      if (idAgeRange == null) {
        break missingId;
      }

      id = R.id.id_agree;
      RelativeLayout idAgree = (RelativeLayout) rootView.findViewById(id);
      if (idAgree == null) {
        break missingId;
      }

      id = R.id.id_back;
      RelativeLayout idBack = (RelativeLayout) rootView.findViewById(id);
      if (idBack == null) {
        break missingId;
      }

      id = R.id.id_clear_layout;
      LinearLayout idClearLayout = (LinearLayout) rootView.findViewById(id);
      if (idClearLayout == null) {
        break missingId;
      }

      id = R.id.id_custom_label_layout;
      LinearLayout idCustomLabelLayout = (LinearLayout) rootView.findViewById(id);
      if (idCustomLabelLayout == null) {
        break missingId;
      }

      id = R.id.id_custom_label_tv;
      BrandTextView idCustomLabelTv = (BrandTextView) rootView.findViewById(id);
      if (idCustomLabelTv == null) {
        break missingId;
      }

      id = R.id.id_custon_create_time_month_tv;
      BrandTextView idCustonCreateTimeMonthTv = (BrandTextView) rootView.findViewById(id);
      if (idCustonCreateTimeMonthTv == null) {
        break missingId;
      }

      id = R.id.id_custon_create_time_year_tv;
      BrandTextView idCustonCreateTimeYearTv = (BrandTextView) rootView.findViewById(id);
      if (idCustonCreateTimeYearTv == null) {
        break missingId;
      }

      id = R.id.id_other_condition_layout;
      LinearLayout idOtherConditionLayout = (LinearLayout) rootView.findViewById(id);
      if (idOtherConditionLayout == null) {
        break missingId;
      }

      id = R.id.id_pre_time_layout;
      LinearLayout idPreTimeLayout = (LinearLayout) rootView.findViewById(id);
      if (idPreTimeLayout == null) {
        break missingId;
      }

      id = R.id.id_sale_status_layout;
      LinearLayout idSaleStatusLayout = (LinearLayout) rootView.findViewById(id);
      if (idSaleStatusLayout == null) {
        break missingId;
      }

      id = R.id.id_sale_status_tv;
      BrandTextView idSaleStatusTv = (BrandTextView) rootView.findViewById(id);
      if (idSaleStatusTv == null) {
        break missingId;
      }

      id = R.id.id_sales_layout;
      LinearLayout idSalesLayout = (LinearLayout) rootView.findViewById(id);
      if (idSalesLayout == null) {
        break missingId;
      }

      id = R.id.id_sales_tv;
      BrandTextView idSalesTv = (BrandTextView) rootView.findViewById(id);
      if (idSalesTv == null) {
        break missingId;
      }

      id = R.id.id_search_layout;
      LinearLayout idSearchLayout = (LinearLayout) rootView.findViewById(id);
      if (idSearchLayout == null) {
        break missingId;
      }

      id = R.id.id_search_text;
      BrandEditText idSearchText = (BrandEditText) rootView.findViewById(id);
      if (idSearchText == null) {
        break missingId;
      }

      id = R.id.id_select_agree_btn;
      BrandButton idSelectAgreeBtn = (BrandButton) rootView.findViewById(id);
      if (idSelectAgreeBtn == null) {
        break missingId;
      }

      id = R.id.id_select_layout;
      LinearLayout idSelectLayout = (LinearLayout) rootView.findViewById(id);
      if (idSelectLayout == null) {
        break missingId;
      }

      // This id mixes case, id_select_listView, and resource ids are case sensitive, so the layout
      // must spell it exactly this way for the lookup to succeed.
      id = R.id.id_select_listView;
      ListView idSelectListView = (ListView) rootView.findViewById(id);
      if (idSelectListView == null) {
        break missingId;
      }

      id = R.id.id_select_reset_btn;
      BrandButton idSelectResetBtn = (BrandButton) rootView.findViewById(id);
      if (idSelectResetBtn == null) {
        break missingId;
      }

      id = R.id.id_sign_status_layout;
      LinearLayout idSignStatusLayout = (LinearLayout) rootView.findViewById(id);
      if (idSignStatusLayout == null) {
        break missingId;
      }

      id = R.id.id_sign_status_tv;
      BrandTextView idSignStatusTv = (BrandTextView) rootView.findViewById(id);
      if (idSignStatusTv == null) {
        break missingId;
      }

      id = R.id.id_student_age_layout;
      LinearLayout idStudentAgeLayout = (LinearLayout) rootView.findViewById(id);
      if (idStudentAgeLayout == null) {
        break missingId;
      }

      id = R.id.id_student_age_max_tv;
      BrandEditText idStudentAgeMaxTv = (BrandEditText) rootView.findViewById(id);
      if (idStudentAgeMaxTv == null) {
        break missingId;
      }

      id = R.id.id_student_age_min_tv;
      BrandEditText idStudentAgeMinTv = (BrandEditText) rootView.findViewById(id);
      if (idStudentAgeMinTv == null) {
        break missingId;
      }

      id = R.id.id_top_center_tv;
      BrandTextView idTopCenterTv = (BrandTextView) rootView.findViewById(id);
      if (idTopCenterTv == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned views; the cast of rootView to LinearLayout
      // happens here, after the child lookups have passed.
      return new CustomRecordSelectStatusLayoutBinding((LinearLayout) rootView, idAftTimeLayout,
          idAgeRange, idAgree, idBack, idClearLayout, idCustomLabelLayout, idCustomLabelTv,
          idCustonCreateTimeMonthTv, idCustonCreateTimeYearTv, idOtherConditionLayout,
          idPreTimeLayout, idSaleStatusLayout, idSaleStatusTv, idSalesLayout, idSalesTv,
          idSearchLayout, idSearchText, idSelectAgreeBtn, idSelectLayout, idSelectListView,
          idSelectResetBtn, idSignStatusLayout, idSignStatusTv, idStudentAgeLayout,
          idStudentAgeMaxTv, idStudentAgeMinTv, idTopCenterTv);
    }
    // id still holds the resource id of the failed lookup, and getResourceName turns it into the
    // package:id/entry form; for example, if id_sales_tv is absent, the first 14 checks pass and
    // the message ends in ":id/id_sales_tv".
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads end in bind, so they throw this too; a layout that no longer contains
    // one of these ids fails here when it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
