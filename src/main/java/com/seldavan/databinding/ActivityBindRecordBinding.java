/*
 * Holds typed references to the activity_bind_record layout's LinearLayout root, its ListView and
 * the binding of an included empty-state layout. inflate produces the tree, and bind looks up both
 * children by id and wraps the second in a LoadEmptyLayoutBinding before building the object. The
 * first missing id is reported in a NullPointerException.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;

public final class ActivityBindRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView idBindList;

  /**
   * A nested binding rather than a view: it is built from the view found under load_empty_binding
   * and gives access to the included layout's own children.
   */
  @NonNull
  public final LoadEmptyLayoutBinding loadEmptyBinding;

  private ActivityBindRecordBinding(@NonNull LinearLayout rootView, @NonNull ListView idBindList,
      @NonNull LoadEmptyLayoutBinding loadEmptyBinding) {
    this.rootView = rootView;
    this.idBindList = idBindList;
    this.loadEmptyBinding = loadEmptyBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind always gets the inflated root and never the parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindRecordBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.id_bind_list;
      ListView idBindList = rootView.findViewById(id);
      if (idBindList == null) {
        break missingId;
      }

      id = R.id.load_empty_binding;
      View loadEmptyBinding = rootView.findViewById(id);
      if (loadEmptyBinding == null) {
        break missingId;
      }
      // The view found above is handed to LoadEmptyLayoutBinding.bind, whose result becomes the
      // loadEmptyBinding field.
      LoadEmptyLayoutBinding binding_loadEmptyBinding = LoadEmptyLayoutBinding.bind(loadEmptyBinding);

      return new ActivityBindRecordBinding((LinearLayout) rootView, idBindList,
          binding_loadEmptyBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
