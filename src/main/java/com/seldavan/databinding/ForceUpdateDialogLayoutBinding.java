/*
 * Gives typed access to four views of force_update_dialog_layout, whose root is a LinearLayout:
 * two buttons, a title and a container. inflate creates the tree and delegates to bind. bind fails
 * fast with the first unresolved ID or returns a binding holding every view.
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

public final class ForceUpdateDialogLayoutBinding implements ViewBinding {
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

  /**
   * Called only from bind, once all four views have been found.
   */
  private ForceUpdateDialogLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ForceUpdateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller is responsible for attaching getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForceUpdateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.force_update_dialog_layout, parent, false);
    // attachToParent true is only valid with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForceUpdateDialogLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // Lookups stop at the first null. If id_container is absent, idCancle is found, id stays
    // R.id.id_container, and id_title and id_update are never searched for.
    missingId: {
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

      // The layout root has to be a LinearLayout for this cast.
      return new ForceUpdateDialogLayoutBinding((LinearLayout) rootView, idCancle, idContainer,
          idTitle, idUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
