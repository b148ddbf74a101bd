/*
 * Wraps a LinearLayout root holding one BrandTextView found by id. The inflate overloads build the
 * view and pass it to bind, which throws if that text view is absent, so idContentTextTv is never
 * null.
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
import com.seldavan.util.component.textview.BrandTextView;

public final class CustomDetailHadFollowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idContentTextTv;

  private CustomDetailHadFollowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idContentTextTv) {
    this.rootView = rootView;
    this.idContentTextTv = idContentTextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDetailHadFollowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root carries no parent layout params and is left detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDetailHadFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then attached by addView, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_detail_had_follow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDetailHadFollowLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_content_text_tv;
      BrandTextView idContentTextTv = rootView.findViewById(id);
      if (idContentTextTv == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout, and any other root
      // type throws ClassCastException.
      return new CustomDetailHadFollowLayoutBinding((LinearLayout) rootView, idContentTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
