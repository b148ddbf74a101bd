/*
 * Binds the delete_top_tip_layout layout to an ImageView, a BrandTextView and the root
 * LinearLayout. inflate builds the tree and calls bind, which checks the two child ids in order
 * and throws on the first absent one. The root itself is exposed a second time as a public field.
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

public final class DeleteTopTipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idCloseTipIv;

  /**
   * Same object as rootView: bind assigns the root here without any lookup.
   */
  @NonNull
  public final LinearLayout idDeleteTipLayout;

  @NonNull
  public final BrandTextView idTipTv;

  private DeleteTopTipLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idCloseTipIv, @NonNull LinearLayout idDeleteTipLayout,
      @NonNull BrandTextView idTipTv) {
    this.rootView = rootView;
    this.idCloseTipIv = idCloseTipIv;
    this.idDeleteTipLayout = idDeleteTipLayout;
    this.idTipTv = idTipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteTopTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteTopTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.delete_top_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteTopTipLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.id_close_tip_iv;
      ImageView idCloseTipIv = rootView.findViewById(id);
      if (idCloseTipIv == null) {
        break missingId;
      }

      // No lookup is needed because the tip layout is the root itself, so this step cannot fail,
      // and a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout idDeleteTipLayout = (LinearLayout) rootView;

      id = R.id.id_tip_tv;
      BrandTextView idTipTv = rootView.findViewById(id);
      if (idTipTv == null) {
        break missingId;
      }

      // The root cast is repeated, so the constructor receives the same view as both rootView and
      // idDeleteTipLayout.
      return new DeleteTopTipLayoutBinding((LinearLayout) rootView, idCloseTipIv,
          idDeleteTipLayout, idTipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
