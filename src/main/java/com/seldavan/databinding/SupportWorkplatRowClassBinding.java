/*
 * Wraps the view tree inflated from support_workplat_row_class in an object that exposes its root
 * LinearLayout and twenty-three required child views as final fields, resolved once at
 * construction. Both inflate overloads inflate the layout and pass its root to bind, which runs a
 * findViewById for each child in a fixed order and then calls the private constructor with the
 * results. The first child that cannot be found ends bind with a NullPointerException carrying
 * that view's resource name, so a returned binding never holds a null field. No state is shared
 * between instances; each binding only refers to views inside the tree it was built from.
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
 * Implementing ViewBinding lets generic code obtain the root through getRoot() without knowing
 * this layout's child fields.
 */
public final class SupportWorkplatRowClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idAgeLayout;

  @NonNull
  public final BrandTextView idAgeTv;

  @NonNull
  public final RelativeLayout idAgree;

  @NonNull
  public final RelativeLayout idBack;

  @NonNull
  public final LinearLayout idCustomChannelLayout;

  @NonNull
  public final BrandTextView idCustomChannelTv;

  @NonNull
  public final LinearLayout idCustomContractLayout;

  @NonNull
  public final BrandTextView idCustomContractTv;

  @NonNull
  public final LinearLayout idCustomStatusLayout;

  @NonNull
  public final BrandTextView idCustomStatusTv;

  @NonNull
  public final ImageView idFilterIv;

  @NonNull
  public final LinearLayout idIntentionClassLayout;

  @NonNull
  public final ListView idIntentionClassListView;

  @NonNull
  public final BrandTextView idIntentionClassTv;

  @NonNull
  public final LinearLayout idOtherConditionLayout;

  @NonNull
  public final LinearLayout idSalesLayout;

  @NonNull
  public final BrandTextView idSalesTv;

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
  public final BrandTextView idTopCenterTv;

  /**
   * The twenty-four parameters must keep the order used by the call in bind; many share a type, so
   * swapping two LinearLayout or two BrandTextView arguments would still compile but bind the
   * wrong views to the fields.
   */
  private SupportWorkplatRowClassBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idAgeLayout, @NonNull BrandTextView idAgeTv,
      @NonNull RelativeLayout idAgree, @NonNull RelativeLayout idBack,
      @NonNull LinearLayout idCustomChannelLayout, @NonNull BrandTextView idCustomChannelTv,
      @NonNull LinearLayout idCustomContractLayout, @NonNull BrandTextView idCustomContractTv,
      @NonNull LinearLayout idCustomStatusLayout, @NonNull BrandTextView idCustomStatusTv,
      @NonNull ImageView idFilterIv, @NonNull LinearLayout idIntentionClassLayout,
      @NonNull ListView idIntentionClassListView, @NonNull BrandTextView idIntentionClassTv,
      @NonNull LinearLayout idOtherConditionLayout, @NonNull LinearLayout idSalesLayout,
      @NonNull BrandTextView idSalesTv, @NonNull BrandEditText idSearchText,
      @NonNull BrandButton idSelectAgreeBtn, @NonNull LinearLayout idSelectLayout,
      @NonNull ListView idSelectListView, @NonNull BrandButton idSelectResetBtn,
      @NonNull BrandTextView idTopCenterTv) {
    this.rootView = rootView;
    this.idAgeLayout = idAgeLayout;
    this.idAgeTv = idAgeTv;
    this.idAgree = idAgree;
    this.idBack = idBack;
    this.idCustomChannelLayout = idCustomChannelLayout;
    this.idCustomChannelTv = idCustomChannelTv;
    this.idCustomContractLayout = idCustomContractLayout;
    this.idCustomContractTv = idCustomContractTv;
    this.idCustomStatusLayout = idCustomStatusLayout;
    this.idCustomStatusTv = idCustomStatusTv;
    this.idFilterIv = idFilterIv;
    this.idIntentionClassLayout = idIntentionClassLayout;
    this.idIntentionClassListView = idIntentionClassListView;
    this.idIntentionClassTv = idIntentionClassTv;
    this.idOtherConditionLayout = idOtherConditionLayout;
    this.idSalesLayout = idSalesLayout;
    this.idSalesTv = idSalesTv;
    this.idSearchText = idSearchText;
    this.idSelectAgreeBtn = idSelectAgreeBtn;
    this.idSelectLayout = idSelectLayout;
    this.idSelectListView = idSelectListView;
    this.idSelectResetBtn = idSelectResetBtn;
    this.idTopCenterTv = idTopCenterTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportWorkplatRowClassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root has no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportWorkplatRowClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the layout's own root, which is the
    // view bind must search; the parent only helps the inflater build layout params.
    View root = inflater.inflate(R.layout.support_workplat_row_class, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportWorkplatRowClassBinding bind(@NonNull View rootView) {
    // Any view that is not found jumps to the missing-view error below.
    int id;
    // id lives outside the labeled block so that after a break it still names the first view that
    // was not found.
    missingId: {
      // The twenty-three lookups run top to bottom and stop at the first miss; for example, if
      // id_filter_iv is absent, the ten lookups before it succeed, id is left at id_filter_iv, and
      // the twelve after it are never tried, so only one missing view is ever reported.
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

      id = R.id.id_custom_contract_layout;
      LinearLayout idCustomContractLayout = rootView.findViewById(id);
      if (idCustomContractLayout == null) {
        break missingId;
      }

      id = R.id.id_custom_contract_tv;
      BrandTextView idCustomContractTv = rootView.findViewById(id);
      if (idCustomContractTv == null) {
        break missingId;
      }

      id = R.id.id_custom_status_layout;
      LinearLayout idCustomStatusLayout = rootView.findViewById(id);
      if (idCustomStatusLayout == null) {
        break missingId;
      }

      id = R.id.id_custom_status_tv;
      BrandTextView idCustomStatusTv = rootView.findViewById(id);
      if (idCustomStatusTv == null) {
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

      // Mixed-case IDs such as id_intention_class_listView and id_select_listView must match the
      // layout's IDs exactly, since the R.id field names come from them.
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

      id = R.id.id_top_center_tv;
      BrandTextView idTopCenterTv = rootView.findViewById(id);
      if (idTopCenterTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new SupportWorkplatRowClassBinding((LinearLayout) rootView, idAgeLayout, idAgeTv,
          idAgree, idBack, idCustomChannelLayout, idCustomChannelTv, idCustomContractLayout,
          idCustomContractTv, idCustomStatusLayout, idCustomStatusTv, idFilterIv,
          idIntentionClassLayout, idIntentionClassListView, idIntentionClassTv,
          idOtherConditionLayout, idSalesLayout, idSalesTv, idSearchText, idSelectAgreeBtn,
          idSelectLayout, idSelectListView, idSelectResetBtn, idTopCenterTv);
    }
    // Reached only through a break; the numeric ID is resolved to its resource name so the message
    // names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
