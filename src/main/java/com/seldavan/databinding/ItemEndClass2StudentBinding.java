/*
 * Wraps the item_end_class_2_student layout in an object whose public fields hold nine child views
 * and whose getRoot returns the root LinearLayout. inflate builds the tree and passes it to bind,
 * which resolves every ID before constructing the binding and throws NullPointerException naming
 * the first absent view, so no binding exists with some views unresolved.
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

public final class ItemEndClass2StudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idClassTimeLayout;

  /**
   * Typed as LinearLayout, so the view with this ID must be a LinearLayout or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout idItemEndClassStudentLeaveImageview;

  @NonNull
  public final BrandTextView idItemEndClassStudentName;

  @NonNull
  public final BrandTextView idItemEndClassStudentStatus;

  @NonNull
  public final BrandTextView idItemEndClassTimeTexview;

  @NonNull
  public final BrandTextView idLeaveStatus;

  @NonNull
  public final ImageView idLoading;

  @NonNull
  public final LinearLayout idNameLayout;

  @NonNull
  public final LinearLayout idStatusLayout;

  /**
   * Private, so the only way to obtain an instance is through bind, after all nine lookups
   * succeed.
   */
  private ItemEndClass2StudentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idClassTimeLayout,
      @NonNull LinearLayout idItemEndClassStudentLeaveImageview,
      @NonNull BrandTextView idItemEndClassStudentName,
      @NonNull BrandTextView idItemEndClassStudentStatus,
      @NonNull BrandTextView idItemEndClassTimeTexview, @NonNull BrandTextView idLeaveStatus,
      @NonNull ImageView idLoading, @NonNull LinearLayout idNameLayout,
      @NonNull LinearLayout idStatusLayout) {
    this.rootView = rootView;
    this.idClassTimeLayout = idClassTimeLayout;
    this.idItemEndClassStudentLeaveImageview = idItemEndClassStudentLeaveImageview;
    this.idItemEndClassStudentName = idItemEndClassStudentName;
    this.idItemEndClassStudentStatus = idItemEndClassStudentStatus;
    this.idItemEndClassTimeTexview = idItemEndClassTimeTexview;
    this.idLeaveStatus = idLeaveStatus;
    this.idLoading = idLoading;
    this.idNameLayout = idNameLayout;
    this.idStatusLayout = idStatusLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEndClass2StudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEndClass2StudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from that parent without
    // adding it; the addView below then attaches it when attachToParent is true, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_end_class_2_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEndClass2StudentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups follow field order and each sets id first, so a break leaves id at the first missing
    // view; for a layout without id_leave_status, the five views before it are found and the
    // exception names id_leave_status.
    missingId: {
      id = R.id.id_class_time_layout;
      LinearLayout idClassTimeLayout = (LinearLayout) rootView.findViewById(id);
      if (idClassTimeLayout == null) {
        break missingId;
      }

      id = R.id.id_item_end_class_student_leave_imageview;
      LinearLayout idItemEndClassStudentLeaveImageview = (LinearLayout) rootView.findViewById(id);
      if (idItemEndClassStudentLeaveImageview == null) {
        break missingId;
      }

      id = R.id.id_item_end_class_student_name;
      BrandTextView idItemEndClassStudentName = (BrandTextView) rootView.findViewById(id);
      if (idItemEndClassStudentName == null) {
        break missingId;
      }

      id = R.id.id_item_end_class_student_status;
      BrandTextView idItemEndClassStudentStatus = (BrandTextView) rootView.findViewById(id);
      if (idItemEndClassStudentStatus == null) {
        break missingId;
      }

      id = R.id.id_item_end_class_time_texview;
      BrandTextView idItemEndClassTimeTexview = (BrandTextView) rootView.findViewById(id);
      if (idItemEndClassTimeTexview == null) {
        break missingId;
      }

      id = R.id.id_leave_status;
      BrandTextView idLeaveStatus = (BrandTextView) rootView.findViewById(id);
      if (idLeaveStatus == null) {
        break missingId;
      }

      id = R.id.id_loading;
      ImageView idLoading = (ImageView) rootView.findViewById(id);
      if (idLoading == null) {
        break missingId;
      }

      id = R.id.id_name_layout;
      LinearLayout idNameLayout = (LinearLayout) rootView.findViewById(id);
      if (idNameLayout == null) {
        break missingId;
      }

      id = R.id.id_status_layout;
      LinearLayout idStatusLayout = (LinearLayout) rootView.findViewById(id);
      if (idStatusLayout == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, since getRoot returns that type;
      // otherwise this cast throws ClassCastException.
      return new ItemEndClass2StudentBinding((LinearLayout) rootView, idClassTimeLayout,
          idItemEndClassStudentLeaveImageview, idItemEndClassStudentName,
          idItemEndClassStudentStatus, idItemEndClassTimeTexview, idLeaveStatus, idLoading,
          idNameLayout, idStatusLayout);
    }
    // Only reached through a break, so id holds one of the nine IDs looked up above;
    // getResourceName resolves it to the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
