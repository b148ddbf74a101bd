/*
 * Gives typed access to the views of the leave_eduction_dialog layout, keeping each in a final
 * field: two BrandButton views, two RelativeLayout containers, three BrandTextView views and three
 * LinearLayout containers. Instances come only from bind. Callers either run bind on an existing
 * view tree or use an inflate overload, which inflates the layout and then calls bind. bind looks
 * up all ten ids in a fixed order. It builds the object only if every id is found, and otherwise
 * throws with the name of the first id that was absent.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandTextView;

public final class LeaveEductionDialogBinding implements ViewBinding {
  /**
   * Top of the bound tree, which getRoot returns unchanged. bind requires it to be a LinearLayout
   * because it casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton idDialogCancel;

  @NonNull
  public final BrandButton idDialogYes;

  @NonNull
  public final RelativeLayout idEductionAddLayout;

  @NonNull
  public final RelativeLayout idEductionCutLayout;

  @NonNull
  public final BrandTextView idLeaveEductionClassTime;

  @NonNull
  public final LinearLayout idLeaveEductionTimeTipOneLayout;

  @NonNull
  public final BrandTextView idLeaveEductionTimeTipOneTv;

  @NonNull
  public final LinearLayout idLeaveEductionTimeTipTwoLayout;

  @NonNull
  public final BrandTextView idLeaveEductionTimeTipTwoTv;

  @NonNull
  public final LinearLayout idWarningLayout;

  private LeaveEductionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idDialogCancel, @NonNull BrandButton idDialogYes,
      @NonNull RelativeLayout idEductionAddLayout, @NonNull RelativeLayout idEductionCutLayout,
      @NonNull BrandTextView idLeaveEductionClassTime,
      @NonNull LinearLayout idLeaveEductionTimeTipOneLayout,
      @NonNull BrandTextView idLeaveEductionTimeTipOneTv,
      @NonNull LinearLayout idLeaveEductionTimeTipTwoLayout,
      @NonNull BrandTextView idLeaveEductionTimeTipTwoTv,
      @NonNull LinearLayout idWarningLayout) {
    this.rootView = rootView;
    this.idDialogCancel = idDialogCancel;
    this.idDialogYes = idDialogYes;
    this.idEductionAddLayout = idEductionAddLayout;
    this.idEductionCutLayout = idEductionCutLayout;
    this.idLeaveEductionClassTime = idLeaveEductionClassTime;
    this.idLeaveEductionTimeTipOneLayout = idLeaveEductionTimeTipOneLayout;
    this.idLeaveEductionTimeTipOneTv = idLeaveEductionTimeTipOneTv;
    this.idLeaveEductionTimeTipTwoLayout = idLeaveEductionTimeTipTwoLayout;
    this.idLeaveEductionTimeTipTwoTv = idLeaveEductionTimeTipTwoTv;
    this.idWarningLayout = idWarningLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout_ attributes get no
   * container to build params from; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static LeaveEductionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaveEductionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching there would make it return
    // parent rather than the layout's own top view, which bind needs; parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.leave_eduction_dialog, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaveEductionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // A break skips the return and falls to the throw below with id still set to the lookup that
    // failed; for example, if id_dialog_cancel is found but id_dialog_yes is not, id equals
    // R.id.id_dialog_yes there.
    missingId: {
      id = R.id.id_dialog_cancel;
      BrandButton idDialogCancel = rootView.findViewById(id);
      if (idDialogCancel == null) {
        break missingId;
      }

      id = R.id.id_dialog_yes;
      BrandButton idDialogYes = rootView.findViewById(id);
      if (idDialogYes == null) {
        break missingId;
      }

      id = R.id.id_eduction_add_layout;
      RelativeLayout idEductionAddLayout = rootView.findViewById(id);
      if (idEductionAddLayout == null) {
        break missingId;
      }

      id = R.id.id_eduction_cut_layout;
      RelativeLayout idEductionCutLayout = rootView.findViewById(id);
      if (idEductionCutLayout == null) {
        break missingId;
      }

      id = R.id.id_leave_eduction_class_time;
      BrandTextView idLeaveEductionClassTime = rootView.findViewById(id);
      if (idLeaveEductionClassTime == null) {
        break missingId;
      }

      id = R.id.id_leave_eduction_time_tip_one_layout;
      LinearLayout idLeaveEductionTimeTipOneLayout = rootView.findViewById(id);
      if (idLeaveEductionTimeTipOneLayout == null) {
        break missingId;
      }

      id = R.id.id_leave_eduction_time_tip_one_tv;
      BrandTextView idLeaveEductionTimeTipOneTv = rootView.findViewById(id);
      if (idLeaveEductionTimeTipOneTv == null) {
        break missingId;
      }

      id = R.id.id_leave_eduction_time_tip_two_layout;
      LinearLayout idLeaveEductionTimeTipTwoLayout = rootView.findViewById(id);
      if (idLeaveEductionTimeTipTwoLayout == null) {
        break missingId;
      }

      id = R.id.id_leave_eduction_time_tip_two_tv;
      BrandTextView idLeaveEductionTimeTipTwoTv = rootView.findViewById(id);
      if (idLeaveEductionTimeTipTwoTv == null) {
        break missingId;
      }

      id = R.id.id_warning_layout;
      LinearLayout idWarningLayout = rootView.findViewById(id);
      if (idWarningLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new LeaveEductionDialogBinding((LinearLayout) rootView, idDialogCancel, idDialogYes,
          idEductionAddLayout, idEductionCutLayout, idLeaveEductionClassTime,
          idLeaveEductionTimeTipOneLayout, idLeaveEductionTimeTipOneTv,
          idLeaveEductionTimeTipTwoLayout, idLeaveEductionTimeTipTwoTv, idWarningLayout);
    }
    // getResourceName gives the package-qualified name, so that example yields "Missing required
    // view with ID: <package>:id/id_dialog_yes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
