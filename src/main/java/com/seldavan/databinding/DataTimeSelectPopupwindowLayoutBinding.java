/*
 * Binds the data_time_select_popupwindow_layout layout: two buttons, a text view and an included
 * time picker layout. bind looks up each required id under the root in a fixed order, wraps the
 * included view in its own IncludeTimepickerBinding and passes everything to the private
 * constructor. The first id not found ends the lookup with a NullPointerException naming it.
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

public final class DataTimeSelectPopupwindowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton btnCancel;

  @NonNull
  public final BrandButton btnSubmit;

  @NonNull
  public final BrandTextView idAgeDescTextview;

  /**
   * Holds a nested binding for the included layout, not a raw view, so the picker's own views are
   * reached through this object.
   */
  @NonNull
  public final IncludeTimepickerBinding timepicker;

  private DataTimeSelectPopupwindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton btnCancel, @NonNull BrandButton btnSubmit,
      @NonNull BrandTextView idAgeDescTextview, @NonNull IncludeTimepickerBinding timepicker) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.idAgeDescTextview = idAgeDescTextview;
    this.timepicker = timepicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataTimeSelectPopupwindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataTimeSelectPopupwindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the LinearLayout root rather than parent; attaching,
    // when asked for, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.data_time_select_popupwindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataTimeSelectPopupwindowLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnCancel;
      BrandButton btnCancel = (BrandButton) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      BrandButton btnSubmit = (BrandButton) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.id_age_desc_textview;
      BrandTextView idAgeDescTextview = (BrandTextView) rootView.findViewById(id);
      if (idAgeDescTextview == null) {
        break missingId;
      }

      id = R.id.timepicker;
      // Looked up as a plain View because only its presence is checked here; the typed lookups
      // inside the included layout are left to IncludeTimepickerBinding.bind.
      View timepicker = rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }
      // Runs only after timepicker was found, so the nested bind always receives a non-null view.
      IncludeTimepickerBinding binding_timepicker = IncludeTimepickerBinding.bind(timepicker);

      return new DataTimeSelectPopupwindowLayoutBinding((LinearLayout) rootView, btnCancel,
          btnSubmit, idAgeDescTextview, binding_timepicker);
    }
    // If the included view is absent, the first three lookups have passed and the message names
    // the timepicker id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
