/*
 * Holds typed references to the views of the activity_pin_mgmt_detail layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and hands it to bind. bind looks up
 * each of the 21 child views by id, casts it to its declared class and passes all of them to the
 * private constructor. bind can also be called directly on a tree inflated elsewhere. If any
 * lookup returns null, no instance is made and bind throws instead, and the binding keeps no state
 * beyond these final references.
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
import com.seldavan.util.component.swipemenulistview.SwipeMenuListView2;
import com.seldavan.util.component.textview.BrandTextView;

/**
 * Instances come only from bind, because the constructor is private, so every public field refers
 * to a view already confirmed present in the tree under getRoot().
 */
public final class ActivityPinMgmtDetailBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and handed out through getRoot; it is typed LinearLayout
   * because bind casts the given root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idPinMgmtDetailDealPrice;

  @NonNull
  public final BrandTextView idPinMgmtDetailDesc1;

  @NonNull
  public final BrandTextView idPinMgmtDetailDesc2;

  @NonNull
  public final BrandTextView idPinMgmtDetailDetail;

  @NonNull
  public final ImageView idPinMgmtDetailEdit;

  @NonNull
  public final BrandTextView idPinMgmtDetailEndtime;

  @NonNull
  public final SwipeMenuListView2 idPinMgmtDetailListview;

  @NonNull
  public final BrandTextView idPinMgmtDetailName;

  @NonNull
  public final BrandTextView idPinMgmtDetailOriginalPrice;

  @NonNull
  public final BrandTextView idPinMgmtDetailPaySetting;

  @NonNull
  public final BrandTextView idPinMgmtDetailRuleDetail;

  @NonNull
  public final BrandTextView idPinMgmtDetailStatus;

  @NonNull
  public final BrandTextView idPinMgmtDetailStudentLimit;

  @NonNull
  public final ImageView idTopLeftImage;

  @NonNull
  public final RelativeLayout idTopLeftView;

  @NonNull
  public final BrandTextView idTopMiddleText;

  @NonNull
  public final RelativeLayout idTopMiddleView;

  @NonNull
  public final RelativeLayout idTopParentLayout;

  @NonNull
  public final ImageView idTopRightImage;

  @NonNull
  public final RelativeLayout idTopRightView;

  @NonNull
  public final RelativeLayout idTopRightWxView;

  private ActivityPinMgmtDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idPinMgmtDetailDealPrice, @NonNull BrandTextView idPinMgmtDetailDesc1,
      @NonNull BrandTextView idPinMgmtDetailDesc2, @NonNull BrandTextView idPinMgmtDetailDetail,
      @NonNull ImageView idPinMgmtDetailEdit, @NonNull BrandTextView idPinMgmtDetailEndtime,
      @NonNull SwipeMenuListView2 idPinMgmtDetailListview, @NonNull BrandTextView idPinMgmtDetailName,
      @NonNull BrandTextView idPinMgmtDetailOriginalPrice,
      @NonNull BrandTextView idPinMgmtDetailPaySetting,
      @NonNull BrandTextView idPinMgmtDetailRuleDetail,
      @NonNull BrandTextView idPinMgmtDetailStatus,
      @NonNull BrandTextView idPinMgmtDetailStudentLimit, @NonNull ImageView idTopLeftImage,
      @NonNull RelativeLayout idTopLeftView, @NonNull BrandTextView idTopMiddleText,
      @NonNull RelativeLayout idTopMiddleView, @NonNull RelativeLayout idTopParentLayout,
      @NonNull ImageView idTopRightImage, @NonNull RelativeLayout idTopRightView,
      @NonNull RelativeLayout idTopRightWxView) {
    this.rootView = rootView;
    this.idPinMgmtDetailDealPrice = idPinMgmtDetailDealPrice;
    this.idPinMgmtDetailDesc1 = idPinMgmtDetailDesc1;
    this.idPinMgmtDetailDesc2 = idPinMgmtDetailDesc2;
    this.idPinMgmtDetailDetail = idPinMgmtDetailDetail;
    this.idPinMgmtDetailEdit = idPinMgmtDetailEdit;
    this.idPinMgmtDetailEndtime = idPinMgmtDetailEndtime;
    this.idPinMgmtDetailListview = idPinMgmtDetailListview;
    this.idPinMgmtDetailName = idPinMgmtDetailName;
    this.idPinMgmtDetailOriginalPrice = idPinMgmtDetailOriginalPrice;
    this.idPinMgmtDetailPaySetting = idPinMgmtDetailPaySetting;
    this.idPinMgmtDetailRuleDetail = idPinMgmtDetailRuleDetail;
    this.idPinMgmtDetailStatus = idPinMgmtDetailStatus;
    this.idPinMgmtDetailStudentLimit = idPinMgmtDetailStudentLimit;
    this.idTopLeftImage = idTopLeftImage;
    this.idTopLeftView = idTopLeftView;
    this.idTopMiddleText = idTopMiddleText;
    this.idTopMiddleView = idTopMiddleView;
    this.idTopParentLayout = idTopParentLayout;
    this.idTopRightImage = idTopRightImage;
    this.idTopRightView = idTopRightView;
    this.idTopRightWxView = idTopRightWxView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinMgmtDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinMgmtDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root rather than the parent;
    // a non-null parent still lets the inflater give the root layout params suited to that
    // container.
    View root = inflater.inflate(R.layout.activity_pin_mgmt_detail, parent, false);
    // Attaching is done by hand after inflation, so the binding's root is the inflated view either
    // way; with attachToParent true the parent argument must be non-null, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Running bind on the fresh tree makes a layout that lacks one of the required ids fail at
    // inflation time rather than later at first use.
    return bind(root);
  }

  @NonNull
  public static ActivityPinMgmtDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is absent.
    int id;
    missingId: {
      // Example: if the tree has the deal price and both desc views but no
      // id_pin_mgmt_detail_detail, the fourth check breaks with id set to that resource, and the
      // three views found so far are dropped.
      id = R.id.id_pin_mgmt_detail_deal_price;
      // The cast is checked only at runtime: a view of another class under this id raises
      // ClassCastException, not the missing-view error.
      BrandTextView idPinMgmtDetailDealPrice = (BrandTextView) rootView.findViewById(id);
      if (idPinMgmtDetailDealPrice == null) {
        break missingId;
      }

      id = R.id.id_pin_mgmt_detail_desc1;
      BrandTextView idPinMgmtDetailDesc1 = (BrandTextView) rootView.findViewById(id);
      if (idPinMgmtDetailDesc1 == null) {
        break missingId;
      }

      id = R.id.id_pin_mgmt_detail_desc2;
      BrandTextView idPinMgmtDetailDesc2 = (BrandTextView) rootView.findViewById(id);
      if (idPinMgmtDetailDesc2 == null) {
        break missingId;
      }

      id = R.id.id_pin_mgmt_detail_detail;
      BrandTextView idPinMgmtDetailDetail = (BrandTextView) rootView.findViewById(id);
      if (idPinMgmtDetailDetail == null) {
        break missingId;
      }

      id = R.id.id_pin_mgmt_detail_edit;
      ImageView idPinMgmtDetailEdit = (ImageView) rootView.findViewById(id);
      if (idPinMgmtDetailEdit == null) {
        break missingId;
      }

      id = R.id.id_pin_mgmt_detail_endtime;
      BrandTextView idPinMgmtDetailEndtime = (BrandTextView) rootView.findViewById(id);
      if (idPinMgmtDetailEndtime == null) {
        break missingId;
      }

      id = R.id.id_pin_mgmt_detail_listview;
      SwipeMenuListView2 idPinMgmtDetailListview = (SwipeMenuListView2) rootView.findViewById(id);
      if (idPinMgmtDetailListview == null) {
        break missingId;
      }

      id = R.id.id_pin_mgmt_detail_name;
      BrandTextView idPinMgmtDetailName = (BrandTextView) rootView.findViewById(id);
      if (idPinMgmtDetailName == null) {
        break missingId;
      }

      id = R.id.id_pin_mgmt_detail_original_price;
      BrandTextView idPinMgmtDetailOriginalPrice = (BrandTextView) rootView.findViewById(id);
      if (idPinMgmtDetailOriginalPrice == null) {
        break missingId;
      }

      id = R.id.id_pin_mgmt_detail_pay_setting;
      BrandTextView idPinMgmtDetailPaySetting = (BrandTextView) rootView.findViewById(id);
      if (idPinMgmtDetailPaySetting == null) {
        break missingId;
      }

      id = R.id.id_pin_mgmt_detail_rule_detail;
      BrandTextView idPinMgmtDetailRuleDetail = (BrandTextView) rootView.findViewById(id);
      if (idPinMgmtDetailRuleDetail == null) {
        break missingId;
      }

      id = R.id.id_pin_mgmt_detail_status;
      BrandTextView idPinMgmtDetailStatus = (BrandTextView) rootView.findViewById(id);
      if (idPinMgmtDetailStatus == null) {
        break missingId;
      }

      id = R.id.id_pin_mgmt_detail_student_limit;
      BrandTextView idPinMgmtDetailStudentLimit = (BrandTextView) rootView.findViewById(id);
      if (idPinMgmtDetailStudentLimit == null) {
        break missingId;
      }

      id = R.id.id_top_left_image;
      ImageView idTopLeftImage = (ImageView) rootView.findViewById(id);
      if (idTopLeftImage == null) {
        break missingId;
      }

      id = R.id.id_top_left_view;
      RelativeLayout idTopLeftView = (RelativeLayout) rootView.findViewById(id);
      if (idTopLeftView == null) {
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

      id = R.id.id_top_right_view;
      RelativeLayout idTopRightView = (RelativeLayout) rootView.findViewById(id);
      if (idTopRightView == null) {
        break missingId;
      }

      id = R.id.id_top_right_wx_view;
      RelativeLayout idTopRightWxView = (RelativeLayout) rootView.findViewById(id);
      if (idTopRightWxView == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeed; the root itself is cast to LinearLayout only at
      // this point, so a root of another type fails with ClassCastException after all the searches
      // have run.
      return new ActivityPinMgmtDetailBinding((LinearLayout) rootView, idPinMgmtDetailDealPrice,
          idPinMgmtDetailDesc1, idPinMgmtDetailDesc2, idPinMgmtDetailDetail, idPinMgmtDetailEdit,
          idPinMgmtDetailEndtime, idPinMgmtDetailListview, idPinMgmtDetailName,
          idPinMgmtDetailOriginalPrice, idPinMgmtDetailPaySetting, idPinMgmtDetailRuleDetail,
          idPinMgmtDetailStatus, idPinMgmtDetailStudentLimit, idTopLeftImage, idTopLeftView,
          idTopMiddleText, idTopMiddleView, idTopParentLayout, idTopRightImage, idTopRightView,
          idTopRightWxView);
    }
    // getResourceName turns the id left by the break into its full name, of the form
    // package:type/entry, so the message identifies the layout id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning means callers of bind and inflate never receive a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
