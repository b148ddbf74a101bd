/*
 * Inflates or wraps the item_no_end_class_teacher layout and keeps typed references to eight of
 * its child views, four LinearLayouts and four BrandTextViews, in final public fields beside the
 * private root. Both inflate overloads end in bind. bind looks up each child by resource ID and
 * then either builds the object through the private constructor or throws when a child is absent.
 * Callers get instances only through inflate or bind, so every field is set once and is never
 * null.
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
import com.seldavan.util.component.textview.BrandTextView;

public final class ItemNoEndClassTeacherBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind fills it by casting the view it receives, so
   * that view must itself be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idClassTimeLayout;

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
  public final LinearLayout idNameLayout;

  @NonNull
  public final LinearLayout idStatusLayout;

  private ItemNoEndClassTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idClassTimeLayout,
      @NonNull LinearLayout idItemEndClassStudentLeaveImageview,
      @NonNull BrandTextView idItemEndClassStudentName,
      @NonNull BrandTextView idItemEndClassStudentStatus,
      @NonNull BrandTextView idItemEndClassTimeTexview, @NonNull BrandTextView idLeaveStatus,
      @NonNull LinearLayout idNameLayout, @NonNull LinearLayout idStatusLayout) {
    this.rootView = rootView;
    this.idClassTimeLayout = idClassTimeLayout;
    this.idItemEndClassStudentLeaveImageview = idItemEndClassStudentLeaveImageview;
    this.idItemEndClassStudentName = idItemEndClassStudentName;
    this.idItemEndClassStudentStatus = idItemEndClassStudentStatus;
    this.idItemEndClassTimeTexview = idItemEndClassTimeTexview;
    this.idLeaveStatus = idLeaveStatus;
    this.idNameLayout = idNameLayout;
    this.idStatusLayout = idStatusLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoEndClassTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoEndClassTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent to the inflater with attach set to false lets it build layout parameters
    // suited to that parent without attaching; attachment happens only in the branch below, when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_no_end_class_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoEndClassTeacherBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource ID in id before testing the result, so a break out of this
    // labeled block leaves id naming the first absent view in the order checked here, and later
    // views are not searched.
    missingId: {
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

      id = R.id.id_leave_status;
      BrandTextView idLeaveStatus = rootView.findViewById(id);
      if (idLeaveStatus == null) {
        break missingId;
      }

      id = R.id.id_name_layout;
      LinearLayout idNameLayout = rootView.findViewById(id);
      if (idNameLayout == null) {
        break missingId;
      }

      id = R.id.id_status_layout;
      LinearLayout idStatusLayout = rootView.findViewById(id);
      if (idStatusLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemNoEndClassTeacherBinding((LinearLayout) rootView, idClassTimeLayout,
          idItemEndClassStudentLeaveImageview, idItemEndClassStudentName,
          idItemEndClassStudentStatus, idItemEndClassTimeTexview, idLeaveStatus, idNameLayout,
          idStatusLayout);
    }
    // For example, if id_class_time_layout is found but id_item_end_class_student_leave_imageview
    // is not, id still holds the second ID and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
