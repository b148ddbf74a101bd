/*
 * Binds the fifteen child views of the list_view_today_follow_item_fragment layout under a
 * LinearLayout root. The children include nested LinearLayouts, many BrandTextViews, one ImageView
 * and one plain View. Each inflate overload builds the layout and hands the root to bind. bind
 * finds every child by id in a fixed order and checks each result for null. On success it builds
 * the binding through the private constructor. On the first absent view it stops and throws with
 * that view's resource name, so no partly filled binding ever exists.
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
import com.seldavan.util.component.textview.BrandTextView;

public final class ListViewTodayFollowItemFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idBottomLayout;

  @NonNull
  public final LinearLayout idContenLayout;

  @NonNull
  public final BrandTextView idContent;

  /**
   * Typed as plain View, so any kind of view under id_divider is accepted.
   */
  @NonNull
  public final View idDivider;

  @NonNull
  public final LinearLayout idFirstNameLayout;

  @NonNull
  public final BrandTextView idFirstNameText;

  @NonNull
  public final BrandTextView idFollowCustDayTextview;

  @NonNull
  public final BrandTextView idFollowCustLasttimeTextview;

  @NonNull
  public final BrandTextView idFollowCustLasttimedescTextview;

  @NonNull
  public final BrandTextView idFollowCustMobileTextview;

  @NonNull
  public final BrandTextView idFollowCustNameTextview;

  @NonNull
  public final BrandTextView idFollowCustStateTextview;

  @NonNull
  public final BrandTextView idFollowCustStudentTextview;

  @NonNull
  public final LinearLayout idNotFollowDays;

  @NonNull
  public final ImageView idPriorityTv;

  /**
   * Private, so bind is the only caller, and every one of the fifteen arguments has already been
   * found and checked.
   */
  private ListViewTodayFollowItemFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idBottomLayout, @NonNull LinearLayout idContenLayout,
      @NonNull BrandTextView idContent, @NonNull View idDivider,
      @NonNull LinearLayout idFirstNameLayout, @NonNull BrandTextView idFirstNameText,
      @NonNull BrandTextView idFollowCustDayTextview,
      @NonNull BrandTextView idFollowCustLasttimeTextview,
      @NonNull BrandTextView idFollowCustLasttimedescTextview,
      @NonNull BrandTextView idFollowCustMobileTextview,
      @NonNull BrandTextView idFollowCustNameTextview,
      @NonNull BrandTextView idFollowCustStateTextview,
      @NonNull BrandTextView idFollowCustStudentTextview,
      @NonNull LinearLayout idNotFollowDays, @NonNull ImageView idPriorityTv) {
    this.rootView = rootView;
    this.idBottomLayout = idBottomLayout;
    this.idContenLayout = idContenLayout;
    this.idContent = idContent;
    this.idDivider = idDivider;
    this.idFirstNameLayout = idFirstNameLayout;
    this.idFirstNameText = idFirstNameText;
    this.idFollowCustDayTextview = idFollowCustDayTextview;
    this.idFollowCustLasttimeTextview = idFollowCustLasttimeTextview;
    this.idFollowCustLasttimedescTextview = idFollowCustLasttimedescTextview;
    this.idFollowCustMobileTextview = idFollowCustMobileTextview;
    this.idFollowCustNameTextview = idFollowCustNameTextview;
    this.idFollowCustStateTextview = idFollowCustStateTextview;
    this.idFollowCustStudentTextview = idFollowCustStudentTextview;
    this.idNotFollowDays = idNotFollowDays;
    this.idPriorityTv = idPriorityTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewTodayFollowItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewTodayFollowItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed whatever attachToParent is, so the inflater returns the layout's own root.
    // Passing parent still lets its layout params be applied to that root before the optional
    // addView below.
    View root = inflater.inflate(R.layout.list_view_today_follow_item_fragment, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; the parent must then be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewTodayFollowItemFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the resource name can be reported.
    int id;
    missingId: {
      id = R.id.id_bottom_layout;
      // The fifteen lookups run in this order and stop at the first miss. With both id_content and
      // id_priority_tv absent, the error names id_content, and the later views are not searched.
      LinearLayout idBottomLayout = rootView.findViewById(id);
      if (idBottomLayout == null) {
        break missingId;
      }

      id = R.id.id_conten_layout;
      LinearLayout idContenLayout = rootView.findViewById(id);
      if (idContenLayout == null) {
        break missingId;
      }

      id = R.id.id_content;
      BrandTextView idContent = rootView.findViewById(id);
      if (idContent == null) {
        break missingId;
      }

      id = R.id.id_divider;
      // Assigning to View needs no cast, so unlike its neighbours this lookup cannot throw
      // ClassCastException. It can only fail when the id is absent.
      View idDivider = rootView.findViewById(id);
      if (idDivider == null) {
        break missingId;
      }

      id = R.id.id_first_name_layout;
      LinearLayout idFirstNameLayout = rootView.findViewById(id);
      if (idFirstNameLayout == null) {
        break missingId;
      }

      id = R.id.id_first_name_text;
      BrandTextView idFirstNameText = rootView.findViewById(id);
      if (idFirstNameText == null) {
        break missingId;
      }

      id = R.id.id_follow_cust_day_textview;
      BrandTextView idFollowCustDayTextview = rootView.findViewById(id);
      if (idFollowCustDayTextview == null) {
        break missingId;
      }

      id = R.id.id_follow_cust_lasttime_textview;
      BrandTextView idFollowCustLasttimeTextview = rootView.findViewById(id);
      if (idFollowCustLasttimeTextview == null) {
        break missingId;
      }

      id = R.id.id_follow_cust_lasttimedesc_textview;
      BrandTextView idFollowCustLasttimedescTextview = rootView.findViewById(id);
      if (idFollowCustLasttimedescTextview == null) {
        break missingId;
      }

      id = R.id.id_follow_cust_mobile_textview;
      BrandTextView idFollowCustMobileTextview = rootView.findViewById(id);
      if (idFollowCustMobileTextview == null) {
        break missingId;
      }

      id = R.id.id_follow_cust_name_textview;
      BrandTextView idFollowCustNameTextview = rootView.findViewById(id);
      if (idFollowCustNameTextview == null) {
        break missingId;
      }

      id = R.id.id_follow_cust_state_textview;
      BrandTextView idFollowCustStateTextview = rootView.findViewById(id);
      if (idFollowCustStateTextview == null) {
        break missingId;
      }

      id = R.id.id_follow_cust_student_textview;
      BrandTextView idFollowCustStudentTextview = rootView.findViewById(id);
      if (idFollowCustStudentTextview == null) {
        break missingId;
      }

      id = R.id.id_not_follow_days;
      LinearLayout idNotFollowDays = rootView.findViewById(id);
      if (idNotFollowDays == null) {
        break missingId;
      }

      id = R.id.id_priority_tv;
      // findViewById searches the root and its descendants. A view with this id that is not an
      // ImageView throws ClassCastException here rather than reaching the null check.
      ImageView idPriorityTv = rootView.findViewById(id);
      if (idPriorityTv == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root itself is cast here, so a root
      // that is not a LinearLayout throws ClassCastException even when every child exists.
      return new ListViewTodayFollowItemFragmentBinding((LinearLayout) rootView, idBottomLayout,
          idContenLayout, idContent, idDivider, idFirstNameLayout, idFirstNameText,
          idFollowCustDayTextview, idFollowCustLasttimeTextview, idFollowCustLasttimedescTextview,
          idFollowCustMobileTextview, idFollowCustNameTextview, idFollowCustStateTextview,
          idFollowCustStudentTextview, idNotFollowDays, idPriorityTv);
    }
    // After a break, id holds the id of the lookup that failed. getResourceName turns it into a
    // package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, carrying that resource name after the
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
