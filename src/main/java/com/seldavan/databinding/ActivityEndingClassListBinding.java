/*
 * Ties the views of the activity_ending_class_list layout to typed fields. The inflate overloads
 * create the tree and pass its root to bind; bind also accepts a tree built elsewhere. bind looks
 * up 24 required children in field order and, only if all exist, passes them to the private
 * constructor in that same order. The references are captured once and never refreshed, and the
 * first absent id aborts binding with a NullPointerException carrying its resource name.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

/**
 * Instances exist only through bind, so every final field below is guaranteed non-null for the
 * binding's lifetime.
 */
public final class ActivityEndingClassListBinding implements ViewBinding {
  /**
   * Stored with the type that bind casts the root to, which is also the type getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idCustomDateTextview;

  @NonNull
  public final BrandTextView idDataClientAddWeek;

  /**
   * Only a FrameLayout or subclass passes bind under this id; the binding just holds the container
   * and adds nothing to it.
   */
  @NonNull
  public final FrameLayout idEndClassFragment;

  @NonNull
  public final BrandTextView idEndingTexview;

  /**
   * Typed as a plain View, so whatever view class the layout uses under this id is accepted;
   * callers cast if they need more.
   */
  @NonNull
  public final View idEndingView;

  @NonNull
  public final BrandTextView idNoendingTexview;

  @NonNull
  public final View idNoendingView;

  @NonNull
  public final RelativeLayout idRightView;

  @NonNull
  public final ImageView idTopLeftImage;

  @NonNull
  public final BrandTextView idTopLeftText;

  @NonNull
  public final RelativeLayout idTopLeftView;

  @NonNull
  public final ImageView idTopMiddleImage;

  @NonNull
  public final BrandTextView idTopMiddleText;

  @NonNull
  public final RelativeLayout idTopMiddleView;

  @NonNull
  public final RelativeLayout idTopParentLayout;

  @NonNull
  public final ImageView idTopRightGradeImage;

  @NonNull
  public final RelativeLayout idTopRightGradeView;

  @NonNull
  public final ImageView idTopRightImage;

  @NonNull
  public final RelativeLayout idTopRightMoreView;

  @NonNull
  public final BrandTextView idTopRightText;

  @NonNull
  public final RelativeLayout idTopRightView;

  @NonNull
  public final LinearLayout idUserSearchLayout;

  @NonNull
  public final BrandTextView idWaitendingTexview;

  @NonNull
  public final View idWaitendingView;

