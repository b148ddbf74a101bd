/*
 * Binds the activity_join_company layout's LinearLayout root and its two required children, a
 * BrandButton and a BrandEditText, for typed access. inflate builds the layout and passes the root
 * to bind. bind looks up the button first and then the text field; the first one not found ends
 * binding with a NullPointerException naming its resource id.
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
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandEditText;

public final class ActivityJoinCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton idJoinCompanyButton;

  @NonNull
  public final BrandEditText idJoinCompanyText;

  private ActivityJoinCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idJoinCompanyButton, @NonNull BrandEditText idJoinCompanyText) {
    this.rootView = rootView;
    this.idJoinCompanyButton = idJoinCompanyButton;
    this.idJoinCompanyText = idJoinCompanyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is always the layout root; attachment, when
    // asked for, is an explicit addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_join_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinCompanyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id in "id".
    int id;
    // If the button is absent, the text field is never looked up, so the error names only the
    // button's id.
    missingId: {
      id = R.id.id_join_company_button;
      BrandButton idJoinCompanyButton = rootView.findViewById(id);
      if (idJoinCompanyButton == null) {
        break missingId;
      }

      id = R.id.id_join_company_text;
      BrandEditText idJoinCompanyText = rootView.findViewById(id);
      if (idJoinCompanyText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a layout with another root type fails with
      // ClassCastException.
      return new ActivityJoinCompanyBinding((LinearLayout) rootView, idJoinCompanyButton,
          idJoinCompanyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
