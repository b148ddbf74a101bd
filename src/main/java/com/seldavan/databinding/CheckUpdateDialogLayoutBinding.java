/*
 * Binds check_update_dialog_layout. inflate builds the tree, and bind looks up two BrandButtons, a
 * container LinearLayout and a title BrandTextView, in that order, before handing them to the
 * private constructor. The root must be a LinearLayout, and the first id not found ends binding
 * with a NullPointerException naming it.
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

public final class CheckUpdateDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton idCancle;

  @NonNull
  public final LinearLayout idContainer;

  @NonNull
  public final BrandTextView idTitle;

  @NonNull
  public final BrandButton idUpdate;

  private CheckUpdateDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idCancle, @NonNull LinearLayout idContainer,
      @NonNull BrandTextView idTitle, @NonNull BrandButton idUpdate) {
    this.rootView = rootView;
    this.idCancle = idCancle;
    this.idContainer = idContainer;
    this.idTitle = idTitle;
    this.idUpdate = idUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckUpdateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckUpdateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below, so bind
    // receives the root, not the parent.
    View root = inflater.inflate(R.layout.check_update_dialog_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckUpdateDialogLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both buttons are missing, id_cancle is
      // named, because the search stops at the first null.
      id = R.id.id_cancle;
      BrandButton idCancle = rootView.findViewById(id);
      if (idCancle == null) {
        break missingId;
      }

      id = R.id.id_container;
      LinearLayout idContainer = rootView.findViewById(id);
      if (idContainer == null) {
        break missingId;
      }

      id = R.id.id_title;
      BrandTextView idTitle = rootView.findViewById(id);
      if (idTitle == null) {
        break missingId;
      }

      id = R.id.id_update;
      BrandButton idUpdate = rootView.findViewById(id);
      if (idUpdate == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. The cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new CheckUpdateDialogLayoutBinding((LinearLayout) rootView, idCancle, idContainer,
          idTitle, idUpdate);
    }
    // Resolves the numeric id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
