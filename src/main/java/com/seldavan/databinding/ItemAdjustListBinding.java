/*
 * Wraps the item_adjust_list row layout in an object that holds typed references to its text views
 * and the LinearLayout groups around them, covering old and new date, time, classroom and teacher,
 * plus reason, operator and operation time. inflate builds the view tree and hands its root to
 * bind. bind looks up every required child by ID and only then calls the private constructor, so
 * no binding exists unless each view was found. Callers then read the public final fields and
 * getRoot, and the instance keeps no other state.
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

/**
 * Every field pairs one view with one ID under the root, and none can hold null because bind
 * refuses to build the object when any lookup fails.
 */
public final class ItemAdjustListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idAdjustReason;

  @NonNull
  public final LinearLayout idClassRoomLayout;

  @NonNull
  public final LinearLayout idDateLayout;

  @NonNull
  public final BrandTextView idNewClassRoom;

  @NonNull
  public final BrandTextView idNewDate;

  @NonNull
  public final BrandTextView idNewTeacher;

  @NonNull
  public final BrandTextView idNewTime;

  @NonNull
  public final BrandTextView idOldClassRoom;

  @NonNull
  public final BrandTextView idOldDate;

  @NonNull
  public final BrandTextView idOldTeacher;

  @NonNull
  public final BrandTextView idOldTime;

  @NonNull
  public final BrandTextView idOperateTime;

  @NonNull
  public final BrandTextView idOperator;

  @NonNull
  public final LinearLayout idReasonLayout;

  @NonNull
  public final LinearLayout idTeacherLayout;

  /**
   * Private, so bind is the only way in, and bind passes only views it has already checked for
   * null.
   */
  private ItemAdjustListBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idAdjustReason, @NonNull LinearLayout idClassRoomLayout,
      @NonNull LinearLayout idDateLayout, @NonNull BrandTextView idNewClassRoom,
      @NonNull BrandTextView idNewDate, @NonNull BrandTextView idNewTeacher,
      @NonNull BrandTextView idNewTime, @NonNull BrandTextView idOldClassRoom,
      @NonNull BrandTextView idOldDate, @NonNull BrandTextView idOldTeacher,
      @NonNull BrandTextView idOldTime, @NonNull BrandTextView idOperateTime,
      @NonNull BrandTextView idOperator, @NonNull LinearLayout idReasonLayout,
      @NonNull LinearLayout idTeacherLayout) {
    this.rootView = rootView;
    this.idAdjustReason = idAdjustReason;
    this.idClassRoomLayout = idClassRoomLayout;
    this.idDateLayout = idDateLayout;
    this.idNewClassRoom = idNewClassRoom;
    this.idNewDate = idNewDate;
    this.idNewTeacher = idNewTeacher;
    this.idNewTime = idNewTime;
    this.idOldClassRoom = idOldClassRoom;
    this.idOldDate = idOldDate;
    this.idOldTeacher = idOldTeacher;
    this.idOldTime = idOldTime;
    this.idOperateTime = idOperateTime;
    this.idOperator = idOperator;
    this.idReasonLayout = idReasonLayout;
    this.idTeacherLayout = idTeacherLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdjustListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not resolved against any container, and
    // the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdjustListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand below lets the inflater still use parent to create
    // matching layout parameters, while attachToParent alone decides whether the view is added.
    View root = inflater.inflate(R.layout.item_adjust_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdjustListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // just failed, which the message below reports.
    int id;
    // Lookups run in a fixed order and the first null breaks out of this block; reaching the
    // return means all fifteen children were found.
    missingId: {
      id = R.id.id_adjust_reason;
      BrandTextView idAdjustReason = rootView.findViewById(id);
      if (idAdjustReason == null) {
        break missingId;
      }

      id = R.id.id_class_room_layout;
      LinearLayout idClassRoomLayout = rootView.findViewById(id);
      if (idClassRoomLayout == null) {
        break missingId;
      }

      id = R.id.id_date_layout;
      LinearLayout idDateLayout = rootView.findViewById(id);
      if (idDateLayout == null) {
        break missingId;
      }

      id = R.id.id_new_class_room;
      BrandTextView idNewClassRoom = rootView.findViewById(id);
      if (idNewClassRoom == null) {
        break missingId;
      }

      id = R.id.id_new_date;
      BrandTextView idNewDate = rootView.findViewById(id);
      if (idNewDate == null) {
        break missingId;
      }

      id = R.id.id_new_teacher;
      BrandTextView idNewTeacher = rootView.findViewById(id);
      if (idNewTeacher == null) {
        break missingId;
      }

      id = R.id.id_new_time;
      BrandTextView idNewTime = rootView.findViewById(id);
      if (idNewTime == null) {
        break missingId;
      }

      id = R.id.id_old_class_room;
      BrandTextView idOldClassRoom = rootView.findViewById(id);
      if (idOldClassRoom == null) {
        break missingId;
      }

      id = R.id.id_old_date;
      BrandTextView idOldDate = rootView.findViewById(id);
      if (idOldDate == null) {
        break missingId;
      }

      id = R.id.id_old_teacher;
      BrandTextView idOldTeacher = rootView.findViewById(id);
      if (idOldTeacher == null) {
        break missingId;
      }

      id = R.id.id_old_time;
      BrandTextView idOldTime = rootView.findViewById(id);
      if (idOldTime == null) {
        break missingId;
      }

      id = R.id.id_operate_time;
      BrandTextView idOperateTime = rootView.findViewById(id);
      if (idOperateTime == null) {
        break missingId;
      }

      id = R.id.id_operator;
      BrandTextView idOperator = rootView.findViewById(id);
      if (idOperator == null) {
        break missingId;
      }

      id = R.id.id_reason_layout;
      LinearLayout idReasonLayout = rootView.findViewById(id);
      if (idReasonLayout == null) {
        break missingId;
      }

      id = R.id.id_teacher_layout;
      LinearLayout idTeacherLayout = rootView.findViewById(id);
      if (idTeacherLayout == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemAdjustListBinding((LinearLayout) rootView, idAdjustReason, idClassRoomLayout,
          idDateLayout, idNewClassRoom, idNewDate, idNewTeacher, idNewTime, idOldClassRoom,
          idOldDate, idOldTeacher, idOldTime, idOperateTime, idOperator, idReasonLayout,
          idTeacherLayout);
    }
    // Example: if every lookup through id_new_date succeeds but id_new_teacher is absent, id still
    // equals R.id.id_new_teacher, the message ends with "id/id_new_teacher", and the later lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
