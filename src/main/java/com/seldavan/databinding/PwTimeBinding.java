/*
 * Binds the pw_time layout, rooted in a LinearLayout, to cancel and submit BrandButtons, a tip
 * BrandTextView and an included time picker wrapped in IncludeTimepickerBinding. The one-argument
 * inflate delegates with a null parent and no attaching; the three-argument inflate builds the
 * view, adds it to parent on request, then calls bind. bind resolves the children in order and
 * throws naming the first one missing.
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

public final class PwTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton btnCancel;

  @NonNull
  public final BrandButton btnSubmit;

  @NonNull
  public final BrandTextView idTip;

  @NonNull
  public final IncludeTimepickerBinding timepicker;

  private PwTimeBinding(@NonNull LinearLayout rootView, @NonNull BrandButton btnCancel,
      @NonNull BrandButton btnSubmit, @NonNull BrandTextView idTip,
      @NonNull IncludeTimepickerBinding timepicker) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.idTip = idTip;
    this.timepicker = timepicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so that the inflated root, not parent, is what bind
    // receives; attaching is done by hand below.
    View root = inflater.inflate(R.layout.pw_time, parent, false);
    // Passing true with a null parent fails at addView, so a parent is required whenever attaching
    // is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwTimeBinding bind(@NonNull View rootView) {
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

      id = R.id.id_tip;
      BrandTextView idTip = (BrandTextView) rootView.findViewById(id);
      if (idTip == null) {
        break missingId;
      }

      id = R.id.timepicker;
      // The timepicker ID marks an included layout; it is fetched without a cast and handed to
      // IncludeTimepickerBinding.bind below.
      View timepicker = rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }
      IncludeTimepickerBinding binding_timepicker = IncludeTimepickerBinding.bind(timepicker);

      // The root is cast to LinearLayout only once all four children exist, so a missing child is
      // always reported before a wrong root type would be.
      return new PwTimeBinding((LinearLayout) rootView, btnCancel, btnSubmit, idTip,
          binding_timepicker);
    }
    // For a missing id_tip, id still holds R.id.id_tip, and getResourceName gives a name of the
    // form package:id/id_tip for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
