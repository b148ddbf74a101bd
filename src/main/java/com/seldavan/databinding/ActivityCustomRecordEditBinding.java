/*
 * Holds typed references to the views of the activity_custom_record_edit layout so callers reach
 * them without repeated lookups. Callers use one of the two inflate methods, which inflate the
 * layout and hand the root to bind, or they call bind directly on a root that is already inflated.
 * bind looks up each required view by ID in a fixed order and passes all of them, with the root
 * cast to LinearLayout, to the private constructor. An instance therefore only exists when every
 * view was found. Every field is final, so the references stay fixed for the life of the binding.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandEditText;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityCustomRecordEditBinding implements ViewBinding {
  /**
   * The root of the bound hierarchy. bind casts the view it is given to LinearLayout, so a root of
   * another type fails with a ClassCastException before this is ever set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView allCount;

  @NonNull
  public final BrandTextView currentNum;

  /**
   * idCustomGatherEdittext, idCustomMarketerEdittext, idCustomSalesEdittext and
   * idCustomSexEdittext are typed BrandTextView despite their names. Only the fields declared
   * BrandEditText, such as this one, have that type, so code must follow the declared type rather
   * than the name.
   */
  @NonNull
  public final BrandEditText idCustomAddressEdittext;

  @NonNull
  public final BrandTextView idCustomAddressEdittextTip;

  @NonNull
  public final BrandTextView idCustomEditBasedataTop;

  @NonNull
  public final BrandButton idCustomEditDelbtn;

  @NonNull
  public final BrandTextView idCustomEditRemarkTop;

  @NonNull
  public final BrandTextView idCustomEditSaledataTop;

  @NonNull
  public final BrandTextView idCustomGatherEdittext;

  @NonNull
  public final BrandTextView idCustomGatherEdittextTip;

  @NonNull
  public final BrandEditText idCustomJobEdittext;

  @NonNull
  public final BrandTextView idCustomJobEdittextTip;

  @NonNull
  public final BrandTextView idCustomLastFollowText;

  @NonNull
  public final BrandTextView idCustomMarketerEdittext;

  @NonNull
  public final BrandTextView idCustomMarketerEdittextTip;

  @NonNull
  public final BrandEditText idCustomMemoEdittext;

  @NonNull
  public final BrandEditText idCustomMobilenoEdittext;

  @NonNull
  public final BrandTextView idCustomMobilenoEdittextTip;

  @NonNull
  public final BrandEditText idCustomNameEdittext;

  @NonNull
  public final BrandTextView idCustomNameEdittextTip;

  @NonNull
  public final BrandTextView idCustomRecordInText;

  @NonNull
  public final BrandTextView idCustomSalesEdittext;

  @NonNull
  public final BrandTextView idCustomSaleschannelTv;

  @NonNull
  public final BrandTextView idCustomSaleschannelTvTip;

  @NonNull
  public final BrandTextView idCustomSexEdittext;

  @NonNull
  public final BrandTextView idCustomSexEdittextTip;

  /**
   * The three container views close the list. Like the other fields, each is found by ID from the
   * root, so it is the view carrying that ID anywhere in the hierarchy, not necessarily a direct
   * child.
   */
  @NonNull
  public final LinearLayout idLastFollowTimeLayout;

  @NonNull
  public final LinearLayout idSalesLayout;

  @NonNull
  public final ScrollView idScrollviewLayout;

  private ActivityCustomRecordEditBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView allCount, @NonNull BrandTextView currentNum,
      @NonNull BrandEditText idCustomAddressEdittext,
      @NonNull BrandTextView idCustomAddressEdittextTip,
      @NonNull BrandTextView idCustomEditBasedataTop, @NonNull BrandButton idCustomEditDelbtn,
      @NonNull BrandTextView idCustomEditRemarkTop, @NonNull BrandTextView idCustomEditSaledataTop,
      @NonNull BrandTextView idCustomGatherEdittext,
      @NonNull BrandTextView idCustomGatherEdittextTip,
      @NonNull BrandEditText idCustomJobEdittext, @NonNull BrandTextView idCustomJobEdittextTip,
      @NonNull BrandTextView idCustomLastFollowText,
      @NonNull BrandTextView idCustomMarketerEdittext,
      @NonNull BrandTextView idCustomMarketerEdittextTip,
      @NonNull BrandEditText idCustomMemoEdittext,
      @NonNull BrandEditText idCustomMobilenoEdittext,
      @NonNull BrandTextView idCustomMobilenoEdittextTip,
      @NonNull BrandEditText idCustomNameEdittext, @NonNull BrandTextView idCustomNameEdittextTip,
      @NonNull BrandTextView idCustomRecordInText, @NonNull BrandTextView idCustomSalesEdittext,
      @NonNull BrandTextView idCustomSaleschannelTv,
      @NonNull BrandTextView idCustomSaleschannelTvTip,
      @NonNull BrandTextView idCustomSexEdittext, @NonNull BrandTextView idCustomSexEdittextTip,
      @NonNull LinearLayout idLastFollowTimeLayout, @NonNull LinearLayout idSalesLayout,
      @NonNull ScrollView idScrollviewLayout) {
    this.rootView = rootView;
    this.allCount = allCount;
    this.currentNum = currentNum;
    this.idCustomAddressEdittext = idCustomAddressEdittext;
    this.idCustomAddressEdittextTip = idCustomAddressEdittextTip;
    this.idCustomEditBasedataTop = idCustomEditBasedataTop;
    this.idCustomEditDelbtn = idCustomEditDelbtn;
    this.idCustomEditRemarkTop = idCustomEditRemarkTop;
    this.idCustomEditSaledataTop = idCustomEditSaledataTop;
    this.idCustomGatherEdittext = idCustomGatherEdittext;
    this.idCustomGatherEdittextTip = idCustomGatherEdittextTip;
    this.idCustomJobEdittext = idCustomJobEdittext;
    this.idCustomJobEdittextTip = idCustomJobEdittextTip;
    this.idCustomLastFollowText = idCustomLastFollowText;
    this.idCustomMarketerEdittext = idCustomMarketerEdittext;
    this.idCustomMarketerEdittextTip = idCustomMarketerEdittextTip;
    this.idCustomMemoEdittext = idCustomMemoEdittext;
    this.idCustomMobilenoEdittext = idCustomMobilenoEdittext;
    this.idCustomMobilenoEdittextTip = idCustomMobilenoEdittextTip;
    this.idCustomNameEdittext = idCustomNameEdittext;
    this.idCustomNameEdittextTip = idCustomNameEdittextTip;
    this.idCustomRecordInText = idCustomRecordInText;
    this.idCustomSalesEdittext = idCustomSalesEdittext;
    this.idCustomSaleschannelTv = idCustomSaleschannelTv;
    this.idCustomSaleschannelTvTip = idCustomSaleschannelTvTip;
    this.idCustomSexEdittext = idCustomSexEdittext;
    this.idCustomSexEdittextTip = idCustomSexEdittextTip;
    this.idLastFollowTimeLayout = idLastFollowTimeLayout;
    this.idSalesLayout = idSalesLayout;
    this.idScrollviewLayout = idScrollviewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomRecordEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent and the caller decides where to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomRecordEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. This keeps root
    // as the inflated layout itself, because an attaching inflate returns the parent. The parent
    // is still used to build the root's layout params, and attaching is done by the addView call
    // below.
    View root = inflater.inflate(R.layout.activity_custom_record_edit, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Works on any inflated root, not only one from inflate. findViewById searches the root and its
   * descendants, and each result is assigned to its declared type. A view with the right ID but an
   * incompatible class therefore fails with a ClassCastException rather than breaking out of the
   * block.
   */
  @NonNull
  public static ActivityCustomRecordEditBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below, with id still
    // holding the ID that was being searched. Only the return at the end of the block leaves the
    // method normally.
    missingId: {
      // Lookups run in this order, so only the first missing ID is reported. For example, if both
      // id_custom_job_edittext_tip and id_custom_sex_edittext were absent, the job tip check
      // breaks out first and the sex field is never looked up.
      id = R.id.allCount;
      BrandTextView allCount = rootView.findViewById(id);
      if (allCount == null) {
        break missingId;
      }

      id = R.id.currentNum;
      BrandTextView currentNum = rootView.findViewById(id);
      if (currentNum == null) {
        break missingId;
      }

      id = R.id.id_custom_address_edittext;
      BrandEditText idCustomAddressEdittext = rootView.findViewById(id);
      if (idCustomAddressEdittext == null) {
        break missingId;
      }

      id = R.id.id_custom_address_edittext_tip;
      BrandTextView idCustomAddressEdittextTip = rootView.findViewById(id);
      if (idCustomAddressEdittextTip == null) {
        break missingId;
      }

      id = R.id.id_custom_edit_basedata_top;
      BrandTextView idCustomEditBasedataTop = rootView.findViewById(id);
      if (idCustomEditBasedataTop == null) {
        break missingId;
      }

      id = R.id.id_custom_edit_delbtn;
      BrandButton idCustomEditDelbtn = rootView.findViewById(id);
      if (idCustomEditDelbtn == null) {
        break missingId;
      }

      id = R.id.id_custom_edit_remark_top;
      BrandTextView idCustomEditRemarkTop = rootView.findViewById(id);
      if (idCustomEditRemarkTop == null) {
        break missingId;
      }

      id = R.id.id_custom_edit_saledata_top;
      BrandTextView idCustomEditSaledataTop = rootView.findViewById(id);
      if (idCustomEditSaledataTop == null) {
        break missingId;
      }

      id = R.id.id_custom_gather_edittext;
      BrandTextView idCustomGatherEdittext = rootView.findViewById(id);
      if (idCustomGatherEdittext == null) {
        break missingId;
      }

      id = R.id.id_custom_gather_edittext_tip;
      BrandTextView idCustomGatherEdittextTip = rootView.findViewById(id);
      if (idCustomGatherEdittextTip == null) {
        break missingId;
      }

      id = R.id.id_custom_job_edittext;
      BrandEditText idCustomJobEdittext = rootView.findViewById(id);
      if (idCustomJobEdittext == null) {
        break missingId;
      }

      id = R.id.id_custom_job_edittext_tip;
      BrandTextView idCustomJobEdittextTip = rootView.findViewById(id);
      if (idCustomJobEdittextTip == null) {
        break missingId;
      }

      id = R.id.id_custom_last_follow_text;
      BrandTextView idCustomLastFollowText = rootView.findViewById(id);
      if (idCustomLastFollowText == null) {
        break missingId;
      }

      id = R.id.id_custom_marketer_edittext;
      BrandTextView idCustomMarketerEdittext = rootView.findViewById(id);
      if (idCustomMarketerEdittext == null) {
        break missingId;
      }

      id = R.id.id_custom_marketer_edittext_tip;
      BrandTextView idCustomMarketerEdittextTip = rootView.findViewById(id);
      if (idCustomMarketerEdittextTip == null) {
        break missingId;
      }

      id = R.id.id_custom_memo_edittext;
      BrandEditText idCustomMemoEdittext = rootView.findViewById(id);
      if (idCustomMemoEdittext == null) {
        break missingId;
      }

      id = R.id.id_custom_mobileno_edittext;
      BrandEditText idCustomMobilenoEdittext = rootView.findViewById(id);
      if (idCustomMobilenoEdittext == null) {
        break missingId;
      }

      id = R.id.id_custom_mobileno_edittext_tip;
      BrandTextView idCustomMobilenoEdittextTip = rootView.findViewById(id);
      if (idCustomMobilenoEdittextTip == null) {
        break missingId;
      }

      id = R.id.id_custom_name_edittext;
      BrandEditText idCustomNameEdittext = rootView.findViewById(id);
      if (idCustomNameEdittext == null) {
        break missingId;
      }

      id = R.id.id_custom_name_edittext_tip;
      BrandTextView idCustomNameEdittextTip = rootView.findViewById(id);
      if (idCustomNameEdittextTip == null) {
        break missingId;
      }

      id = R.id.id_custom_record_in_text;
      BrandTextView idCustomRecordInText = rootView.findViewById(id);
      if (idCustomRecordInText == null) {
        break missingId;
      }

      id = R.id.id_custom_sales_edittext;
      BrandTextView idCustomSalesEdittext = rootView.findViewById(id);
      if (idCustomSalesEdittext == null) {
        break missingId;
      }

      id = R.id.id_custom_saleschannel_tv;
      BrandTextView idCustomSaleschannelTv = rootView.findViewById(id);
      if (idCustomSaleschannelTv == null) {
        break missingId;
      }

      id = R.id.id_custom_saleschannel_tv_tip;
      BrandTextView idCustomSaleschannelTvTip = rootView.findViewById(id);
      if (idCustomSaleschannelTvTip == null) {
        break missingId;
      }

      id = R.id.id_custom_sex_edittext;
      BrandTextView idCustomSexEdittext = rootView.findViewById(id);
      if (idCustomSexEdittext == null) {
        break missingId;
      }

      id = R.id.id_custom_sex_edittext_tip;
      BrandTextView idCustomSexEdittextTip = rootView.findViewById(id);
      if (idCustomSexEdittextTip == null) {
        break missingId;
      }

      id = R.id.id_last_follow_time_layout;
      LinearLayout idLastFollowTimeLayout = rootView.findViewById(id);
      if (idLastFollowTimeLayout == null) {
        break missingId;
      }

      id = R.id.id_sales_layout;
      LinearLayout idSalesLayout = rootView.findViewById(id);
      if (idSalesLayout == null) {
        break missingId;
      }

      id = R.id.id_scrollview_layout;
      ScrollView idScrollviewLayout = rootView.findViewById(id);
      if (idScrollviewLayout == null) {
        break missingId;
      }

      // The cast is unchecked at compile time. A root that is not a LinearLayout throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new ActivityCustomRecordEditBinding((LinearLayout) rootView, allCount, currentNum,
          idCustomAddressEdittext, idCustomAddressEdittextTip, idCustomEditBasedataTop,
          idCustomEditDelbtn, idCustomEditRemarkTop, idCustomEditSaledataTop,
          idCustomGatherEdittext, idCustomGatherEdittextTip, idCustomJobEdittext,
          idCustomJobEdittextTip, idCustomLastFollowText, idCustomMarketerEdittext,
          idCustomMarketerEdittextTip, idCustomMemoEdittext, idCustomMobilenoEdittext,
          idCustomMobilenoEdittextTip, idCustomNameEdittext, idCustomNameEdittextTip,
          idCustomRecordInText, idCustomSalesEdittext, idCustomSaleschannelTv,
          idCustomSaleschannelTvTip, idCustomSexEdittext, idCustomSexEdittextTip,
          idLastFollowTimeLayout, idSalesLayout, idScrollviewLayout);
    }
    // getResourceName turns the int ID into its full "package:type/entry" name, so the message
    // names the view rather than a raw number. It throws Resources.NotFoundException if the ID is
    // unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, which keeps the @NonNull contract
    // of bind and of both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
