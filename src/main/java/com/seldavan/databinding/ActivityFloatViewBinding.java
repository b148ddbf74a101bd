/*
 * Holds a typed reference to the single BrandTextView in the activity_float_view layout. Either
 * inflate overload builds the layout and calls bind, which looks the text view up by id and wraps
 * it together with the LinearLayout root. If the text view is absent, bind throws instead of
 * returning a partial binding.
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

public final class ActivityFloatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idCustomMobilenoTextview;

  private ActivityFloatViewBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idCustomMobilenoTextview) {
    this.rootView = rootView;
    this.idCustomMobilenoTextview = idCustomMobilenoTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here because the flag passed is false, so attaching depends only on
    // attachToParent and needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.activity_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFloatViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.id_custom_mobileno_textview;
      BrandTextView idCustomMobilenoTextview = rootView.findViewById(id);
      if (idCustomMobilenoTextview == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, since it is cast here before the binding is built.
      return new ActivityFloatViewBinding((LinearLayout) rootView, idCustomMobilenoTextview);
    }
    // Only a break from the block reaches this, and id is then the text view's id, turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
