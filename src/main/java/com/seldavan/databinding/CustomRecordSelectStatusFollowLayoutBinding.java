/*
 * Holds typed references to the views that bind requires from the
 * custom_record_select_status_follow_layout resource, under a LinearLayout root. A caller either
 * inflates the layout through one of the two inflate methods, which both end in bind, or passes an
 * already inflated view straight to bind. bind looks up each required id under the root in a fixed
 * order and builds an instance only once all of them are found, so every public field of a
 * finished binding refers to a real view. Instances share no state, and each one stays tied to the
 * single view tree it was bound from.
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

/**
 * Instances come only from bind, since the constructor is private, and no field changes after
 * construction.
 */
public final class CustomRecordSelectStatusFollowLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is found by its own id somewhere under the root, and bind rejects the
   * tree before construction if any of them is absent, so none of these fields is null.
   */
  @NonNull
  public final RelativeLayout idAgree;

  @NonNull
  public final RelativeLayout idBack;

  @NonNull
  public final LinearLayout idClearLayout;

  @NonNull
  public final LinearLayout idCustomChannelLayout;

  @NonNull
  public final BrandTextView idCustomChannelTv;

  @NonNull
  public final LinearLayout idCustomLabelLayout;

  @NonNull
  public final BrandTextView idCustomLabelTv;

  @NonNull
  public final LinearLayout idCustomTodayFollowStatusLayout;

  @NonNull
  public final BrandTextView idCustomTodayFollowStatusTv;

  @NonNull
  public final LinearLayout idOtherConditionLayout;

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

  /**
   * bind casts the looked-up view to ListView, so a ListView subclass in the layout is accepted,
   * but any other view type under this id throws ClassCastException.
   */
  @NonNull
  public final ListView idSelectListView;

  @NonNull
  public final BrandButton idSelectResetBtn;

  @NonNull
  public final LinearLayout idSignStatusLayout;

  @NonNull
  public final BrandTextView idSignStatusTv;

  @NonNull
  public final BrandTextView idTopCenterTv;

  /**
   * Stores each argument without checks; the non-null guarantee rests entirely on bind, which is
   * the only caller.
   */
  private CustomRecordSelectStatusFollowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout idAgree, @NonNull RelativeLayout idBack,
      @NonNull LinearLayout idClearLayout, @NonNull LinearLayout idCustomChannelLayout,
      @NonNull BrandTextView idCustomChannelTv, @NonNull LinearLayout idCustomLabelLayout,
      @NonNull BrandTextView idCustomLabelTv,
      @NonNull LinearLayout idCustomTodayFollowStatusLayout,
      @NonNull BrandTextView idCustomTodayFollowStatusTv,
      @NonNull LinearLayout idOtherConditionLayout, @NonNull LinearLayout idSaleStatusLayout,
      @NonNull BrandTextView idSaleStatusTv, @NonNull LinearLayout idSalesLayout,
      @NonNull BrandTextView idSalesTv, @NonNull LinearLayout idSearchLayout,
      @NonNull BrandEditText idSearchText, @NonNull BrandButton idSelectAgreeBtn,
      @NonNull LinearLayout idSelectLayout, @NonNull ListView idSelectListView,
      @NonNull BrandButton idSelectResetBtn, @NonNull LinearLayout idSignStatusLayout,
      @NonNull BrandTextView idSignStatusTv, @NonNull BrandTextView idTopCenterTv) {
    this.rootView = rootView;
    this.idAgree = idAgree;
    this.idBack = idBack;
    this.idClearLayout = idClearLayout;
    this.idCustomChannelLayout = idCustomChannelLayout;
    this.idCustomChannelTv = idCustomChannelTv;
    this.idCustomLabelLayout = idCustomLabelLayout;
    this.idCustomLabelTv = idCustomLabelTv;
    this.idCustomTodayFollowStatusLayout = idCustomTodayFollowStatusLayout;
    this.idCustomTodayFollowStatusTv = idCustomTodayFollowStatusTv;
    this.idOtherConditionLayout = idOtherConditionLayout;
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
    this.idTopCenterTv = idTopCenterTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // For a binding made by inflate with attachToParent true, this view already has parent as its
    // parent, so adding it to another container first needs it removed from that parent.
    return rootView;
  }

  @NonNull
  public static CustomRecordSelectStatusFollowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout width and height attributes are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRecordSelectStatusFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach; parent is still
    // given so the inflater can create layout params that suit it, and attaching is done by hand
    // below so that the returned view is the layout's own root and not parent.
    View root = inflater.inflate(R.layout.custom_record_select_status_follow_layout, parent, false);
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added to parent before bind runs, so if bind throws, the inflated view stays
    // attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains all the required ids; the root itself must also be a
   * LinearLayout, or the cast in the final constructor call throws ClassCastException.
   */
  @NonNull
  public static CustomRecordSelectStatusFollowLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // If id_agree is found but id_back is not, id holds R.id.id_back when control leaves the
    // block, and later ids such as id_clear_layout are never looked up, so only the first absent
    // view in this order is named.
    missingId: {
      id = R.id.id_agree;
      // findViewById checks the root itself and then its descendants; a view of the wrong class
      // under this id throws ClassCastException here rather than taking the missing-view path.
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

      id = R.id.id_custom_channel_layout;
      LinearLayout idCustomChannelLayout = (LinearLayout) rootView.findViewById(id);
      if (idCustomChannelLayout == null) {
        break missingId;
      }

      id = R.id.id_custom_channel_tv;
      BrandTextView idCustomChannelTv = (BrandTextView) rootView.findViewById(id);
      if (idCustomChannelTv == null) {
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

      id = R.id.id_custom_today_follow_status_layout;
      LinearLayout idCustomTodayFollowStatusLayout = (LinearLayout) rootView.findViewById(id);
      if (idCustomTodayFollowStatusLayout == null) {
        break missingId;
      }

      id = R.id.id_custom_today_follow_status_tv;
      BrandTextView idCustomTodayFollowStatusTv = (BrandTextView) rootView.findViewById(id);
      if (idCustomTodayFollowStatusTv == null) {
        break missingId;
      }

      id = R.id.id_other_condition_layout;
      LinearLayout idOtherConditionLayout = (LinearLayout) rootView.findViewById(id);
      if (idOtherConditionLayout == null) {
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

      id = R.id.id_top_center_tv;
      BrandTextView idTopCenterTv = (BrandTextView) rootView.findViewById(id);
      if (idTopCenterTv == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. Many neighbouring parameters share a
      // type, such as LinearLayout or BrandTextView, so a swapped argument would still compile and
      // silently mix up which field points at which view; the order must match the constructor
      // exactly.
      return new CustomRecordSelectStatusFollowLayoutBinding((LinearLayout) rootView, idAgree,
          idBack, idClearLayout, idCustomChannelLayout, idCustomChannelTv, idCustomLabelLayout,
          idCustomLabelTv, idCustomTodayFollowStatusLayout, idCustomTodayFollowStatusTv,
          idOtherConditionLayout, idSaleStatusLayout, idSaleStatusTv, idSalesLayout, idSalesTv,
          idSearchLayout, idSearchText, idSelectAgreeBtn, idSelectLayout, idSelectListView,
          idSelectResetBtn, idSignStatusLayout, idSignStatusTv, idTopCenterTv);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
