/*
 * Binds R.layout.activity_custom_add, or a tree given to bind, to one object with twenty-one typed
 * descendant fields plus the root LinearLayout. The inflate overloads build the tree and pass it
 * to bind, which looks up each ID once, in the order the fields are declared. All fields are
 * required: the first ID that findViewById cannot find stops the lookups and raises a
 * NullPointerException naming that ID. The fields include text and edit fields, a MyListView, a
 * ScrollView and ten views whose IDs start with id_top_, all held as final references to views
 * owned by the tree.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandEditText;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityCustomAddBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to LinearLayout; getRoot returns it so the caller can set
   * it as content or add it to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView icCustomAddTipTv;

  @NonNull
  public final LinearLayout idCustomAddLayout;

  @NonNull
  public final BrandButton idCustomAgreeBrn;

  @NonNull
  public final BrandTextView idCustomHadStudentTtipTv;

  @NonNull
  public final BrandEditText idCustomNameEt;

  @NonNull
  public final BrandEditText idCustomPhoneEt;

  @NonNull
  public final RelativeLayout idCustomStudentAddLayout;

  /**
   * Declared as MyListView, so the view at this ID must be that class or a subclass, or the cast
   * in bind throws ClassCastException.
   */
  @NonNull
  public final MyListView idCustomStudentListview;

  @NonNull
  public final LinearLayout idHouseStudentListLayout;

  @NonNull
  public final ScrollView idScrollLayout;

  @NonNull
  public final BrandTextView idStudentBasedataTop;

  /**
   * The ten id_top_ fields, left, middle and right image, text and view plus idTopParentLayout,
   * are as required as every other field, and bind fails if any one of them is absent.
   */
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
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the parameters follow the same order as the lookups.
   */
  private ActivityCustomAddBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView icCustomAddTipTv, @NonNull LinearLayout idCustomAddLayout,
      @NonNull BrandButton idCustomAgreeBrn, @NonNull BrandTextView idCustomHadStudentTtipTv,
      @NonNull BrandEditText idCustomNameEt, @NonNull BrandEditText idCustomPhoneEt,
      @NonNull RelativeLayout idCustomStudentAddLayout,
      @NonNull MyListView idCustomStudentListview, @NonNull LinearLayout idHouseStudentListLayout,
      @NonNull ScrollView idScrollLayout, @NonNull BrandTextView idStudentBasedataTop,
      @NonNull ImageView idTopLeftImage, @NonNull BrandTextView idTopLeftText,
      @NonNull RelativeLayout idTopLeftView, @NonNull ImageView idTopMiddleImage,
      @NonNull BrandTextView idTopMiddleText, @NonNull RelativeLayout idTopMiddleView,
      @NonNull RelativeLayout idTopParentLayout, @NonNull ImageView idTopRightImage,
      @NonNull BrandTextView idTopRightText, @NonNull RelativeLayout idTopRightView) {
    this.rootView = rootView;
    this.icCustomAddTipTv = icCustomAddTipTv;
    this.idCustomAddLayout = idCustomAddLayout;
    this.idCustomAgreeBrn = idCustomAgreeBrn;
    this.idCustomHadStudentTtipTv = idCustomHadStudentTtipTv;
    this.idCustomNameEt = idCustomNameEt;
    this.idCustomPhoneEt = idCustomPhoneEt;
    this.idCustomStudentAddLayout = idCustomStudentAddLayout;
    this.idCustomStudentListview = idCustomStudentListview;
    this.idHouseStudentListLayout = idHouseStudentListLayout;
    this.idScrollLayout = idScrollLayout;
    this.idStudentBasedataTop = idStudentBasedataTop;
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

  @NonNull
  public static ActivityCustomAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so it gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only helps the inflater build layout params for the root; attaching happens
    // through addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_custom_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomAddBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the code after it can still read the last ID tried.
    int id;
    missingId: {
      // The ID is stored before the lookup, so a break after a failed lookup leaves id pointing at
      // this very view; later IDs are never tried.
      id = R.id.ic_custom_add_tip_tv;
      BrandTextView icCustomAddTipTv = (BrandTextView) rootView.findViewById(id);
      if (icCustomAddTipTv == null) {
        break missingId;
      }

      id = R.id.id_custom_add_layout;
      LinearLayout idCustomAddLayout = (LinearLayout) rootView.findViewById(id);
      if (idCustomAddLayout == null) {
        break missingId;
      }

      id = R.id.id_custom_agree_brn;
      BrandButton idCustomAgreeBrn = (BrandButton) rootView.findViewById(id);
      if (idCustomAgreeBrn == null) {
        break missingId;
      }

      id = R.id.id_custom_had_student_ttip_tv;
      BrandTextView idCustomHadStudentTtipTv = (BrandTextView) rootView.findViewById(id);
      if (idCustomHadStudentTtipTv == null) {
        break missingId;
      }

      id = R.id.id_custom_name_et;
      BrandEditText idCustomNameEt = (BrandEditText) rootView.findViewById(id);
      if (idCustomNameEt == null) {
        break missingId;
      }

      id = R.id.id_custom_phone_et;
      BrandEditText idCustomPhoneEt = (BrandEditText) rootView.findViewById(id);
      if (idCustomPhoneEt == null) {
        break missingId;
      }

      id = R.id.id_custom_student_add_layout;
      RelativeLayout idCustomStudentAddLayout = (RelativeLayout) rootView.findViewById(id);
      if (idCustomStudentAddLayout == null) {
        break missingId;
      }

      id = R.id.id_custom_student_listview;
      MyListView idCustomStudentListview = (MyListView) rootView.findViewById(id);
      if (idCustomStudentListview == null) {
        break missingId;
      }

      // This resource ID ends in an upper-case Layout, unlike the others, and it must be looked up
      // as written here; the field name is the same either way.
      id = R.id.id_house_student_list_Layout;
      LinearLayout idHouseStudentListLayout = (LinearLayout) rootView.findViewById(id);
      if (idHouseStudentListLayout == null) {
        break missingId;
      }

      id = R.id.id_scroll_layout;
      ScrollView idScrollLayout = (ScrollView) rootView.findViewById(id);
      if (idScrollLayout == null) {
        break missingId;
      }

      id = R.id.id_student_basedata_top;
      BrandTextView idStudentBasedataTop = (BrandTextView) rootView.findViewById(id);
      if (idStudentBasedataTop == null) {
        break missingId;
      }

      id = R.id.id_top_left_image;
      ImageView idTopLeftImage = (ImageView) rootView.findViewById(id);
      if (idTopLeftImage == null) {
        break missingId;
      }

      id = R.id.id_top_left_text;
      BrandTextView idTopLeftText = (BrandTextView) rootView.findViewById(id);
      if (idTopLeftText == null) {
        break missingId;
      }

      id = R.id.id_top_left_view;
      RelativeLayout idTopLeftView = (RelativeLayout) rootView.findViewById(id);
      if (idTopLeftView == null) {
        break missingId;
      }

      id = R.id.id_top_middle_image;
      ImageView idTopMiddleImage = (ImageView) rootView.findViewById(id);
      if (idTopMiddleImage == null) {
        break missingId;
      }

      id = R.id.id_top_middle_text;
      BrandTextView idTopMiddleText = (BrandTextView) rootView.findViewById(id);
      if (idTopMiddleText == null) {
        break missingId;
      }

      id = R.id.id_top_middle_view;
      RelativeLayout idTopMiddleView = (RelativeLayout) rootView.findViewById(id);
      if (idTopMiddleView == null) {
        break missingId;
      }

      id = R.id.id_top_parent_layout;
      RelativeLayout idTopParentLayout = (RelativeLayout) rootView.findViewById(id);
      if (idTopParentLayout == null) {
        break missingId;
      }

      id = R.id.id_top_right_image;
      ImageView idTopRightImage = (ImageView) rootView.findViewById(id);
      if (idTopRightImage == null) {
        break missingId;
      }

      id = R.id.id_top_right_text;
      BrandTextView idTopRightText = (BrandTextView) rootView.findViewById(id);
      if (idTopRightText == null) {
        break missingId;
      }

      id = R.id.id_top_right_view;
      RelativeLayout idTopRightView = (RelativeLayout) rootView.findViewById(id);
      if (idTopRightView == null) {
        break missingId;
      }

      // Runs only after all twenty-one lookups returned non-null views; the root cast throws
      // ClassCastException when the tree's root is not a LinearLayout.
      return new ActivityCustomAddBinding((LinearLayout) rootView, icCustomAddTipTv,
          idCustomAddLayout, idCustomAgreeBrn, idCustomHadStudentTtipTv, idCustomNameEt,
          idCustomPhoneEt, idCustomStudentAddLayout, idCustomStudentListview,
          idHouseStudentListLayout, idScrollLayout, idStudentBasedataTop, idTopLeftImage,
          idTopLeftText, idTopLeftView, idTopMiddleImage, idTopMiddleText, idTopMiddleView,
          idTopParentLayout, idTopRightImage, idTopRightText, idTopRightView);
    }
    // A layout missing both id_scroll_layout and id_top_right_view reports only id_scroll_layout,
    // the earlier lookup, so adding one missing view can expose the next on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
