/*
 * Binds R.layout.activity_class_sequence_add, holding a BrandButton and a BrandEditText under a
 * LinearLayout root. Each inflate overload inflates without attaching, optionally adds the root to
 * the parent, and passes the root to bind. bind checks both ids in turn and constructs the binding
 * only when both are present.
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

public final class ActivityClassSequenceAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton idClassSeqAddButton;

  @NonNull
  public final BrandEditText idClassSequenceAddEdittext;

  private ActivityClassSequenceAddBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idClassSeqAddButton,
      @NonNull BrandEditText idClassSequenceAddEdittext) {
    this.rootView = rootView;
    this.idClassSeqAddButton = idClassSeqAddButton;
    this.idClassSequenceAddEdittext = idClassSequenceAddEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassSequenceAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the detached root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassSequenceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_class_sequence_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassSequenceAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The button is checked before the edit text, so when both are absent the message names
      // id_class_seq_add_button.
      id = R.id.id_class_seq_add_button;
      BrandButton idClassSeqAddButton = rootView.findViewById(id);
      if (idClassSeqAddButton == null) {
        break missingId;
      }

      id = R.id.id_class_sequence_add_edittext;
      BrandEditText idClassSequenceAddEdittext = rootView.findViewById(id);
      if (idClassSequenceAddEdittext == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a LinearLayout.
      return new ActivityClassSequenceAddBinding((LinearLayout) rootView, idClassSeqAddButton,
          idClassSequenceAddEdittext);
    }
    // Resolves the failing id to its resource name, for example one ending in
    // :id/id_class_sequence_add_edittext, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
