/*
 * Holds direct references to the views of the item_leave_student_list layout, so callers reach
 * them without further lookups. Both inflate overloads build the view tree and pass it to bind,
 * and bind can also be called directly on an already-inflated view. bind looks up each of the nine
 * child views in a fixed order and throws NullPointerException naming the first ID it cannot find.
 * Otherwise it casts the root to LinearLayout and calls the private constructor, so every field of
 * a returned instance is non-null.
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

public final class ItemLeaveStudentListBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is found under the layout ID with the matching snake_case name and is
   * set once, in the constructor.
   */
  @NonNull
  public final LinearLayout idClassLayout;

  @NonNull
  public final BrandTextView idItemLeaveStudentListCourseName;

  @NonNull
  public final BrandTextView idItemLeaveStudentListCustomName;

  @NonNull
  public final BrandTextView idItemLeaveStudentListDate;

  @NonNull
  public final BrandTextView idItemLeaveStudentListLeaveState;

  @NonNull
  public final BrandTextView idItemLeaveStudentListPhoneNumber;

  @NonNull
  public final BrandTextView idItemLeaveStudentListStudentName;

  @NonNull
  public final BrandTextView idItemLeaveStudentListTime;

  @NonNull
  public final LinearLayout idStudentLayout;

  /**
   * Private, so bind is the only way to get an instance, and every argument reaching it has
   * already passed a null check.
   */
  private ItemLeaveStudentListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idClassLayout, @NonNull BrandTextView idItemLeaveStudentListCourseName,
      @NonNull BrandTextView idItemLeaveStudentListCustomName,
      @NonNull BrandTextView idItemLeaveStudentListDate,
      @NonNull BrandTextView idItemLeaveStudentListLeaveState,
      @NonNull BrandTextView idItemLeaveStudentListPhoneNumber,
      @NonNull BrandTextView idItemLeaveStudentListStudentName,
      @NonNull BrandTextView idItemLeaveStudentListTime, @NonNull LinearLayout idStudentLayout) {
    this.rootView = rootView;
    this.idClassLayout = idClassLayout;
    this.idItemLeaveStudentListCourseName = idItemLeaveStudentListCourseName;
    this.idItemLeaveStudentListCustomName = idItemLeaveStudentListCustomName;
    this.idItemLeaveStudentListDate = idItemLeaveStudentListDate;
    this.idItemLeaveStudentListLeaveState = idItemLeaveStudentListLeaveState;
    this.idItemLeaveStudentListPhoneNumber = idItemLeaveStudentListPhoneNumber;
    this.idItemLeaveStudentListStudentName = idItemLeaveStudentListStudentName;
    this.idItemLeaveStudentListTime = idItemLeaveStudentListTime;
    this.idStudentLayout = idStudentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaveStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaveStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // left to the explicit addView below, and bind then runs on the new root either way.
    View root = inflater.inflate(R.layout.item_leave_student_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaveStudentListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the exception reports the
      // earliest one in this sequence.
      id = R.id.id_class_layout;
      LinearLayout idClassLayout = rootView.findViewById(id);
      if (idClassLayout == null) {
        break missingId;
      }

      id = R.id.id_item_leave_student_list_course_name;
      // The result of findViewById is cast to the declared type, so a view of another class under
      // this ID fails with ClassCastException rather than the missing-view error.
      BrandTextView idItemLeaveStudentListCourseName = rootView.findViewById(id);
      if (idItemLeaveStudentListCourseName == null) {
        break missingId;
      }

      id = R.id.id_item_leave_student_list_custom_name;
      BrandTextView idItemLeaveStudentListCustomName = rootView.findViewById(id);
      if (idItemLeaveStudentListCustomName == null) {
        break missingId;
      }

      id = R.id.id_item_leave_student_list_date;
      BrandTextView idItemLeaveStudentListDate = rootView.findViewById(id);
      if (idItemLeaveStudentListDate == null) {
        break missingId;
      }

      id = R.id.id_item_leave_student_list_leave_state;
      BrandTextView idItemLeaveStudentListLeaveState = rootView.findViewById(id);
      if (idItemLeaveStudentListLeaveState == null) {
        break missingId;
      }

      id = R.id.id_item_leave_student_list_phone_number;
      BrandTextView idItemLeaveStudentListPhoneNumber = rootView.findViewById(id);
      if (idItemLeaveStudentListPhoneNumber == null) {
        break missingId;
      }

      id = R.id.id_item_leave_student_list_student_name;
      BrandTextView idItemLeaveStudentListStudentName = rootView.findViewById(id);
      if (idItemLeaveStudentListStudentName == null) {
        break missingId;
      }

      id = R.id.id_item_leave_student_list_time;
      BrandTextView idItemLeaveStudentListTime = rootView.findViewById(id);
      if (idItemLeaveStudentListTime == null) {
        break missingId;
      }

      id = R.id.id_student_layout;
      LinearLayout idStudentLayout = rootView.findViewById(id);
      if (idStudentLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast throws ClassCastException if the
      // root passed to bind is not a LinearLayout.
      return new ItemLeaveStudentListBinding((LinearLayout) rootView, idClassLayout,
          idItemLeaveStudentListCourseName, idItemLeaveStudentListCustomName,
          idItemLeaveStudentListDate, idItemLeaveStudentListLeaveState,
          idItemLeaveStudentListPhoneNumber, idItemLeaveStudentListStudentName,
          idItemLeaveStudentListTime, idStudentLayout);
    }
    // id still holds the ID whose lookup returned null: if only id_student_layout is absent, all
    // eight earlier checks pass and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
