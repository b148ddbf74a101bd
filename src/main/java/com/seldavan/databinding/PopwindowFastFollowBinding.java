/*
 * Wraps popwindow_fast_follow: a LinearLayout root with two BrandTextView children found by ID.
 * inflate creates the tree and passes its root to bind. bind checks both children in order and
 * builds the wrapper only when both exist.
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

public final class PopwindowFastFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idDeleteText;

  @NonNull
  public final BrandTextView idEditText;

  private PopwindowFastFollowBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idDeleteText, @NonNull BrandTextView idEditText) {
    this.rootView = rootView;
    this.idDeleteText = idDeleteText;
    this.idEditText = idEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowFastFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowFastFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a given parent supplies layout parameters, and addView attaches the
    // root only on request.
    View root = inflater.inflate(R.layout.popwindow_fast_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowFastFollowBinding bind(@NonNull View rootView) {
    int id;
    // A missing id_delete_text breaks out before id_edit_text is checked, so only the first absent
    // view is reported.
    missingId: {
      id = R.id.id_delete_text;
      BrandTextView idDeleteText = rootView.findViewById(id);
      if (idDeleteText == null) {
        break missingId;
      }

      id = R.id.id_edit_text;
      BrandTextView idEditText = rootView.findViewById(id);
      if (idEditText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new PopwindowFastFollowBinding((LinearLayout) rootView, idDeleteText, idEditText);
    }
    // id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
