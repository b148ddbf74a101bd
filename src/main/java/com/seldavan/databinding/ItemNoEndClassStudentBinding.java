/*
 * Binds the item_no_end_class_student layout: inflate builds the view tree and passes it to bind,
 * which can also take a view inflated elsewhere. bind resolves ten child views in a fixed order,
 * among them four LinearLayouts, five text views and one ImageView. If any lookup returns null it
 * stops and throws NullPointerException with that ID's resource name. Otherwise the root is cast
 * to LinearLayout and every reference is stored in a final field, so a returned binding never
 * holds a null view.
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

public final class ItemNoEndClassStudentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it contains all ten bound views.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idClassTimeLayout;

  /**
   * Declared as LinearLayout, so the view under this ID must be a LinearLayout or the lookup in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout idItemEndClassStudentLeaveImageview;

  @NonNull
  public final BrandTextView idItemEndClassStudentLeaveStatus;

  @NonNull
  public final BrandTextView idItemEndClassStudentName;

  @NonNull
  public final BrandTextView idItemEndClassStudentStatus;

  @NonNull
  public final BrandTextView idItemEndClassTimeTexview;

  @NonNull
  public final LinearLayout idNameLayout;

  @NonNull
  public final ImageView idRightArrow;

  @NonNull
  public final LinearLayout idStatusLayout;

  @NonNull
  public final BrandTextView idTipText;

  /**
   * Private, so instances come only from bind, which has null-checked all ten views first.
   */
  private ItemNoEndClassStudentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idClassTimeLayout,
      @NonNull LinearLayout idItemEndClassStudentLeaveImageview,
      @NonNull BrandTextView idItemEndClassStudentLeaveStatus,
      @NonNull BrandTextView idItemEndClassStudentName,
      @NonNull BrandTextView idItemEndClassStudentStatus,
      @NonNull BrandTextView idItemEndClassTimeTexview, @NonNull LinearLayout idNameLayout,
      @NonNull ImageView idRightArrow, @NonNull LinearLayout idStatusLayout,
      @NonNull BrandTextView idTipText) {
    this.rootView = rootView;
    this.idClassTimeLayout = idClassTimeLayout;
    this.idItemEndClassStudentLeaveImageview = idItemEndClassStudentLeaveImageview;
    this.idItemEndClassStudentLeaveStatus = idItemEndClassStudentLeaveStatus;
    this.idItemEndClassStudentName = idItemEndClassStudentName;
    this.idItemEndClassStudentStatus = idItemEndClassStudentStatus;
    this.idItemEndClassTimeTexview = idItemEndClassTimeTexview;
    this.idNameLayout = idNameLayout;
    this.idRightArrow = idRightArrow;
    this.idStatusLayout = idStatusLayout;
    this.idTipText = idTipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoEndClassStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoEndClassStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true, the addView
    // below attaches the root before bind runs.
    View root = inflater.inflate(R.layout.item_no_end_class_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoEndClassStudentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order, so with several views absent the error names the one
      // checked earliest, starting with id_class_time_layout.
      id = R.id.id_class_time_layout;
      LinearLayout idClassTimeLayout = rootView.findViewById(id);
      if (idClassTimeLayout == null) {
        break missingId;
      }

      id = R.id.id_item_end_class_student_leave_imageview;
      LinearLayout idItemEndClassStudentLeaveImageview = rootView.findViewById(id);
      if (idItemEndClassStudentLeaveImageview == null) {
        break missingId;
      }

      id = R.id.id_item_end_class_student_leave_status;
      BrandTextView idItemEndClassStudentLeaveStatus = rootView.findViewById(id);
      if (idItemEndClassStudentLeaveStatus == null) {
        break missingId;
      }

      id = R.id.id_item_end_class_student_name;
      BrandTextView idItemEndClassStudentName = rootView.findViewById(id);
      if (idItemEndClassStudentName == null) {
        break missingId;
      }

      id = R.id.id_item_end_class_student_status;
      BrandTextView idItemEndClassStudentStatus = rootView.findViewById(id);
      if (idItemEndClassStudentStatus == null) {
        break missingId;
      }

      id = R.id.id_item_end_class_time_texview;
      BrandTextView idItemEndClassTimeTexview = rootView.findViewById(id);
      if (idItemEndClassTimeTexview == null) {
        break missingId;
      }

      id = R.id.id_name_layout;
      LinearLayout idNameLayout = rootView.findViewById(id);
      if (idNameLayout == null) {
        break missingId;
      }

      id = R.id.id_right_arrow;
      // The only ImageView lookup; a view of another class under id_right_arrow triggers a
      // ClassCastException, not the missing-view error.
      ImageView idRightArrow = rootView.findViewById(id);
      if (idRightArrow == null) {
        break missingId;
      }

      id = R.id.id_status_layout;
      LinearLayout idStatusLayout = rootView.findViewById(id);
      if (idStatusLayout == null) {
        break missingId;
      }

      id = R.id.id_tip_text;
      BrandTextView idTipText = rootView.findViewById(id);
      if (idTipText == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast throws ClassCastException if bind was
      // given a view that is not a LinearLayout.
      return new ItemNoEndClassStudentBinding((LinearLayout) rootView, idClassTimeLayout,
          idItemEndClassStudentLeaveImageview, idItemEndClassStudentLeaveStatus,
          idItemEndClassStudentName, idItemEndClassStudentStatus, idItemEndClassTimeTexview,
          idNameLayout, idRightArrow, idStatusLayout, idTipText);
    }
    // id is the ID of the failed lookup: if only id_tip_text is absent, nine checks pass and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
