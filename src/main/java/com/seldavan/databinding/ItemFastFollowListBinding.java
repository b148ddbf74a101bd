/*
 * Gives typed access to R.layout.item_fast_follow_list, whose root LinearLayout holds a single
 * required view, id_fast_follow_text. Both inflate overloads end in bind, which fails with a
 * NullPointerException naming that id when it is absent.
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

public final class ItemFastFollowListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idFastFollowText;

  private ItemFastFollowListBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idFastFollowText) {
    this.rootView = rootView;
    this.idFastFollowText = idFastFollowText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so this call always returns the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.item_fast_follow_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastFollowListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.id_fast_follow_text;
      BrandTextView idFastFollowText = rootView.findViewById(id);
      if (idFastFollowText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemFastFollowListBinding((LinearLayout) rootView, idFastFollowText);
    }
    // Only reached when the text view lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
