/*
 * Inflates the house layout and binds twenty-eight required members: twenty-seven child views plus
 * one nested HouseBottomLayoutBinding for an included sub-layout. The LinearLayout root is exposed
 * through getRoot. Both inflate overloads end in bind, which checks each ID in the order written.
 * It builds the nested binding from the included view as soon as that view is found, then
 * continues with the outer lookups. Construction succeeds only if every lookup succeeds; otherwise
 * the first absent ID is reported by resource name in a NullPointerException.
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
import com.seldavan.util.component.layout.FlowLayout;
import com.seldavan.util.component.textview.BrandTextView;

/**
 * Each field is final and non-null once bind returns, so callers can use the views without their
 * own null checks or findViewById calls.
 */
public final class ActivityHouseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields, this holds a binding object rather than a View. The included layout's
   * views are reached through it, not through fields in this class.
   */
  @NonNull
  public final HouseBottomLayoutBinding bottomLayoutInclude;

  @NonNull
  public final ImageView idCustomAddStudentIv;

  @NonNull
  public final LinearLayout idCustomMessageLayout;

  @NonNull
  public final FrameLayout idFollowStatusCustomLayout;

  @NonNull
  public final BrandTextView idFollowTitle;

  /**
   * This is typed as RelativeLayout while the root is a LinearLayout, so after a successful bind
   * it is a descendant view rather than the root itself.
   */
  @NonNull
  public final RelativeLayout idGlobalLayout;

  @NonNull
  public final LinearLayout idHideLayout;

  @NonNull
  public final LinearLayout idHouseFllowInfoLayout;

  @NonNull
  public final LinearLayout idHouseLabelLayout;

  @NonNull
  public final LinearLayout idHouseStudentLayout;

  @NonNull
  public final LinearLayout idHouseStudentinfosLayout;

  @NonNull
  public final RelativeLayout idHouseUserAttentionIvLayout;

  @NonNull
  public final BrandTextView idHouseUserIstest;

  /**
   * Held as the FlowLayout type, so its own methods can be called without a cast.
   */
  @NonNull
  public final FlowLayout idHouseUserLabels;

  @NonNull
  public final BrandTextView idHouseUserPhone;

  @NonNull
  public final LinearLayout idHouseUserPhoneLayout;

  @NonNull
  public final BrandTextView idHouseUserText;

  @NonNull
  public final ImageView idLabelIv;

  @NonNull
  public final BrandTextView idLabelTitle;

  @NonNull
  public final ImageView idParentIv;

  @NonNull
  public final BrandTextView idStudentmsgTitle;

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
  public final ImageView idTopRightImage;

  /**
   * Takes rootView plus the 28 members, in the same order as the fields and as the lookups in
   * bind. Adding or removing a view means editing the field, this signature, the assignment, the
   * lookup and the constructor call together.
   */
  private ActivityHouseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HouseBottomLayoutBinding bottomLayoutInclude,
      @NonNull ImageView idCustomAddStudentIv, @NonNull LinearLayout idCustomMessageLayout,
      @NonNull FrameLayout idFollowStatusCustomLayout, @NonNull BrandTextView idFollowTitle,
      @NonNull RelativeLayout idGlobalLayout, @NonNull LinearLayout idHideLayout,
      @NonNull LinearLayout idHouseFllowInfoLayout, @NonNull LinearLayout idHouseLabelLayout,
      @NonNull LinearLayout idHouseStudentLayout, @NonNull LinearLayout idHouseStudentinfosLayout,
      @NonNull RelativeLayout idHouseUserAttentionIvLayout,
      @NonNull BrandTextView idHouseUserIstest, @NonNull FlowLayout idHouseUserLabels,
      @NonNull BrandTextView idHouseUserPhone, @NonNull LinearLayout idHouseUserPhoneLayout,
      @NonNull BrandTextView idHouseUserText, @NonNull ImageView idLabelIv,
      @NonNull BrandTextView idLabelTitle, @NonNull ImageView idParentIv,
      @NonNull BrandTextView idStudentmsgTitle, @NonNull ImageView idTopLeftImage,
      @NonNull BrandTextView idTopLeftText, @NonNull RelativeLayout idTopLeftView,
      @NonNull ImageView idTopMiddleImage, @NonNull BrandTextView idTopMiddleText,
      @NonNull RelativeLayout idTopMiddleView, @NonNull ImageView idTopRightImage) {
    this.rootView = rootView;
    this.bottomLayoutInclude = bottomLayoutInclude;
    this.idCustomAddStudentIv = idCustomAddStudentIv;
    this.idCustomMessageLayout = idCustomMessageLayout;
    this.idFollowStatusCustomLayout = idFollowStatusCustomLayout;
    this.idFollowTitle = idFollowTitle;
    this.idGlobalLayout = idGlobalLayout;
    this.idHideLayout = idHideLayout;
    this.idHouseFllowInfoLayout = idHouseFllowInfoLayout;
    this.idHouseLabelLayout = idHouseLabelLayout;
    this.idHouseStudentLayout = idHouseStudentLayout;
    this.idHouseStudentinfosLayout = idHouseStudentinfosLayout;
    this.idHouseUserAttentionIvLayout = idHouseUserAttentionIvLayout;
    this.idHouseUserIstest = idHouseUserIstest;
    this.idHouseUserLabels = idHouseUserLabels;
    this.idHouseUserPhone = idHouseUserPhone;
    this.idHouseUserPhoneLayout = idHouseUserPhoneLayout;
    this.idHouseUserText = idHouseUserText;
    this.idLabelIv = idLabelIv;
    this.idLabelTitle = idLabelTitle;
    this.idParentIv = idParentIv;
    this.idStudentmsgTitle = idStudentmsgTitle;
    this.idTopLeftImage = idTopLeftImage;
    this.idTopLeftText = idTopLeftText;
    this.idTopLeftView = idTopLeftView;
    this.idTopMiddleImage = idTopMiddleImage;
    this.idTopMiddleText = idTopMiddleText;
    this.idTopMiddleView = idTopMiddleView;
    this.idTopRightImage = idTopRightImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, whether it came from inflate or from
    // a caller-supplied view.
    return rootView;
  }

  @NonNull
  public static ActivityHouseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only informs the root's layout params.
    View root = inflater.inflate(R.layout.activity_house_layout, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly. The view is added before bind runs, so a missing ID still throws after the root
    // has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id first, so breaking out leaves the failing ID in id for the message
    // after the block. Lookups after the first missing one never run.
    missingId: {
      id = R.id.bottom_layout_include;
      // Fetched as a plain View because only its presence is checked at this point; typed handling
      // is left to HouseBottomLayoutBinding.bind.
      View bottomLayoutInclude = rootView.findViewById(id);
      if (bottomLayoutInclude == null) {
        break missingId;
      }
      // The nested binding gets the included view as its root, so its lookups are scoped to that
      // subtree. It is built before any remaining outer view is checked, so whatever it does on
      // failure happens first.
      HouseBottomLayoutBinding binding_bottomLayoutInclude = HouseBottomLayoutBinding.bind(bottomLayoutInclude);

      // Assigning findViewById's result to a typed local casts it. A view under this ID that is
      // not an ImageView throws ClassCastException here instead of reaching the missing-ID path.
      id = R.id.id_custom_add_student_iv;
      ImageView idCustomAddStudentIv = rootView.findViewById(id);
      if (idCustomAddStudentIv == null) {
        break missingId;
      }

      id = R.id.id_custom_message_layout;
      LinearLayout idCustomMessageLayout = rootView.findViewById(id);
      if (idCustomMessageLayout == null) {
        break missingId;
      }

      id = R.id.id_follow_status_custom_layout;
      FrameLayout idFollowStatusCustomLayout = rootView.findViewById(id);
      if (idFollowStatusCustomLayout == null) {
        break missingId;
      }

      id = R.id.id_follow_title;
      BrandTextView idFollowTitle = rootView.findViewById(id);
      if (idFollowTitle == null) {
        break missingId;
      }

      id = R.id.id_global_layout;
      RelativeLayout idGlobalLayout = rootView.findViewById(id);
      if (idGlobalLayout == null) {
        break missingId;
      }

      id = R.id.id_hide_layout;
      LinearLayout idHideLayout = rootView.findViewById(id);
      if (idHideLayout == null) {
        break missingId;
      }

      id = R.id.id_house_fllow_info_layout;
      LinearLayout idHouseFllowInfoLayout = rootView.findViewById(id);
      if (idHouseFllowInfoLayout == null) {
        break missingId;
      }

      id = R.id.id_house_label_layout;
      LinearLayout idHouseLabelLayout = rootView.findViewById(id);
      if (idHouseLabelLayout == null) {
        break missingId;
      }

      id = R.id.id_house_student_layout;
      LinearLayout idHouseStudentLayout = rootView.findViewById(id);
      if (idHouseStudentLayout == null) {
        break missingId;
      }

      id = R.id.id_house_studentinfos_layout;
      LinearLayout idHouseStudentinfosLayout = rootView.findViewById(id);
      if (idHouseStudentinfosLayout == null) {
        break missingId;
      }

      id = R.id.id_house_user_attention_iv_layout;
      RelativeLayout idHouseUserAttentionIvLayout = rootView.findViewById(id);
      if (idHouseUserAttentionIvLayout == null) {
        break missingId;
      }

      id = R.id.id_house_user_istest;
      BrandTextView idHouseUserIstest = rootView.findViewById(id);
      if (idHouseUserIstest == null) {
        break missingId;
      }

      id = R.id.id_house_user_labels;
      FlowLayout idHouseUserLabels = rootView.findViewById(id);
      if (idHouseUserLabels == null) {
        break missingId;
      }

      id = R.id.id_house_user_phone;
      BrandTextView idHouseUserPhone = rootView.findViewById(id);
      if (idHouseUserPhone == null) {
        break missingId;
      }

      id = R.id.id_house_user_phone_layout;
      LinearLayout idHouseUserPhoneLayout = rootView.findViewById(id);
      if (idHouseUserPhoneLayout == null) {
        break missingId;
      }

      id = R.id.id_house_user_text;
      BrandTextView idHouseUserText = rootView.findViewById(id);
      if (idHouseUserText == null) {
        break missingId;
      }

      id = R.id.id_label_iv;
      ImageView idLabelIv = rootView.findViewById(id);
      if (idLabelIv == null) {
        break missingId;
      }

      id = R.id.id_label_title;
      BrandTextView idLabelTitle = rootView.findViewById(id);
      if (idLabelTitle == null) {
        break missingId;
      }

      id = R.id.id_parent_iv;
      ImageView idParentIv = rootView.findViewById(id);
      if (idParentIv == null) {
        break missingId;
      }

      id = R.id.id_studentmsg_title;
      BrandTextView idStudentmsgTitle = rootView.findViewById(id);
      if (idStudentmsgTitle == null) {
        break missingId;
      }

      // The top left area is bound as three separate required IDs: image, text and container. The
      // middle area follows the same pattern, while the right side binds only its image.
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

      // This is the last required lookup; reaching the return below means all 28 members were
      // found.
      id = R.id.id_top_right_image;
      ImageView idTopRightImage = rootView.findViewById(id);
      if (idTopRightImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check. Calling bind on a view of another type
      // fails here with ClassCastException, even though every child was found.
      return new ActivityHouseLayoutBinding((LinearLayout) rootView, binding_bottomLayoutInclude,
          idCustomAddStudentIv, idCustomMessageLayout, idFollowStatusCustomLayout, idFollowTitle,
          idGlobalLayout, idHideLayout, idHouseFllowInfoLayout, idHouseLabelLayout,
          idHouseStudentLayout, idHouseStudentinfosLayout, idHouseUserAttentionIvLayout,
          idHouseUserIstest, idHouseUserLabels, idHouseUserPhone, idHouseUserPhoneLayout,
          idHouseUserText, idLabelIv, idLabelTitle, idParentIv, idStudentmsgTitle, idTopLeftImage,
          idTopLeftText, idTopLeftView, idTopMiddleImage, idTopMiddleText, idTopMiddleView,
          idTopRightImage);
    }
    // Example: if a layout drops only id_house_user_phone, the block exits at that lookup and id
    // holds R.id.id_house_user_phone. The exception message is "Missing required view with ID: "
    // followed by that ID's full package:id/id_house_user_phone name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
