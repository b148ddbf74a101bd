/*
 * Binds the activity_change_mobile layout. inflate builds the view tree and passes it to bind,
 * which looks up a BrandTextView and an EditText by ID and wraps them together with the
 * LinearLayout root. If either view is absent, bind throws a NullPointerException carrying the
 * missing ID's resource name instead of returning a holder.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityChangeMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idChangeMobileCurr;

  @NonNull
  public final EditText idChangeMobileMobileText;

  private ActivityChangeMobileBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idChangeMobileCurr, @NonNull EditText idChangeMobileMobileText) {
    this.rootView = rootView;
    this.idChangeMobileCurr = idChangeMobileCurr;
    this.idChangeMobileMobileText = idChangeMobileMobileText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent-specific layout params are made for
    // the root, and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeMobileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after the break it holds the ID that was not found.
    // idChangeMobileCurr is checked before idChangeMobileMobileText, so that view is reported
    // first if both are missing.
    missingId: {
      id = R.id.id_change_mobile_curr;
      BrandTextView idChangeMobileCurr = rootView.findViewById(id);
      if (idChangeMobileCurr == null) {
        break missingId;
      }

      id = R.id.id_change_mobile_mobile_text;
      EditText idChangeMobileMobileText = rootView.findViewById(id);
      if (idChangeMobileMobileText == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires the root view to be a
      // LinearLayout.
      return new ActivityChangeMobileBinding((LinearLayout) rootView, idChangeMobileCurr,
          idChangeMobileMobileText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
