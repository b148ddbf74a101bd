/*
 * Gives typed access to the views of R.layout.item_end_class. An instance comes either from
 * inflating that layout or from an already inflated tree passed to bind. Both inflate overloads
 * end in bind, and bind is the only code that builds an instance. bind looks up eleven child views
 * by id once and stores them, with the root LinearLayout, in final fields, so callers read views
 * without further lookups. A tree lacking any of those ids fails inside bind with a
 * NullPointerException that names the first absent id, rather than failing later when a field is
 * used.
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

/**
 * Only bind calls the private constructor, and it passes only views it found, so every field of an
 * instance a caller holds is non-null; the class keeps no other state.
 */
public final class ItemEndClassBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the tree's root to LinearLayout, so a root of
   * any other type ends in ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idClassTimeLayout;

  /**
   * Held as a LinearLayout, so code that reads this field gets a layout container and not an image
   * view.
   */
  @NonNull
  public final LinearLayout idItemEndClassStudentLeaveImageview;

  @NonNull
  public final BrandTextView idItemEndClassStudentName;

  @NonNull
  public final BrandTextView idItemEndClassStudentOperator;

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
  public final ImageView idRightArrow;

  @NonNull
  public final LinearLayout idStatusLayout;

  private ItemEndClassBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout idClassTimeLayout,
      @NonNull LinearLayout idItemEndClassStudentLeaveImageview,
      @NonNull BrandTextView idItemEndClassStudentName,
      @NonNull BrandTextView idItemEndClassStudentOperator,
      @NonNull BrandTextView idItemEndClassStudentStatus,
      @NonNull BrandTextView idItemEndClassTimeTexview, @NonNull BrandTextView idLeaveStatus,
      @NonNull ImageView idLoading, @NonNull LinearLayout idNameLayout,
      @NonNull ImageView idRightArrow, @NonNull LinearLayout idStatusLayout) {
    this.rootView = rootView;
    this.idClassTimeLayout = idClassTimeLayout;
    this.idItemEndClassStudentLeaveImageview = idItemEndClassStudentLeaveImageview;
    this.idItemEndClassStudentName = idItemEndClassStudentName;
    this.idItemEndClassStudentOperator = idItemEndClassStudentOperator;
    this.idItemEndClassStudentStatus = idItemEndClassStudentStatus;
    this.idItemEndClassTimeTexview = idItemEndClassTimeTexview;
    this.idLeaveStatus = idLeaveStatus;
    this.idLoading = idLoading;
    this.idNameLayout = idNameLayout;
    this.idRightArrow = idRightArrow;
    this.idStatusLayout = idStatusLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEndClassBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is left detached;
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEndClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that inflate returns the layout root rather than the parent; the
    // parent still goes in so the root's layout params are built for it, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.item_end_class, parent, false);
    // When attachToParent is true, parent must be non-null, or addView on it throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants. The ids are checked in a fixed order,
   * and id is set before each lookup. If both id_loading and id_right_arrow are absent, the break
   * happens at id_loading, so the error names it and never reaches id_right_arrow.
   */
  @NonNull
  public static ItemEndClassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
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

      id = R.id.id_item_end_class_student_operator;
      BrandTextView idItemEndClassStudentOperator = rootView.findViewById(id);
      if (idItemEndClassStudentOperator == null) {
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

      id = R.id.id_loading;
      ImageView idLoading = rootView.findViewById(id);
      if (idLoading == null) {
        break missingId;
      }

      id = R.id.id_name_layout;
      LinearLayout idNameLayout = rootView.findViewById(id);
      if (idNameLayout == null) {
        break missingId;
      }

      id = R.id.id_right_arrow;
      ImageView idRightArrow = rootView.findViewById(id);
      if (idRightArrow == null) {
        break missingId;
      }

      id = R.id.id_status_layout;
      LinearLayout idStatusLayout = rootView.findViewById(id);
      if (idStatusLayout == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned a view.
      return new ItemEndClassBinding((LinearLayout) rootView, idClassTimeLayout,
          idItemEndClassStudentLeaveImageview, idItemEndClassStudentName,
          idItemEndClassStudentOperator, idItemEndClassStudentStatus, idItemEndClassTimeTexview,
          idLeaveStatus, idLoading, idNameLayout, idRightArrow, idStatusLayout);
    }
    // Turns the numeric id into its full resource name (package:id/entry form), so the message
    // says which view is absent and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
