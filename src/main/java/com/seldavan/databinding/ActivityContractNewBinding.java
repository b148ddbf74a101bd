/*
 * Wraps the views of the activity_contract_new layout so that callers can reach each view through
 * a typed, non-null field instead of calling findViewById themselves. Callers get an instance from
 * inflate or bind, and inflate always hands its inflated root to bind. bind looks up every
 * required id under the given root, in a fixed order, and passes the views to the private
 * constructor. The constructor only stores them. If any id is absent, bind throws before any
 * instance exists, so a binding is never half filled.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandEditText;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityContractNewBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the view it receives to LinearLayout before storing it
   * here, so a layout whose root is any other class fails in bind with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and is assigned once in the constructor with a view that bind
   * has already checked for null, so callers can use them without null checks for the binding's
   * whole life.
   */
  @NonNull
  public final BrandEditText idContractBuyMoneyEt;

  @NonNull
  public final LinearLayout idContractClasshourLayout;

  @NonNull
  public final BrandEditText idContractCode;

  @NonNull
  public final LinearLayout idContractContractLayout;

  @NonNull
  public final LinearLayout idContractContractStudent;

  @NonNull
  public final BrandTextView idContractEndtimeTv;

  /**
   * The field name and the resource id both keep the spelling "endttime". The lookup in bind uses
   * R.id.id_contract_endttime_layout, so renaming the id in the layout means changing that
   * constant as well.
   */
  @NonNull
  public final LinearLayout idContractEndttimeLayout;

  @NonNull
  public final BrandEditText idContractGetTimeEt;

  @NonNull
  public final LinearLayout idContractGiftClasshourLayout;

  @NonNull
  public final LinearLayout idContractGiftSuitClassLayout;

  @NonNull
  public final BrandTextView idContractGiftSuitClassTv;

  @NonNull
  public final LinearLayout idContractNewLeaveCntLayout;

  @NonNull
  public final BrandTextView idContractNewLeaveCntTv;

  @NonNull
  public final LinearLayout idContractNewLeaveRuleView;

  @NonNull
  public final LinearLayout idContractNewLeaveTimeLayout;

  @NonNull
  public final BrandTextView idContractNewLeaveTimeTv;

  @NonNull
  public final LinearLayout idContractPriceLayout;

  @NonNull
  public final LinearLayout idContractProductLayout;

  @NonNull
  public final LinearLayout idContractProductMsgLayout;

  @NonNull
  public final BrandTextView idContractProductNameTv;

  @NonNull
  public final LinearLayout idContractStarttimeLayout;

  @NonNull
  public final BrandTextView idContractStarttimeTv;

  @NonNull
  public final BrandTextView idContractStudentnameTv;

  @NonNull
  public final LinearLayout idContractSuitClassLayout;

  @NonNull
  public final BrandTextView idContractSuitClassTv;

  /**
   * Declared as BrandEditText even though the name ends in Tv. The type here has to match the
   * class of the view in the layout, or bind fails on assignment.
   */
  @NonNull
  public final BrandEditText idContractTimeTv;

  @NonNull
  public final BrandTextView idCurrentNum;

  @NonNull
  public final LinearLayout idLayout;

  @NonNull
  public final LinearLayout idNote;

  @NonNull
  public final BrandEditText idNoteEdit;

  @NonNull
  public final BrandTextView idNoteTitle;

  @NonNull
  public final ScrollView idScrollview;

  @NonNull
  public final BrandTextView idSubTitleProduct;

  @NonNull
  public final BrandButton idSubmitBtn;

  @NonNull
  public final BrandTextView idTitleNum;

  @NonNull
  public final BrandTextView idTitleProduct;

  @NonNull
  public final BrandTextView idTitleStudent;

  /**
   * Private, so the only instances are the ones bind builds after every lookup has succeeded. The
   * parameter order has to match the argument order in bind's constructor call exactly, because
   * many adjacent parameters share a type and a swap would still compile.
   */
  private ActivityContractNewBinding(@NonNull LinearLayout rootView,
      @NonNull BrandEditText idContractBuyMoneyEt,
      @NonNull LinearLayout idContractClasshourLayout, @NonNull BrandEditText idContractCode,
      @NonNull LinearLayout idContractContractLayout, @NonNull LinearLayout idContractContractStudent,
      @NonNull BrandTextView idContractEndtimeTv,
      @NonNull LinearLayout idContractEndttimeLayout, @NonNull BrandEditText idContractGetTimeEt,
      @NonNull LinearLayout idContractGiftClasshourLayout,
      @NonNull LinearLayout idContractGiftSuitClassLayout,
      @NonNull BrandTextView idContractGiftSuitClassTv,
      @NonNull LinearLayout idContractNewLeaveCntLayout,
      @NonNull BrandTextView idContractNewLeaveCntTv,
      @NonNull LinearLayout idContractNewLeaveRuleView,
      @NonNull LinearLayout idContractNewLeaveTimeLayout,
      @NonNull BrandTextView idContractNewLeaveTimeTv,
      @NonNull LinearLayout idContractPriceLayout, @NonNull LinearLayout idContractProductLayout,
      @NonNull LinearLayout idContractProductMsgLayout,
      @NonNull BrandTextView idContractProductNameTv,
      @NonNull LinearLayout idContractStarttimeLayout,
      @NonNull BrandTextView idContractStarttimeTv,
      @NonNull BrandTextView idContractStudentnameTv,
      @NonNull LinearLayout idContractSuitClassLayout,
      @NonNull BrandTextView idContractSuitClassTv, @NonNull BrandEditText idContractTimeTv,
      @NonNull BrandTextView idCurrentNum, @NonNull LinearLayout idLayout, @NonNull LinearLayout idNote,
      @NonNull BrandEditText idNoteEdit, @NonNull BrandTextView idNoteTitle,
      @NonNull ScrollView idScrollview, @NonNull BrandTextView idSubTitleProduct,
      @NonNull BrandButton idSubmitBtn, @NonNull BrandTextView idTitleNum,
      @NonNull BrandTextView idTitleProduct, @NonNull BrandTextView idTitleStudent) {
    this.rootView = rootView;
    this.idContractBuyMoneyEt = idContractBuyMoneyEt;
    this.idContractClasshourLayout = idContractClasshourLayout;
    this.idContractCode = idContractCode;
    this.idContractContractLayout = idContractContractLayout;
    this.idContractContractStudent = idContractContractStudent;
    this.idContractEndtimeTv = idContractEndtimeTv;
    this.idContractEndttimeLayout = idContractEndttimeLayout;
    this.idContractGetTimeEt = idContractGetTimeEt;
    this.idContractGiftClasshourLayout = idContractGiftClasshourLayout;
    this.idContractGiftSuitClassLayout = idContractGiftSuitClassLayout;
    this.idContractGiftSuitClassTv = idContractGiftSuitClassTv;
    this.idContractNewLeaveCntLayout = idContractNewLeaveCntLayout;
    this.idContractNewLeaveCntTv = idContractNewLeaveCntTv;
    this.idContractNewLeaveRuleView = idContractNewLeaveRuleView;
    this.idContractNewLeaveTimeLayout = idContractNewLeaveTimeLayout;
    this.idContractNewLeaveTimeTv = idContractNewLeaveTimeTv;
    this.idContractPriceLayout = idContractPriceLayout;
    this.idContractProductLayout = idContractProductLayout;
    this.idContractProductMsgLayout = idContractProductMsgLayout;
    this.idContractProductNameTv = idContractProductNameTv;
    this.idContractStarttimeLayout = idContractStarttimeLayout;
    this.idContractStarttimeTv = idContractStarttimeTv;
    this.idContractStudentnameTv = idContractStudentnameTv;
    this.idContractSuitClassLayout = idContractSuitClassLayout;
    this.idContractSuitClassTv = idContractSuitClassTv;
    this.idContractTimeTv = idContractTimeTv;
    this.idCurrentNum = idCurrentNum;
    this.idLayout = idLayout;
    this.idNote = idNote;
    this.idNoteEdit = idNoteEdit;
    this.idNoteTitle = idNoteTitle;
    this.idScrollview = idScrollview;
    this.idSubTitleProduct = idSubTitleProduct;
    this.idSubmitBtn = idSubmitBtn;
    this.idTitleNum = idTitleNum;
    this.idTitleProduct = idTitleProduct;
    this.idTitleStudent = idTitleStudent;
  }

  /**
   * Returns the same root that bind received. Activities usually pass this to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching. The root view then gets no
   * LayoutParams from a parent.
   */
  @NonNull
  public static ActivityContractNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root that suit that parent.
   * attachToParent only decides whether the root is also added to it.
   */
  @NonNull
  public static ActivityContractNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here matters. With true, LayoutInflater would return the parent instead of the
    // inflated root, and bind would then search from and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_contract_new, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    // The view is added before binding, so a binding returned this way is already in the parent's
    // hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and then binding means both entry points share the same checks for missing views.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout, including one inflated elsewhere.
   * findViewById searches the root and all its descendants, so each id may sit at any depth. The
   * first match for an id is the view that gets bound.
   */
  @NonNull
  public static ActivityContractNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each failed lookup breaks out of this block to the error path below. A successful run
    // returns from inside the block and never reaches the throw.
    missingId: {
      // The id is stored before each lookup. For example, if the layout lacked id_contract_code,
      // id would hold R.id.id_contract_code when the break happens, and that is the name the
      // message reports. Only the first missing id is reported, even if later ones are missing
      // too.
      id = R.id.id_contract_buy_money_et;
      // findViewById is generic, so this assignment also casts. A view with this id but of an
      // incompatible class throws ClassCastException here rather than reaching the null check.
      BrandEditText idContractBuyMoneyEt = rootView.findViewById(id);
      if (idContractBuyMoneyEt == null) {
        break missingId;
      }

      id = R.id.id_contract_classhour_layout;
      LinearLayout idContractClasshourLayout = rootView.findViewById(id);
      if (idContractClasshourLayout == null) {
        break missingId;
      }

      id = R.id.id_contract_code;
      BrandEditText idContractCode = rootView.findViewById(id);
      if (idContractCode == null) {
        break missingId;
      }

      id = R.id.id_contract_contract_layout;
      LinearLayout idContractContractLayout = rootView.findViewById(id);
      if (idContractContractLayout == null) {
        break missingId;
      }

      id = R.id.id_contract_contract_student;
      LinearLayout idContractContractStudent = rootView.findViewById(id);
      if (idContractContractStudent == null) {
        break missingId;
      }

      id = R.id.id_contract_endtime_tv;
      BrandTextView idContractEndtimeTv = rootView.findViewById(id);
      if (idContractEndtimeTv == null) {
        break missingId;
      }

      id = R.id.id_contract_endttime_layout;
      LinearLayout idContractEndttimeLayout = rootView.findViewById(id);
      if (idContractEndttimeLayout == null) {
        break missingId;
      }

      id = R.id.id_contract_get_time_et;
      BrandEditText idContractGetTimeEt = rootView.findViewById(id);
      if (idContractGetTimeEt == null) {
        break missingId;
      }

      id = R.id.id_contract_gift_classhour_layout;
      LinearLayout idContractGiftClasshourLayout = rootView.findViewById(id);
      if (idContractGiftClasshourLayout == null) {
        break missingId;
      }

      id = R.id.id_contract_gift_suit_class_layout;
      LinearLayout idContractGiftSuitClassLayout = rootView.findViewById(id);
      if (idContractGiftSuitClassLayout == null) {
        break missingId;
      }

      id = R.id.id_contract_gift_suit_class_tv;
      BrandTextView idContractGiftSuitClassTv = rootView.findViewById(id);
      if (idContractGiftSuitClassTv == null) {
        break missingId;
      }

      id = R.id.id_contract_new_leave_cnt_layout;
      LinearLayout idContractNewLeaveCntLayout = rootView.findViewById(id);
      if (idContractNewLeaveCntLayout == null) {
        break missingId;
      }

      id = R.id.id_contract_new_leave_cnt_tv;
      BrandTextView idContractNewLeaveCntTv = rootView.findViewById(id);
      if (idContractNewLeaveCntTv == null) {
        break missingId;
      }

      id = R.id.id_contract_new_leave_rule_view;
      LinearLayout idContractNewLeaveRuleView = rootView.findViewById(id);
      if (idContractNewLeaveRuleView == null) {
        break missingId;
      }

      id = R.id.id_contract_new_leave_time_layout;
      LinearLayout idContractNewLeaveTimeLayout = rootView.findViewById(id);
      if (idContractNewLeaveTimeLayout == null) {
        break missingId;
      }

      id = R.id.id_contract_new_leave_time_tv;
      BrandTextView idContractNewLeaveTimeTv = rootView.findViewById(id);
      if (idContractNewLeaveTimeTv == null) {
        break missingId;
      }

      id = R.id.id_contract_price_layout;
      LinearLayout idContractPriceLayout = rootView.findViewById(id);
      if (idContractPriceLayout == null) {
        break missingId;
      }

      id = R.id.id_contract_product_layout;
      LinearLayout idContractProductLayout = rootView.findViewById(id);
      if (idContractProductLayout == null) {
        break missingId;
      }

      id = R.id.id_contract_product_msg_layout;
      LinearLayout idContractProductMsgLayout = rootView.findViewById(id);
      if (idContractProductMsgLayout == null) {
        break missingId;
      }

      id = R.id.id_contract_product_name_tv;
      BrandTextView idContractProductNameTv = rootView.findViewById(id);
      if (idContractProductNameTv == null) {
        break missingId;
      }

      id = R.id.id_contract_starttime_layout;
      LinearLayout idContractStarttimeLayout = rootView.findViewById(id);
      if (idContractStarttimeLayout == null) {
        break missingId;
      }

      id = R.id.id_contract_starttime_tv;
      BrandTextView idContractStarttimeTv = rootView.findViewById(id);
      if (idContractStarttimeTv == null) {
        break missingId;
      }

      id = R.id.id_contract_studentname_tv;
      BrandTextView idContractStudentnameTv = rootView.findViewById(id);
      if (idContractStudentnameTv == null) {
        break missingId;
      }

      id = R.id.id_contract_suit_class_layout;
      LinearLayout idContractSuitClassLayout = rootView.findViewById(id);
      if (idContractSuitClassLayout == null) {
        break missingId;
      }

      id = R.id.id_contract_suit_class_tv;
      BrandTextView idContractSuitClassTv = rootView.findViewById(id);
      if (idContractSuitClassTv == null) {
        break missingId;
      }

      id = R.id.id_contract_time_tv;
      BrandEditText idContractTimeTv = rootView.findViewById(id);
      if (idContractTimeTv == null) {
        break missingId;
      }

      id = R.id.id_current_num;
      BrandTextView idCurrentNum = rootView.findViewById(id);
      if (idCurrentNum == null) {
        break missingId;
      }

      id = R.id.id_layout;
      LinearLayout idLayout = rootView.findViewById(id);
      if (idLayout == null) {
        break missingId;
      }

      id = R.id.id_note;
      LinearLayout idNote = rootView.findViewById(id);
      if (idNote == null) {
        break missingId;
      }

      id = R.id.id_note_edit;
      BrandEditText idNoteEdit = rootView.findViewById(id);
      if (idNoteEdit == null) {
        break missingId;
      }

      id = R.id.id_note_title;
      BrandTextView idNoteTitle = rootView.findViewById(id);
      if (idNoteTitle == null) {
        break missingId;
      }

      // The only ScrollView lookup. A ScrollView can hold just one direct child, but that limit is
      // enforced by the layout, not by this code.
      id = R.id.id_scrollview;
      ScrollView idScrollview = rootView.findViewById(id);
      if (idScrollview == null) {
        break missingId;
      }

      id = R.id.id_sub_title_product;
      BrandTextView idSubTitleProduct = rootView.findViewById(id);
      if (idSubTitleProduct == null) {
        break missingId;
      }

      id = R.id.id_submit_btn;
      BrandButton idSubmitBtn = rootView.findViewById(id);
      if (idSubmitBtn == null) {
        break missingId;
      }

      id = R.id.id_title_num;
      BrandTextView idTitleNum = rootView.findViewById(id);
      if (idTitleNum == null) {
        break missingId;
      }

      id = R.id.id_title_product;
      BrandTextView idTitleProduct = rootView.findViewById(id);
      if (idTitleProduct == null) {
        break missingId;
      }

      // The last required lookup. Reaching the constructor call means all 37 views were found.
      id = R.id.id_title_student;
      BrandTextView idTitleStudent = rootView.findViewById(id);
      if (idTitleStudent == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has passed, so a missing id is reported
      // before a wrong root class would be.
      return new ActivityContractNewBinding((LinearLayout) rootView, idContractBuyMoneyEt,
          idContractClasshourLayout, idContractCode, idContractContractLayout,
          idContractContractStudent, idContractEndtimeTv, idContractEndttimeLayout,
          idContractGetTimeEt, idContractGiftClasshourLayout, idContractGiftSuitClassLayout,
          idContractGiftSuitClassTv, idContractNewLeaveCntLayout, idContractNewLeaveCntTv,
          idContractNewLeaveRuleView, idContractNewLeaveTimeLayout, idContractNewLeaveTimeTv,
          idContractPriceLayout, idContractProductLayout, idContractProductMsgLayout,
          idContractProductNameTv, idContractStarttimeLayout, idContractStarttimeTv,
          idContractStudentnameTv, idContractSuitClassLayout, idContractSuitClassTv,
          idContractTimeTv, idCurrentNum, idLayout, idNote, idNoteEdit, idNoteTitle, idScrollview,
          idSubTitleProduct, idSubmitBtn, idTitleNum, idTitleProduct, idTitleStudent);
    }
    // Turns the numeric id into its full resource name, so the message names the layout id rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch only other exception types will not
    // catch a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
