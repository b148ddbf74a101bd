/*
 * Gives typed access to the views of R.layout.item_ending_class_base, built either by inflating
 * that layout or by binding an existing tree. Both inflate paths finish in bind, which finds
 * fifteen child views by id in one pass and hands them, with the root LinearLayout, to the private
 * constructor. The fields are final and set once, so a binding always reflects the tree it was
 * built from. A tree that lacks any of the ids fails inside bind with a NullPointerException
 * naming the first id that was not found.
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
 * Has no setters and no state besides the final view references, so after bind returns, each field
 * points at a view that was present in the tree.
 */
public final class ItemEndingClassBaseBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; because bind casts to LinearLayout, a layout whose root is a
   * different view type cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idClassName;

  @NonNull
  public final BrandTextView idClassStatus;

  @NonNull
  public final LinearLayout idClickLayout;

  /**
   * An ImageView, unlike the text views around it, so it is given drawables rather than text.
   */
  @NonNull
  public final ImageView idCourseStatus;

  @NonNull
  public final BrandTextView idEndingClassClass;

  @NonNull
  public final BrandTextView idEndingClassClassroom;

  @NonNull
  public final BrandTextView idEndingClassDateTextview;

  @NonNull
  public final BrandTextView idEndingClassTime;

  @NonNull
  public final LinearLayout idEndingClassTimeLayout;

  @NonNull
  public final BrandTextView idEndingClassWeekTextview;

  @NonNull
  public final BrandTextView idNormalText;

  @NonNull
  public final BrandTextView idTeacherName;

  @NonNull
  public final LinearLayout idThemeLayout;

  @NonNull
  public final BrandTextView idThemeText;

  @NonNull
  public final BrandTextView idTryText;

  private ItemEndingClassBaseBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idClassName, @NonNull BrandTextView idClassStatus,
      @NonNull LinearLayout idClickLayout, @NonNull ImageView idCourseStatus,
      @NonNull BrandTextView idEndingClassClass, @NonNull BrandTextView idEndingClassClassroom,
      @NonNull BrandTextView idEndingClassDateTextview, @NonNull BrandTextView idEndingClassTime,
      @NonNull LinearLayout idEndingClassTimeLayout,
      @NonNull BrandTextView idEndingClassWeekTextview, @NonNull BrandTextView idNormalText,
      @NonNull BrandTextView idTeacherName, @NonNull LinearLayout idThemeLayout,
      @NonNull BrandTextView idThemeText, @NonNull BrandTextView idTryText) {
    this.rootView = rootView;
    this.idClassName = idClassName;
    this.idClassStatus = idClassStatus;
    this.idClickLayout = idClickLayout;
    this.idCourseStatus = idCourseStatus;
    this.idEndingClassClass = idEndingClassClass;
    this.idEndingClassClassroom = idEndingClassClassroom;
    this.idEndingClassDateTextview = idEndingClassDateTextview;
    this.idEndingClassTime = idEndingClassTime;
    this.idEndingClassTimeLayout = idEndingClassTimeLayout;
    this.idEndingClassWeekTextview = idEndingClassWeekTextview;
    this.idNormalText = idNormalText;
    this.idTeacherName = idTeacherName;
    this.idThemeLayout = idThemeLayout;
    this.idThemeText = idThemeText;
    this.idTryText = idTryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEndingClassBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the returned root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEndingClassBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, which keeps its return value the layout root; the
    // parent is passed only so that layout params come from it.
    View root = inflater.inflate(R.layout.item_ending_class_base, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, before bind is
    // reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required view is fetched with findViewById, which also matches rootView itself, in the
   * order the ids appear below. The code writes id just before each lookup, so a null result
   * leaves the block with id set to that view's id. If id_course_status and id_theme_text were
   * both absent, the exception would name id_course_status, the earlier check.
   */
  @NonNull
  public static ItemEndingClassBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.id_class_name;
      BrandTextView idClassName = rootView.findViewById(id);
      if (idClassName == null) {
        break missingId;
      }

      id = R.id.id_class_status;
      BrandTextView idClassStatus = rootView.findViewById(id);
      if (idClassStatus == null) {
        break missingId;
      }

      id = R.id.id_click_layout;
      LinearLayout idClickLayout = rootView.findViewById(id);
      if (idClickLayout == null) {
        break missingId;
      }

      id = R.id.id_course_status;
      ImageView idCourseStatus = rootView.findViewById(id);
      if (idCourseStatus == null) {
        break missingId;
      }

      id = R.id.id_ending_class_class;
      BrandTextView idEndingClassClass = rootView.findViewById(id);
      if (idEndingClassClass == null) {
        break missingId;
      }

      id = R.id.id_ending_class_classroom;
      BrandTextView idEndingClassClassroom = rootView.findViewById(id);
      if (idEndingClassClassroom == null) {
        break missingId;
      }

      id = R.id.id_ending_class_date_textview;
      BrandTextView idEndingClassDateTextview = rootView.findViewById(id);
      if (idEndingClassDateTextview == null) {
        break missingId;
      }

      id = R.id.id_ending_class_time;
      BrandTextView idEndingClassTime = rootView.findViewById(id);
      if (idEndingClassTime == null) {
        break missingId;
      }

      id = R.id.id_ending_class_time_layout;
      LinearLayout idEndingClassTimeLayout = rootView.findViewById(id);
      if (idEndingClassTimeLayout == null) {
        break missingId;
      }

      id = R.id.id_ending_class_week_textview;
      BrandTextView idEndingClassWeekTextview = rootView.findViewById(id);
      if (idEndingClassWeekTextview == null) {
        break missingId;
      }

      id = R.id.id_normal_text;
      BrandTextView idNormalText = rootView.findViewById(id);
      if (idNormalText == null) {
        break missingId;
      }

      id = R.id.id_teacher_name;
      BrandTextView idTeacherName = rootView.findViewById(id);
      if (idTeacherName == null) {
        break missingId;
      }

      id = R.id.id_theme_layout;
      LinearLayout idThemeLayout = rootView.findViewById(id);
      if (idThemeLayout == null) {
        break missingId;
      }

      id = R.id.id_theme_text;
      BrandTextView idThemeText = rootView.findViewById(id);
      if (idThemeText == null) {
        break missingId;
      }

      id = R.id.id_try_text;
      BrandTextView idTryText = rootView.findViewById(id);
      if (idTryText == null) {
        break missingId;
      }

      // Runs only when all fifteen views were found; a null from any lookup leaves the block
      // before this point.
      return new ItemEndingClassBaseBinding((LinearLayout) rootView, idClassName, idClassStatus,
          idClickLayout, idCourseStatus, idEndingClassClass, idEndingClassClassroom,
          idEndingClassDateTextview, idEndingClassTime, idEndingClassTimeLayout,
          idEndingClassWeekTextview, idNormalText, idTeacherName, idThemeLayout, idThemeText,
          idTryText);
    }
    // getResourceName maps the int id to its full name, so the message reads as the id string and
    // not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
