/*
 * Gives typed access to two BrandTextView children and one plain View of the
 * popupwindow_save_image layout, under a LinearLayout root. Objects are built only through bind,
 * which resolves all three ids first.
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

public final class PopupwindowSaveImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idCancel;

  @NonNull
  public final BrandTextView idSave;

  @NonNull
  public final View idView;

  private PopupwindowSaveImageBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idCancel, @NonNull BrandTextView idSave, @NonNull View idView) {
    this.rootView = rootView;
    this.idCancel = idCancel;
    this.idSave = idSave;
    this.idView = idView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static PopupwindowSaveImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowSaveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popupwindow_save_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowSaveImageBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    // The ids are checked in the order id_cancel, id_save, id_view. If both id_save and id_view
    // are absent, only id_save is reported, since the first break ends the search.
    missingId: {
      id = R.id.id_cancel;
      BrandTextView idCancel = rootView.findViewById(id);
      if (idCancel == null) {
        break missingId;
      }

      id = R.id.id_save;
      BrandTextView idSave = rootView.findViewById(id);
      if (idSave == null) {
        break missingId;
      }

      id = R.id.id_view;
      View idView = rootView.findViewById(id);
      if (idView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must itself be a LinearLayout for
      // this cast to pass.
      return new PopupwindowSaveImageBinding((LinearLayout) rootView, idCancel, idSave, idView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
