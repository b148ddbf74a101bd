/*
 * Gives the screen typed, direct references to the views of the activity_send_inviting layout. A
 * caller either inflates the layout through an inflate overload, which passes the new tree to
 * bind, or hands an already inflated tree to bind itself. bind looks up fifteen child views by id
 * in a fixed order and builds the holder only if every lookup succeeds; otherwise it throws,
 * naming the first missing id. After construction nothing changes: each field is final and set
 * once.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivitySendInvitingBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private so it is reached only through getRoot; bind casts it to
   * LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView idChildrenListview;

  @NonNull
  public final BrandTextView idCustomName;

  @NonNull
  public final BrandTextView idCustomNum;

  @NonNull
  public final BrandButton idSendBtn;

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

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * Private, so instances come only from bind, which has already checked every view for null; the
   * constructor itself does no checking and just stores the references.
   */
  private ActivitySendInvitingBinding(@NonNull LinearLayout rootView,
      @NonNull ListView idChildrenListview, @NonNull BrandTextView idCustomName,
      @NonNull BrandTextView idCustomNum, @NonNull BrandButton idSendBtn,
      @NonNull ImageView idTopLeftImage, @NonNull BrandTextView idTopLeftText,
      @NonNull RelativeLayout idTopLeftView, @NonNull ImageView idTopMiddleImage,
      @NonNull BrandTextView idTopMiddleText, @NonNull RelativeLayout idTopMiddleView,
      @NonNull RelativeLayout idTopParentLayout, @NonNull ImageView idTopRightImage,
      @NonNull BrandTextView idTopRightText, @NonNull RelativeLayout idTopRightView,
      @NonNull LinearLayout loadingLayout) {
    this.rootView = rootView;
    this.idChildrenListview = idChildrenListview;
    this.idCustomName = idCustomName;
    this.idCustomNum = idCustomNum;
    this.idSendBtn = idSendBtn;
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
    this.loadingLayout = loadingLayout;
  }

  /**
   * Returns LinearLayout instead of View, so callers get the concrete root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must put it into a hierarchy, for example with setContentView.
   */
  @NonNull
  public static ActivitySendInvitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendInvitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true: the parent, if given, only
    // supplies layout params, and addView below does the attaching. With true, inflate would
    // return the parent rather than the layout root, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_send_inviting, parent, false);
    // A parent is required whenever attachToParent is true; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants; each result goes into a typed local, so a
   * view of the wrong class throws ClassCastException there, while an absent one yields null and
   * leaves the block.
   */
  @NonNull
  public static ActivitySendInvitingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both the list view and the send button
      // are absent, only id_children_listview appears in the message.
      id = R.id.id_children_listview;
      ListView idChildrenListview = rootView.findViewById(id);
      if (idChildrenListview == null) {
        break missingId;
      }

      id = R.id.id_custom_name;
      BrandTextView idCustomName = rootView.findViewById(id);
      if (idCustomName == null) {
        break missingId;
      }

      id = R.id.id_custom_num;
      BrandTextView idCustomNum = rootView.findViewById(id);
      if (idCustomNum == null) {
        break missingId;
      }

      id = R.id.id_send_btn;
      BrandButton idSendBtn = rootView.findViewById(id);
      if (idSendBtn == null) {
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

      id = R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded; rootView must itself be a LinearLayout
      // or this cast throws.
      return new ActivitySendInvitingBinding((LinearLayout) rootView, idChildrenListview,
          idCustomName, idCustomNum, idSendBtn, idTopLeftImage, idTopLeftText, idTopLeftView,
          idTopMiddleImage, idTopMiddleText, idTopMiddleView, idTopParentLayout, idTopRightImage,
          idTopRightText, idTopRightView, loadingLayout);
    }
    // getResourceName turns the numeric id into its full resource name with package, type and
    // entry, so when only the last lookup fails the message ends in id/loading_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
