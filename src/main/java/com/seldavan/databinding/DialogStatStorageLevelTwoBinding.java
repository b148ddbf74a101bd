/*
 * Gives typed access to six views of the dialog_stat_storage_level_two layout, whose root is a
 * LinearLayout. Both inflate overloads create the view tree and pass it to bind. bind resolves
 * every required ID beneath the root, then either builds the binding or throws, naming the first
 * ID it could not find. All fields are final and set once, so a binding always reflects the tree
 * it was bound to.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

public final class DialogStatStorageLevelTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView closeTv;

  @NonNull
  public final ImageView goodsIv;

  @NonNull
  public final LinearLayout goodsLayout;

  @NonNull
  public final ImageView operatorIv;

  @NonNull
  public final LinearLayout operatorLayout;

  @NonNull
  public final BrandTextView titleTv;

  /**
   * Private, so instances only come out of bind, after every lookup has returned a view.
   */
  private DialogStatStorageLevelTwoBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView closeTv, @NonNull ImageView goodsIv,
      @NonNull LinearLayout goodsLayout, @NonNull ImageView operatorIv,
      @NonNull LinearLayout operatorLayout, @NonNull BrandTextView titleTv) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.goodsIv = goodsIv;
    this.goodsLayout = goodsLayout;
    this.operatorIv = operatorIv;
    this.operatorLayout = operatorLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStatStorageLevelTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatStorageLevelTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_stat_storage_level_two, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatStorageLevelTwoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // id is assigned before each findViewById, so after a break it still holds the ID that failed.
    // For example, if goods_iv is absent, closeTv is found, the break leaves id at R.id.goods_iv,
    // and the message names that resource.
    missingId: {
      id = R.id.close_tv;
      BrandTextView closeTv = rootView.findViewById(id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.goods_iv;
      ImageView goodsIv = rootView.findViewById(id);
      if (goodsIv == null) {
        break missingId;
      }

      id = R.id.goods_layout;
      LinearLayout goodsLayout = rootView.findViewById(id);
      if (goodsLayout == null) {
        break missingId;
      }

      id = R.id.operator_iv;
      ImageView operatorIv = rootView.findViewById(id);
      if (operatorIv == null) {
        break missingId;
      }

      id = R.id.operator_layout;
      LinearLayout operatorLayout = rootView.findViewById(id);
      if (operatorLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      BrandTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogStatStorageLevelTwoBinding((LinearLayout) rootView, closeTv, goodsIv,
          goodsLayout, operatorIv, operatorLayout, titleTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
