/*
 * Holds typed references to the views of the activity_product_edit layout so callers can reach
 * them without repeated lookups. Either inflate method builds the layout tree and hands its root
 * to bind. bind finds sixteen views by ID under that root, checks that each is present, and passes
 * them with the root to the private constructor. The resulting object keeps the root and the views
 * in final fields that never change afterwards. If the layout lacks any of the sixteen IDs, bind
 * throws instead of returning a partly filled object.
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
import com.seldavan.util.component.textview.BrandEditText;
import com.seldavan.util.component.textview.BrandTextView;

/**
 * Instances come only from bind or inflate because the constructor is private, and every field is
 * set once there.
 */
public final class ActivityProductEditBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, narrowed to LinearLayout; getRoot hands it back
   * so a caller can show it or add it to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is the view bind found under the root by the matching R.id constant.
   * All of them are non-null, because bind throws before construction when any lookup fails.
   */
  @NonNull
  public final BrandTextView idCustomEditSaledataTop;

  @NonNull
  public final BrandButton idProductDelBtn;

  @NonNull
  public final BrandTextView idProductEditBoldTitle;

  @NonNull
  public final BrandEditText idProductEditClasshourEditview;

  @NonNull
  public final BrandEditText idProductEditClasshourbonusEditview;

  @NonNull
  public final BrandTextView idProductEditGiftSuitClassEditview;

  @NonNull
  public final LinearLayout idProductEditGiftSuitClassLayout;

  @NonNull
  public final LinearLayout idProductEditLeaveCntLayout;

  @NonNull
  public final BrandTextView idProductEditLeaveCntTv;

  @NonNull
  public final LinearLayout idProductEditLeaveRuleView;

  @NonNull
  public final LinearLayout idProductEditLeaveTimeLayout;

  @NonNull
  public final BrandTextView idProductEditLeaveTimeTv;

  @NonNull
  public final BrandEditText idProductEditNameEditview;

  @NonNull
  public final BrandEditText idProductEditPriceEditview;

  @NonNull
  public final BrandTextView idProductEditSuitClassEditview;

  @NonNull
  public final LinearLayout idProductEditSuitClassLayout;

  /**
   * Only stores its arguments and does no checking, relying on bind to have ensured none is null.
   */
  private ActivityProductEditBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idCustomEditSaledataTop, @NonNull BrandButton idProductDelBtn,
      @NonNull BrandTextView idProductEditBoldTitle,
      @NonNull BrandEditText idProductEditClasshourEditview,
      @NonNull BrandEditText idProductEditClasshourbonusEditview,
      @NonNull BrandTextView idProductEditGiftSuitClassEditview,
      @NonNull LinearLayout idProductEditGiftSuitClassLayout,
      @NonNull LinearLayout idProductEditLeaveCntLayout,
      @NonNull BrandTextView idProductEditLeaveCntTv,
      @NonNull LinearLayout idProductEditLeaveRuleView,
      @NonNull LinearLayout idProductEditLeaveTimeLayout,
      @NonNull BrandTextView idProductEditLeaveTimeTv,
      @NonNull BrandEditText idProductEditNameEditview,
      @NonNull BrandEditText idProductEditPriceEditview,
      @NonNull BrandTextView idProductEditSuitClassEditview,
      @NonNull LinearLayout idProductEditSuitClassLayout) {
    this.rootView = rootView;
    this.idCustomEditSaledataTop = idCustomEditSaledataTop;
    this.idProductDelBtn = idProductDelBtn;
    this.idProductEditBoldTitle = idProductEditBoldTitle;
    this.idProductEditClasshourEditview = idProductEditClasshourEditview;
    this.idProductEditClasshourbonusEditview = idProductEditClasshourbonusEditview;
    this.idProductEditGiftSuitClassEditview = idProductEditGiftSuitClassEditview;
    this.idProductEditGiftSuitClassLayout = idProductEditGiftSuitClassLayout;
    this.idProductEditLeaveCntLayout = idProductEditLeaveCntLayout;
    this.idProductEditLeaveCntTv = idProductEditLeaveCntTv;
    this.idProductEditLeaveRuleView = idProductEditLeaveRuleView;
    this.idProductEditLeaveTimeLayout = idProductEditLeaveTimeLayout;
    this.idProductEditLeaveTimeTv = idProductEditLeaveTimeTv;
    this.idProductEditNameEditview = idProductEditNameEditview;
    this.idProductEditPriceEditview = idProductEditPriceEditview;
    this.idProductEditSuitClassEditview = idProductEditSuitClassEditview;
    this.idProductEditSuitClassLayout = idProductEditSuitClassLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent, the root's layout_ attributes
   * are not turned into layout params, so the caller attaches the root later, for example through
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityProductEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params suited
    // to parent. The explicit addView below then does the attaching, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_product_edit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductEditBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id holding that view's ID.
    int id;
    missingId: {
      // Example: if the root holds every view except id_product_del_btn, this lookup succeeds and
      // the next one returns null. id is then left at R.id.id_product_del_btn, and the exception
      // message ends with that resource name.
      id = R.id.id_custom_edit_saledata_top;
      BrandTextView idCustomEditSaledataTop = rootView.findViewById(id);
      if (idCustomEditSaledataTop == null) {
        break missingId;
      }

      id = R.id.id_product_del_btn;
      BrandButton idProductDelBtn = rootView.findViewById(id);
      if (idProductDelBtn == null) {
        break missingId;
      }

      id = R.id.id_product_edit_bold_title;
      BrandTextView idProductEditBoldTitle = rootView.findViewById(id);
      if (idProductEditBoldTitle == null) {
        break missingId;
      }

      id = R.id.id_product_edit_classhour_editview;
      BrandEditText idProductEditClasshourEditview = rootView.findViewById(id);
      if (idProductEditClasshourEditview == null) {
        break missingId;
      }

      id = R.id.id_product_edit_classhourbonus_editview;
      BrandEditText idProductEditClasshourbonusEditview = rootView.findViewById(id);
      if (idProductEditClasshourbonusEditview == null) {
        break missingId;
      }

      id = R.id.id_product_edit_gift_suit_class_editview;
      BrandTextView idProductEditGiftSuitClassEditview = rootView.findViewById(id);
      if (idProductEditGiftSuitClassEditview == null) {
        break missingId;
      }

      id = R.id.id_product_edit_gift_suit_class_layout;
      LinearLayout idProductEditGiftSuitClassLayout = rootView.findViewById(id);
      if (idProductEditGiftSuitClassLayout == null) {
        break missingId;
      }

      id = R.id.id_product_edit_leave_cnt_layout;
      LinearLayout idProductEditLeaveCntLayout = rootView.findViewById(id);
      if (idProductEditLeaveCntLayout == null) {
        break missingId;
      }

      id = R.id.id_product_edit_leave_cnt_tv;
      BrandTextView idProductEditLeaveCntTv = rootView.findViewById(id);
      if (idProductEditLeaveCntTv == null) {
        break missingId;
      }

      id = R.id.id_product_edit_leave_rule_view;
      LinearLayout idProductEditLeaveRuleView = rootView.findViewById(id);
      if (idProductEditLeaveRuleView == null) {
        break missingId;
      }

      id = R.id.id_product_edit_leave_time_layout;
      LinearLayout idProductEditLeaveTimeLayout = rootView.findViewById(id);
      if (idProductEditLeaveTimeLayout == null) {
        break missingId;
      }

      id = R.id.id_product_edit_leave_time_tv;
      BrandTextView idProductEditLeaveTimeTv = rootView.findViewById(id);
      if (idProductEditLeaveTimeTv == null) {
        break missingId;
      }

      id = R.id.id_product_edit_name_editview;
      BrandEditText idProductEditNameEditview = rootView.findViewById(id);
      if (idProductEditNameEditview == null) {
        break missingId;
      }

      id = R.id.id_product_edit_price_editview;
      BrandEditText idProductEditPriceEditview = rootView.findViewById(id);
      if (idProductEditPriceEditview == null) {
        break missingId;
      }

      id = R.id.id_product_edit_suit_class_editview;
      BrandTextView idProductEditSuitClassEditview = rootView.findViewById(id);
      if (idProductEditSuitClassEditview == null) {
        break missingId;
      }

      id = R.id.id_product_edit_suit_class_layout;
      LinearLayout idProductEditSuitClassLayout = rootView.findViewById(id);
      if (idProductEditSuitClassLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new ActivityProductEditBinding((LinearLayout) rootView, idCustomEditSaledataTop,
          idProductDelBtn, idProductEditBoldTitle, idProductEditClasshourEditview,
          idProductEditClasshourbonusEditview, idProductEditGiftSuitClassEditview,
          idProductEditGiftSuitClassLayout, idProductEditLeaveCntLayout, idProductEditLeaveCntTv,
          idProductEditLeaveRuleView, idProductEditLeaveTimeLayout, idProductEditLeaveTimeTv,
          idProductEditNameEditview, idProductEditPriceEditview, idProductEditSuitClassEditview,
          idProductEditSuitClassLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract of bind and of both inflate methods, since they
    // never return null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
