/*
 * Binds the views of the custom_record_select_status_custom_allocation_layout resource to typed,
 * non-null fields. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated view to bind. Both inflate paths end in bind, which looks up each
 * required id under the root and hands the results to the private constructor. If any lookup
 * returns null, bind stops at that id and throws a NullPointerException naming it, so an instance
 * exists only when every view was found. The object keeps no state beyond these references, and
 * getRoot returns the outer LinearLayout for placing on screen.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * Keeps one final reference per looked-up view plus the root; nothing in it is reassigned after
 * construction, so the fields always point at the same view tree that was bound.
 */
public final class CustomRecordSelectStatusCustomAllocationLayoutBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout because bind casts the view it receives to that class;
   * callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor, and bind only calls the constructor
   * after checking every lookup against null, so callers can use these fields without null checks.
   */
  @NonNull
  public final LinearLayout idAftTimeLayout;

  @NonNull
  public final LinearLayout idAgeLayout;

  @NonNull
  public final BrandTextView idAgeTv;

  /**
   * Declared as RelativeLayout; findViewById returns whatever class the layout inflated, so if the
   * XML tag for this id changes to another view class, the assignment in bind fails with a
   * ClassCastException at runtime instead of reaching the null check.
   */
  @NonNull
  public final RelativeLayout idAgree;

  @NonNull
  public final RelativeLayout idBack;

  @NonNull
  public final LinearLayout idCustomChannelLayout;

  @NonNull
  public final BrandTextView idCustomChannelTv;

  @NonNull
  public final LinearLayout idCustomCollectorLayout;

  @NonNull
  public final BrandTextView idCustomCollectorTv;

  @NonNull
  public final LinearLayout idCustomLabelLayout;

  @NonNull
  public final BrandTextView idCustomLabelTv;

  @NonNull
  public final LinearLayout idCustomMarketersLayout;

  @NonNull
  public final BrandTextView idCustomMarketersTv;

  @NonNull
  public final LinearLayout idCustomNoFollowDaysLayout;

  @NonNull
  public final BrandTextView idCustomNoFollowDaysTv;

  @NonNull
  public final BrandTextView idCustonCreateTimeMonthTv;

  @NonNull
  public final BrandTextView idCustonCreateTimeYearTv;

  @NonNull
  public final ImageView idFilterIv;

  @NonNull
  public final LinearLayout idIntentionClassLayout;

  /**
   * The binding sets no adapter on this list, so it shows no rows until the caller supplies one.
   */
  @NonNull
  public final ListView idIntentionClassListView;

  @NonNull
  public final BrandTextView idIntentionClassTv;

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

  /**
   * Exposed only as a reference; nothing here reads, clears or watches its text, so any search
   * handling belongs to the caller.
   */
  @NonNull
  public final BrandEditText idSearchText;

  /**
   * Neither button gets a click listener during binding; the caller must register its own handlers
   * after bind returns.
   */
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

  /**
   * Its lookup is the last one in bind, so it is the final id that can be reported as missing.
   */
  @NonNull
  public final BrandTextView idTopCenterTv;

  /**
   * Private so that bind is the only way to build an instance. Arguments are positional, so the
   * order in the call at the end of bind must match this parameter list exactly; swapping two
   * views of the same type would compile but wire the wrong views.
   */
  private CustomRecordSelectStatusCustomAllocationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idAftTimeLayout, @NonNull LinearLayout idAgeLayout,
      @NonNull BrandTextView idAgeTv, @NonNull RelativeLayout idAgree,
      @NonNull RelativeLayout idBack, @NonNull LinearLayout idCustomChannelLayout,
      @NonNull BrandTextView idCustomChannelTv, @NonNull LinearLayout idCustomCollectorLayout,
      @NonNull BrandTextView idCustomCollectorTv, @NonNull LinearLayout idCustomLabelLayout,
      @NonNull BrandTextView idCustomLabelTv, @NonNull LinearLayout idCustomMarketersLayout,
      @NonNull BrandTextView idCustomMarketersTv, @NonNull LinearLayout idCustomNoFollowDaysLayout,
      @NonNull BrandTextView idCustomNoFollowDaysTv,
      @NonNull BrandTextView idCustonCreateTimeMonthTv,
      @NonNull BrandTextView idCustonCreateTimeYearTv, @NonNull ImageView idFilterIv,
      @NonNull LinearLayout idIntentionClassLayout, @NonNull ListView idIntentionClassListView,
      @NonNull BrandTextView idIntentionClassTv, @NonNull LinearLayout idOtherConditionLayout,
      @NonNull LinearLayout idPreTimeLayout,
      @NonNull LinearLayout idSaleStatusLayout, @NonNull BrandTextView idSaleStatusTv,
      @NonNull LinearLayout idSalesLayout, @NonNull BrandTextView idSalesTv,
      @NonNull BrandEditText idSearchText, @NonNull BrandButton idSelectAgreeBtn,
      @NonNull LinearLayout idSelectLayout, @NonNull ListView idSelectListView,
      @NonNull BrandButton idSelectResetBtn, @NonNull LinearLayout idSignStatusLayout,
      @NonNull BrandTextView idSignStatusTv, @NonNull BrandTextView idTopCenterTv) {
    // Only stores references; no view is measured, changed or given listeners here, so
    // constructing the binding has no visible effect.
    this.rootView = rootView;
    this.idAftTimeLayout = idAftTimeLayout;
    this.idAgeLayout = idAgeLayout;
    this.idAgeTv = idAgeTv;
    this.idAgree = idAgree;
    this.idBack = idBack;
    this.idCustomChannelLayout = idCustomChannelLayout;
    this.idCustomChannelTv = idCustomChannelTv;
    this.idCustomCollectorLayout = idCustomCollectorLayout;
    this.idCustomCollectorTv = idCustomCollectorTv;
    this.idCustomLabelLayout = idCustomLabelLayout;
    this.idCustomLabelTv = idCustomLabelTv;
    this.idCustomMarketersLayout = idCustomMarketersLayout;
    this.idCustomMarketersTv = idCustomMarketersTv;
    this.idCustomNoFollowDaysLayout = idCustomNoFollowDaysLayout;
    this.idCustomNoFollowDaysTv = idCustomNoFollowDaysTv;
    this.idCustonCreateTimeMonthTv = idCustonCreateTimeMonthTv;
    this.idCustonCreateTimeYearTv = idCustonCreateTimeYearTv;
    this.idFilterIv = idFilterIv;
    this.idIntentionClassLayout = idIntentionClassLayout;
    this.idIntentionClassListView = idIntentionClassListView;
    this.idIntentionClassTv = idIntentionClassTv;
    this.idOtherConditionLayout = idOtherConditionLayout;
    this.idPreTimeLayout = idPreTimeLayout;

    this.idSaleStatusLayout = idSaleStatusLayout;
    this.idSaleStatusTv = idSaleStatusTv;
    this.idSalesLayout = idSalesLayout;
    this.idSalesTv = idSalesTv;
    this.idSearchText = idSearchText;
    this.idSelectAgreeBtn = idSelectAgreeBtn;
    this.idSelectLayout = idSelectLayout;
    this.idSelectListView = idSelectListView;
    this.idSelectResetBtn = idSelectResetBtn;
    this.idSignStatusLayout = idSignStatusLayout;
    this.idSignStatusTv = idSignStatusTv;
    this.idTopCenterTv = idTopCenterTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, which for the inflate methods is the
    // freshly inflated layout root.
    return rootView;
  }

  @NonNull
  public static CustomRecordSelectStatusCustomAllocationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ parameters from the XML have no parent to be resolved
    // against, and the new view is not attached anywhere; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRecordSelectStatusCustomAllocationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params suited to
    // that parent without adding the view yet. If attachToParent is true, parent must be non-null,
    // because the next step calls addView on it.
    View root = inflater.inflate(R.layout.custom_record_select_status_custom_allocation_layout, parent, false);
    if (attachToParent) {
      // addView with no index appends the root after the parent's existing children.
      parent.addView(root);
    }
    // Both inflate overloads finish here, so they share bind's rules: a missing view throws after
    // inflation, and a newly attached root stays in the parent even then.
    return bind(root);
  }

  @NonNull
  public static CustomRecordSelectStatusCustomAllocationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Any break out of this labeled block skips the return and falls through to the error path
    // below, with id still holding the value of the failed lookup.
    missingId: {
      // Lookups run in a fixed order, and only the first failure is reported. For example, if both
      // id_age_tv and id_back are absent, id holds R.id.id_age_tv when the block exits, so only
      // that name appears in the message.
      id = R.id.id_aft_time_layout;
      // findViewById checks rootView itself and then its descendants, returning the first match;
      // if the layout reuses an id, this field gets whichever view the search meets first.
      LinearLayout idAftTimeLayout = rootView.findViewById(id);
      if (idAftTimeLayout == null) {
        break missingId;
      }

      id = R.id.id_age_layout;
      LinearLayout idAgeLayout = rootView.findViewById(id);
      if (idAgeLayout == null) {
        break missingId;
      }

      id = R.id.id_age_tv;
      BrandTextView idAgeTv = rootView.findViewById(id);
      if (idAgeTv == null) {
        break missingId;
      }

      id = R.id.id_agree;
      RelativeLayout idAgree = rootView.findViewById(id);
      if (idAgree == null) {
        break missingId;
      }

      id = R.id.id_back;
      RelativeLayout idBack = rootView.findViewById(id);
      if (idBack == null) {
        break missingId;
      }

      id = R.id.id_custom_channel_layout;
      LinearLayout idCustomChannelLayout = rootView.findViewById(id);
      if (idCustomChannelLayout == null) {
        break missingId;
      }

      id = R.id.id_custom_channel_tv;
      BrandTextView idCustomChannelTv = rootView.findViewById(id);
      if (idCustomChannelTv == null) {
        break missingId;
      }

      id = R.id.id_custom_collector_layout;
      LinearLayout idCustomCollectorLayout = rootView.findViewById(id);
      if (idCustomCollectorLayout == null) {
        break missingId;
      }

      id = R.id.id_custom_collector_tv;
      BrandTextView idCustomCollectorTv = rootView.findViewById(id);
      if (idCustomCollectorTv == null) {
        break missingId;
      }

      id = R.id.id_custom_label_layout;
      LinearLayout idCustomLabelLayout = rootView.findViewById(id);
      if (idCustomLabelLayout == null) {
        break missingId;
      }

      id = R.id.id_custom_label_tv;
      BrandTextView idCustomLabelTv = rootView.findViewById(id);
      if (idCustomLabelTv == null) {
        break missingId;
      }

      id = R.id.id_custom_marketers_layout;
      LinearLayout idCustomMarketersLayout = rootView.findViewById(id);
      if (idCustomMarketersLayout == null) {
        break missingId;
      }

      id = R.id.id_custom_marketers_tv;
      BrandTextView idCustomMarketersTv = rootView.findViewById(id);
      if (idCustomMarketersTv == null) {
        break missingId;
      }

      id = R.id.id_custom_no_follow_days_layout;
      LinearLayout idCustomNoFollowDaysLayout = rootView.findViewById(id);
      if (idCustomNoFollowDaysLayout == null) {
        break missingId;
      }

      id = R.id.id_custom_no_follow_days_tv;
      BrandTextView idCustomNoFollowDaysTv = rootView.findViewById(id);
      if (idCustomNoFollowDaysTv == null) {
        break missingId;
      }

      id = R.id.id_custon_create_time_month_tv;
      BrandTextView idCustonCreateTimeMonthTv = rootView.findViewById(id);
      if (idCustonCreateTimeMonthTv == null) {
        break missingId;
      }

      id = R.id.id_custon_create_time_year_tv;
      BrandTextView idCustonCreateTimeYearTv = rootView.findViewById(id);
      if (idCustonCreateTimeYearTv == null) {
        break missingId;
      }

      id = R.id.id_filter_iv;
      ImageView idFilterIv = rootView.findViewById(id);
      if (idFilterIv == null) {
        break missingId;
      }

      id = R.id.id_intention_class_layout;
      LinearLayout idIntentionClassLayout = rootView.findViewById(id);
      if (idIntentionClassLayout == null) {
        break missingId;
      }

      // The resource name mixes case, and the R field must match it exactly, so renaming the id in
      // the XML requires the same change here and in the lookup of id_select_listView below.
      id = R.id.id_intention_class_listView;
      ListView idIntentionClassListView = rootView.findViewById(id);
      if (idIntentionClassListView == null) {
        break missingId;
      }

      id = R.id.id_intention_class_tv;
      BrandTextView idIntentionClassTv = rootView.findViewById(id);
      if (idIntentionClassTv == null) {
        break missingId;
      }

      id = R.id.id_other_condition_layout;
      LinearLayout idOtherConditionLayout = rootView.findViewById(id);
      if (idOtherConditionLayout == null) {
        break missingId;
      }

      id = R.id.id_pre_time_layout;
      LinearLayout idPreTimeLayout = rootView.findViewById(id);
      if (idPreTimeLayout == null) {
        break missingId;
      }

      id = R.id.id_sale_status_layout;
      LinearLayout idSaleStatusLayout = rootView.findViewById(id);
      if (idSaleStatusLayout == null) {
        break missingId;
      }

      id = R.id.id_sale_status_tv;
      BrandTextView idSaleStatusTv = rootView.findViewById(id);
      if (idSaleStatusTv == null) {
        break missingId;
      }

      id = R.id.id_sales_layout;
      LinearLayout idSalesLayout = rootView.findViewById(id);
      if (idSalesLayout == null) {
        break missingId;
      }

      id = R.id.id_sales_tv;
      BrandTextView idSalesTv = rootView.findViewById(id);
      if (idSalesTv == null) {
        break missingId;
      }

      id = R.id.id_search_text;
      BrandEditText idSearchText = rootView.findViewById(id);
      if (idSearchText == null) {
        break missingId;
      }

      id = R.id.id_select_agree_btn;
      BrandButton idSelectAgreeBtn = rootView.findViewById(id);
      if (idSelectAgreeBtn == null) {
        break missingId;
      }

      id = R.id.id_select_layout;
      LinearLayout idSelectLayout = rootView.findViewById(id);
      if (idSelectLayout == null) {
        break missingId;
      }

      id = R.id.id_select_listView;
      ListView idSelectListView = rootView.findViewById(id);
      if (idSelectListView == null) {
        break missingId;
      }

      id = R.id.id_select_reset_btn;
      BrandButton idSelectResetBtn = rootView.findViewById(id);
      if (idSelectResetBtn == null) {
        break missingId;
      }

      id = R.id.id_sign_status_layout;
      LinearLayout idSignStatusLayout = rootView.findViewById(id);
      if (idSignStatusLayout == null) {
        break missingId;
      }

      id = R.id.id_sign_status_tv;
      BrandTextView idSignStatusTv = rootView.findViewById(id);
      if (idSignStatusTv == null) {
        break missingId;
      }

      // Once this lookup passes, every local is non-null, which is the condition the constructor
      // relies on.
      id = R.id.id_top_center_tv;
      BrandTextView idTopCenterTv = rootView.findViewById(id);
      if (idTopCenterTv == null) {
        break missingId;
      }

      // The cast is the last check: if rootView is not a LinearLayout, this throws
      // ClassCastException even though all child views were found.
      return new CustomRecordSelectStatusCustomAllocationLayoutBinding((LinearLayout) rootView,
          idAftTimeLayout, idAgeLayout, idAgeTv, idAgree, idBack, idCustomChannelLayout,
          idCustomChannelTv, idCustomCollectorLayout, idCustomCollectorTv, idCustomLabelLayout,
          idCustomLabelTv, idCustomMarketersLayout, idCustomMarketersTv, idCustomNoFollowDaysLayout,
          idCustomNoFollowDaysTv, idCustonCreateTimeMonthTv, idCustonCreateTimeYearTv, idFilterIv,
          idIntentionClassLayout, idIntentionClassListView, idIntentionClassTv,
          idOtherConditionLayout, idPreTimeLayout, idSaleStatusLayout, idSaleStatusTv,
          idSalesLayout, idSalesTv, idSearchText, idSelectAgreeBtn, idSelectLayout,
          idSelectListView, idSelectResetBtn, idSignStatusLayout, idSignStatusTv, idTopCenterTv);
    }
    // Converts the numeric id into its full resource name so the message names the view rather
    // than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate get either a complete
    // binding or an exception, never a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
