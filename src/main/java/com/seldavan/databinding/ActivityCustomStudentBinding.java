/*
 * Inflates or accepts the activity_custom_student view tree and keeps its nineteen required child
 * views in public final fields, so callers reach them without repeated lookups. Both inflate
 * overloads lead into bind. bind is the only place that resolves ids and the only caller of the
 * private constructor. It looks up each id in a fixed order and stops at the first one that is
 * absent, reporting it by resource name. A successful bind yields fields that never change, so one
 * instance can be kept for the life of the view tree.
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
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandEditText;
import com.seldavan.util.component.textview.BrandTextView;

/**
 * Implements ViewBinding so that generic code can obtain the root through getRoot. Instances are
 * created only through bind.
 */
public final class ActivityCustomStudentBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the supplied view to LinearLayout only after every lookup
   * succeeds, so a root of another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are set once in the constructor and are non-null by construction, because
   * bind aborts on any id it cannot find.
   */
  @NonNull
  public final BrandTextView idCustomBirthdayEditview;

  @NonNull
  public final BrandTextView idCustomBirthdayEditviewTip;

  @NonNull
  public final BrandEditText idCustomNicknameEditview;

  @NonNull
  public final BrandTextView idCustomNicknameEditviewTip;

  @NonNull
  public final BrandEditText idCustomSchoolEditview;

  @NonNull
  public final BrandTextView idCustomSchoolEditviewTip;

  @NonNull
  public final BrandEditText idCustomStudentNameEditview;

  @NonNull
  public final BrandTextView idCustomStudentNameEditviewTip;

  @NonNull
  public final LinearLayout idDeleteLayout;

  @NonNull
  public final BrandTextView idStudentAclassTop;

  @NonNull
  public final BrandTextView idStudentBasedataTop;

  @NonNull
  public final BrandButton idStudentEditDelbtn;

  @NonNull
  public final LinearLayout idStudentInfoClassLayout;

  @NonNull
  public final BrandTextView idStudentInfoClasstextview;

  @NonNull
  public final BrandTextView idStudentInfoPersonalitySizeTextview;

  @NonNull
  public final BrandEditText idStudentInfoPersonalityTextview;

  @NonNull
  public final BrandTextView idStudentPersonalityTop;

  @NonNull
  public final BrandTextView idStudentSex;

  @NonNull
  public final BrandTextView idStudentSexTip;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument. The constructor stores the references without checking them again.
   */
  private ActivityCustomStudentBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idCustomBirthdayEditview,
      @NonNull BrandTextView idCustomBirthdayEditviewTip,
      @NonNull BrandEditText idCustomNicknameEditview,
      @NonNull BrandTextView idCustomNicknameEditviewTip,
      @NonNull BrandEditText idCustomSchoolEditview,
      @NonNull BrandTextView idCustomSchoolEditviewTip,
      @NonNull BrandEditText idCustomStudentNameEditview,
      @NonNull BrandTextView idCustomStudentNameEditviewTip,
      @NonNull LinearLayout idDeleteLayout, @NonNull BrandTextView idStudentAclassTop,
      @NonNull BrandTextView idStudentBasedataTop, @NonNull BrandButton idStudentEditDelbtn,
      @NonNull LinearLayout idStudentInfoClassLayout,
      @NonNull BrandTextView idStudentInfoClasstextview,
      @NonNull BrandTextView idStudentInfoPersonalitySizeTextview,
      @NonNull BrandEditText idStudentInfoPersonalityTextview,
      @NonNull BrandTextView idStudentPersonalityTop, @NonNull BrandTextView idStudentSex,
      @NonNull BrandTextView idStudentSexTip) {
    this.rootView = rootView;
    this.idCustomBirthdayEditview = idCustomBirthdayEditview;
    this.idCustomBirthdayEditviewTip = idCustomBirthdayEditviewTip;
    this.idCustomNicknameEditview = idCustomNicknameEditview;
    this.idCustomNicknameEditviewTip = idCustomNicknameEditviewTip;
    this.idCustomSchoolEditview = idCustomSchoolEditview;
    this.idCustomSchoolEditviewTip = idCustomSchoolEditviewTip;
    this.idCustomStudentNameEditview = idCustomStudentNameEditview;
    this.idCustomStudentNameEditviewTip = idCustomStudentNameEditviewTip;
    this.idDeleteLayout = idDeleteLayout;
    this.idStudentAclassTop = idStudentAclassTop;
    this.idStudentBasedataTop = idStudentBasedataTop;
    this.idStudentEditDelbtn = idStudentEditDelbtn;
    this.idStudentInfoClassLayout = idStudentInfoClassLayout;
    this.idStudentInfoClasstextview = idStudentInfoClasstextview;
    this.idStudentInfoPersonalitySizeTextview = idStudentInfoPersonalitySizeTextview;
    this.idStudentInfoPersonalityTextview = idStudentInfoPersonalityTextview;
    this.idStudentPersonalityTop = idStudentPersonalityTop;
    this.idStudentSex = idStudentSex;
    this.idStudentSexTip = idStudentSexTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is not attached anywhere.
    // The caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot, so inflate returns the layout's own root rather than parent.
    // parent is still used to build LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_custom_student, parent, false);
    if (attachToParent) {
      // Attachment is done by hand here. If attachToParent is true and parent is null, this line
      // throws NullPointerException.
      parent.addView(root);
    }
    // Runs after any attachment, so if a view is missing, the exception is thrown while the root
    // already sits inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCustomStudentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found.
    int id;
    // Every break jumps past this block. The block itself ends in a return, so reaching the code
    // after it means a lookup failed.
    missingId: {
      id = R.id.id_custom_birthday_editview;
      // findViewById searches rootView and its descendants. If a view has this id but a different
      // class, the cast throws ClassCastException instead of reaching the missing-id report.
      BrandTextView idCustomBirthdayEditview = (BrandTextView) rootView.findViewById(id);
      if (idCustomBirthdayEditview == null) {
        break missingId;
      }

      id = R.id.id_custom_birthday_editview_tip;
      BrandTextView idCustomBirthdayEditviewTip = (BrandTextView) rootView.findViewById(id);
      if (idCustomBirthdayEditviewTip == null) {
        break missingId;
      }

      id = R.id.id_custom_nickname_editview;
      BrandEditText idCustomNicknameEditview = (BrandEditText) rootView.findViewById(id);
      if (idCustomNicknameEditview == null) {
        break missingId;
      }

      id = R.id.id_custom_nickname_editview_tip;
      BrandTextView idCustomNicknameEditviewTip = (BrandTextView) rootView.findViewById(id);
      if (idCustomNicknameEditviewTip == null) {
        break missingId;
      }

      id = R.id.id_custom_school_editview;
      BrandEditText idCustomSchoolEditview = (BrandEditText) rootView.findViewById(id);
      if (idCustomSchoolEditview == null) {
        break missingId;
      }

      id = R.id.id_custom_school_editview_tip;
      BrandTextView idCustomSchoolEditviewTip = (BrandTextView) rootView.findViewById(id);
      if (idCustomSchoolEditviewTip == null) {
        break missingId;
      }

      id = R.id.id_custom_student_name_editview;
      BrandEditText idCustomStudentNameEditview = (BrandEditText) rootView.findViewById(id);
      if (idCustomStudentNameEditview == null) {
        break missingId;
      }

      id = R.id.id_custom_student_name_editview_tip;
      BrandTextView idCustomStudentNameEditviewTip = (BrandTextView) rootView.findViewById(id);
      if (idCustomStudentNameEditviewTip == null) {
        break missingId;
      }

      id = R.id.id_delete_layout;
      LinearLayout idDeleteLayout = (LinearLayout) rootView.findViewById(id);
      if (idDeleteLayout == null) {
        break missingId;
      }

      id = R.id.id_student_Aclass_top;
      BrandTextView idStudentAclassTop = (BrandTextView) rootView.findViewById(id);
      if (idStudentAclassTop == null) {
        break missingId;
      }

      id = R.id.id_student_basedata_top;
      BrandTextView idStudentBasedataTop = (BrandTextView) rootView.findViewById(id);
      if (idStudentBasedataTop == null) {
        break missingId;
      }

      id = R.id.id_student_edit_delbtn;
      BrandButton idStudentEditDelbtn = (BrandButton) rootView.findViewById(id);
      if (idStudentEditDelbtn == null) {
        break missingId;
      }

      id = R.id.id_student_info_class_layout;
      LinearLayout idStudentInfoClassLayout = (LinearLayout) rootView.findViewById(id);
      if (idStudentInfoClassLayout == null) {
        break missingId;
      }

      id = R.id.id_student_info_classtextview;
      BrandTextView idStudentInfoClasstextview = (BrandTextView) rootView.findViewById(id);
      if (idStudentInfoClasstextview == null) {
        break missingId;
      }

      id = R.id.id_student_info_personality_size_textview;
      BrandTextView idStudentInfoPersonalitySizeTextview = (BrandTextView) rootView.findViewById(id);
      if (idStudentInfoPersonalitySizeTextview == null) {
        break missingId;
      }

      id = R.id.id_student_info_personality_textview;
      BrandEditText idStudentInfoPersonalityTextview = (BrandEditText) rootView.findViewById(id);
      if (idStudentInfoPersonalityTextview == null) {
        break missingId;
      }

      id = R.id.id_student_personality_top;
      BrandTextView idStudentPersonalityTop = (BrandTextView) rootView.findViewById(id);
      if (idStudentPersonalityTop == null) {
        break missingId;
      }

      id = R.id.id_student_sex;
      BrandTextView idStudentSex = (BrandTextView) rootView.findViewById(id);
      if (idStudentSex == null) {
        break missingId;
      }

      id = R.id.id_student_sex_tip;
      BrandTextView idStudentSexTip = (BrandTextView) rootView.findViewById(id);
      if (idStudentSexTip == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The argument order must match
      // the constructor's, because neighbouring parameters share types and a swap would still
      // compile.
      return new ActivityCustomStudentBinding((LinearLayout) rootView, idCustomBirthdayEditview,
          idCustomBirthdayEditviewTip, idCustomNicknameEditview, idCustomNicknameEditviewTip,
          idCustomSchoolEditview, idCustomSchoolEditviewTip, idCustomStudentNameEditview,
          idCustomStudentNameEditviewTip, idDeleteLayout, idStudentAclassTop, idStudentBasedataTop,
          idStudentEditDelbtn, idStudentInfoClassLayout, idStudentInfoClasstextview,
          idStudentInfoPersonalitySizeTextview, idStudentInfoPersonalityTextview,
          idStudentPersonalityTop, idStudentSex, idStudentSexTip);
    }
    // Turns the numeric id into its resource name. For example, if id_delete_layout is absent, id
    // still holds R.id.id_delete_layout and the name has the form package:id/id_delete_layout.
    // Only the first absent view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
