/*
 * Gives the activity_product_add layout one object whose typed, final fields hold its fourteen
 * child views, so callers skip their own lookups. Both inflate overloads inflate the layout and
 * pass its root to bind. bind finds each child by ID and calls the private constructor only after
 * every lookup succeeds. A missing view makes bind throw instead of returning a partial binding,
 * so no field of an instance is ever null. The root must be a LinearLayout, because bind casts it
 * to one and getRoot returns it as one.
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
 * Instances come only from bind, directly or through inflate, since the constructor is private;
 * once built, every reference is fixed for the binding's lifetime.
 */
public final class ActivityProductAddBinding implements ViewBinding {
  /**
   * The layout root itself, kept private and exposed through getRoot so that its static type stays
   * LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and set once from a lookup that bind has already checked for
   * null, so callers may use these fields without null checks.
   */
  @NonNull
  public final BrandTextView idProductAddBoldTitle;

  @NonNull
  public final BrandEditText idProductAddClasshourEditview;

  @NonNull
  public final BrandEditText idProductAddClasshourbonusEditview;

  @NonNull
  public final BrandTextView idProductAddGiftSuitClassEditview;

  @NonNull
  public final LinearLayout idProductAddGiftSuitClassLayout;

  @NonNull
  public final LinearLayout idProductAddLeaveCntLayout;

  @NonNull
  public final BrandTextView idProductAddLeaveCntTv;

  @NonNull
  public final LinearLayout idProductAddLeaveRuleView;

  @NonNull
  public final LinearLayout idProductAddLeaveTimeLayout;

  @NonNull
  public final BrandTextView idProductAddLeaveTimeTv;

  @NonNull
  public final BrandEditText idProductAddNameEditview;

  @NonNull
  public final BrandEditText idProductAddPriceEditview;

  @NonNull
  public final BrandTextView idProductAddSuitClassEditview;

  @NonNull
  public final LinearLayout idProductAddSuitClassLayout;

