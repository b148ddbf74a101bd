/*
 * Wraps the item_sign_arachive_listview layout. bind finds each required child view by id under a
 * given root and keeps direct references to them in public final fields, so callers need no
 * further lookups. Both inflate overloads build the view tree from the layout resource, optionally
 * add it to a parent, and then pass it to bind. Instances come only from bind, which checks every
 * view before construction.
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

public final class ItemSignArachiveListviewBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the root it receives to that class; getRoot returns
   * this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idClassNameText;

  @NonNull
  public final BrandTextView idClassRoomText;

  @NonNull
  public final LinearLayout idClassfeeLayout;

  @NonNull
  public final LinearLayout idDeleteLayout;

  @NonNull
  public final BrandTextView idLeaveCourseText;

  @NonNull
  public final BrandTextView idLeaveForwardTime;

  @NonNull
  public final BrandTextView idLeaveLimitText;

  @NonNull
  public final BrandTextView idTeacherText;

  private ItemSignArachiveListviewBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idClassNameText, @NonNull BrandTextView idClassRoomText,
      @NonNull LinearLayout idClassfeeLayout, @NonNull LinearLayout idDeleteLayout,
      @NonNull BrandTextView idLeaveCourseText, @NonNull BrandTextView idLeaveForwardTime,
      @NonNull BrandTextView idLeaveLimitText, @NonNull BrandTextView idTeacherText) {
    this.rootView = rootView;
    this.idClassNameText = idClassNameText;
    this.idClassRoomText = idClassRoomText;
    this.idClassfeeLayout = idClassfeeLayout;
    this.idDeleteLayout = idDeleteLayout;
    this.idLeaveCourseText = idLeaveCourseText;
    this.idLeaveForwardTime = idLeaveForwardTime;
    this.idLeaveLimitText = idLeaveLimitText;
    this.idTeacherText = idTeacherText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to build layout params from, so the root's own
   * layout_width and layout_height are dropped until it is added to a parent.
   */
  @NonNull
  public static ItemSignArachiveListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignArachiveListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. attachToRoot is false
    // here whatever the caller asked for, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_sign_arachive_listview, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under the right id but of another class throws ClassCastException at its cast,
   * not the missing-view error.
   */
  @NonNull
  public static ItemSignArachiveListviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.id_class_name_text;
      BrandTextView idClassNameText = (BrandTextView) rootView.findViewById(id);
      if (idClassNameText == null) {
        break missingId;
      }

      id = R.id.id_class_room_text;
      BrandTextView idClassRoomText = (BrandTextView) rootView.findViewById(id);
      if (idClassRoomText == null) {
        break missingId;
      }

      id = R.id.id_classfee_layout;
      LinearLayout idClassfeeLayout = (LinearLayout) rootView.findViewById(id);
      if (idClassfeeLayout == null) {
        break missingId;
      }

      id = R.id.id_delete_layout;
      LinearLayout idDeleteLayout = (LinearLayout) rootView.findViewById(id);
      if (idDeleteLayout == null) {
        break missingId;
      }

      id = R.id.id_leave_course_text;
      BrandTextView idLeaveCourseText = (BrandTextView) rootView.findViewById(id);
      if (idLeaveCourseText == null) {
        break missingId;
      }

      id = R.id.id_leave_forward_time;
      BrandTextView idLeaveForwardTime = (BrandTextView) rootView.findViewById(id);
      if (idLeaveForwardTime == null) {
        break missingId;
      }

      id = R.id.id_leave_limit_text;
      BrandTextView idLeaveLimitText = (BrandTextView) rootView.findViewById(id);
      if (idLeaveLimitText == null) {
        break missingId;
      }

      id = R.id.id_teacher_text;
      BrandTextView idTeacherText = (BrandTextView) rootView.findViewById(id);
      if (idTeacherText == null) {
        break missingId;
      }

      // The root cast runs only after all eight children are found, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new ItemSignArachiveListviewBinding((LinearLayout) rootView, idClassNameText,
          idClassRoomText, idClassfeeLayout, idDeleteLayout, idLeaveCourseText,
          idLeaveForwardTime, idLeaveLimitText, idTeacherText);
    }
    // Reached only by a break, with id holding the lookup that failed. For example, if
    // id_class_room_text is absent, the message names that id in package:id/id_class_room_text
    // form, even when later ids are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
