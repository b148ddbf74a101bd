/*
 * Binds the popupwindow_age_time layout: two BrandButton views, a BrandTextView and a nested part
 * wrapped in its own IncludeAgeTimeBinding. inflate creates the view tree and forwards it to bind.
 * bind finds the four views in order and, for the nested part, passes the found view to
 * IncludeAgeTimeBinding.bind as its root. The result exposes that nested binding rather than the
 * raw view.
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
import com.seldavan.util.component.textview.BrandTextView;

public final class PopupwindowAgeTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton btnCancel;

  @NonNull
  public final BrandButton btnSubmit;

  @NonNull
  public final BrandTextView idAgeDescTextview;

  @NonNull
  public final IncludeAgeTimeBinding idAgeTimepicker;

  private PopupwindowAgeTimeBinding(@NonNull LinearLayout rootView, @NonNull BrandButton btnCancel,
      @NonNull BrandButton btnSubmit, @NonNull BrandTextView idAgeDescTextview,
      @NonNull IncludeAgeTimeBinding idAgeTimepicker) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.idAgeDescTextview = idAgeDescTextview;
    this.idAgeTimepicker = idAgeTimepicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowAgeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowAgeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; attachToParent true requires a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.popupwindow_age_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowAgeTimeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.btnCancel;
      BrandButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      BrandButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.id_age_desc_textview;
      BrandTextView idAgeDescTextview = rootView.findViewById(id);
      if (idAgeDescTextview == null) {
        break missingId;
      }

      id = R.id.id_age_timepicker;
      // Found as a plain View because it is only passed on as the root for
      // IncludeAgeTimeBinding.bind.
      View idAgeTimepicker = rootView.findViewById(id);
      if (idAgeTimepicker == null) {
        break missingId;
      }
      // Runs only after the null check, so an absent view reports id_age_timepicker; lookups
      // inside the nested binding happen in IncludeAgeTimeBinding.bind, outside this block's ID
      // tracking.
      IncludeAgeTimeBinding binding_idAgeTimepicker = IncludeAgeTimeBinding.bind(idAgeTimepicker);

      return new PopupwindowAgeTimeBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          idAgeDescTextview, binding_idAgeTimepicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
