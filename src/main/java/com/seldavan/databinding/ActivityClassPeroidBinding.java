/*
 * Binds the view tree of R.layout.activity_class_peroid: five direct widgets plus an included
 * section, whose own binding object, DeleteTopTipLayoutBinding, is nested as delTipBinding.
 * Inflation goes through bind, which resolves every id under the root in order and throws naming
 * the first missing one. Only a fully resolved set reaches the private constructor, and callers
 * get the root LinearLayout from getRoot and the children from the public final fields.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityClassPeroidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view: its fields expose the views inside the included layout,
   * and its root is the view found under del_tip_binding.
   */
  @NonNull
  public final DeleteTopTipLayoutBinding delTipBinding;

  @NonNull
  public final BrandButton idAddTimeBtn;

  @NonNull
  public final BrandTextView idAddTimeEndTextview;

  @NonNull
  public final LinearLayout idAddTimeLayout;

  @NonNull
  public final BrandTextView idAddTimeStartTextview;

  @NonNull
  public final ListView idTimeList;

  private ActivityClassPeroidBinding(@NonNull LinearLayout rootView,
      @NonNull DeleteTopTipLayoutBinding delTipBinding, @NonNull BrandButton idAddTimeBtn,
      @NonNull BrandTextView idAddTimeEndTextview, @NonNull LinearLayout idAddTimeLayout,
      @NonNull BrandTextView idAddTimeStartTextview, @NonNull ListView idTimeList) {
    this.rootView = rootView;
    this.delTipBinding = delTipBinding;
    this.idAddTimeBtn = idAddTimeBtn;
    this.idAddTimeEndTextview = idAddTimeEndTextview;
    this.idAddTimeLayout = idAddTimeLayout;
    this.idAddTimeStartTextview = idAddTimeStartTextview;
    this.idTimeList = idTimeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassPeroidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassPeroidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is done by hand below, so the view
    // handed to bind is the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_class_peroid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassPeroidBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.del_tip_binding;
      View delTipBinding = rootView.findViewById(id);
      if (delTipBinding == null) {
        break missingId;
      }
      // Runs the included layout's own bind on the found view, so its children are searched only
      // inside that subtree. This happens before the remaining ids below are checked.
      DeleteTopTipLayoutBinding binding_delTipBinding = DeleteTopTipLayoutBinding.bind(delTipBinding);

      id = R.id.id_add_time_btn;
      BrandButton idAddTimeBtn = rootView.findViewById(id);
      if (idAddTimeBtn == null) {
        break missingId;
      }

      id = R.id.id_add_time_end_textview;
      BrandTextView idAddTimeEndTextview = rootView.findViewById(id);
      if (idAddTimeEndTextview == null) {
        break missingId;
      }

      id = R.id.id_add_time_layout;
      LinearLayout idAddTimeLayout = rootView.findViewById(id);
      if (idAddTimeLayout == null) {
        break missingId;
      }

      id = R.id.id_add_time_start_textview;
      BrandTextView idAddTimeStartTextview = rootView.findViewById(id);
      if (idAddTimeStartTextview == null) {
        break missingId;
      }

      id = R.id.id_time_list;
      ListView idTimeList = rootView.findViewById(id);
      if (idTimeList == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException; the nested
      // binding, not the raw included view, is what gets stored.
      return new ActivityClassPeroidBinding((LinearLayout) rootView, binding_delTipBinding,
          idAddTimeBtn, idAddTimeEndTextview, idAddTimeLayout, idAddTimeStartTextview, idTimeList);
    }
    // For example, if id_time_list is absent, the message ends with :id/id_time_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