  /**
   * Stores its arguments unchanged and checks nothing itself; this is sound only because bind, its
   * sole caller, has verified all fifteen references first.
   */
  private ActivityProductAddBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idProductAddBoldTitle,
      @NonNull BrandEditText idProductAddClasshourEditview,
      @NonNull BrandEditText idProductAddClasshourbonusEditview,
      @NonNull BrandTextView idProductAddGiftSuitClassEditview,
      @NonNull LinearLayout idProductAddGiftSuitClassLayout,
      @NonNull LinearLayout idProductAddLeaveCntLayout,
      @NonNull BrandTextView idProductAddLeaveCntTv,
      @NonNull LinearLayout idProductAddLeaveRuleView,
      @NonNull LinearLayout idProductAddLeaveTimeLayout,
      @NonNull BrandTextView idProductAddLeaveTimeTv,
      @NonNull BrandEditText idProductAddNameEditview,
      @NonNull BrandEditText idProductAddPriceEditview,
      @NonNull BrandTextView idProductAddSuitClassEditview,
      @NonNull LinearLayout idProductAddSuitClassLayout) {
    this.rootView = rootView;
    this.idProductAddBoldTitle = idProductAddBoldTitle;
    this.idProductAddClasshourEditview = idProductAddClasshourEditview;
    this.idProductAddClasshourbonusEditview = idProductAddClasshourbonusEditview;
    this.idProductAddGiftSuitClassEditview = idProductAddGiftSuitClassEditview;
    this.idProductAddGiftSuitClassLayout = idProductAddGiftSuitClassLayout;
    this.idProductAddLeaveCntLayout = idProductAddLeaveCntLayout;
    this.idProductAddLeaveCntTv = idProductAddLeaveCntTv;
    this.idProductAddLeaveRuleView = idProductAddLeaveRuleView;
    this.idProductAddLeaveTimeLayout = idProductAddLeaveTimeLayout;
    this.idProductAddLeaveTimeTv = idProductAddLeaveTimeTv;
    this.idProductAddNameEditview = idProductAddNameEditview;
    this.idProductAddPriceEditview = idProductAddPriceEditview;
    this.idProductAddSuitClassEditview = idProductAddSuitClassEditview;
    this.idProductAddSuitClassLayout = idProductAddSuitClassLayout;
  }

  /**
   * Returns the same LinearLayout passed to the constructor; it is not a copy or a fresh lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root gets no layout parameters from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ActivityProductAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true, so the result is the layout
    // root and not parent; a non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_product_add, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a view is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout holding these IDs, not only one built by
   * inflate.
   */
  @NonNull
  public static ActivityProductAddBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // id always holds the ID of the lookup just tried, so after a break it names the missing
      // view. Lookups run in this fixed order and stop at the first miss, so only one absent view
      // is reported even when several are missing.
      id = R.id.id_product_add_bold_title;
      // findViewById searches rootView and all its descendants. The typed local means that a view
      // with this ID but a different class fails with a ClassCastException, not a break.
      BrandTextView idProductAddBoldTitle = rootView.findViewById(id);
      if (idProductAddBoldTitle == null) {
        break missingId;
      }

      id = R.id.id_product_add_classhour_editview;
      BrandEditText idProductAddClasshourEditview = rootView.findViewById(id);
      if (idProductAddClasshourEditview == null) {
        break missingId;
      }

      id = R.id.id_product_add_classhourbonus_editview;
      BrandEditText idProductAddClasshourbonusEditview = rootView.findViewById(id);
      if (idProductAddClasshourbonusEditview == null) {
        break missingId;
      }

      id = R.id.id_product_add_gift_suit_class_editview;
      BrandTextView idProductAddGiftSuitClassEditview = rootView.findViewById(id);
      if (idProductAddGiftSuitClassEditview == null) {
        break missingId;
      }

      id = R.id.id_product_add_gift_suit_class_layout;
      LinearLayout idProductAddGiftSuitClassLayout = rootView.findViewById(id);
      if (idProductAddGiftSuitClassLayout == null) {
        break missingId;
      }

      id = R.id.id_product_add_leave_cnt_layout;
      LinearLayout idProductAddLeaveCntLayout = rootView.findViewById(id);
      if (idProductAddLeaveCntLayout == null) {
        break missingId;
      }

      id = R.id.id_product_add_leave_cnt_tv;
      BrandTextView idProductAddLeaveCntTv = rootView.findViewById(id);
      if (idProductAddLeaveCntTv == null) {
        break missingId;
      }

      id = R.id.id_product_add_leave_rule_view;
      LinearLayout idProductAddLeaveRuleView = rootView.findViewById(id);
      if (idProductAddLeaveRuleView == null) {
        break missingId;
      }

      id = R.id.id_product_add_leave_time_layout;
      LinearLayout idProductAddLeaveTimeLayout = rootView.findViewById(id);
      if (idProductAddLeaveTimeLayout == null) {
        break missingId;
      }

      id = R.id.id_product_add_leave_time_tv;
      BrandTextView idProductAddLeaveTimeTv = rootView.findViewById(id);
      if (idProductAddLeaveTimeTv == null) {
        break missingId;
      }

      id = R.id.id_product_add_name_editview;
      BrandEditText idProductAddNameEditview = rootView.findViewById(id);
      if (idProductAddNameEditview == null) {
        break missingId;
      }

      id = R.id.id_product_add_price_editview;
      BrandEditText idProductAddPriceEditview = rootView.findViewById(id);
      if (idProductAddPriceEditview == null) {
        break missingId;
      }

      id = R.id.id_product_add_suit_class_editview;
      BrandTextView idProductAddSuitClassEditview = rootView.findViewById(id);
      if (idProductAddSuitClassEditview == null) {
        break missingId;
      }

      id = R.id.id_product_add_suit_class_layout;
      LinearLayout idProductAddSuitClassLayout = rootView.findViewById(id);
      if (idProductAddSuitClassLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the cast throws a ClassCastException
      // if rootView is not a LinearLayout.
      return new ActivityProductAddBinding((LinearLayout) rootView, idProductAddBoldTitle,
          idProductAddClasshourEditview, idProductAddClasshourbonusEditview,
          idProductAddGiftSuitClassEditview, idProductAddGiftSuitClassLayout,
          idProductAddLeaveCntLayout, idProductAddLeaveCntTv, idProductAddLeaveRuleView,
          idProductAddLeaveTimeLayout, idProductAddLeaveTimeTv, idProductAddNameEditview,
          idProductAddPriceEditview, idProductAddSuitClassEditview, idProductAddSuitClassLayout);
    }
    // Example: if id_product_add_name_editview is absent, the first ten lookups succeed and the
    // eleventh breaks, so the message ends in a name of the form
    // package:id/id_product_add_name_editview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
