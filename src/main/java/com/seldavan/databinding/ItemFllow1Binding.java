/*
 * Gives typed access to R.layout.item_fllow_1, built by inflating that layout or by binding an
 * existing tree. bind looks up nine views directly. It then finds the view with id tip_binding and
 * builds a nested ItemFollowTipCountBinding over it, so that part of the layout is reached through
 * tipBinding. A missing id in the outer tree makes bind throw a NullPointerException naming it. A
 * missing view inside the nested part fails in ItemFollowTipCountBinding.bind instead, with its
 * own message.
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

public final class ItemFllow1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so only View methods such as setting a background are available without
   * a cast.
   */
  @NonNull
  public final View idColorView;

  @NonNull
  public final BrandTextView idFollowContent;

  @NonNull
  public final LinearLayout idFollowForwardLayout;

  @NonNull
  public final BrandTextView idFollowNextyear;

  @NonNull
  public final BrandTextView idFollowOperator;

  @NonNull
  public final BrandTextView idFollowStyle;

  @NonNull
  public final ImageView idFollowStyleImg;

  @NonNull
  public final BrandTextView idFollowTime;

  @NonNull
  public final LinearLayout idNextFollowLayout;

  /**
   * A binding over the view with id tip_binding, not a view itself; its root and the count text
   * view are reached through its fields.
   */
  @NonNull
  public final ItemFollowTipCountBinding tipBinding;

  private ItemFllow1Binding(@NonNull LinearLayout rootView, @NonNull View idColorView,
      @NonNull BrandTextView idFollowContent, @NonNull LinearLayout idFollowForwardLayout,
      @NonNull BrandTextView idFollowNextyear, @NonNull BrandTextView idFollowOperator,
      @NonNull BrandTextView idFollowStyle, @NonNull ImageView idFollowStyleImg,
      @NonNull BrandTextView idFollowTime, @NonNull LinearLayout idNextFollowLayout,
      @NonNull ItemFollowTipCountBinding tipBinding) {
    this.rootView = rootView;
    this.idColorView = idColorView;
    this.idFollowContent = idFollowContent;
    this.idFollowForwardLayout = idFollowForwardLayout;
    this.idFollowNextyear = idFollowNextyear;
    this.idFollowOperator = idFollowOperator;
    this.idFollowStyle = idFollowStyle;
    this.idFollowStyleImg = idFollowStyleImg;
    this.idFollowTime = idFollowTime;
    this.idNextFollowLayout = idNextFollowLayout;
    this.tipBinding = tipBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFllow1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFllow1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the return value is this layout's root; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_fllow_1, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order over rootView and its descendants, and id is set before each one,
   * so the first null leaves the block with that view's id. For example, if id_follow_style and
   * id_next_follow_layout are both absent, the message names id_follow_style.
   */
  @NonNull
  public static ItemFllow1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.id_color_view;
      View idColorView = rootView.findViewById(id);
      if (idColorView == null) {
        break missingId;
      }

      id = R.id.id_follow_content;
      BrandTextView idFollowContent = rootView.findViewById(id);
      if (idFollowContent == null) {
        break missingId;
      }

      id = R.id.id_follow_forward_layout;
      LinearLayout idFollowForwardLayout = rootView.findViewById(id);
      if (idFollowForwardLayout == null) {
        break missingId;
      }

      id = R.id.id_follow_nextyear;
      BrandTextView idFollowNextyear = rootView.findViewById(id);
      if (idFollowNextyear == null) {
        break missingId;
      }

      id = R.id.id_follow_operator;
      BrandTextView idFollowOperator = rootView.findViewById(id);
      if (idFollowOperator == null) {
        break missingId;
      }

      id = R.id.id_follow_style;
      BrandTextView idFollowStyle = rootView.findViewById(id);
      if (idFollowStyle == null) {
        break missingId;
      }

      id = R.id.id_follow_style_img;
      ImageView idFollowStyleImg = rootView.findViewById(id);
      if (idFollowStyleImg == null) {
        break missingId;
      }

      id = R.id.id_follow_time;
      BrandTextView idFollowTime = rootView.findViewById(id);
      if (idFollowTime == null) {
        break missingId;
      }

      id = R.id.id_next_follow_layout;
      LinearLayout idNextFollowLayout = rootView.findViewById(id);
      if (idNextFollowLayout == null) {
        break missingId;
      }

      // Looked up as a plain View because it is only the root of a nested binding; its own
      // children are checked by the nested bind.
      id = R.id.tip_binding;
      View tipBinding = rootView.findViewById(id);
      if (tipBinding == null) {
        break missingId;
      }
      // This call casts tipBinding to LinearLayout and requires id_follow_count_tv beneath it; if
      // either fails, the exception comes from the nested bind and the outer error message below
      // is never built.
      ItemFollowTipCountBinding binding_tipBinding = ItemFollowTipCountBinding.bind(tipBinding);

      // Reached only when all nine direct views and the nested binding were obtained.
      return new ItemFllow1Binding((LinearLayout) rootView, idColorView, idFollowContent,
          idFollowForwardLayout, idFollowNextyear, idFollowOperator, idFollowStyle,
          idFollowStyleImg, idFollowTime, idNextFollowLayout, binding_tipBinding);
    }
    // Converts the id of the first absent outer view into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
