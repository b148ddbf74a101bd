/*
 * Binds the contract-edit screen's layout to typed view references. inflate turns the layout
 * resource into a view tree, bind looks up each required child by its resource id, and the private
 * constructor stores the results in final public fields. Both inflate overloads end in bind, and
 * bind alone calls the constructor, so every field of a returned instance is non-null. A child
 * missing from the tree stops bind at that view and raises a NullPointerException naming its
 * resource, so callers never receive a partial binding.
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
import com.seldavan.util.component.textview.BrandEditText;
import com.seldavan.util.component.textview.BrandTextView;

/**
 * Holds one final field per required child view plus the root, so an instance cannot change once
 * built. A layout change that adds or drops a view needs the fields, the constructor and bind kept
 * in step.
 */
public final class ActivityStudentContractEditBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the inflated tree, reachable only through getRoot. bind gets it by
   * casting the view it was given, not by an id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A row container and the text view inside it are bound as separate fields. A caller can
   * therefore act on the whole row, for example its visibility or clicks, apart from its text; the
   * later Layout/Tv pairs follow the same pattern.
   */
  @NonNull
  public final LinearLayout idContractEditLeaveCntLayout;

  @NonNull
  public final BrandTextView idContractEditLeaveCntTv;

  @NonNull
  public final LinearLayout idContractEditLeaveRuleView;

  @NonNull
  public final LinearLayout idContractEditLeaveTimeLayout;

  @NonNull
  public final BrandTextView idContractEditLeaveTimeTv;

  /**
   * The only id here outside the contract-edit prefixes, but it is required like the rest, so a
   * layout without it fails bind.
   */
  @NonNull
  public final BrandTextView idCurrentNum;

  /**
   * These three ids are typed as BrandEditText rather than BrandTextView. findViewById's result is
   * cast to the declared type at the assignment in bind, so a layout that gives one of them
   * another widget class fails with ClassCastException there instead of returning null.
   */
  @NonNull
  public final BrandEditText idStudentContractEditCommentTv;

  @NonNull
  public final BrandEditText idStudentContractEditContractNoTv;

  @NonNull
  public final BrandTextView idStudentContractEditCreateDateTv;

  @NonNull
  public final BrandTextView idStudentContractEditCreateTimeTv;

  @NonNull
  public final LinearLayout idStudentContractEditCreatetimeLayout;

  @NonNull
  public final LinearLayout idStudentContractEditEndDateLayout;

  @NonNull
  public final BrandTextView idStudentContractEditEndDateTv;

  @NonNull
  public final LinearLayout idStudentContractEditExpireDateLayout;

  @NonNull
  public final BrandTextView idStudentContractEditExpireDateTv;

  @NonNull
  public final LinearLayout idStudentContractEditGiftSuitClassLayout;

  @NonNull
  public final BrandTextView idStudentContractEditGiftSuitClassTv;

  @NonNull
  public final LinearLayout idStudentContractEditSaleLayout;

  @NonNull
  public final BrandTextView idStudentContractEditSaleTv;

  @NonNull
  public final LinearLayout idStudentContractEditStartDateLayout;

  @NonNull
  public final BrandTextView idStudentContractEditStartDateTv;

  @NonNull
  public final LinearLayout idStudentContractEditSuitClassLayout;

  @NonNull
  public final BrandTextView idStudentContractEditSuitClassTv;

  @NonNull
  public final BrandTextView idStudentContractEditTitleComment;

  @NonNull
  public final BrandTextView idStudentContractEditTitleInfo;

  @NonNull
  public final BrandTextView idStudentContractEditTitleLeaveRule;

  @NonNull
  public final BrandTextView idStudentContractEditTitleSuitClass;

  @NonNull
  public final BrandEditText idStudentContractMoneyTv;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   * Arguments are matched by position, and many parameters share a type, so a reordered call would
   * still compile but wire views into the wrong fields.
   */
  private ActivityStudentContractEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idContractEditLeaveCntLayout,
      @NonNull BrandTextView idContractEditLeaveCntTv,
      @NonNull LinearLayout idContractEditLeaveRuleView,
      @NonNull LinearLayout idContractEditLeaveTimeLayout,
      @NonNull BrandTextView idContractEditLeaveTimeTv, @NonNull BrandTextView idCurrentNum,
      @NonNull BrandEditText idStudentContractEditCommentTv,
      @NonNull BrandEditText idStudentContractEditContractNoTv,
      @NonNull BrandTextView idStudentContractEditCreateDateTv,
      @NonNull BrandTextView idStudentContractEditCreateTimeTv,
      @NonNull LinearLayout idStudentContractEditCreatetimeLayout,
      @NonNull LinearLayout idStudentContractEditEndDateLayout,
      @NonNull BrandTextView idStudentContractEditEndDateTv,
      @NonNull LinearLayout idStudentContractEditExpireDateLayout,
      @NonNull BrandTextView idStudentContractEditExpireDateTv,
      @NonNull LinearLayout idStudentContractEditGiftSuitClassLayout,
      @NonNull BrandTextView idStudentContractEditGiftSuitClassTv,
      @NonNull LinearLayout idStudentContractEditSaleLayout,
      @NonNull BrandTextView idStudentContractEditSaleTv,
      @NonNull LinearLayout idStudentContractEditStartDateLayout,
      @NonNull BrandTextView idStudentContractEditStartDateTv,
      @NonNull LinearLayout idStudentContractEditSuitClassLayout,
      @NonNull BrandTextView idStudentContractEditSuitClassTv,
      @NonNull BrandTextView idStudentContractEditTitleComment,
      @NonNull BrandTextView idStudentContractEditTitleInfo,
      @NonNull BrandTextView idStudentContractEditTitleLeaveRule,
      @NonNull BrandTextView idStudentContractEditTitleSuitClass,
      @NonNull BrandEditText idStudentContractMoneyTv) {
    this.rootView = rootView;
    this.idContractEditLeaveCntLayout = idContractEditLeaveCntLayout;
    this.idContractEditLeaveCntTv = idContractEditLeaveCntTv;
    this.idContractEditLeaveRuleView = idContractEditLeaveRuleView;
    this.idContractEditLeaveTimeLayout = idContractEditLeaveTimeLayout;
    this.idContractEditLeaveTimeTv = idContractEditLeaveTimeTv;
    this.idCurrentNum = idCurrentNum;
    this.idStudentContractEditCommentTv = idStudentContractEditCommentTv;
    this.idStudentContractEditContractNoTv = idStudentContractEditContractNoTv;
    this.idStudentContractEditCreateDateTv = idStudentContractEditCreateDateTv;
    this.idStudentContractEditCreateTimeTv = idStudentContractEditCreateTimeTv;
    this.idStudentContractEditCreatetimeLayout = idStudentContractEditCreatetimeLayout;
    this.idStudentContractEditEndDateLayout = idStudentContractEditEndDateLayout;
    this.idStudentContractEditEndDateTv = idStudentContractEditEndDateTv;
    this.idStudentContractEditExpireDateLayout = idStudentContractEditExpireDateLayout;
    this.idStudentContractEditExpireDateTv = idStudentContractEditExpireDateTv;
    this.idStudentContractEditGiftSuitClassLayout = idStudentContractEditGiftSuitClassLayout;
    this.idStudentContractEditGiftSuitClassTv = idStudentContractEditGiftSuitClassTv;
    this.idStudentContractEditSaleLayout = idStudentContractEditSaleLayout;
    this.idStudentContractEditSaleTv = idStudentContractEditSaleTv;
    this.idStudentContractEditStartDateLayout = idStudentContractEditStartDateLayout;
    this.idStudentContractEditStartDateTv = idStudentContractEditStartDateTv;
    this.idStudentContractEditSuitClassLayout = idStudentContractEditSuitClassLayout;
    this.idStudentContractEditSuitClassTv = idStudentContractEditSuitClassTv;
    this.idStudentContractEditTitleComment = idStudentContractEditTitleComment;
    this.idStudentContractEditTitleInfo = idStudentContractEditTitleInfo;
    this.idStudentContractEditTitleLeaveRule = idStudentContractEditTitleLeaveRule;
    this.idStudentContractEditTitleSuitClass = idStudentContractEditTitleSuitClass;
    this.idStudentContractMoneyTv = idStudentContractMoneyTv;
  }

  /**
   * Returns the same LinearLayout instance on every call; the covariant return type spares callers
   * a cast from View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has nothing to build layout params from and the
   * root's parent-dependent layout attributes are not applied.
   */
  @NonNull
  public static ActivityStudentContractEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityStudentContractEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked to. Passing parent
    // still lets it build layout params for the root. Attaching by hand below means the returned
    // view is the inflated layout itself and not the parent.
    View root = inflater.inflate(R.layout.activity_student_contract_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when a view is missing, the exception comes after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on an already inflated tree. findViewById matches rootView and its descendants, so each
   * id only has to appear somewhere under rootView; if an id occurs more than once, one of the
   * matches is bound.
   */
  @NonNull
  public static ActivityStudentContractEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block with a single failure exit: any null lookup breaks out to the error path and
    // skips the return, and id still holds the resource id that was not found. Example: if the
    // first two lookups succeed and id_contract_edit_leave_rule_view is absent, id equals
    // R.id.id_contract_edit_leave_rule_view at the break.
    missingId: {
      // id is assigned before each lookup because the error path reads it to name the missing
      // view. A lookup that skipped this assignment would report the previous view instead.
      id = R.id.id_contract_edit_leave_cnt_layout;
      LinearLayout idContractEditLeaveCntLayout = rootView.findViewById(id);
      if (idContractEditLeaveCntLayout == null) {
        break missingId;
      }

      id = R.id.id_contract_edit_leave_cnt_tv;
      BrandTextView idContractEditLeaveCntTv = rootView.findViewById(id);
      if (idContractEditLeaveCntTv == null) {
        break missingId;
      }

      id = R.id.id_contract_edit_leave_rule_view;
      LinearLayout idContractEditLeaveRuleView = rootView.findViewById(id);
      if (idContractEditLeaveRuleView == null) {
        break missingId;
      }

      id = R.id.id_contract_edit_leave_time_layout;
      LinearLayout idContractEditLeaveTimeLayout = rootView.findViewById(id);
      if (idContractEditLeaveTimeLayout == null) {
        break missingId;
      }

      id = R.id.id_contract_edit_leave_time_tv;
      BrandTextView idContractEditLeaveTimeTv = rootView.findViewById(id);
      if (idContractEditLeaveTimeTv == null) {
        break missingId;
      }

      id = R.id.id_current_num;
      BrandTextView idCurrentNum = rootView.findViewById(id);
      if (idCurrentNum == null) {
        break missingId;
      }

      id = R.id.id_student_contract_edit_comment_tv;
      BrandEditText idStudentContractEditCommentTv = rootView.findViewById(id);
      if (idStudentContractEditCommentTv == null) {
        break missingId;
      }

      id = R.id.id_student_contract_edit_contract_no_tv;
      BrandEditText idStudentContractEditContractNoTv = rootView.findViewById(id);
      if (idStudentContractEditContractNoTv == null) {
        break missingId;
      }

      id = R.id.id_student_contract_edit_create_date_tv;
      BrandTextView idStudentContractEditCreateDateTv = rootView.findViewById(id);
      if (idStudentContractEditCreateDateTv == null) {
        break missingId;
      }

      id = R.id.id_student_contract_edit_create_time_tv;
      BrandTextView idStudentContractEditCreateTimeTv = rootView.findViewById(id);
      if (idStudentContractEditCreateTimeTv == null) {
        break missingId;
      }

      id = R.id.id_student_contract_edit_createtime_layout;
      LinearLayout idStudentContractEditCreatetimeLayout = rootView.findViewById(id);
      if (idStudentContractEditCreatetimeLayout == null) {
        break missingId;
      }

      id = R.id.id_student_contract_edit_end_date_layout;
      LinearLayout idStudentContractEditEndDateLayout = rootView.findViewById(id);
      if (idStudentContractEditEndDateLayout == null) {
        break missingId;
      }

      id = R.id.id_student_contract_edit_end_date_tv;
      BrandTextView idStudentContractEditEndDateTv = rootView.findViewById(id);
      if (idStudentContractEditEndDateTv == null) {
        break missingId;
      }

      id = R.id.id_student_contract_edit_expire_date_layout;
      LinearLayout idStudentContractEditExpireDateLayout = rootView.findViewById(id);
      if (idStudentContractEditExpireDateLayout == null) {
        break missingId;
      }

      id = R.id.id_student_contract_edit_expire_date_tv;
      BrandTextView idStudentContractEditExpireDateTv = rootView.findViewById(id);
      if (idStudentContractEditExpireDateTv == null) {
        break missingId;
      }

      id = R.id.id_student_contract_edit_gift_suit_class_layout;
      LinearLayout idStudentContractEditGiftSuitClassLayout = rootView.findViewById(id);
      if (idStudentContractEditGiftSuitClassLayout == null) {
        break missingId;
      }

      id = R.id.id_student_contract_edit_gift_suit_class_tv;
      BrandTextView idStudentContractEditGiftSuitClassTv = rootView.findViewById(id);
      if (idStudentContractEditGiftSuitClassTv == null) {
        break missingId;
      }

      id = R.id.id_student_contract_edit_sale_layout;
      LinearLayout idStudentContractEditSaleLayout = rootView.findViewById(id);
      if (idStudentContractEditSaleLayout == null) {
        break missingId;
      }

      id = R.id.id_student_contract_edit_sale_tv;
      BrandTextView idStudentContractEditSaleTv = rootView.findViewById(id);
      if (idStudentContractEditSaleTv == null) {
        break missingId;
      }

      id = R.id.id_student_contract_edit_start_date_layout;
      LinearLayout idStudentContractEditStartDateLayout = rootView.findViewById(id);
      if (idStudentContractEditStartDateLayout == null) {
        break missingId;
      }

      id = R.id.id_student_contract_edit_start_date_tv;
      BrandTextView idStudentContractEditStartDateTv = rootView.findViewById(id);
      if (idStudentContractEditStartDateTv == null) {
        break missingId;
      }

      id = R.id.id_student_contract_edit_suit_class_layout;
      LinearLayout idStudentContractEditSuitClassLayout = rootView.findViewById(id);
      if (idStudentContractEditSuitClassLayout == null) {
        break missingId;
      }

      id = R.id.id_student_contract_edit_suit_class_tv;
      BrandTextView idStudentContractEditSuitClassTv = rootView.findViewById(id);
      if (idStudentContractEditSuitClassTv == null) {
        break missingId;
      }

      id = R.id.id_student_contract_edit_title_comment;
      BrandTextView idStudentContractEditTitleComment = rootView.findViewById(id);
      if (idStudentContractEditTitleComment == null) {
        break missingId;
      }

      id = R.id.id_student_contract_edit_title_info;
      BrandTextView idStudentContractEditTitleInfo = rootView.findViewById(id);
      if (idStudentContractEditTitleInfo == null) {
        break missingId;
      }

      id = R.id.id_student_contract_edit_title_leave_rule;
      BrandTextView idStudentContractEditTitleLeaveRule = rootView.findViewById(id);
      if (idStudentContractEditTitleLeaveRule == null) {
        break missingId;
      }

      id = R.id.id_student_contract_edit_title_suit_class;
      BrandTextView idStudentContractEditTitleSuitClass = rootView.findViewById(id);
      if (idStudentContractEditTitleSuitClass == null) {
        break missingId;
      }

      // Last of the 28 child lookups; once it passes, every field has a non-null value.
      id = R.id.id_student_contract_money_tv;
      BrandEditText idStudentContractMoneyTv = rootView.findViewById(id);
      if (idStudentContractMoneyTv == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after every lookup has passed. A root of
      // another type therefore surfaces as ClassCastException, and only when all children were
      // found.
      return new ActivityStudentContractEditBinding((LinearLayout) rootView,
          idContractEditLeaveCntLayout, idContractEditLeaveCntTv, idContractEditLeaveRuleView,
          idContractEditLeaveTimeLayout, idContractEditLeaveTimeTv, idCurrentNum,
          idStudentContractEditCommentTv, idStudentContractEditContractNoTv,
          idStudentContractEditCreateDateTv, idStudentContractEditCreateTimeTv,
          idStudentContractEditCreatetimeLayout, idStudentContractEditEndDateLayout,
          idStudentContractEditEndDateTv, idStudentContractEditExpireDateLayout,
          idStudentContractEditExpireDateTv, idStudentContractEditGiftSuitClassLayout,
          idStudentContractEditGiftSuitClassTv, idStudentContractEditSaleLayout,
          idStudentContractEditSaleTv, idStudentContractEditStartDateLayout,
          idStudentContractEditStartDateTv, idStudentContractEditSuitClassLayout,
          idStudentContractEditSuitClassTv, idStudentContractEditTitleComment,
          idStudentContractEditTitleInfo, idStudentContractEditTitleLeaveRule,
          idStudentContractEditTitleSuitClass, idStudentContractMoneyTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form so the message names the view. It can itself throw
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the non-null contract on every field. A layout that lacks a required
    // view fails at bind time instead of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
