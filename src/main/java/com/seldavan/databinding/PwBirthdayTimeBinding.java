/*
 * Binds the pw_birthday_time layout, whose root is a LinearLayout, to two BrandButtons, a
 * BrandTextView and an included time picker held as its own IncludeTimepickerBinding. Both inflate
 * overloads end in bind: the one-argument form passes a null parent with no attaching, and the
 * three-argument form inflates and optionally attaches before binding. bind fails with the missing
 * view's resource name if any required child is absent.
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

public final class PwBirthdayTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton btnCancel;

  @NonNull
  public final BrandButton btnSubmit;

  @NonNull
  public final BrandTextView idAgeDescTextview;

  @NonNull
  public final IncludeTimepickerBinding timepicker;

  private PwBirthdayTimeBinding(@NonNull LinearLayout rootView, @NonNull BrandButton btnCancel,
      @NonNull BrandButton btnSubmit, @NonNull BrandTextView idAgeDescTextview,
      @NonNull IncludeTimepickerBinding timepicker) {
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
  public static PwBirthdayTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwBirthdayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, so bind always gets that
    // view; a non-null parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.pw_birthday_time, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwBirthdayTimeBinding bind(@NonNull View rootView) {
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
      // The included layout's root is found as a plain View; only its presence is checked here
      // before it is bound on its own.
      View timepicker = rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }
      // The nested binding is built from the found view, so the included layout's children are
      // reached through the timepicker field.
      IncludeTimepickerBinding binding_timepicker = IncludeTimepickerBinding.bind(timepicker);

      // The cast of the root to LinearLayout comes after every child is found; a root of another
      // type throws ClassCastException here rather than the missing-view exception.
      return new PwBirthdayTimeBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          idAgeDescTextview, binding_timepicker);
    }
    // Example: if id_age_desc_textview is absent, id holds R.id.id_age_desc_textview and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
