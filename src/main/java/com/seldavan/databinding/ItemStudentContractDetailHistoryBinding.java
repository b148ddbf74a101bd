/*
 * Gives typed access to the views in the item_student_contract_detail_history layout through final
 * fields, so callers don't repeat findViewById lookups. Either inflate overload inflates that
 * layout resource, optionally adds the result to a parent, and then calls bind. bind looks up
 * every child by resource ID on the given root and passes the results to the private constructor.
 * The first lookup that returns null ends bind with a NullPointerException naming that ID, so an
 * instance exists only when every referenced view was found. The instance keeps no state beyond
 * these references, and getRoot returns the same root LinearLayout that was passed to bind.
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

/**
 * Implements ViewBinding, so getRoot below fulfils that interface's contract. Instances can't
 * change: every field is final and set once in the private constructor. The only way to get an
 * instance is bind, or one of the inflate overloads, which both end in bind.
 */
public final class ItemStudentContractDetailHistoryBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout there. It is kept private and reached only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields below follow one naming pattern: the field name is the camel-case form of a
   * resource ID looked up in bind. For example, this field holds the result of looking up
   * R.id.id_0_buyclass_enddate_layout. A field can be null only if bind's checks are bypassed, and
   * the constructor is private, so that can't happen.
   */
  @NonNull
  public final LinearLayout id0BuyclassEnddateLayout;

  @NonNull
  public final BrandTextView id0BuyclassEnddateTv;

  @NonNull
  public final LinearLayout id0BuyclassExpiredateLayout;

  @NonNull
  public final BrandTextView id0BuyclassExpiredateTv;

  @NonNull
  public final LinearLayout id0BuyclassLayout;

  @NonNull
  public final BrandTextView id0BuyclassStartdateTv;

  @NonNull
  public final BrandTextView id1ConsumebytermGradeTv;

  @NonNull
  public final LinearLayout id1ConsumebytermLayout;

  /**
   * Typed as BrandTextView even though the name ends in Layout. The type comes from the local
   * variable it is looked up into in bind, so code using it gets text-view methods, not
   * LinearLayout ones.
   */
  @NonNull
  public final BrandTextView id2ConsumebytimeCctimeLayout;

  @NonNull
  public final BrandTextView id2ConsumebytimeGradeTv;

  @NonNull
  public final LinearLayout id2ConsumebytimeLayout;

  @NonNull
  public final BrandTextView id2ConsumebytimeStatusTv;

  /**
   * The id3456 fields pair a ConfirmreasonLayout container with a ConfirmreasonTv text view. The
   * binding only holds the references and sets no visibility or text on either.
   */
  @NonNull
  public final BrandTextView id3456AdjustclasshourAdjustreasonTv;

  @NonNull
  public final LinearLayout id3456AdjustclasshourConfirmreasonLayout;

  @NonNull
  public final BrandTextView id3456AdjustclasshourConfirmreasonTv;

  @NonNull
  public final LinearLayout id3456AdjustclasshourLayout;

  /**
   * The id7Modicontract fields come in groups that share a suffix such as contractno, createtime
   * or enddate: a ...Layout container, plus Ori... and New... text views. The binding keeps them
   * side by side but adds no link between them, so any pairing is up to the code that fills them.
   */
  @NonNull
  public final LinearLayout id7ModicontractContractnoLayout;

  @NonNull
  public final LinearLayout id7ModicontractCreatetimeLayout;

  @NonNull
  public final LinearLayout id7ModicontractEnddateLayout;

  @NonNull
  public final LinearLayout id7ModicontractGiftsuitclassesLayout;

  @NonNull
  public final LinearLayout id7ModicontractLayout;

  @NonNull
  public final LinearLayout id7ModicontractLeavecountLayout;

  @NonNull
  public final LinearLayout id7ModicontractLeavetimeLayout;

  @NonNull
  public final LinearLayout id7ModicontractMoneyLayout;

  @NonNull
  public final BrandTextView id7ModicontractNewcontractnoTv;

  @NonNull
  public final BrandTextView id7ModicontractNewcreatetimeTv;

  @NonNull
  public final BrandTextView id7ModicontractNewenddateTv;

  @NonNull
  public final BrandTextView id7ModicontractNewgiftsuitclassesTv;

  @NonNull
  public final BrandTextView id7ModicontractNewleavecountTv;

  @NonNull
  public final BrandTextView id7ModicontractNewleavetimeTv;

  @NonNull
  public final BrandTextView id7ModicontractNewmoneyTv;

  @NonNull
  public final BrandTextView id7ModicontractNewsalesTv;

  @NonNull
  public final BrandTextView id7ModicontractNewstartdateTv;

  @NonNull
  public final BrandTextView id7ModicontractNewsuitclassesTv;

  @NonNull
  public final BrandTextView id7ModicontractOricontractnoTv;

  @NonNull
  public final BrandTextView id7ModicontractOricreatetimeTv;

  @NonNull
  public final BrandTextView id7ModicontractOrienddateTv;

  @NonNull
  public final BrandTextView id7ModicontractOrigiftsuitclassesTv;

  @NonNull
  public final BrandTextView id7ModicontractOrileavecountTv;

  @NonNull
  public final BrandTextView id7ModicontractOrileavetimeTv;

  @NonNull
  public final BrandTextView id7ModicontractOrimoneyTv;

  @NonNull
  public final BrandTextView id7ModicontractOrisalesTv;

  @NonNull
  public final BrandTextView id7ModicontractOristartdateTv;

  @NonNull
  public final BrandTextView id7ModicontractOrisuitclassesTv;

  /**
   * Spelled exactly as the resource ID id_7_modicontract_reson_tv that bind looks up. A field and
   * its ID have to change together, or the lookup fails at run time.
   */
  @NonNull
  public final BrandTextView id7ModicontractResonTv;

  @NonNull
  public final LinearLayout id7ModicontractSalesLayout;

  @NonNull
  public final LinearLayout id7ModicontractStartdateLayout;

  @NonNull
  public final LinearLayout id7ModicontractSuitclassesLayout;

  @NonNull
  public final LinearLayout id8CancelcontractLayout;

  @NonNull
  public final BrandTextView id8CancelcontractReasonTv;

  @NonNull
  public final LinearLayout id9RefundLayout;

  @NonNull
  public final BrandTextView id9RefundPriceTv;

  @NonNull
  public final BrandTextView id9RefundReasonTv;

  @NonNull
  public final BrandTextView idClasshourTv;

  @NonNull
  public final BrandTextView idConfirmstatusTv;

  /**
   * A LinearLayout whose ID id_date_seperator is looked up as written. Its BrandTextView companion
   * idDateSeperatorDate is a separate lookup and doesn't depend on this container being found
   * first.
   */
  @NonNull
  public final LinearLayout idDateSeperator;

  @NonNull
  public final BrandTextView idDateSeperatorDate;

  @NonNull
  public final LinearLayout idItemLayout;

  @NonNull
  public final LinearLayout idMoreDetailLayout;

  /**
   * The only field typed BrandButton; every other child field is a LinearLayout or a
   * BrandTextView.
   */
  @NonNull
  public final BrandButton idMoreOperateBtn;

  @NonNull
  public final LinearLayout idMoreOperateLayout;

  @NonNull
  public final BrandTextView idOperatetypeTv;

  @NonNull
  public final BrandTextView idOperatornameTv;

  @NonNull
  public final BrandTextView idOperatortimeTv;

  /**
   * Private, so bind is the only caller. bind passes the arguments by position in the same order
   * as the fields. Many neighbouring parameters share the type BrandTextView or LinearLayout, so
   * swapping two of them still compiles but leaves the fields pointing at the wrong views.
   */
  private ItemStudentContractDetailHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout id0BuyclassEnddateLayout, @NonNull BrandTextView id0BuyclassEnddateTv,
      @NonNull LinearLayout id0BuyclassExpiredateLayout,
      @NonNull BrandTextView id0BuyclassExpiredateTv, @NonNull LinearLayout id0BuyclassLayout,
      @NonNull BrandTextView id0BuyclassStartdateTv, @NonNull BrandTextView id1ConsumebytermGradeTv,
      @NonNull LinearLayout id1ConsumebytermLayout,
      @NonNull BrandTextView id2ConsumebytimeCctimeLayout,
      @NonNull BrandTextView id2ConsumebytimeGradeTv, @NonNull LinearLayout id2ConsumebytimeLayout,
      @NonNull BrandTextView id2ConsumebytimeStatusTv,
      @NonNull BrandTextView id3456AdjustclasshourAdjustreasonTv,
      @NonNull LinearLayout id3456AdjustclasshourConfirmreasonLayout,
      @NonNull BrandTextView id3456AdjustclasshourConfirmreasonTv,
      @NonNull LinearLayout id3456AdjustclasshourLayout,
      @NonNull LinearLayout id7ModicontractContractnoLayout,
      @NonNull LinearLayout id7ModicontractCreatetimeLayout,
      @NonNull LinearLayout id7ModicontractEnddateLayout,
      @NonNull LinearLayout id7ModicontractGiftsuitclassesLayout,
      @NonNull LinearLayout id7ModicontractLayout,
      @NonNull LinearLayout id7ModicontractLeavecountLayout,
      @NonNull LinearLayout id7ModicontractLeavetimeLayout,
      @NonNull LinearLayout id7ModicontractMoneyLayout,
      @NonNull BrandTextView id7ModicontractNewcontractnoTv,
      @NonNull BrandTextView id7ModicontractNewcreatetimeTv,
      @NonNull BrandTextView id7ModicontractNewenddateTv,
      @NonNull BrandTextView id7ModicontractNewgiftsuitclassesTv,
      @NonNull BrandTextView id7ModicontractNewleavecountTv,
      @NonNull BrandTextView id7ModicontractNewleavetimeTv,
      @NonNull BrandTextView id7ModicontractNewmoneyTv,
      @NonNull BrandTextView id7ModicontractNewsalesTv,
      @NonNull BrandTextView id7ModicontractNewstartdateTv,
      @NonNull BrandTextView id7ModicontractNewsuitclassesTv,
      @NonNull BrandTextView id7ModicontractOricontractnoTv,
      @NonNull BrandTextView id7ModicontractOricreatetimeTv,
      @NonNull BrandTextView id7ModicontractOrienddateTv,
      @NonNull BrandTextView id7ModicontractOrigiftsuitclassesTv,
      @NonNull BrandTextView id7ModicontractOrileavecountTv,
      @NonNull BrandTextView id7ModicontractOrileavetimeTv,
      @NonNull BrandTextView id7ModicontractOrimoneyTv,
      @NonNull BrandTextView id7ModicontractOrisalesTv,
      @NonNull BrandTextView id7ModicontractOristartdateTv,
      @NonNull BrandTextView id7ModicontractOrisuitclassesTv,
      @NonNull BrandTextView id7ModicontractResonTv,
      @NonNull LinearLayout id7ModicontractSalesLayout,
      @NonNull LinearLayout id7ModicontractStartdateLayout,
      @NonNull LinearLayout id7ModicontractSuitclassesLayout,
      @NonNull LinearLayout id8CancelcontractLayout,
      @NonNull BrandTextView id8CancelcontractReasonTv,
      @NonNull LinearLayout id9RefundLayout, @NonNull BrandTextView id9RefundPriceTv,
      @NonNull BrandTextView id9RefundReasonTv, @NonNull BrandTextView idClasshourTv,
      @NonNull BrandTextView idConfirmstatusTv, @NonNull LinearLayout idDateSeperator,
      @NonNull BrandTextView idDateSeperatorDate, @NonNull LinearLayout idItemLayout,
      @NonNull LinearLayout idMoreDetailLayout, @NonNull BrandButton idMoreOperateBtn,
      @NonNull LinearLayout idMoreOperateLayout, @NonNull BrandTextView idOperatetypeTv,
      @NonNull BrandTextView idOperatornameTv, @NonNull BrandTextView idOperatortimeTv) {
    // Plain assignments with no copying or checks. The @NonNull annotations are not enforced at
    // run time; the fields are non-null only because bind returns early on any null lookup.
    this.rootView = rootView;
    this.id0BuyclassEnddateLayout = id0BuyclassEnddateLayout;
    this.id0BuyclassEnddateTv = id0BuyclassEnddateTv;
    this.id0BuyclassExpiredateLayout = id0BuyclassExpiredateLayout;
    this.id0BuyclassExpiredateTv = id0BuyclassExpiredateTv;
    this.id0BuyclassLayout = id0BuyclassLayout;
    this.id0BuyclassStartdateTv = id0BuyclassStartdateTv;
    this.id1ConsumebytermGradeTv = id1ConsumebytermGradeTv;
    this.id1ConsumebytermLayout = id1ConsumebytermLayout;
    this.id2ConsumebytimeCctimeLayout = id2ConsumebytimeCctimeLayout;
    this.id2ConsumebytimeGradeTv = id2ConsumebytimeGradeTv;
    this.id2ConsumebytimeLayout = id2ConsumebytimeLayout;
    this.id2ConsumebytimeStatusTv = id2ConsumebytimeStatusTv;
    this.id3456AdjustclasshourAdjustreasonTv = id3456AdjustclasshourAdjustreasonTv;
    this.id3456AdjustclasshourConfirmreasonLayout = id3456AdjustclasshourConfirmreasonLayout;
    this.id3456AdjustclasshourConfirmreasonTv = id3456AdjustclasshourConfirmreasonTv;
    this.id3456AdjustclasshourLayout = id3456AdjustclasshourLayout;
    this.id7ModicontractContractnoLayout = id7ModicontractContractnoLayout;
    this.id7ModicontractCreatetimeLayout = id7ModicontractCreatetimeLayout;
    this.id7ModicontractEnddateLayout = id7ModicontractEnddateLayout;
    this.id7ModicontractGiftsuitclassesLayout = id7ModicontractGiftsuitclassesLayout;
    this.id7ModicontractLayout = id7ModicontractLayout;
    this.id7ModicontractLeavecountLayout = id7ModicontractLeavecountLayout;
    this.id7ModicontractLeavetimeLayout = id7ModicontractLeavetimeLayout;
    this.id7ModicontractMoneyLayout = id7ModicontractMoneyLayout;
    this.id7ModicontractNewcontractnoTv = id7ModicontractNewcontractnoTv;
    this.id7ModicontractNewcreatetimeTv = id7ModicontractNewcreatetimeTv;
    this.id7ModicontractNewenddateTv = id7ModicontractNewenddateTv;
    this.id7ModicontractNewgiftsuitclassesTv = id7ModicontractNewgiftsuitclassesTv;
    this.id7ModicontractNewleavecountTv = id7ModicontractNewleavecountTv;
    this.id7ModicontractNewleavetimeTv = id7ModicontractNewleavetimeTv;
    this.id7ModicontractNewmoneyTv = id7ModicontractNewmoneyTv;
    this.id7ModicontractNewsalesTv = id7ModicontractNewsalesTv;
    this.id7ModicontractNewstartdateTv = id7ModicontractNewstartdateTv;
    this.id7ModicontractNewsuitclassesTv = id7ModicontractNewsuitclassesTv;
    this.id7ModicontractOricontractnoTv = id7ModicontractOricontractnoTv;
    this.id7ModicontractOricreatetimeTv = id7ModicontractOricreatetimeTv;
    this.id7ModicontractOrienddateTv = id7ModicontractOrienddateTv;
    this.id7ModicontractOrigiftsuitclassesTv = id7ModicontractOrigiftsuitclassesTv;
    this.id7ModicontractOrileavecountTv = id7ModicontractOrileavecountTv;
    this.id7ModicontractOrileavetimeTv = id7ModicontractOrileavetimeTv;
    this.id7ModicontractOrimoneyTv = id7ModicontractOrimoneyTv;
    this.id7ModicontractOrisalesTv = id7ModicontractOrisalesTv;
    this.id7ModicontractOristartdateTv = id7ModicontractOristartdateTv;
    this.id7ModicontractOrisuitclassesTv = id7ModicontractOrisuitclassesTv;
    this.id7ModicontractResonTv = id7ModicontractResonTv;
    this.id7ModicontractSalesLayout = id7ModicontractSalesLayout;
    this.id7ModicontractStartdateLayout = id7ModicontractStartdateLayout;
    this.id7ModicontractSuitclassesLayout = id7ModicontractSuitclassesLayout;
    this.id8CancelcontractLayout = id8CancelcontractLayout;
    this.id8CancelcontractReasonTv = id8CancelcontractReasonTv;
    this.id9RefundLayout = id9RefundLayout;
    this.id9RefundPriceTv = id9RefundPriceTv;
    this.id9RefundReasonTv = id9RefundReasonTv;
    this.idClasshourTv = idClasshourTv;
    this.idConfirmstatusTv = idConfirmstatusTv;
    this.idDateSeperator = idDateSeperator;
    this.idDateSeperatorDate = idDateSeperatorDate;
    this.idItemLayout = idItemLayout;
    this.idMoreDetailLayout = idMoreDetailLayout;
    this.idMoreOperateBtn = idMoreOperateBtn;
    this.idMoreOperateLayout = idMoreOperateLayout;
    this.idOperatetypeTv = idOperatetypeTv;
    this.idOperatornameTv = idOperatornameTv;
    this.idOperatortimeTv = idOperatortimeTv;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout. Each call returns the same instance
   * that bind received, which is the view to add to a container or hand to an adapter.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentContractDetailHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater has nothing to build layout params from, so the root's
    // XML layout width and height are not applied until it is added to a container that supplies
    // params. attachToParent must stay false here, because the other overload would otherwise call
    // addView on null.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, or the addView call
   * below throws NullPointerException. With attachToParent false, parent may be null and is used
   * only during inflation.
   */
  @NonNull
  public static ItemStudentContractDetailHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so inflate returns the layout's own root rather
    // than the parent. That root is what bind needs. Passing parent still lets LayoutInflater
    // build the root's layout params from the parent's type.
    View root = inflater.inflate(R.layout.item_student_contract_detail_history, parent, false);
    // Attaching is done here rather than in the inflate call, so the view handed to bind is always
    // the layout root, whatever the flag.
    if (attachToParent) {
      // Runs before bind. If bind then throws for a missing view, root stays attached to parent.
      parent.addView(root);
    }
    // Any missing child surfaces here as the NullPointerException thrown by bind. A root that is
    // not a LinearLayout surfaces as a ClassCastException.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it comes from this layout. Lookups run in
   * the same order as the field declarations, so when several views are missing, only the first in
   * that order is reported.
   */
  @NonNull
  public static ItemStudentContractDetailHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's ID.
    int id;
    // The label names a block, not a loop. break missingId jumps past the return at the end of the
    // block straight to the throw below, so leaving the block without returning always means a
    // view was missing. The label and the local String missingId share a name, but Java keeps
    // labels and variables in separate namespaces.
    missingId: {
      // id is reassigned before every lookup, so at a break it holds exactly the ID that failed.
      // Example: if only id_9_refund_layout is absent, every earlier lookup succeeds, and id
      // equals R.id.id_9_refund_layout when the throw runs.
      id = R.id.id_0_buyclass_enddate_layout;
      // findViewById matches rootView itself or any descendant with this ID and returns null when
      // none does. The generic result is cast on assignment, so a view of an unrelated class under
      // this ID throws ClassCastException here rather than breaking out.
      LinearLayout id0BuyclassEnddateLayout = rootView.findViewById(id);
      if (id0BuyclassEnddateLayout == null) {
        break missingId;
      }

      id = R.id.id_0_buyclass_enddate_tv;
      BrandTextView id0BuyclassEnddateTv = rootView.findViewById(id);
      if (id0BuyclassEnddateTv == null) {
        break missingId;
      }

      id = R.id.id_0_buyclass_expiredate_layout;
      LinearLayout id0BuyclassExpiredateLayout = rootView.findViewById(id);
      if (id0BuyclassExpiredateLayout == null) {
        break missingId;
      }

      id = R.id.id_0_buyclass_expiredate_tv;
      BrandTextView id0BuyclassExpiredateTv = rootView.findViewById(id);
      if (id0BuyclassExpiredateTv == null) {
        break missingId;
      }

      id = R.id.id_0_buyclass_layout;
      LinearLayout id0BuyclassLayout = rootView.findViewById(id);
      if (id0BuyclassLayout == null) {
        break missingId;
      }

      id = R.id.id_0_buyclass_startdate_tv;
      BrandTextView id0BuyclassStartdateTv = rootView.findViewById(id);
      if (id0BuyclassStartdateTv == null) {
        break missingId;
      }

      id = R.id.id_1_consumebyterm_grade_tv;
      BrandTextView id1ConsumebytermGradeTv = rootView.findViewById(id);
      if (id1ConsumebytermGradeTv == null) {
        break missingId;
      }

      id = R.id.id_1_consumebyterm_layout;
      LinearLayout id1ConsumebytermLayout = rootView.findViewById(id);
      if (id1ConsumebytermLayout == null) {
        break missingId;
      }

      // Assigned to a BrandTextView local, which fixes the type of the matching field. If this ID
      // were on a LinearLayout in the layout, this line would throw ClassCastException rather than
      // report the view as missing.
      id = R.id.id_2_consumebytime_cctime_layout;
      BrandTextView id2ConsumebytimeCctimeLayout = rootView.findViewById(id);
      if (id2ConsumebytimeCctimeLayout == null) {
        break missingId;
      }

      id = R.id.id_2_consumebytime_grade_tv;
      BrandTextView id2ConsumebytimeGradeTv = rootView.findViewById(id);
      if (id2ConsumebytimeGradeTv == null) {
        break missingId;
      }

      id = R.id.id_2_consumebytime_layout;
      LinearLayout id2ConsumebytimeLayout = rootView.findViewById(id);
      if (id2ConsumebytimeLayout == null) {
        break missingId;
      }

      id = R.id.id_2_consumebytime_status_tv;
      BrandTextView id2ConsumebytimeStatusTv = rootView.findViewById(id);
      if (id2ConsumebytimeStatusTv == null) {
        break missingId;
      }

      id = R.id.id_3456_adjustclasshour_adjustreason_tv;
      BrandTextView id3456AdjustclasshourAdjustreasonTv = rootView.findViewById(id);
      if (id3456AdjustclasshourAdjustreasonTv == null) {
        break missingId;
      }

      id = R.id.id_3456_adjustclasshour_confirmreason_layout;
      LinearLayout id3456AdjustclasshourConfirmreasonLayout = rootView.findViewById(id);
      if (id3456AdjustclasshourConfirmreasonLayout == null) {
        break missingId;
      }

      id = R.id.id_3456_adjustclasshour_confirmreason_tv;
      BrandTextView id3456AdjustclasshourConfirmreasonTv = rootView.findViewById(id);
      if (id3456AdjustclasshourConfirmreasonTv == null) {
        break missingId;
      }

      id = R.id.id_3456_adjustclasshour_layout;
      LinearLayout id3456AdjustclasshourLayout = rootView.findViewById(id);
      if (id3456AdjustclasshourLayout == null) {
        break missingId;
      }

      id = R.id.id_7_modicontract_contractno_layout;
      LinearLayout id7ModicontractContractnoLayout = rootView.findViewById(id);
      if (id7ModicontractContractnoLayout == null) {
        break missingId;
      }

      id = R.id.id_7_modicontract_createtime_layout;
      LinearLayout id7ModicontractCreatetimeLayout = rootView.findViewById(id);
      if (id7ModicontractCreatetimeLayout == null) {
        break missingId;
      }

      id = R.id.id_7_modicontract_enddate_layout;
      LinearLayout id7ModicontractEnddateLayout = rootView.findViewById(id);
      if (id7ModicontractEnddateLayout == null) {
        break missingId;
      }

      id = R.id.id_7_modicontract_giftsuitclasses_layout;
      LinearLayout id7ModicontractGiftsuitclassesLayout = rootView.findViewById(id);
      if (id7ModicontractGiftsuitclassesLayout == null) {
        break missingId;
      }

      // Looked up after several of its suffix siblings. Each findViewById searches the whole tree
      // again from rootView, so the order follows the field list, not the nesting in the layout.
      id = R.id.id_7_modicontract_layout;
      LinearLayout id7ModicontractLayout = rootView.findViewById(id);
      if (id7ModicontractLayout == null) {
        break missingId;
      }

      id = R.id.id_7_modicontract_leavecount_layout;
      LinearLayout id7ModicontractLeavecountLayout = rootView.findViewById(id);
      if (id7ModicontractLeavecountLayout == null) {
        break missingId;
      }

      id = R.id.id_7_modicontract_leavetime_layout;
      LinearLayout id7ModicontractLeavetimeLayout = rootView.findViewById(id);
      if (id7ModicontractLeavetimeLayout == null) {
        break missingId;
      }

      id = R.id.id_7_modicontract_money_layout;
      LinearLayout id7ModicontractMoneyLayout = rootView.findViewById(id);
      if (id7ModicontractMoneyLayout == null) {
        break missingId;
      }

      id = R.id.id_7_modicontract_newcontractno_tv;
      BrandTextView id7ModicontractNewcontractnoTv = rootView.findViewById(id);
      if (id7ModicontractNewcontractnoTv == null) {
        break missingId;
      }

      id = R.id.id_7_modicontract_newcreatetime_tv;
      BrandTextView id7ModicontractNewcreatetimeTv = rootView.findViewById(id);
      if (id7ModicontractNewcreatetimeTv == null) {
        break missingId;
      }

      id = R.id.id_7_modicontract_newenddate_tv;
      BrandTextView id7ModicontractNewenddateTv = rootView.findViewById(id);
      if (id7ModicontractNewenddateTv == null) {
        break missingId;
      }

      id = R.id.id_7_modicontract_newgiftsuitclasses_tv;
      BrandTextView id7ModicontractNewgiftsuitclassesTv = rootView.findViewById(id);
      if (id7ModicontractNewgiftsuitclassesTv == null) {
        break missingId;
      }

      id = R.id.id_7_modicontract_newleavecount_tv;
      BrandTextView id7ModicontractNewleavecountTv = rootView.findViewById(id);
      if (id7ModicontractNewleavecountTv == null) {
        break missingId;
      }

      id = R.id.id_7_modicontract_newleavetime_tv;
      BrandTextView id7ModicontractNewleavetimeTv = rootView.findViewById(id);
      if (id7ModicontractNewleavetimeTv == null) {
        break missingId;
      }

      id = R.id.id_7_modicontract_newmoney_tv;
      BrandTextView id7ModicontractNewmoneyTv = rootView.findViewById(id);
      if (id7ModicontractNewmoneyTv == null) {
        break missingId;
      }

      id = R.id.id_7_modicontract_newsales_tv;
      BrandTextView id7ModicontractNewsalesTv = rootView.findViewById(id);
      if (id7ModicontractNewsalesTv == null) {
        break missingId;
      }

      id = R.id.id_7_modicontract_newstartdate_tv;
      BrandTextView id7ModicontractNewstartdateTv = rootView.findViewById(id);
      if (id7ModicontractNewstartdateTv == null) {
        break missingId;
      }

      id = R.id.id_7_modicontract_newsuitclasses_tv;
      BrandTextView id7ModicontractNewsuitclassesTv = rootView.findViewById(id);
      if (id7ModicontractNewsuitclassesTv == null) {
        break missingId;
      }

      id = R.id.id_7_modicontract_oricontractno_tv;
      BrandTextView id7ModicontractOricontractnoTv = rootView.findViewById(id);
      if (id7ModicontractOricontractnoTv == null) {
        break missingId;
      }

      id = R.id.id_7_modicontract_oricreatetime_tv;
      BrandTextView id7ModicontractOricreatetimeTv = rootView.findViewById(id);
      if (id7ModicontractOricreatetimeTv == null) {
        break missingId;
      }

      id = R.id.id_7_modicontract_orienddate_tv;
      BrandTextView id7ModicontractOrienddateTv = rootView.findViewById(id);
      if (id7ModicontractOrienddateTv == null) {
        break missingId;
      }

      id = R.id.id_7_modicontract_origiftsuitclasses_tv;
      BrandTextView id7ModicontractOrigiftsuitclassesTv = rootView.findViewById(id);
      if (id7ModicontractOrigiftsuitclassesTv == null) {
        break missingId;
      }

      id = R.id.id_7_modicontract_orileavecount_tv;
      BrandTextView id7ModicontractOrileavecountTv = rootView.findViewById(id);
      if (id7ModicontractOrileavecountTv == null) {
        break missingId;
      }

      id = R.id.id_7_modicontract_orileavetime_tv;
      BrandTextView id7ModicontractOrileavetimeTv = rootView.findViewById(id);
      if (id7ModicontractOrileavetimeTv == null) {
        break missingId;
      }

      id = R.id.id_7_modicontract_orimoney_tv;
      BrandTextView id7ModicontractOrimoneyTv = rootView.findViewById(id);
      if (id7ModicontractOrimoneyTv == null) {
        break missingId;
      }

      id = R.id.id_7_modicontract_orisales_tv;
      BrandTextView id7ModicontractOrisalesTv = rootView.findViewById(id);
      if (id7ModicontractOrisalesTv == null) {
        break missingId;
      }

      id = R.id.id_7_modicontract_oristartdate_tv;
      BrandTextView id7ModicontractOristartdateTv = rootView.findViewById(id);
      if (id7ModicontractOristartdateTv == null) {
        break missingId;
      }

      id = R.id.id_7_modicontract_orisuitclasses_tv;
      BrandTextView id7ModicontractOrisuitclassesTv = rootView.findViewById(id);
      if (id7ModicontractOrisuitclassesTv == null) {
        break missingId;
      }

      // Uses the ID spelling reson, which matches the field id7ModicontractResonTv.
      id = R.id.id_7_modicontract_reson_tv;
      BrandTextView id7ModicontractResonTv = rootView.findViewById(id);
      if (id7ModicontractResonTv == null) {
        break missingId;
      }

      id = R.id.id_7_modicontract_sales_layout;
      LinearLayout id7ModicontractSalesLayout = rootView.findViewById(id);
      if (id7ModicontractSalesLayout == null) {
        break missingId;
      }

      id = R.id.id_7_modicontract_startdate_layout;
      LinearLayout id7ModicontractStartdateLayout = rootView.findViewById(id);
      if (id7ModicontractStartdateLayout == null) {
        break missingId;
      }

      id = R.id.id_7_modicontract_suitclasses_layout;
      LinearLayout id7ModicontractSuitclassesLayout = rootView.findViewById(id);
      if (id7ModicontractSuitclassesLayout == null) {
        break missingId;
      }

      id = R.id.id_8_cancelcontract_layout;
      LinearLayout id8CancelcontractLayout = rootView.findViewById(id);
      if (id8CancelcontractLayout == null) {
        break missingId;
      }

      id = R.id.id_8_cancelcontract_reason_tv;
      BrandTextView id8CancelcontractReasonTv = rootView.findViewById(id);
      if (id8CancelcontractReasonTv == null) {
        break missingId;
      }

      // From here the id8 and id9 groups and the unprefixed fields are looked up, each the same
      // way: assign id, find, break on null.
      id = R.id.id_9_refund_layout;
      LinearLayout id9RefundLayout = rootView.findViewById(id);
      if (id9RefundLayout == null) {
        break missingId;
      }

      id = R.id.id_9_refund_price_tv;
      BrandTextView id9RefundPriceTv = rootView.findViewById(id);
      if (id9RefundPriceTv == null) {
        break missingId;
      }

      id = R.id.id_9_refund_reason_tv;
      BrandTextView id9RefundReasonTv = rootView.findViewById(id);
      if (id9RefundReasonTv == null) {
        break missingId;
      }

      id = R.id.id_classhour_tv;
      BrandTextView idClasshourTv = rootView.findViewById(id);
      if (idClasshourTv == null) {
        break missingId;
      }

      id = R.id.id_confirmstatus_tv;
      BrandTextView idConfirmstatusTv = rootView.findViewById(id);
      if (idConfirmstatusTv == null) {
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

      id = R.id.id_item_layout;
      LinearLayout idItemLayout = rootView.findViewById(id);
      if (idItemLayout == null) {
        break missingId;
      }

      id = R.id.id_more_detail_layout;
      LinearLayout idMoreDetailLayout = rootView.findViewById(id);
      if (idMoreDetailLayout == null) {
        break missingId;
      }

      // Assigned to BrandButton. A BrandTextView or other view under this ID that is not a
      // BrandButton throws ClassCastException here.
      id = R.id.id_more_operate_btn;
      BrandButton idMoreOperateBtn = rootView.findViewById(id);
      if (idMoreOperateBtn == null) {
        break missingId;
      }

      id = R.id.id_more_operate_layout;
      LinearLayout idMoreOperateLayout = rootView.findViewById(id);
      if (idMoreOperateLayout == null) {
        break missingId;
      }

      id = R.id.id_operatetype_tv;
      BrandTextView idOperatetypeTv = rootView.findViewById(id);
      if (idOperatetypeTv == null) {
        break missingId;
      }

      id = R.id.id_operatorname_tv;
      BrandTextView idOperatornameTv = rootView.findViewById(id);
      if (idOperatornameTv == null) {
        break missingId;
      }

      // The last lookup. Getting past this check means every ID above resolved to a non-null view.
      id = R.id.id_operatortime_tv;
      BrandTextView idOperatortimeTv = rootView.findViewById(id);
      if (idOperatortimeTv == null) {
        break missingId;
      }

      // Every local here is definitely assigned and non-null, because each was checked before the
      // next lookup. The cast requires the root itself to be a LinearLayout; it runs only after
      // all lookups succeed, so a wrong root type is reported after the missing-view checks.
      return new ItemStudentContractDetailHistoryBinding((LinearLayout) rootView,
          id0BuyclassEnddateLayout, id0BuyclassEnddateTv, id0BuyclassExpiredateLayout,
          id0BuyclassExpiredateTv, id0BuyclassLayout, id0BuyclassStartdateTv,
          id1ConsumebytermGradeTv, id1ConsumebytermLayout, id2ConsumebytimeCctimeLayout,
          id2ConsumebytimeGradeTv, id2ConsumebytimeLayout, id2ConsumebytimeStatusTv,
          id3456AdjustclasshourAdjustreasonTv, id3456AdjustclasshourConfirmreasonLayout,
          id3456AdjustclasshourConfirmreasonTv, id3456AdjustclasshourLayout,
          id7ModicontractContractnoLayout, id7ModicontractCreatetimeLayout,
          id7ModicontractEnddateLayout, id7ModicontractGiftsuitclassesLayout,
          id7ModicontractLayout, id7ModicontractLeavecountLayout, id7ModicontractLeavetimeLayout,
          id7ModicontractMoneyLayout, id7ModicontractNewcontractnoTv,
          id7ModicontractNewcreatetimeTv, id7ModicontractNewenddateTv,
          id7ModicontractNewgiftsuitclassesTv, id7ModicontractNewleavecountTv,
          id7ModicontractNewleavetimeTv, id7ModicontractNewmoneyTv, id7ModicontractNewsalesTv,
          id7ModicontractNewstartdateTv, id7ModicontractNewsuitclassesTv,
          id7ModicontractOricontractnoTv, id7ModicontractOricreatetimeTv,
          id7ModicontractOrienddateTv, id7ModicontractOrigiftsuitclassesTv,
          id7ModicontractOrileavecountTv, id7ModicontractOrileavetimeTv, id7ModicontractOrimoneyTv,
          id7ModicontractOrisalesTv, id7ModicontractOristartdateTv,
          id7ModicontractOrisuitclassesTv, id7ModicontractResonTv, id7ModicontractSalesLayout,
          id7ModicontractStartdateLayout, id7ModicontractSuitclassesLayout,
          id8CancelcontractLayout, id8CancelcontractReasonTv, id9RefundLayout, id9RefundPriceTv,
          id9RefundReasonTv, idClasshourTv, idConfirmstatusTv, idDateSeperator,
          idDateSeperatorDate, idItemLayout, idMoreDetailLayout, idMoreOperateBtn,
          idMoreOperateLayout, idOperatetypeTv, idOperatornameTv, idOperatortimeTv);
    }
    // Reached only by a break. getResourceName turns the numeric ID into its full
    // package:type/entry name, so the message shows a readable ID instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound instance. For the
    // earlier example, the message reads "Missing required view with ID: " followed by the package
    // name and id/id_9_refund_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
