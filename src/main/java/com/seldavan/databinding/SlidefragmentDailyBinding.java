/*
 * Binds the views of the slidefragment_daily layout to typed fields, so callers reach them without
 * repeated lookups. Both inflate overloads turn the layout resource into a view tree and hand its
 * root to bind. bind looks up each required child by id, stops at the first one that is absent and
 * throws, and otherwise passes every view to the private constructor. Because only bind builds
 * instances, every public field of a returned object refers to a view that existed when it was
 * bound. The included top section is wrapped in its own IncludeNormalListTopBinding rather than
 * stored as a plain view.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;

public final class SlidefragmentDailyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each id in the layout has one field, assigned once in the constructor; a caller reads, for
   * example, binding.leaveLayout instead of calling findViewById with R.id.leave_layout.
   */
  @NonNull
  public final LinearLayout arrangeClassLayout;

  @NonNull
  public final LinearLayout arrangeParentLayout;

  @NonNull
  public final LinearLayout buserLayout;

  @NonNull
  public final LinearLayout calendarClassLayout;

  @NonNull
  public final LinearLayout contractLayout;

  @NonNull
  public final LinearLayout gradeMgmtLayout;

  @NonNull
  public final LinearLayout idMenuFour;

  @NonNull
  public final LinearLayout idMenuOne;

  @NonNull
  public final LinearLayout idMenuThree;

  @NonNull
  public final LinearLayout idMenuTwo;

  @NonNull
  public final LinearLayout idNoRightLayout;

  @NonNull
  public final LinearLayout idScrollviewLayout;

  @NonNull
  public final LinearLayout idTopInterLayout;

  @NonNull
  public final LinearLayout inStorageLayout;

  @NonNull
  public final LinearLayout leaveLayout;

  @NonNull
  public final LinearLayout outStorageLayout;

  @NonNull
  public final LinearLayout pinMgmtLayout;

  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final LinearLayout storageMgmtLayout;

  @NonNull
  public final LinearLayout subscribeClassLayout;

  /**
   * Holds a nested binding for the included layout rather than its root view, so the included
   * children are reached through this object's own fields.
   */
  @NonNull
  public final IncludeNormalListTopBinding topBinding;

  @NonNull
  public final LinearLayout tryArrangeClassLayout;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null;
   * it copies each argument into its field and does nothing else.
   */
  private SlidefragmentDailyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout arrangeClassLayout, @NonNull LinearLayout arrangeParentLayout,
      @NonNull LinearLayout buserLayout, @NonNull LinearLayout calendarClassLayout,
      @NonNull LinearLayout contractLayout, @NonNull LinearLayout gradeMgmtLayout,
      @NonNull LinearLayout idMenuFour, @NonNull LinearLayout idMenuOne,
      @NonNull LinearLayout idMenuThree, @NonNull LinearLayout idMenuTwo,
      @NonNull LinearLayout idNoRightLayout, @NonNull LinearLayout idScrollviewLayout,
      @NonNull LinearLayout idTopInterLayout, @NonNull LinearLayout inStorageLayout,
      @NonNull LinearLayout leaveLayout, @NonNull LinearLayout outStorageLayout,
      @NonNull LinearLayout pinMgmtLayout, @NonNull LinearLayout signLayout,
      @NonNull LinearLayout storageMgmtLayout, @NonNull LinearLayout subscribeClassLayout,
      @NonNull IncludeNormalListTopBinding topBinding,
      @NonNull LinearLayout tryArrangeClassLayout) {
    this.rootView = rootView;
    this.arrangeClassLayout = arrangeClassLayout;
    this.arrangeParentLayout = arrangeParentLayout;
    this.buserLayout = buserLayout;
    this.calendarClassLayout = calendarClassLayout;
    this.contractLayout = contractLayout;
    this.gradeMgmtLayout = gradeMgmtLayout;
    this.idMenuFour = idMenuFour;
    this.idMenuOne = idMenuOne;
    this.idMenuThree = idMenuThree;
    this.idMenuTwo = idMenuTwo;
    this.idNoRightLayout = idNoRightLayout;
    this.idScrollviewLayout = idScrollviewLayout;
    this.idTopInterLayout = idTopInterLayout;
    this.inStorageLayout = inStorageLayout;
    this.leaveLayout = leaveLayout;
    this.outStorageLayout = outStorageLayout;
    this.pinMgmtLayout = pinMgmtLayout;
    this.signLayout = signLayout;
    this.storageMgmtLayout = storageMgmtLayout;
    this.subscribeClassLayout = subscribeClassLayout;
    this.topBinding = topBinding;
    this.tryArrangeClassLayout = tryArrangeClassLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidefragmentDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidefragmentDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout parameters that
    // suit the parent's type, and leaves the decision to attach to the next step. With
    // attachToParent true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.slidefragment_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so if a required view is missing the
    // exception comes after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static SlidefragmentDailyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is a single exit for failures: any null lookup breaks out of it and skips
    // the return, and execution falls through to the throw with id still holding the id that
    // failed. Lookups run in a fixed order, so if both arrange_class_layout and leave_layout were
    // absent, only arrange_class_layout would be reported.
    missingId: {
      id = R.id.arrange_class_layout;
      // findViewById searches rootView and its descendants and takes LinearLayout from the
      // assignment; a view with this id that is of another class fails with ClassCastException
      // instead of the missing-view error.
      LinearLayout arrangeClassLayout = rootView.findViewById(id);
      if (arrangeClassLayout == null) {
        break missingId;
      }

      id = R.id.arrange_parent_layout;
      LinearLayout arrangeParentLayout = rootView.findViewById(id);
      if (arrangeParentLayout == null) {
        break missingId;
      }

      id = R.id.buser_layout;
      LinearLayout buserLayout = rootView.findViewById(id);
      if (buserLayout == null) {
        break missingId;
      }

      id = R.id.calendar_class_layout;
      LinearLayout calendarClassLayout = rootView.findViewById(id);
      if (calendarClassLayout == null) {
        break missingId;
      }

      id = R.id.contract_layout;
      LinearLayout contractLayout = rootView.findViewById(id);
      if (contractLayout == null) {
        break missingId;
      }

      id = R.id.grade_mgmt_layout;
      LinearLayout gradeMgmtLayout = rootView.findViewById(id);
      if (gradeMgmtLayout == null) {
        break missingId;
      }

      id = R.id.id_menu_four;
      LinearLayout idMenuFour = rootView.findViewById(id);
      if (idMenuFour == null) {
        break missingId;
      }

      id = R.id.id_menu_one;
      LinearLayout idMenuOne = rootView.findViewById(id);
      if (idMenuOne == null) {
        break missingId;
      }

      id = R.id.id_menu_three;
      LinearLayout idMenuThree = rootView.findViewById(id);
      if (idMenuThree == null) {
        break missingId;
      }

      id = R.id.id_menu_two;
      LinearLayout idMenuTwo = rootView.findViewById(id);
      if (idMenuTwo == null) {
        break missingId;
      }

      id = R.id.id_no_right_layout;
      LinearLayout idNoRightLayout = rootView.findViewById(id);
      if (idNoRightLayout == null) {
        break missingId;
      }

      id = R.id.id_scrollview_layout;
      LinearLayout idScrollviewLayout = rootView.findViewById(id);
      if (idScrollviewLayout == null) {
        break missingId;
      }

      id = R.id.id_top_inter_layout;
      LinearLayout idTopInterLayout = rootView.findViewById(id);
      if (idTopInterLayout == null) {
        break missingId;
      }

      id = R.id.in_storage_layout;
      LinearLayout inStorageLayout = rootView.findViewById(id);
      if (inStorageLayout == null) {
        break missingId;
      }

      id = R.id.leave_layout;
      LinearLayout leaveLayout = rootView.findViewById(id);
      if (leaveLayout == null) {
        break missingId;
      }

      id = R.id.out_storage_layout;
      LinearLayout outStorageLayout = rootView.findViewById(id);
      if (outStorageLayout == null) {
        break missingId;
      }

      id = R.id.pin_mgmt_layout;
      LinearLayout pinMgmtLayout = rootView.findViewById(id);
      if (pinMgmtLayout == null) {
        break missingId;
      }

      id = R.id.sign_layout;
      LinearLayout signLayout = rootView.findViewById(id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.storage_mgmt_layout;
      LinearLayout storageMgmtLayout = rootView.findViewById(id);
      if (storageMgmtLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_class_layout;
      LinearLayout subscribeClassLayout = rootView.findViewById(id);
      if (subscribeClassLayout == null) {
        break missingId;
      }

      id = R.id.top_binding;
      // Looked up as a plain View because the included root is handed to the nested binding's bind
      // and not stored itself.
      View topBinding = rootView.findViewById(id);
      if (topBinding == null) {
        break missingId;
      }
      // The nested bind runs before try_arrange_class_layout is checked, so anything it throws
      // surfaces ahead of that later lookup.
      IncludeNormalListTopBinding binding_topBinding = IncludeNormalListTopBinding.bind(topBinding);

      id = R.id.try_arrange_class_layout;
      LinearLayout tryArrangeClassLayout = rootView.findViewById(id);
      if (tryArrangeClassLayout == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast requires the layout's root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new SlidefragmentDailyBinding((RelativeLayout) rootView, arrangeClassLayout,
          arrangeParentLayout, buserLayout, calendarClassLayout, contractLayout, gradeMgmtLayout,
          idMenuFour, idMenuOne, idMenuThree, idMenuTwo, idNoRightLayout, idScrollviewLayout,
          idTopInterLayout, inStorageLayout, leaveLayout, outStorageLayout, pinMgmtLayout,
          signLayout, storageMgmtLayout, subscribeClassLayout, binding_topBinding,
          tryArrangeClassLayout);
    }
    // Resolves the numeric id to its resource name so the message names the view, for example
    // "com.seldavan:id/leave_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing an unchecked NullPointerException means bind declares no checked failure, and
    // callers learn which required id is absent from the inflated layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
