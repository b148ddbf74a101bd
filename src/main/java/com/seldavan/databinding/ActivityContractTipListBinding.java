/*
 * Binds the activity_contract_tip_list layout to fifteen typed, final view fields, including a
 * PullToRefreshListView and a row of top-area RelativeLayouts, images and text views. Either
 * inflate overload produces the tree and sends its root through bind. bind resolves all fifteen
 * IDs in declaration order and constructs the binding only if none is missing. Otherwise it throws
 * a NullPointerException naming the first missing ID. Code that needs these views can call bind
 * directly on an existing tree with a LinearLayout root.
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
import com.seldavan.util.component.pulltorefresh.PullToRefreshListView;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityContractTipListBinding implements ViewBinding {
  /**
   * Held so getRoot can hand back the tree's root with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's PullToRefreshListView; bind's lookup assigns the found view to this
   * type, so the layout must declare that class at this ID.
   */
  @NonNull
  public final PullToRefreshListView idContractContinueListview;

  @NonNull
  public final LinearLayout idNoDataTipLayout;

  @NonNull
  public final BrandTextView idSalesCustomSelectArrangeTextview;

  @NonNull
  public final LinearLayout idSalesCustomSelectQuickLayout;

  @NonNull
  public final BrandTextView idSalesCustomSelectcountTextview;

  @NonNull
  public final ImageView idTopLeftImage;

  @NonNull
  public final BrandTextView idTopLeftText;

  @NonNull
  public final RelativeLayout idTopLeftView;

  @NonNull
  public final BrandTextView idTopMiddleText;

  @NonNull
  public final RelativeLayout idTopMiddleView;

  @NonNull
  public final BrandTextView idTopNumTv;

  @NonNull
  public final RelativeLayout idTopParentLayout;

  @NonNull
  public final ImageView idTopRightImage;

  @NonNull
  public final BrandTextView idTopRightText;

  @NonNull
  public final RelativeLayout idTopRightView;

  /**
   * Fifteen views plus the root, all assumed non-null because only bind calls this after checking
   * each one.
   */
  private ActivityContractTipListBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView idContractContinueListview,
      @NonNull LinearLayout idNoDataTipLayout,
      @NonNull BrandTextView idSalesCustomSelectArrangeTextview,
      @NonNull LinearLayout idSalesCustomSelectQuickLayout,
      @NonNull BrandTextView idSalesCustomSelectcountTextview, @NonNull ImageView idTopLeftImage,
      @NonNull BrandTextView idTopLeftText, @NonNull RelativeLayout idTopLeftView,
      @NonNull BrandTextView idTopMiddleText, @NonNull RelativeLayout idTopMiddleView,
      @NonNull BrandTextView idTopNumTv, @NonNull RelativeLayout idTopParentLayout,
      @NonNull ImageView idTopRightImage, @NonNull BrandTextView idTopRightText,
      @NonNull RelativeLayout idTopRightView) {
    this.rootView = rootView;
    this.idContractContinueListview = idContractContinueListview;
    this.idNoDataTipLayout = idNoDataTipLayout;
    this.idSalesCustomSelectArrangeTextview = idSalesCustomSelectArrangeTextview;
    this.idSalesCustomSelectQuickLayout = idSalesCustomSelectQuickLayout;
    this.idSalesCustomSelectcountTextview = idSalesCustomSelectcountTextview;
    this.idTopLeftImage = idTopLeftImage;
    this.idTopLeftText = idTopLeftText;
    this.idTopLeftView = idTopLeftView;
    this.idTopMiddleText = idTopMiddleText;
    this.idTopMiddleView = idTopMiddleView;
    this.idTopNumTv = idTopNumTv;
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
  public static ActivityContractTipListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root starts detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractTipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, the addView below does it, and it
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_contract_tip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractTipListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup, so a break leaves id at the missing view. For
    // example, if the first ten views resolve but id_top_parent_layout does not, id is that ID and
    // any later missing views go unreported. findViewById walks the root and every descendant, so
    // IDs may be nested at any depth. When an ID appears twice, the first match found is the one
    // bound.
    missingId: {
      id = R.id.id_contract_continue_listview;
      PullToRefreshListView idContractContinueListview = rootView.findViewById(id);
      if (idContractContinueListview == null) {
        break missingId;
      }

      id = R.id.id_no_data_tip_layout;
      LinearLayout idNoDataTipLayout = rootView.findViewById(id);
      if (idNoDataTipLayout == null) {
        break missingId;
      }

      id = R.id.id_sales_custom_select_arrange_textview;
      BrandTextView idSalesCustomSelectArrangeTextview = rootView.findViewById(id);
      if (idSalesCustomSelectArrangeTextview == null) {
        break missingId;
      }

      id = R.id.id_sales_custom_select_quick_layout;
      LinearLayout idSalesCustomSelectQuickLayout = rootView.findViewById(id);
      if (idSalesCustomSelectQuickLayout == null) {
        break missingId;
      }

      id = R.id.id_sales_custom_selectcount_textview;
      BrandTextView idSalesCustomSelectcountTextview = rootView.findViewById(id);
      if (idSalesCustomSelectcountTextview == null) {
        break missingId;
      }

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

      id = R.id.id_top_num_tv;
      BrandTextView idTopNumTv = rootView.findViewById(id);
      if (idTopNumTv == null) {
        break missingId;
      }

      id = R.id.id_top_parent_layout;
      RelativeLayout idTopParentLayout = rootView.findViewById(id);
      if (idTopParentLayout == null) {
        break missingId;
      }

      id = R.id.id_top_right_image;
      ImageView idTopRightImage = rootView.findViewById(id);
      if (idTopRightImage == null) {
        break missingId;
      }

      id = R.id.id_top_right_text;
      BrandTextView idTopRightText = rootView.findViewById(id);
      if (idTopRightText == null) {
        break missingId;
      }

      id = R.id.id_top_right_view;
      RelativeLayout idTopRightView = rootView.findViewById(id);
      if (idTopRightView == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast raises ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityContractTipListBinding((LinearLayout) rootView,
          idContractContinueListview, idNoDataTipLayout, idSalesCustomSelectArrangeTextview,
          idSalesCustomSelectQuickLayout, idSalesCustomSelectcountTextview, idTopLeftImage,
          idTopLeftText, idTopLeftView, idTopMiddleText, idTopMiddleView, idTopNumTv,
          idTopParentLayout, idTopRightImage, idTopRightText, idTopRightView);
    }
    // Maps the ID left in id to its resource name, giving a readable message instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
