/*
 * Binds the item_grade_end_remind layout, whose LinearLayout root holds eight text views, to one
 * object with a final field for each. The inflate overloads create the view tree and then call
 * bind. bind can also be used alone on a tree that was inflated elsewhere. It resolves the
 * children in a fixed order and either returns a complete binding or throws, naming the first id
 * it could not find.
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

public final class ItemGradeEndRemindBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind, so that view must be a LinearLayout, or bind throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idGradeEndRemindItemClass;

  @NonNull
  public final BrandTextView idGradeEndRemindItemClassroom;

  @NonNull
  public final BrandTextView idGradeEndRemindItemDesc;

  @NonNull
  public final BrandTextView idGradeEndRemindItemGradeName;

  @NonNull
  public final BrandTextView idGradeEndRemindItemReading;

  @NonNull
  public final BrandTextView idGradeEndRemindItemTeachers;

  @NonNull
  public final BrandTextView idGradeEndRemindItemTime;

  @NonNull
  public final BrandTextView idGradeEndRemindItemWaiting;

  /**
   * Private, so bind is the only path in, and bind calls it only when all eight lookups returned a
   * view.
   */
  private ItemGradeEndRemindBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idGradeEndRemindItemClass,
      @NonNull BrandTextView idGradeEndRemindItemClassroom,
      @NonNull BrandTextView idGradeEndRemindItemDesc,
      @NonNull BrandTextView idGradeEndRemindItemGradeName,
      @NonNull BrandTextView idGradeEndRemindItemReading,
      @NonNull BrandTextView idGradeEndRemindItemTeachers,
      @NonNull BrandTextView idGradeEndRemindItemTime,
      @NonNull BrandTextView idGradeEndRemindItemWaiting) {
    this.rootView = rootView;
    this.idGradeEndRemindItemClass = idGradeEndRemindItemClass;
    this.idGradeEndRemindItemClassroom = idGradeEndRemindItemClassroom;
    this.idGradeEndRemindItemDesc = idGradeEndRemindItemDesc;
    this.idGradeEndRemindItemGradeName = idGradeEndRemindItemGradeName;
    this.idGradeEndRemindItemReading = idGradeEndRemindItemReading;
    this.idGradeEndRemindItemTeachers = idGradeEndRemindItemTeachers;
    this.idGradeEndRemindItemTime = idGradeEndRemindItemTime;
    this.idGradeEndRemindItemWaiting = idGradeEndRemindItemWaiting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradeEndRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is created without layout params from a parent, and it is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradeEndRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the inflater is always told not to attach, and
    // attaching is handled below.
    View root = inflater.inflate(R.layout.item_grade_end_remind, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, since addView is invoked on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradeEndRemindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Assigning id before each findViewById makes the variable record the lookup in progress, so
    // when any lookup breaks out, id names exactly that view.
    missingId: {
      id = R.id.id_grade_end_remind_item_class;
      BrandTextView idGradeEndRemindItemClass = rootView.findViewById(id);
      if (idGradeEndRemindItemClass == null) {
        break missingId;
      }

      id = R.id.id_grade_end_remind_item_classroom;
      BrandTextView idGradeEndRemindItemClassroom = rootView.findViewById(id);
      if (idGradeEndRemindItemClassroom == null) {
        break missingId;
      }

      id = R.id.id_grade_end_remind_item_desc;
      BrandTextView idGradeEndRemindItemDesc = rootView.findViewById(id);
      if (idGradeEndRemindItemDesc == null) {
        break missingId;
      }

      id = R.id.id_grade_end_remind_item_grade_name;
      BrandTextView idGradeEndRemindItemGradeName = rootView.findViewById(id);
      if (idGradeEndRemindItemGradeName == null) {
        break missingId;
      }

      id = R.id.id_grade_end_remind_item_reading;
      BrandTextView idGradeEndRemindItemReading = rootView.findViewById(id);
      if (idGradeEndRemindItemReading == null) {
        break missingId;
      }

      id = R.id.id_grade_end_remind_item_teachers;
      BrandTextView idGradeEndRemindItemTeachers = rootView.findViewById(id);
      if (idGradeEndRemindItemTeachers == null) {
        break missingId;
      }

      id = R.id.id_grade_end_remind_item_time;
      BrandTextView idGradeEndRemindItemTime = rootView.findViewById(id);
      if (idGradeEndRemindItemTime == null) {
        break missingId;
      }

      id = R.id.id_grade_end_remind_item_waiting;
      BrandTextView idGradeEndRemindItemWaiting = rootView.findViewById(id);
      if (idGradeEndRemindItemWaiting == null) {
        break missingId;
      }

      // All eight children are known to be non-null at this point; only the root cast can still
      // fail.
      return new ItemGradeEndRemindBinding((LinearLayout) rootView, idGradeEndRemindItemClass,
          idGradeEndRemindItemClassroom, idGradeEndRemindItemDesc, idGradeEndRemindItemGradeName,
          idGradeEndRemindItemReading, idGradeEndRemindItemTeachers, idGradeEndRemindItemTime,
          idGradeEndRemindItemWaiting);
    }
    // For example, if the class and classroom views exist but id_grade_end_remind_item_desc does
    // not, the third lookup breaks out and the name resolved here is the desc id, in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing child aborts the whole bind, so callers never receive a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