  /**
   * Argument order must match the call in bind exactly. Many parameters share a type, such as
   * BrandTextView, RelativeLayout or ImageView, so a misordered argument would compile and bind
   * the wrong view.
   */
  private ActivityEndingClassListBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idCustomDateTextview, @NonNull BrandTextView idDataClientAddWeek,
      @NonNull FrameLayout idEndClassFragment, @NonNull BrandTextView idEndingTexview,
      @NonNull View idEndingView, @NonNull BrandTextView idNoendingTexview,
      @NonNull View idNoendingView, @NonNull RelativeLayout idRightView,
      @NonNull ImageView idTopLeftImage, @NonNull BrandTextView idTopLeftText,
      @NonNull RelativeLayout idTopLeftView, @NonNull ImageView idTopMiddleImage,
      @NonNull BrandTextView idTopMiddleText, @NonNull RelativeLayout idTopMiddleView,
      @NonNull RelativeLayout idTopParentLayout, @NonNull ImageView idTopRightGradeImage,
      @NonNull RelativeLayout idTopRightGradeView, @NonNull ImageView idTopRightImage,
      @NonNull RelativeLayout idTopRightMoreView, @NonNull BrandTextView idTopRightText,
      @NonNull RelativeLayout idTopRightView, @NonNull LinearLayout idUserSearchLayout,
      @NonNull BrandTextView idWaitendingTexview, @NonNull View idWaitendingView) {
    this.rootView = rootView;
    this.idCustomDateTextview = idCustomDateTextview;
    this.idDataClientAddWeek = idDataClientAddWeek;
    this.idEndClassFragment = idEndClassFragment;
    this.idEndingTexview = idEndingTexview;
    this.idEndingView = idEndingView;
    this.idNoendingTexview = idNoendingTexview;
    this.idNoendingView = idNoendingView;
    this.idRightView = idRightView;
    this.idTopLeftImage = idTopLeftImage;
    this.idTopLeftText = idTopLeftText;
    this.idTopLeftView = idTopLeftView;
    this.idTopMiddleImage = idTopMiddleImage;
    this.idTopMiddleText = idTopMiddleText;
    this.idTopMiddleView = idTopMiddleView;
    this.idTopParentLayout = idTopParentLayout;
    this.idTopRightGradeImage = idTopRightGradeImage;
    this.idTopRightGradeView = idTopRightGradeView;
    this.idTopRightImage = idTopRightImage;
    this.idTopRightMoreView = idTopRightMoreView;
    this.idTopRightText = idTopRightText;
    this.idTopRightView = idTopRightView;
    this.idUserSearchLayout = idUserSearchLayout;
    this.idWaitendingTexview = idWaitendingTexview;
    this.idWaitendingView = idWaitendingView;
  }

  /**
   * Returns the root as a LinearLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attaching, so the root carries no layout
   * params from any container.
   */
  @NonNull
  public static ActivityEndingClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ActivityEndingClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so that the returned view is the layout's own root, not the
    // parent, which is what bind must search and cast.
    View root = inflater.inflate(R.layout.activity_ending_class_list, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so a missing-view failure still leaves the inflated tree
      // inside the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout and which contains each listed id at some
   * depth. A view present under an id but of another class raises ClassCastException at its
   * assignment instead of the missing-view error.
   */
  @NonNull
  public static ActivityEndingClassListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // Only the first missing id in this sequence is reported. If both id_top_left_text and
      // id_waitending_view are absent, the message names id_top_left_text.
      id = R.id.id_custom_date_textview;
      BrandTextView idCustomDateTextview = rootView.findViewById(id);
      if (idCustomDateTextview == null) {
        break missingId;
      }

      id = R.id.id_data_client_add_week;
      BrandTextView idDataClientAddWeek = rootView.findViewById(id);
      if (idDataClientAddWeek == null) {
        break missingId;
      }

      id = R.id.id_end_class_fragment;
      FrameLayout idEndClassFragment = rootView.findViewById(id);
      if (idEndClassFragment == null) {
        break missingId;
      }

      id = R.id.id_ending_texview;
      BrandTextView idEndingTexview = rootView.findViewById(id);
      if (idEndingTexview == null) {
        break missingId;
      }

      id = R.id.id_ending_view;
      View idEndingView = rootView.findViewById(id);
      if (idEndingView == null) {
        break missingId;
      }

      id = R.id.id_noending_texview;
      BrandTextView idNoendingTexview = rootView.findViewById(id);
      if (idNoendingTexview == null) {
        break missingId;
      }

      id = R.id.id_noending_view;
      View idNoendingView = rootView.findViewById(id);
      if (idNoendingView == null) {
        break missingId;
      }

      id = R.id.id_right_view;
      RelativeLayout idRightView = rootView.findViewById(id);
      if (idRightView == null) {
        break missingId;
      }

      id = R.id.id_top_left_image;
      ImageView idTopLeftImage = rootView.findViewById(id);
      if (idTopLeftImage == null) {
        break missingId;
      }

      id = R.id.id_top_left_text;
      BrandTextView idTopLeftText = rootView.findViewById(id);
      if (idTopLeftText == null) {
        break missingId;
      }

      id = R.id.id_top_left_view;
      RelativeLayout idTopLeftView = rootView.findViewById(id);
      if (idTopLeftView == null) {
        break missingId;
      }

      id = R.id.id_top_middle_image;
      ImageView idTopMiddleImage = rootView.findViewById(id);
      if (idTopMiddleImage == null) {
        break missingId;
      }

      id = R.id.id_top_middle_text;
      BrandTextView idTopMiddleText = rootView.findViewById(id);
      if (idTopMiddleText == null) {
        break missingId;
      }

      id = R.id.id_top_middle_view;
      RelativeLayout idTopMiddleView = rootView.findViewById(id);
      if (idTopMiddleView == null) {
        break missingId;
      }

      id = R.id.id_top_parent_layout;
      RelativeLayout idTopParentLayout = rootView.findViewById(id);
      if (idTopParentLayout == null) {
        break missingId;
      }

      id = R.id.id_top_right_grade_image;
      ImageView idTopRightGradeImage = rootView.findViewById(id);
      if (idTopRightGradeImage == null) {
        break missingId;
      }

      id = R.id.id_top_right_grade_view;
      RelativeLayout idTopRightGradeView = rootView.findViewById(id);
      if (idTopRightGradeView == null) {
        break missingId;
      }

      id = R.id.id_top_right_image;
      ImageView idTopRightImage = rootView.findViewById(id);
      if (idTopRightImage == null) {
        break missingId;
      }

      id = R.id.id_top_right_more_view;
      RelativeLayout idTopRightMoreView = rootView.findViewById(id);
      if (idTopRightMoreView == null) {
        break missingId;
      }

      id = R.id.id_top_right_text;
      BrandTextView idTopRightText = rootView.findViewById(id);
      if (idTopRightText == null) {
        break missingId;
      }

      id = R.id.id_top_right_view;
      RelativeLayout idTopRightView = rootView.findViewById(id);
      if (idTopRightView == null) {
        break missingId;
      }

      id = R.id.id_user_search_layout;
      LinearLayout idUserSearchLayout = rootView.findViewById(id);
      if (idUserSearchLayout == null) {
        break missingId;
      }

      id = R.id.id_waitending_texview;
      BrandTextView idWaitendingTexview = rootView.findViewById(id);
      if (idWaitendingTexview == null) {
        break missingId;
      }

      id = R.id.id_waitending_view;
      View idWaitendingView = rootView.findViewById(id);
      if (idWaitendingView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast happens only here, so a
      // non-LinearLayout root throws ClassCastException even with all children present.
      return new ActivityEndingClassListBinding((LinearLayout) rootView, idCustomDateTextview,
          idDataClientAddWeek, idEndClassFragment, idEndingTexview, idEndingView, idNoendingTexview,
          idNoendingView, idRightView, idTopLeftImage, idTopLeftText, idTopLeftView, idTopMiddleImage,
          idTopMiddleText, idTopMiddleView, idTopParentLayout, idTopRightGradeImage, idTopRightGradeView,
          idTopRightImage, idTopRightMoreView, idTopRightText, idTopRightView, idUserSearchLayout,
          idWaitendingTexview, idWaitendingView);
    }
    // Resolves the numeric id to its package:type/entry resource name so the error shows which
    // layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding is all or nothing: no partially filled instance is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
