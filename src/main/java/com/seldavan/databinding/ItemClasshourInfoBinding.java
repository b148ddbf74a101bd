/*
 * Holds typed references to the child views of the item_classhour_info layout, so callers can
 * reach them without repeated lookups. Callers can use either inflate overload, both of which end
 * in bind, or call bind directly on a view tree that is already inflated. bind looks up each of
 * the 33 child views by id in a fixed order inside a labelled block. It stops at the first view it
 * cannot find and throws a NullPointerException naming that id. When every view is found, it
 * passes them all, with the root cast to LinearLayout, to the private constructor. All references
 * are final, so a binding points at the same views for its whole life.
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
import com.seldavan.util.component.textview.BrandTextView;

public final class ItemClasshourInfoBinding implements ViewBinding {
  /**
   * The item's root, kept private and exposed only through getRoot. bind fills it by casting the
   * view it is given, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idAdjustType;

  /**
   * The only BrandButton here; every other child is a BrandTextView or a LinearLayout. Because
   * findViewById is generic, the typed assignment in bind throws ClassCastException if the view
   * under this id is some other class.
   */
  @NonNull
  public final BrandButton idCancleBtn;

  @NonNull
  public final BrandTextView idClassTime;

  @NonNull
  public final LinearLayout idClassTimeLayout;

  @NonNull
  public final LinearLayout idConfirmReasonLayout;

  @NonNull
  public final LinearLayout idContractLayout;

  @NonNull
  public final BrandTextView idCustomeConfirm;

  /**
   * Held as a LinearLayout, while idDateSeperatorDate below is a BrandTextView. Each is looked up
   * from the root on its own, so bind does not depend on how they are nested.
   */
  @NonNull
  public final LinearLayout idDateSeperator;

  @NonNull
  public final BrandTextView idDateSeperatorDate;

  @NonNull
  public final LinearLayout idEnddateLayout;

  @NonNull
  public final LinearLayout idExpiredateLayout;

  @NonNull
  public final LinearLayout idGradeLayout;

  @NonNull
  public final BrandTextView idItemClasshourInfoDetail;

  @NonNull
  public final BrandTextView idItemClasshourInfoName;

  @NonNull
  public final BrandTextView idItemClasshourInfoOperate;

  @NonNull
  public final BrandTextView idItemClasshourInfoReason;

  @NonNull
  public final BrandTextView idItemClasshourInfoTimeHour;

  @NonNull
  public final BrandTextView idItemConfirmClassReason;

  @NonNull
  public final BrandTextView idItemContent;

  @NonNull
  public final BrandTextView idItemContractId;

  @NonNull
  public final BrandTextView idItemEndDate;

  @NonNull
  public final BrandTextView idItemExpireDate;

  @NonNull
  public final BrandTextView idItemGradeName;

  @NonNull
  public final BrandTextView idItemGradeStatus;

  @NonNull
  public final LinearLayout idItemLayout;

  @NonNull
  public final BrandTextView idItemRefundPrice;

  @NonNull
  public final BrandTextView idItemRefundReason;

  @NonNull
  public final BrandTextView idItemStartDate;

  @NonNull
  public final LinearLayout idJumpLayout;

  @NonNull
  public final LinearLayout idNormalLayout;

  @NonNull
  public final LinearLayout idOperationBtn;

  @NonNull
  public final LinearLayout idRefundLayout;

  @NonNull
  public final LinearLayout idStartdateLayout;

  /**
   * Private, so instances come only from bind, which has already rejected every null. The
   * constructor only stores the arguments and runs no checks of its own.
   */
  private ItemClasshourInfoBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idAdjustType, @NonNull BrandButton idCancleBtn,
      @NonNull BrandTextView idClassTime, @NonNull LinearLayout idClassTimeLayout,
      @NonNull LinearLayout idConfirmReasonLayout, @NonNull LinearLayout idContractLayout,
      @NonNull BrandTextView idCustomeConfirm, @NonNull LinearLayout idDateSeperator,
      @NonNull BrandTextView idDateSeperatorDate, @NonNull LinearLayout idEnddateLayout,
      @NonNull LinearLayout idExpiredateLayout, @NonNull LinearLayout idGradeLayout,
      @NonNull BrandTextView idItemClasshourInfoDetail,
      @NonNull BrandTextView idItemClasshourInfoName,
      @NonNull BrandTextView idItemClasshourInfoOperate,
      @NonNull BrandTextView idItemClasshourInfoReason,
      @NonNull BrandTextView idItemClasshourInfoTimeHour,
      @NonNull BrandTextView idItemConfirmClassReason, @NonNull BrandTextView idItemContent,
      @NonNull BrandTextView idItemContractId, @NonNull BrandTextView idItemEndDate,
      @NonNull BrandTextView idItemExpireDate, @NonNull BrandTextView idItemGradeName,
      @NonNull BrandTextView idItemGradeStatus, @NonNull LinearLayout idItemLayout,
      @NonNull BrandTextView idItemRefundPrice, @NonNull BrandTextView idItemRefundReason,
      @NonNull BrandTextView idItemStartDate, @NonNull LinearLayout idJumpLayout,
      @NonNull LinearLayout idNormalLayout, @NonNull LinearLayout idOperationBtn,
      @NonNull LinearLayout idRefundLayout, @NonNull LinearLayout idStartdateLayout) {
    this.rootView = rootView;
    this.idAdjustType = idAdjustType;
    this.idCancleBtn = idCancleBtn;
    this.idClassTime = idClassTime;
    this.idClassTimeLayout = idClassTimeLayout;
    this.idConfirmReasonLayout = idConfirmReasonLayout;
    this.idContractLayout = idContractLayout;
    this.idCustomeConfirm = idCustomeConfirm;
    this.idDateSeperator = idDateSeperator;
    this.idDateSeperatorDate = idDateSeperatorDate;
    this.idEnddateLayout = idEnddateLayout;
    this.idExpiredateLayout = idExpiredateLayout;
    this.idGradeLayout = idGradeLayout;
    this.idItemClasshourInfoDetail = idItemClasshourInfoDetail;
    this.idItemClasshourInfoName = idItemClasshourInfoName;
    this.idItemClasshourInfoOperate = idItemClasshourInfoOperate;
    this.idItemClasshourInfoReason = idItemClasshourInfoReason;
    this.idItemClasshourInfoTimeHour = idItemClasshourInfoTimeHour;
    this.idItemConfirmClassReason = idItemConfirmClassReason;
    this.idItemContent = idItemContent;
    this.idItemContractId = idItemContractId;
    this.idItemEndDate = idItemEndDate;
    this.idItemExpireDate = idItemExpireDate;
    this.idItemGradeName = idItemGradeName;
    this.idItemGradeStatus = idItemGradeStatus;
    this.idItemLayout = idItemLayout;
    this.idItemRefundPrice = idItemRefundPrice;
    this.idItemRefundReason = idItemRefundReason;
    this.idItemStartDate = idItemStartDate;
    this.idJumpLayout = idJumpLayout;
    this.idNormalLayout = idNormalLayout;
    this.idOperationBtn = idOperationBtn;
    this.idRefundLayout = idRefundLayout;
    this.idStartdateLayout = idStartdateLayout;
  }

  /**
   * Implements ViewBinding with the narrower LinearLayout return type, so callers can use
   * LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached. The caller adds it to a hierarchy later if needed.
   */
  @NonNull
  public static ItemClasshourInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent is accepted here only because attach is false, so addView below is
    // skipped.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ItemClasshourInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so the inflater returns the item's own root rather than the
    // parent. A non-null parent still lets the inflater build layout params for that root from the
    // parent's type.
    View root = inflater.inflate(R.layout.item_classhour_info, parent, false);
    // Attaching by hand after inflation keeps root as the inflated item. bind needs that, because
    // it casts this exact view to LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids, not only one produced by inflate. findViewById
   * searches rootView and all its descendants, so each id resolves to the first match found in
   * that subtree.
   */
  @NonNull
  public static ItemClasshourInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported below.
    int id;
    // Any failed lookup breaks out of this block, skips the constructor call and falls through to
    // the throw after it. The return inside the block is the only way out that avoids the
    // exception.
    missingId: {
      // Only the first missing id in this order is reported. For example, if id_adjust_type is
      // present but id_cancle_btn is not, the break leaves id set to R.id.id_cancle_btn, and none
      // of the 31 later ids is checked.
      id = R.id.id_adjust_type;
      BrandTextView idAdjustType = rootView.findViewById(id);
      if (idAdjustType == null) {
        break missingId;
      }

      id = R.id.id_cancle_btn;
      // Assigning the generic findViewById result to BrandButton inserts a checked cast. A view of
      // another class under this id fails here with ClassCastException, not with the missing-view
      // exception.
      BrandButton idCancleBtn = rootView.findViewById(id);
      if (idCancleBtn == null) {
        break missingId;
      }

      id = R.id.id_class_time;
      BrandTextView idClassTime = rootView.findViewById(id);
      if (idClassTime == null) {
        break missingId;
      }

      id = R.id.id_class_time_layout;
      LinearLayout idClassTimeLayout = rootView.findViewById(id);
      if (idClassTimeLayout == null) {
        break missingId;
      }

      id = R.id.id_confirm_reason_layout;
      LinearLayout idConfirmReasonLayout = rootView.findViewById(id);
      if (idConfirmReasonLayout == null) {
        break missingId;
      }

      id = R.id.id_contract_layout;
      LinearLayout idContractLayout = rootView.findViewById(id);
      if (idContractLayout == null) {
        break missingId;
      }

      id = R.id.id_custome_confirm;
      BrandTextView idCustomeConfirm = rootView.findViewById(id);
      if (idCustomeConfirm == null) {
        break missingId;
      }

      id = R.id.id_date_seperator;
      LinearLayout idDateSeperator = rootView.findViewById(id);
      if (idDateSeperator == null) {
        break missingId;
      }

      id = R.id.id_date_seperator_date;
      BrandTextView idDateSeperatorDate = rootView.findViewById(id);
      if (idDateSeperatorDate == null) {
        break missingId;
      }

      id = R.id.id_enddate_layout;
      LinearLayout idEnddateLayout = rootView.findViewById(id);
      if (idEnddateLayout == null) {
        break missingId;
      }

      id = R.id.id_expiredate_layout;
      LinearLayout idExpiredateLayout = rootView.findViewById(id);
      if (idExpiredateLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_layout;
      LinearLayout idGradeLayout = rootView.findViewById(id);
      if (idGradeLayout == null) {
        break missingId;
      }

      id = R.id.id_item_classhour_info_detail;
      BrandTextView idItemClasshourInfoDetail = rootView.findViewById(id);
      if (idItemClasshourInfoDetail == null) {
        break missingId;
      }

      id = R.id.id_item_classhour_info_name;
      BrandTextView idItemClasshourInfoName = rootView.findViewById(id);
      if (idItemClasshourInfoName == null) {
        break missingId;
      }

      id = R.id.id_item_classhour_info_operate;
      BrandTextView idItemClasshourInfoOperate = rootView.findViewById(id);
      if (idItemClasshourInfoOperate == null) {
        break missingId;
      }

      id = R.id.id_item_classhour_info_reason;
      BrandTextView idItemClasshourInfoReason = rootView.findViewById(id);
      if (idItemClasshourInfoReason == null) {
        break missingId;
      }

      id = R.id.id_item_classhour_info_time_hour;
      BrandTextView idItemClasshourInfoTimeHour = rootView.findViewById(id);
      if (idItemClasshourInfoTimeHour == null) {
        break missingId;
      }

      id = R.id.id_item_confirm_class_reason;
      BrandTextView idItemConfirmClassReason = rootView.findViewById(id);
      if (idItemConfirmClassReason == null) {
        break missingId;
      }

      id = R.id.id_item_content;
      BrandTextView idItemContent = rootView.findViewById(id);
      if (idItemContent == null) {
        break missingId;
      }

      id = R.id.id_item_contract_id;
      BrandTextView idItemContractId = rootView.findViewById(id);
      if (idItemContractId == null) {
        break missingId;
      }

      id = R.id.id_item_end_date;
      BrandTextView idItemEndDate = rootView.findViewById(id);
      if (idItemEndDate == null) {
        break missingId;
      }

      id = R.id.id_item_expire_date;
      BrandTextView idItemExpireDate = rootView.findViewById(id);
      if (idItemExpireDate == null) {
        break missingId;
      }

      id = R.id.id_item_grade_name;
      BrandTextView idItemGradeName = rootView.findViewById(id);
      if (idItemGradeName == null) {
        break missingId;
      }

      id = R.id.id_item_grade_status;
      BrandTextView idItemGradeStatus = rootView.findViewById(id);
      if (idItemGradeStatus == null) {
        break missingId;
      }

      id = R.id.id_item_layout;
      LinearLayout idItemLayout = rootView.findViewById(id);
      if (idItemLayout == null) {
        break missingId;
      }

      id = R.id.id_item_refund_price;
      BrandTextView idItemRefundPrice = rootView.findViewById(id);
      if (idItemRefundPrice == null) {
        break missingId;
      }

      id = R.id.id_item_refund_reason;
      BrandTextView idItemRefundReason = rootView.findViewById(id);
      if (idItemRefundReason == null) {
        break missingId;
      }

      id = R.id.id_item_start_date;
      BrandTextView idItemStartDate = rootView.findViewById(id);
      if (idItemStartDate == null) {
        break missingId;
      }

      id = R.id.id_jump_layout;
      LinearLayout idJumpLayout = rootView.findViewById(id);
      if (idJumpLayout == null) {
        break missingId;
      }

      id = R.id.id_normal_layout;
      LinearLayout idNormalLayout = rootView.findViewById(id);
      if (idNormalLayout == null) {
        break missingId;
      }

      id = R.id.id_operation_btn;
      LinearLayout idOperationBtn = rootView.findViewById(id);
      if (idOperationBtn == null) {
        break missingId;
      }

      id = R.id.id_refund_layout;
      LinearLayout idRefundLayout = rootView.findViewById(id);
      if (idRefundLayout == null) {
        break missingId;
      }

      // Last of the 33 lookups. Once it passes, every argument for the constructor is non-null,
      // which matches the @NonNull fields.
      id = R.id.id_startdate_layout;
      LinearLayout idStartdateLayout = rootView.findViewById(id);
      if (idStartdateLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all child lookups succeed. A root of another
      // type that still contains every id throws ClassCastException here, not the
      // NullPointerException below.
      return new ItemClasshourInfoBinding((LinearLayout) rootView, idAdjustType, idCancleBtn,
          idClassTime, idClassTimeLayout, idConfirmReasonLayout, idContractLayout,
          idCustomeConfirm, idDateSeperator, idDateSeperatorDate, idEnddateLayout,
          idExpiredateLayout, idGradeLayout, idItemClasshourInfoDetail, idItemClasshourInfoName,
          idItemClasshourInfoOperate, idItemClasshourInfoReason, idItemClasshourInfoTimeHour,
          idItemConfirmClassReason, idItemContent, idItemContractId, idItemEndDate,
          idItemExpireDate, idItemGradeName, idItemGradeStatus, idItemLayout, idItemRefundPrice,
          idItemRefundReason, idItemStartDate, idJumpLayout, idNormalLayout, idOperationBtn,
          idRefundLayout, idStartdateLayout);
    }
    // Reached only through a break, so id holds the first missing id. getResourceName turns it
    // into its full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries that name. For example, when the button is absent it ends in
    // id/id_cancle_btn, which points straight at the element the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
