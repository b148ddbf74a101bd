/*
 * Binds a row layout whose root is a LinearLayout and exposes nine of its descendants, eight
 * BrandTextViews and one ImageView. The inflate overloads build the view tree and then delegate to
 * bind. bind locates each child by id, in the same order as the fields, and constructs the binding
 * only after all nine are found. If a child is absent, construction stops at that point and a
 * NullPointerException carries the resource name of that child.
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
 * Carries no view state of its own; the fields are final, so a binding stays tied to the one tree
 * it was built from.
 */
public final class ItemDataClientDegreeDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idBottomLeft;

  @NonNull
  public final BrandTextView idBottomRight;

  @NonNull
  public final ImageView idBottomRightIv;

  @NonNull
  public final BrandTextView idClassRoom;

  @NonNull
  public final BrandTextView idGradeName;

  @NonNull
  public final BrandTextView idStudyDegreeNum;

  @NonNull
  public final BrandTextView idTeacherType;

  @NonNull
  public final BrandTextView idTimeText;

  @NonNull
  public final BrandTextView idUseDegreeNum;

  /**
   * Private; bind is the only caller and passes only views it has already confirmed non-null.
   */
  private ItemDataClientDegreeDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idBottomLeft, @NonNull BrandTextView idBottomRight,
      @NonNull ImageView idBottomRightIv, @NonNull BrandTextView idClassRoom,
      @NonNull BrandTextView idGradeName, @NonNull BrandTextView idStudyDegreeNum,
      @NonNull BrandTextView idTeacherType, @NonNull BrandTextView idTimeText,
      @NonNull BrandTextView idUseDegreeNum) {
    this.rootView = rootView;
    this.idBottomLeft = idBottomLeft;
    this.idBottomRight = idBottomRight;
    this.idBottomRightIv = idBottomRightIv;
    this.idClassRoom = idClassRoom;
    this.idGradeName = idGradeName;
    this.idStudyDegreeNum = idStudyDegreeNum;
    this.idTeacherType = idTeacherType;
    this.idTimeText = idTimeText;
    this.idUseDegreeNum = idUseDegreeNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and attachToParent false, so
   * the returned root is detached.
   */
  @NonNull
  public static ItemDataClientDegreeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataClientDegreeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because of the false argument; attaching is done below only
    // on request, so the value passed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.item_data_client_degree_detail_layout, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast applied to each lookup must match the view's class in the layout; a mismatch throws
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static ItemDataClientDegreeDetailLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.id_bottom_left;
      BrandTextView idBottomLeft = (BrandTextView) rootView.findViewById(id);
      if (idBottomLeft == null) {
        break missingId;
      }

      id = R.id.id_bottom_right;
      BrandTextView idBottomRight = (BrandTextView) rootView.findViewById(id);
      if (idBottomRight == null) {
        break missingId;
      }

      // Example: if id_bottom_right_iv is missing while id_bottom_left and id_bottom_right exist,
      // id is left at R.id.id_bottom_right_iv, the break skips the remaining six lookups and the
      // return, and the error names that id.
      id = R.id.id_bottom_right_iv;
      ImageView idBottomRightIv = (ImageView) rootView.findViewById(id);
      if (idBottomRightIv == null) {
        break missingId;
      }

      id = R.id.id_class_room;
      BrandTextView idClassRoom = (BrandTextView) rootView.findViewById(id);
      if (idClassRoom == null) {
        break missingId;
      }

      id = R.id.id_grade_name;
      BrandTextView idGradeName = (BrandTextView) rootView.findViewById(id);
      if (idGradeName == null) {
        break missingId;
      }

      id = R.id.id_study_degree_num;
      BrandTextView idStudyDegreeNum = (BrandTextView) rootView.findViewById(id);
      if (idStudyDegreeNum == null) {
        break missingId;
      }

      id = R.id.id_teacher_type;
      BrandTextView idTeacherType = (BrandTextView) rootView.findViewById(id);
      if (idTeacherType == null) {
        break missingId;
      }

      id = R.id.id_time_text;
      BrandTextView idTimeText = (BrandTextView) rootView.findViewById(id);
      if (idTimeText == null) {
        break missingId;
      }

      id = R.id.id_use_degree_num;
      BrandTextView idUseDegreeNum = (BrandTextView) rootView.findViewById(id);
      if (idUseDegreeNum == null) {
        break missingId;
      }

      // Only reachable after all nine lookups succeed; rootView must itself be a LinearLayout for
      // this cast to pass.
      return new ItemDataClientDegreeDetailLayoutBinding((LinearLayout) rootView, idBottomLeft,
          idBottomRight, idBottomRightIv, idClassRoom, idGradeName, idStudyDegreeNum, idTeacherType,
          idTimeText, idUseDegreeNum);
    }
    // Turns the failed id into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
