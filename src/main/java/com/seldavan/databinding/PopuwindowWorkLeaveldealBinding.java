/*
 * Wraps popuwindow_work_leaveldeal as a LinearLayout root with two LinearLayout children and a
 * divider view, all found by ID. inflate builds the tree and passes its root to bind. bind checks
 * the three children in order and, at the first one missing, throws with that ID's resource name
 * instead of returning.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;

public final class PopuwindowWorkLeaveldealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout icLeaveHistoryEventLayout;

  @NonNull
  public final LinearLayout icLeaveRuleEventLayout;

  /**
   * Kept as a plain View, so any view class under id_divider is accepted.
   */
  @NonNull
  public final View idDivider;

  private PopuwindowWorkLeaveldealBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout icLeaveHistoryEventLayout,
      @NonNull LinearLayout icLeaveRuleEventLayout, @NonNull View idDivider) {
    this.rootView = rootView;
    this.icLeaveHistoryEventLayout = icLeaveHistoryEventLayout;
    this.icLeaveRuleEventLayout = icLeaveRuleEventLayout;
    this.idDivider = idDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuwindowWorkLeaveldealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuwindowWorkLeaveldealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, when given, still provides
    // layout parameters, and addView attaches the root only on request.
    View root = inflater.inflate(R.layout.popuwindow_work_leaveldeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuwindowWorkLeaveldealBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the throw,
    // with id holding the last ID looked up.
    missingId: {
      id = R.id.ic_leave_history_event_layout;
      LinearLayout icLeaveHistoryEventLayout = rootView.findViewById(id);
      if (icLeaveHistoryEventLayout == null) {
        break missingId;
      }

      id = R.id.ic_leave_rule_event_layout;
      LinearLayout icLeaveRuleEventLayout = rootView.findViewById(id);
      if (icLeaveRuleEventLayout == null) {
        break missingId;
      }

      id = R.id.id_divider;
      View idDivider = rootView.findViewById(id);
      if (idDivider == null) {
        break missingId;
      }

      return new PopuwindowWorkLeaveldealBinding((LinearLayout) rootView, icLeaveHistoryEventLayout,
          icLeaveRuleEventLayout, idDivider);
    }
    // getResourceName turns the int ID into package:type/entry form, so the message ends in, say,
    // id/id_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
