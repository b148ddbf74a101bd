/*
 * Wraps the root LinearLayout of R.layout.activity_custom_emergent_add and three BrandEditText
 * descendants in one object. inflate creates the tree and hands it to bind, and bind can also be
 * called on a tree inflated elsewhere. bind returns an instance only when all three IDs resolve;
 * otherwise it throws a NullPointerException naming the first missing ID.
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
import com.seldavan.util.component.textview.BrandEditText;

public final class ActivityCustomEmergentAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandEditText idCustomEmergentAddName;

  @NonNull
  public final BrandEditText idCustomEmergentAddPhone;

  @NonNull
  public final BrandEditText idCustomEmergentAddRelation;

  private ActivityCustomEmergentAddBinding(@NonNull LinearLayout rootView,
      @NonNull BrandEditText idCustomEmergentAddName,
      @NonNull BrandEditText idCustomEmergentAddPhone,
      @NonNull BrandEditText idCustomEmergentAddRelation) {
    this.rootView = rootView;
    this.idCustomEmergentAddName = idCustomEmergentAddName;
    this.idCustomEmergentAddPhone = idCustomEmergentAddPhone;
    this.idCustomEmergentAddRelation = idCustomEmergentAddRelation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomEmergentAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomEmergentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; attaching is done separately by addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_custom_emergent_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomEmergentAddBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so on a break it identifies the view that findViewById did not
    // return.
    int id;
    missingId: {
      id = R.id.id_custom_emergent_add_name;
      BrandEditText idCustomEmergentAddName = (BrandEditText) rootView.findViewById(id);
      if (idCustomEmergentAddName == null) {
        break missingId;
      }

      id = R.id.id_custom_emergent_add_phone;
      BrandEditText idCustomEmergentAddPhone = (BrandEditText) rootView.findViewById(id);
      if (idCustomEmergentAddPhone == null) {
        break missingId;
      }

      id = R.id.id_custom_emergent_add_relation;
      BrandEditText idCustomEmergentAddRelation = (BrandEditText) rootView.findViewById(id);
      if (idCustomEmergentAddRelation == null) {
        break missingId;
      }

      // All three fields are non-null here; casting the root throws ClassCastException if the
      // tree's root is not a LinearLayout.
      return new ActivityCustomEmergentAddBinding((LinearLayout) rootView, idCustomEmergentAddName,
          idCustomEmergentAddPhone, idCustomEmergentAddRelation);
    }
    // If only id_custom_emergent_add_relation is absent, the first two lookups pass, id holds that
    // third ID, and the message ends with a name of the form
    // package:id/id_custom_emergent_add_relation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
