/*
 * Wraps the item_end_class_1_student layout in an object whose public fields hold its eleven child
 * views, with getRoot returning the root LinearLayout. The view tree comes either from inflate,
 * which builds it from the layout resource, or from an existing root passed straight to bind. bind
 * looks up all eleven IDs in a fixed order and builds the binding only if every one resolves,
 * otherwise it throws, so a binding never exists with some fields missing.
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
 * All fields are final and assigned once in the constructor, so a binding stays tied to the view
 * tree it was built from.
 */
public final class ItemEndClass1StudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idClassTimeLayout;

  /**
   * Typed as LinearLayout, matching the cast in bind, so the view with this ID must be a
   * LinearLayout in the layout.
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
  public final ImageView idLoading;

  @NonNull
  public final LinearLayout idNameLayout;

  @NonNull
  public final ImageView idRightArrow;

  @NonNull
  public final LinearLayout idStatusLayout;

  @NonNull
  public final BrandTextView idTipText;

  /**
   * Private, reachable only from bind once every lookup has returned a non-null view.
   */
  private ItemEndClass1StudentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idClassTimeLayout,
      @NonNull LinearLayout idItemEndClassStudentLeaveImageview,
      @NonNull BrandTextView idItemEndClassStudentLeaveStatus,
      @NonNull BrandTextView idItemEndClassStudentName,
      @NonNull BrandTextView idItemEndClassStudentStatus,
      @NonNull BrandTextView idItemEndClassTimeTexview, @NonNull ImageView idLoading,
      @NonNull LinearLayout idNameLayout, @NonNull ImageView idRightArrow,
      @NonNull LinearLayout idStatusLayout, @NonNull BrandTextView idTipText) {
    this.rootView = rootView;
    this.idClassTimeLayout = idClassTimeLayout;
    this.idItemEndClassStudentLeaveImageview = idItemEndClassStudentLeaveImageview;
    this.idItemEndClassStudentLeaveStatus = idItemEndClassStudentLeaveStatus;
    this.idItemEndClassStudentName = idItemEndClassStudentName;
    this.idItemEndClassStudentStatus = idItemEndClassStudentStatus;
    this.idItemEndClassTimeTexview = idItemEndClassTimeTexview;
    this.idLoading = idLoading;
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
  public static ItemEndClass1StudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root view has no container layout
    // params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEndClass1StudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent is used only to produce the root's layout
    // params, and attaching, when asked for, is done by the addView below, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_end_class_1_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEndClass1StudentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Eleven lookups run in field order, each setting id before searching, so a break leaves id
    // naming the first view not found; with id_loading and id_tip_text both missing, only
    // id_loading is reported.
    missingId: {
      id = R.id.id_class_time_layout;
      LinearLayout idClassTimeLayout = (LinearLayout) rootView.findViewById(id);
      if (idClassTimeLayout == null) {
        break missingId;
      }

      id = R.id.id_item_end_class_student_leave_imageview;
      // A view with this ID that is not a LinearLayout makes this cast throw ClassCastException
      // instead of reaching the missing-view path.
      LinearLayout idItemEndClassStudentLeaveImageview = (LinearLayout) rootView.findViewById(id);
      if (idItemEndClassStudentLeaveImageview == null) {
        break missingId;
      }

      id = R.id.id_item_end_class_student_leave_status;
      BrandTextView idItemEndClassStudentLeaveStatus = (BrandTextView) rootView.findViewById(id);
      if (idItemEndClassStudentLeaveStatus == null) {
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

      id = R.id.id_right_arrow;
      ImageView idRightArrow = (ImageView) rootView.findViewById(id);
      if (idRightArrow == null) {
        break missingId;
      }

      id = R.id.id_status_layout;
      LinearLayout idStatusLayout = (LinearLayout) rootView.findViewById(id);
      if (idStatusLayout == null) {
        break missingId;
      }

      id = R.id.id_tip_text;
      BrandTextView idTipText = (BrandTextView) rootView.findViewById(id);
      if (idTipText == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, matching getRoot's return type; a layout whose root is
      // another class fails here with ClassCastException.
      return new ItemEndClass1StudentBinding((LinearLayout) rootView, idClassTimeLayout,
          idItemEndClassStudentLeaveImageview, idItemEndClassStudentLeaveStatus,
          idItemEndClassStudentName, idItemEndClassStudentStatus, idItemEndClassTimeTexview,
          idLoading, idNameLayout, idRightArrow, idStatusLayout, idTipText);
    }
    // Runs only after a break from the block, so id is always one of the eleven IDs above;
    // getResourceName gives its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
