/*
 * Binds a list-row layout whose root is a LinearLayout and exposes fifteen of its descendants as
 * typed public fields. Both inflate overloads inflate the layout and then hand the resulting tree
 * to bind. Callers that already hold an inflated tree can call bind directly. bind looks up every
 * required child by resource id in a fixed order and builds the object only once every lookup has
 * succeeded, so each field of an instance is non-null. The first child that cannot be found stops
 * the lookups and is reported as a NullPointerException that names its resource.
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
 * Only holds view references and never reads or writes view content, so text, images and
 * visibility are set by the caller through the fields.
 */
public final class ItemDataClientClassConsumeDetailListviewBinding implements ViewBinding {
  /**
   * Holds the same object that bind received, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idAlreadyConsume;

  @NonNull
  public final BrandTextView idClassName;

  @NonNull
  public final ImageView idClassNameIv;

  @NonNull
  public final BrandTextView idClassRoom;

  @NonNull
  public final BrandTextView idClassStatus;

  @NonNull
  public final BrandTextView idDate;

  @NonNull
  public final BrandTextView idGradeName;

  @NonNull
  public final BrandTextView idNeedConsume;

  @NonNull
  public final LinearLayout idNormalLayout;

  @NonNull
  public final BrandTextView idNormalMessage;

  @NonNull
  public final BrandTextView idOtherTeacher;

  @NonNull
  public final LinearLayout idTeacherStyle;

  @NonNull
  public final BrandTextView idTeacherText;

  @NonNull
  public final LinearLayout idTryLayout;

  @NonNull
  public final BrandTextView idTryMessage;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the argument order here must match the order of the final call in bind.
   */
  private ItemDataClientClassConsumeDetailListviewBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idAlreadyConsume, @NonNull BrandTextView idClassName,
      @NonNull ImageView idClassNameIv, @NonNull BrandTextView idClassRoom,
      @NonNull BrandTextView idClassStatus, @NonNull BrandTextView idDate,
      @NonNull BrandTextView idGradeName, @NonNull BrandTextView idNeedConsume,
      @NonNull LinearLayout idNormalLayout, @NonNull BrandTextView idNormalMessage,
      @NonNull BrandTextView idOtherTeacher, @NonNull LinearLayout idTeacherStyle,
      @NonNull BrandTextView idTeacherText, @NonNull LinearLayout idTryLayout,
      @NonNull BrandTextView idTryMessage) {
    this.rootView = rootView;
    this.idAlreadyConsume = idAlreadyConsume;
    this.idClassName = idClassName;
    this.idClassNameIv = idClassNameIv;
    this.idClassRoom = idClassRoom;
    this.idClassStatus = idClassStatus;
    this.idDate = idDate;
    this.idGradeName = idGradeName;
    this.idNeedConsume = idNeedConsume;
    this.idNormalLayout = idNormalLayout;
    this.idNormalMessage = idNormalMessage;
    this.idOtherTeacher = idOtherTeacher;
    this.idTeacherStyle = idTeacherStyle;
    this.idTeacherText = idTeacherText;
    this.idTryLayout = idTryLayout;
    this.idTryMessage = idTryMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater has no container
   * type to build layout params from, so the root's own layout_ attributes take effect only once
   * it is added to a parent.
   */
  @NonNull
  public static ItemDataClientClassConsumeDetailListviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ItemDataClientClassConsumeDetailListviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater generate layout params of the
    // parent's type while still returning the inflated root itself rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.item_data_client_class_consume_detail_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in declaration order, from idAlreadyConsume to idTryMessage; findViewById
   * searches rootView and its descendants, and each result is cast to its field's type, so a view
   * with the right id but another class throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public static ItemDataClientClassConsumeDetailListviewBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Any break leaves this block and skips the return below, so control falls through to the
    // error lines with id still set to the failed lookup.
    missingId: {
      id = R.id.id_already_consume;
      BrandTextView idAlreadyConsume = (BrandTextView) rootView.findViewById(id);
      if (idAlreadyConsume == null) {
        break missingId;
      }

      id = R.id.id_class_name;
      BrandTextView idClassName = (BrandTextView) rootView.findViewById(id);
      if (idClassName == null) {
        break missingId;
      }

      // Example: if the layout lacks id_class_name_iv, the first two lookups succeed, id becomes
      // R.id.id_class_name_iv, the null check breaks out, and none of the later lookups run.
      id = R.id.id_class_name_iv;
      ImageView idClassNameIv = (ImageView) rootView.findViewById(id);
      if (idClassNameIv == null) {
        break missingId;
      }

      id = R.id.id_class_room;
      BrandTextView idClassRoom = (BrandTextView) rootView.findViewById(id);
      if (idClassRoom == null) {
        break missingId;
      }

      id = R.id.id_class_status;
      BrandTextView idClassStatus = (BrandTextView) rootView.findViewById(id);
      if (idClassStatus == null) {
        break missingId;
      }

      id = R.id.id_date;
      BrandTextView idDate = (BrandTextView) rootView.findViewById(id);
      if (idDate == null) {
        break missingId;
      }

      id = R.id.id_grade_name;
      BrandTextView idGradeName = (BrandTextView) rootView.findViewById(id);
      if (idGradeName == null) {
        break missingId;
      }

      id = R.id.id_need_consume;
      BrandTextView idNeedConsume = (BrandTextView) rootView.findViewById(id);
      if (idNeedConsume == null) {
        break missingId;
      }

      id = R.id.id_normal_layout;
      LinearLayout idNormalLayout = (LinearLayout) rootView.findViewById(id);
      if (idNormalLayout == null) {
        break missingId;
      }

      id = R.id.id_normal_message;
      BrandTextView idNormalMessage = (BrandTextView) rootView.findViewById(id);
      if (idNormalMessage == null) {
        break missingId;
      }

      id = R.id.id_other_teacher;
      BrandTextView idOtherTeacher = (BrandTextView) rootView.findViewById(id);
      if (idOtherTeacher == null) {
        break missingId;
      }

      id = R.id.id_teacher_style;
      LinearLayout idTeacherStyle = (LinearLayout) rootView.findViewById(id);
      if (idTeacherStyle == null) {
        break missingId;
      }

      id = R.id.id_teacher_text;
      BrandTextView idTeacherText = (BrandTextView) rootView.findViewById(id);
      if (idTeacherText == null) {
        break missingId;
      }

      id = R.id.id_try_layout;
      LinearLayout idTryLayout = (LinearLayout) rootView.findViewById(id);
      if (idTryLayout == null) {
        break missingId;
      }

      id = R.id.id_try_message;
      BrandTextView idTryMessage = (BrandTextView) rootView.findViewById(id);
      if (idTryMessage == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; this cast requires rootView
      // itself to be a LinearLayout.
      return new ItemDataClientClassConsumeDetailListviewBinding((LinearLayout) rootView,
          idAlreadyConsume, idClassName, idClassNameIv, idClassRoom, idClassStatus, idDate,
          idGradeName, idNeedConsume, idNormalLayout, idNormalMessage, idOtherTeacher,
          idTeacherStyle, idTeacherText, idTryLayout, idTryMessage);
    }
    // getResourceName turns the integer id into its package:type/entry form, ending in id/ plus
    // the entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null, which keeps its @NonNull result true for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
