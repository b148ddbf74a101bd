/*
 * Keeps direct references to the views of the item_grade_detail_student_new layout, so callers can
 * reach them without repeated lookups. Either inflate overload builds the layout and passes the
 * new root to bind. bind looks up each required child by id, stops at the first one that is
 * absent, and throws with that id's resource name. If every child is found, it passes all of them
 * to the private constructor, which stores them in final fields that never change afterwards. The
 * root must be a RelativeLayout, and it is also used as the left-layout field.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

public final class ItemGradeDetailStudentNewBinding implements ViewBinding {
  /**
   * Top view of the layout, cast from whatever view is passed to bind; any other view class makes
   * bind fail with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BrandTextView idChooseStudentAttendrateCustomname;

  @NonNull
  public final BrandTextView idChooseStudentAttendrateCustomnameTip;

  @NonNull
  public final BrandTextView idChooseStudentClassfeemain;

  @NonNull
  public final BrandTextView idChooseStudentClassfeemainTip;

  @NonNull
  public final BrandTextView idChooseStudentStudentname;

  @NonNull
  public final BrandTextView idGradeDetailStudentEndtimeTextview;

  @NonNull
  public final LinearLayout idItemChooseStudentDelLayout;

  @NonNull
  public final LinearLayout idItemChooseStudentDetail;

  /**
   * Same object as rootView and getRoot(): bind fills this by casting the root itself, not by
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout idItemChooseStudentLeftLayout;

  /**
   * Reached only from bind, and only after every lookup has succeeded, so none of these arguments
   * is null.
   */
  private ItemGradeDetailStudentNewBinding(@NonNull RelativeLayout rootView,
      @NonNull BrandTextView idChooseStudentAttendrateCustomname,
      @NonNull BrandTextView idChooseStudentAttendrateCustomnameTip,
      @NonNull BrandTextView idChooseStudentClassfeemain,
      @NonNull BrandTextView idChooseStudentClassfeemainTip,
      @NonNull BrandTextView idChooseStudentStudentname,
      @NonNull BrandTextView idGradeDetailStudentEndtimeTextview,
      @NonNull LinearLayout idItemChooseStudentDelLayout,
      @NonNull LinearLayout idItemChooseStudentDetail,
      @NonNull RelativeLayout idItemChooseStudentLeftLayout) {
    this.rootView = rootView;
    this.idChooseStudentAttendrateCustomname = idChooseStudentAttendrateCustomname;
    this.idChooseStudentAttendrateCustomnameTip = idChooseStudentAttendrateCustomnameTip;
    this.idChooseStudentClassfeemain = idChooseStudentClassfeemain;
    this.idChooseStudentClassfeemainTip = idChooseStudentClassfeemainTip;
    this.idChooseStudentStudentname = idChooseStudentStudentname;
    this.idGradeDetailStudentEndtimeTextview = idGradeDetailStudentEndtimeTextview;
    this.idItemChooseStudentDelLayout = idItemChooseStudentDelLayout;
    this.idItemChooseStudentDetail = idItemChooseStudentDetail;
    this.idItemChooseStudentLeftLayout = idItemChooseStudentLeftLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradeDetailStudentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no ViewGroup to generate layout params for the root, so
    // the root gets none until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradeDetailStudentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create suitable layout params for the root;
    // attaching is always deferred to the explicit check below.
    View root = inflater.inflate(R.layout.item_grade_detail_student_new, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradeDetailStudentNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step stores the id before its lookup, so a break out of this block leaves id holding
    // the first required view that was not found, and the later lookups are skipped.
    missingId: {
      id = R.id.id_choose_student_attendrate_customname;
      BrandTextView idChooseStudentAttendrateCustomname = rootView.findViewById(id);
      if (idChooseStudentAttendrateCustomname == null) {
        break missingId;
      }

      id = R.id.id_choose_student_attendrate_customname_tip;
      BrandTextView idChooseStudentAttendrateCustomnameTip = rootView.findViewById(id);
      if (idChooseStudentAttendrateCustomnameTip == null) {
        break missingId;
      }

      id = R.id.id_choose_student_classfeemain;
      BrandTextView idChooseStudentClassfeemain = rootView.findViewById(id);
      if (idChooseStudentClassfeemain == null) {
        break missingId;
      }

      id = R.id.id_choose_student_classfeemain_tip;
      BrandTextView idChooseStudentClassfeemainTip = rootView.findViewById(id);
      if (idChooseStudentClassfeemainTip == null) {
        break missingId;
      }

      id = R.id.id_choose_student_studentname;
      BrandTextView idChooseStudentStudentname = rootView.findViewById(id);
      if (idChooseStudentStudentname == null) {
        break missingId;
      }

      id = R.id.id_grade_detail_student_endtime_textview;
      BrandTextView idGradeDetailStudentEndtimeTextview = rootView.findViewById(id);
      if (idGradeDetailStudentEndtimeTextview == null) {
        break missingId;
      }

      id = R.id.id_item_choose_student_del_layout;
      LinearLayout idItemChooseStudentDelLayout = rootView.findViewById(id);
      if (idItemChooseStudentDelLayout == null) {
        break missingId;
      }

      id = R.id.id_item_choose_student_detail;
      LinearLayout idItemChooseStudentDetail = rootView.findViewById(id);
      if (idItemChooseStudentDetail == null) {
        break missingId;
      }

      // Needs no lookup or null check, because it is the root view itself cast to RelativeLayout.
      RelativeLayout idItemChooseStudentLeftLayout = (RelativeLayout) rootView;

      return new ItemGradeDetailStudentNewBinding((RelativeLayout) rootView,
          idChooseStudentAttendrateCustomname, idChooseStudentAttendrateCustomnameTip,
          idChooseStudentClassfeemain, idChooseStudentClassfeemainTip, idChooseStudentStudentname,
          idGradeDetailStudentEndtimeTextview, idItemChooseStudentDelLayout,
          idItemChooseStudentDetail, idItemChooseStudentLeftLayout);
    }
    // getResourceName turns the numeric id into the readable package:id/name form. For example, if
    // only id_choose_student_classfeemain is absent, the first two lookups succeed and the third
    // breaks out, so the message ends in id/id_choose_student_classfeemain.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a binding never exists with a null field, which keeps the @NonNull
    // promise on every public view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
