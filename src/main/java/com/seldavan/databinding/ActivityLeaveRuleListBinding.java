/*
 * Binds the activity_leave_rule_list layout, exposing three BrandTextViews, two LinearLayouts, a
 * MyListView and a ScrollView under a LinearLayout root. The static inflate methods create that
 * tree and route it through bind, the one place where ids are resolved. bind checks the seven ids
 * in field order and stops at the first absent one with a NullPointerException carrying its
 * resource name. The binding holds direct references, so re-inflating the layout needs a new
 * binding.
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
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityLeaveRuleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idCustomEditSaledataTop;

  /**
   * The lookup assigns into BrandTextView, so the view with this id must be a BrandTextView or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final BrandTextView idCustomMarketerEdittext;

  @NonNull
  public final BrandTextView idCustomSalesEdittext;

  @NonNull
  public final LinearLayout idForwardLeaveTimeLayout;

  @NonNull
  public final LinearLayout idLeaveLimitLayout;

  @NonNull
  public final MyListView idLeaveRuleListview;

  /**
   * Found by id as a child; it is not the root, and getRoot still returns the outer LinearLayout.
   */
  @NonNull
  public final ScrollView idScrollLayout;

  private ActivityLeaveRuleListBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idCustomEditSaledataTop,
      @NonNull BrandTextView idCustomMarketerEdittext,
      @NonNull BrandTextView idCustomSalesEdittext,
      @NonNull LinearLayout idForwardLeaveTimeLayout, @NonNull LinearLayout idLeaveLimitLayout,
      @NonNull MyListView idLeaveRuleListview, @NonNull ScrollView idScrollLayout) {
    this.rootView = rootView;
    this.idCustomEditSaledataTop = idCustomEditSaledataTop;
    this.idCustomMarketerEdittext = idCustomMarketerEdittext;
    this.idCustomSalesEdittext = idCustomSalesEdittext;
    this.idForwardLeaveTimeLayout = idForwardLeaveTimeLayout;
    this.idLeaveLimitLayout = idLeaveLimitLayout;
    this.idLeaveRuleListview = idLeaveRuleListview;
    this.idScrollLayout = idScrollLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaveRuleListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false applies no parent layout parameters and attaches nothing; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaveRuleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_leave_rule_list, parent, false);
    // Because inflation is always detached, the method returns the layout root, not parent,
    // whichever flag is given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaveRuleListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id in "id".
    int id;
    missingId: {
      // Lookups run in field order. For example, if only id_leave_limit_layout is absent, four
      // lookups succeed and the fifth breaks out, so id_leave_rule_listview and id_scroll_layout
      // are never checked.
      id = R.id.id_custom_edit_saledata_top;
      BrandTextView idCustomEditSaledataTop = rootView.findViewById(id);
      if (idCustomEditSaledataTop == null) {
        break missingId;
      }

      id = R.id.id_custom_marketer_edittext;
      BrandTextView idCustomMarketerEdittext = rootView.findViewById(id);
      if (idCustomMarketerEdittext == null) {
        break missingId;
      }

      id = R.id.id_custom_sales_edittext;
      BrandTextView idCustomSalesEdittext = rootView.findViewById(id);
      if (idCustomSalesEdittext == null) {
        break missingId;
      }

      id = R.id.id_forward_leave_time_layout;
      LinearLayout idForwardLeaveTimeLayout = rootView.findViewById(id);
      if (idForwardLeaveTimeLayout == null) {
        break missingId;
      }

      id = R.id.id_leave_limit_layout;
      LinearLayout idLeaveLimitLayout = rootView.findViewById(id);
      if (idLeaveLimitLayout == null) {
        break missingId;
      }

      id = R.id.id_leave_rule_listview;
      MyListView idLeaveRuleListview = rootView.findViewById(id);
      if (idLeaveRuleListview == null) {
        break missingId;
      }

      id = R.id.id_scroll_layout;
      ScrollView idScrollLayout = rootView.findViewById(id);
      if (idScrollLayout == null) {
        break missingId;
      }

      return new ActivityLeaveRuleListBinding((LinearLayout) rootView, idCustomEditSaledataTop,
          idCustomMarketerEdittext, idCustomSalesEdittext, idForwardLeaveTimeLayout,
          idLeaveLimitLayout, idLeaveRuleListview, idScrollLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
