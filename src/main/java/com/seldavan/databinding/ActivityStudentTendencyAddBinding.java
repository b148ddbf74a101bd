/*
 * Binds the views of the activity_student_tendency_add layout to typed, final fields so callers
 * can reach them without repeated lookups. Both inflate overloads inflate the layout and hand its
 * root to bind, which finds each required view by id and builds the binding from them. The
 * included soft_layout view is wrapped in its own SoftLayoutBinding rather than exposed as a plain
 * view. If any required view is absent, bind throws a NullPointerException naming that id, so a
 * half-filled binding is never returned.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandEditText;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityStudentTendencyAddBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idAgeIv;

  @NonNull
  public final BrandTextView idAgeTv;

  @NonNull
  public final BrandEditText idContentEt;

  @NonNull
  public final View idCover;

  @NonNull
  public final BrandTextView idEdittextCountTv;

  @NonNull
  public final BrandEditText idHeadEt;

  @NonNull
  public final RelativeLayout idSendLoadingLayout;

  @NonNull
  public final ImageView idSexIv;

  @NonNull
  public final BrandTextView idSexTv;

  @NonNull
  public final LinearLayout idStudentLayout;

  @NonNull
  public final BrandTextView idStudentNameTv;

  @NonNull
  public final ImageView idStyleBtn;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here instead of
   * looking up a child.
   */
  @NonNull
  public final RelativeLayout idTopLayout;

  @NonNull
  public final BrandTextView idTypeTv;

  @NonNull
  public final ProgressBar searchingPb;

  /**
   * A nested binding over the included soft_layout view, so its children are reached through this
   * field.
   */
  @NonNull
  public final SoftLayoutBinding softLayout;

  @NonNull
  public final BrandTextView uploadMediaHint;

  @NonNull
  public final ProgressBar uploadMediaProgressBar;

  private ActivityStudentTendencyAddBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idAgeIv, @NonNull BrandTextView idAgeTv,
      @NonNull BrandEditText idContentEt, @NonNull View idCover,
      @NonNull BrandTextView idEdittextCountTv, @NonNull BrandEditText idHeadEt,
      @NonNull RelativeLayout idSendLoadingLayout, @NonNull ImageView idSexIv,
      @NonNull BrandTextView idSexTv, @NonNull LinearLayout idStudentLayout,
      @NonNull BrandTextView idStudentNameTv, @NonNull ImageView idStyleBtn,
      @NonNull RelativeLayout idTopLayout, @NonNull BrandTextView idTypeTv,
      @NonNull ProgressBar searchingPb, @NonNull SoftLayoutBinding softLayout,
      @NonNull BrandTextView uploadMediaHint, @NonNull ProgressBar uploadMediaProgressBar) {
    this.rootView = rootView;
    this.idAgeIv = idAgeIv;
    this.idAgeTv = idAgeTv;
    this.idContentEt = idContentEt;
    this.idCover = idCover;
    this.idEdittextCountTv = idEdittextCountTv;
    this.idHeadEt = idHeadEt;
    this.idSendLoadingLayout = idSendLoadingLayout;
    this.idSexIv = idSexIv;
    this.idSexTv = idSexTv;
    this.idStudentLayout = idStudentLayout;
    this.idStudentNameTv = idStudentNameTv;
    this.idStyleBtn = idStyleBtn;
    this.idTopLayout = idTopLayout;
    this.idTypeTv = idTypeTv;
    this.searchingPb = searchingPb;
    this.softLayout = softLayout;
    this.uploadMediaHint = uploadMediaHint;
    this.uploadMediaProgressBar = uploadMediaProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentTendencyAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // XML layout attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentTendencyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so inflate returns the layout's own root rather than
    // the parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_student_tendency_add, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentTendencyAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw with id still holding the id that was not found. For example, if id_cover is
    // absent, id equals R.id.id_cover and the message ends with that id's full resource name, such
    // as the package followed by ":id/id_cover".
    missingId: {
      id = R.id.id_age_iv;
      // The casts are unchecked, so a view that exists under this id but has another type fails
      // with ClassCastException, not the missing-view error.
      ImageView idAgeIv = (ImageView) rootView.findViewById(id);
      if (idAgeIv == null) {
        break missingId;
      }

      id = R.id.id_age_tv;
      BrandTextView idAgeTv = (BrandTextView) rootView.findViewById(id);
      if (idAgeTv == null) {
        break missingId;
      }

      id = R.id.id_content_et;
      BrandEditText idContentEt = (BrandEditText) rootView.findViewById(id);
      if (idContentEt == null) {
        break missingId;
      }

      id = R.id.id_cover;
      View idCover = rootView.findViewById(id);
      if (idCover == null) {
        break missingId;
      }

      id = R.id.id_edittext_count_tv;
      BrandTextView idEdittextCountTv = (BrandTextView) rootView.findViewById(id);
      if (idEdittextCountTv == null) {
        break missingId;
      }

      id = R.id.id_head_et;
      BrandEditText idHeadEt = (BrandEditText) rootView.findViewById(id);
      if (idHeadEt == null) {
        break missingId;
      }

      id = R.id.id_send_loading_layout;
      RelativeLayout idSendLoadingLayout = (RelativeLayout) rootView.findViewById(id);
      if (idSendLoadingLayout == null) {
        break missingId;
      }

      id = R.id.id_sex_iv;
      ImageView idSexIv = (ImageView) rootView.findViewById(id);
      if (idSexIv == null) {
        break missingId;
      }

      id = R.id.id_sex_tv;
      BrandTextView idSexTv = (BrandTextView) rootView.findViewById(id);
      if (idSexTv == null) {
        break missingId;
      }

      id = R.id.id_student_layout;
      LinearLayout idStudentLayout = (LinearLayout) rootView.findViewById(id);
      if (idStudentLayout == null) {
        break missingId;
      }

      id = R.id.id_student_name_tv;
      BrandTextView idStudentNameTv = (BrandTextView) rootView.findViewById(id);
      if (idStudentNameTv == null) {
        break missingId;
      }

      id = R.id.id_style_btn;
      ImageView idStyleBtn = (ImageView) rootView.findViewById(id);
      if (idStyleBtn == null) {
        break missingId;
      }

      // No lookup is done here, and id is not updated; the root view must itself be a
      // RelativeLayout or this cast fails.
      RelativeLayout idTopLayout = (RelativeLayout) rootView;

      id = R.id.id_type_tv;
      BrandTextView idTypeTv = (BrandTextView) rootView.findViewById(id);
      if (idTypeTv == null) {
        break missingId;
      }

      id = R.id.searching_pb;
      ProgressBar searchingPb = (ProgressBar) rootView.findViewById(id);
      if (searchingPb == null) {
        break missingId;
      }

      id = R.id.soft_layout;
      View softLayout = rootView.findViewById(id);
      if (softLayout == null) {
        break missingId;
      }
      // Only the included view's presence is checked here; finding the children inside it is left
      // to SoftLayoutBinding.bind.
      SoftLayoutBinding binding_softLayout = SoftLayoutBinding.bind(softLayout);

      id = R.id.upload_media_hint;
      BrandTextView uploadMediaHint = (BrandTextView) rootView.findViewById(id);
      if (uploadMediaHint == null) {
        break missingId;
      }

      id = R.id.upload_media_progress_bar;
      ProgressBar uploadMediaProgressBar = (ProgressBar) rootView.findViewById(id);
      if (uploadMediaProgressBar == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view, which keeps the @NonNull
      // promises on all fields.
      return new ActivityStudentTendencyAddBinding((RelativeLayout) rootView, idAgeIv, idAgeTv,
          idContentEt, idCover, idEdittextCountTv, idHeadEt, idSendLoadingLayout, idSexIv, idSexTv,
          idStudentLayout, idStudentNameTv, idStyleBtn, idTopLayout, idTypeTv, searchingPb,
          binding_softLayout, uploadMediaHint, uploadMediaProgressBar);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the error names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
