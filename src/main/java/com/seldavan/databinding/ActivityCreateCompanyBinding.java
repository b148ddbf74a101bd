/*
 * Holds typed references to the root LinearLayout of R.layout.activity_create_company and five
 * descendants: two BrandEditText, two ImageView and one BrandButton. inflate builds the tree and
 * hands it to bind, while bind alone can wrap a tree that was inflated elsewhere. bind checks the
 * five IDs in a fixed order and stops at the first one not found, so an instance exists only when
 * every field is non-null. Nothing is cached between calls, and each call to bind or inflate makes
 * a new instance.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandEditText;

public final class ActivityCreateCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandEditText idCreateCompanyAddr;

  @NonNull
  public final ImageView idCreateCompanyAddrReset;

  @NonNull
  public final BrandButton idCreateCompanyButton;

  @NonNull
  public final BrandEditText idCreateCompanyName;

  @NonNull
  public final ImageView idCreateCompanyNameReset;

  private ActivityCreateCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull BrandEditText idCreateCompanyAddr, @NonNull ImageView idCreateCompanyAddrReset,
      @NonNull BrandButton idCreateCompanyButton, @NonNull BrandEditText idCreateCompanyName,
      @NonNull ImageView idCreateCompanyNameReset) {
    this.rootView = rootView;
    this.idCreateCompanyAddr = idCreateCompanyAddr;
    this.idCreateCompanyAddrReset = idCreateCompanyAddrReset;
    this.idCreateCompanyButton = idCreateCompanyButton;
    this.idCreateCompanyName = idCreateCompanyName;
    this.idCreateCompanyNameReset = idCreateCompanyNameReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching; the caller must
    // place getRoot in the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so the inflater returns the new root rather than
    // the parent; addView then attaches it only when asked, and a null parent with attachToParent
    // true fails there with NullPointerException.
    View root = inflater.inflate(R.layout.activity_create_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCompanyBinding bind(@NonNull View rootView) {
    // Updated before every findViewById so that, once the block is left by break, it names the
    // first view that was missing.
    int id;
    missingId: {
      id = R.id.id_create_company_addr;
      // findViewById searches rootView and all its descendants; if the view under this ID is not a
      // BrandEditText, the cast throws ClassCastException instead of breaking out.
      BrandEditText idCreateCompanyAddr = (BrandEditText) rootView.findViewById(id);
      if (idCreateCompanyAddr == null) {
        break missingId;
      }

      id = R.id.id_create_company_addr_reset;
      ImageView idCreateCompanyAddrReset = (ImageView) rootView.findViewById(id);
      if (idCreateCompanyAddrReset == null) {
        break missingId;
      }

      id = R.id.id_create_company_button;
      BrandButton idCreateCompanyButton = (BrandButton) rootView.findViewById(id);
      if (idCreateCompanyButton == null) {
        break missingId;
      }

      id = R.id.id_create_company_name;
      BrandEditText idCreateCompanyName = (BrandEditText) rootView.findViewById(id);
      if (idCreateCompanyName == null) {
        break missingId;
      }

      id = R.id.id_create_company_name_reset;
      ImageView idCreateCompanyNameReset = (ImageView) rootView.findViewById(id);
      if (idCreateCompanyNameReset == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast throws ClassCastException if
      // the tree's root is not a LinearLayout.
      return new ActivityCreateCompanyBinding((LinearLayout) rootView, idCreateCompanyAddr,
          idCreateCompanyAddrReset, idCreateCompanyButton, idCreateCompanyName,
          idCreateCompanyNameReset);
    }
    // If both the name field and its reset icon were missing, only id_create_company_name is
    // reported, because the checks stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
