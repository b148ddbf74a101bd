/*
 * Ties the activity_suit_class layout to fourteen typed view fields plus the root. inflate builds
 * the view tree and passes it to bind, which looks up each id in a fixed order and calls the
 * private constructor only after all fourteen are found. A failed lookup stops the search and
 * throws, so no instance is created with a missing view. The root must be a LinearLayout, because
 * bind casts it to one.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivitySuitClassBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's MyListView rather than a plain ListView, so the element with this id in
   * the layout must be of that type.
   */
  @NonNull
  public final MyListView idClassSequenceListView;

  @NonNull
  public final LinearLayout idSuitClassSelectQuickLayout;

  @NonNull
  public final BrandTextView idSuitClassSelectcountTextview;

  @NonNull
  public final BrandTextView idSureBtn;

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
  public final ImageView idTopRightImage;

  @NonNull
  public final BrandTextView idTopRightText;

  @NonNull
  public final RelativeLayout idTopRightView;

  /**
   * Private, so bind is the only place an instance is made; the argument order must match the call
   * at the end of bind, since several parameters share a type and a swap would still compile.
   */
  private ActivitySuitClassBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView idClassSequenceListView,
      @NonNull LinearLayout idSuitClassSelectQuickLayout,
      @NonNull BrandTextView idSuitClassSelectcountTextview, @NonNull BrandTextView idSureBtn,
      @NonNull ImageView idTopLeftImage, @NonNull BrandTextView idTopLeftText,
      @NonNull RelativeLayout idTopLeftView, @NonNull ImageView idTopMiddleImage,
      @NonNull BrandTextView idTopMiddleText, @NonNull RelativeLayout idTopMiddleView,
      @NonNull RelativeLayout idTopParentLayout, @NonNull ImageView idTopRightImage,
      @NonNull BrandTextView idTopRightText, @NonNull RelativeLayout idTopRightView) {
    this.rootView = rootView;
    this.idClassSequenceListView = idClassSequenceListView;
    this.idSuitClassSelectQuickLayout = idSuitClassSelectQuickLayout;
    this.idSuitClassSelectcountTextview = idSuitClassSelectcountTextview;
    this.idSureBtn = idSureBtn;
    this.idTopLeftImage = idTopLeftImage;
    this.idTopLeftText = idTopLeftText;
    this.idTopLeftView = idTopLeftView;
    this.idTopMiddleImage = idTopMiddleImage;
    this.idTopMiddleText = idTopMiddleText;
    this.idTopMiddleView = idTopMiddleView;
    this.idTopParentLayout = idTopParentLayout;
    this.idTopRightImage = idTopRightImage;
    this.idTopRightText = idTopRightText;
    this.idTopRightView = idTopRightView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout parameters from a container; the caller places
   * getRoot() itself.
   */
  @NonNull
  public static ActivitySuitClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent so layout attributes are resolved against it, while passing false to the
   * inflater and adding the view below only when attachToParent is true.
   */
  @NonNull
  public static ActivitySuitClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_suit_class, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, and the first one that fails decides the message: if both
   * id_sure_btn and id_top_right_view were absent, the search stops at id_sure_btn, id still holds
   * its value, and that name is reported.
   */
  @NonNull
  public static ActivitySuitClassBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.id_class_sequence_listView;
      MyListView idClassSequenceListView = rootView.findViewById(id);
      if (idClassSequenceListView == null) {
        break missingId;
      }

      id = R.id.id_suit_class_select_quick_layout;
      LinearLayout idSuitClassSelectQuickLayout = rootView.findViewById(id);
      if (idSuitClassSelectQuickLayout == null) {
        break missingId;
      }

      id = R.id.id_suit_class_selectcount_textview;
      BrandTextView idSuitClassSelectcountTextview = rootView.findViewById(id);
      if (idSuitClassSelectcountTextview == null) {
        break missingId;
      }

      id = R.id.id_sure_btn;
      BrandTextView idSureBtn = rootView.findViewById(id);
      if (idSureBtn == null) {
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

      id = R.id.id_top_right_image;
      ImageView idTopRightImage = rootView.findViewById(id);
      if (idTopRightImage == null) {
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

      // Cast of the root to LinearLayout; a different root type makes this line throw
      // ClassCastException instead of the NullPointerException below.
      return new ActivitySuitClassBinding((LinearLayout) rootView, idClassSequenceListView,
          idSuitClassSelectQuickLayout, idSuitClassSelectcountTextview, idSureBtn, idTopLeftImage,
          idTopLeftText, idTopLeftView, idTopMiddleImage, idTopMiddleText, idTopMiddleView,
          idTopParentLayout, idTopRightImage, idTopRightText, idTopRightView);
    }
    // Converts the id of the failed lookup into its resource name so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
