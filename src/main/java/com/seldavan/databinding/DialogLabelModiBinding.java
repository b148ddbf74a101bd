/*
 * Gives typed access to one inflated dialog layout: its LinearLayout root, two BrandButton views,
 * a BrandEditText, a BrandTextView and a nested LinearLayout. Creation always passes through bind,
 * whether from inflate or from a caller that inflated the view itself. bind searches the root's
 * tree for each id and either returns a fully populated binding or throws a NullPointerException
 * naming the first missing id. The fields are final, so a binding always refers to the same views.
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
import com.seldavan.util.component.textview.BrandTextView;

public final class DialogLabelModiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton idCloseTv;

  /**
   * A plain LinearLayout, unlike the other children, so the generic findViewById call in bind
   * infers LinearLayout for it.
   */
  @NonNull
  public final LinearLayout idCustomAddLayout;

  @NonNull
  public final BrandEditText idLabelModiEt;

  @NonNull
  public final BrandButton idLabelOkBtn;

  @NonNull
  public final BrandTextView idLableModiTopTv;

  /**
   * Private so that only bind, which has null-checked every view, can build an instance.
   */
  private DialogLabelModiBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idCloseTv, @NonNull LinearLayout idCustomAddLayout,
      @NonNull BrandEditText idLabelModiEt, @NonNull BrandButton idLabelOkBtn,
      @NonNull BrandTextView idLableModiTopTv) {
    this.rootView = rootView;
    this.idCloseTv = idCloseTv;
    this.idCustomAddLayout = idCustomAddLayout;
    this.idLabelModiEt = idLabelModiEt;
    this.idLabelOkBtn = idLabelOkBtn;
    this.idLableModiTopTv = idLableModiTopTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLabelModiBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLabelModiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind needs for
    // its lookups and its LinearLayout cast.
    View root = inflater.inflate(R.layout.dialog_label_modi, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLabelModiBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Order is close button, custom add layout, edit text, ok button, top text; each id is stored
    // before its lookup, so a break leaves the failing view's id in id.
    missingId: {
      id = R.id.id_close_tv;
      BrandButton idCloseTv = rootView.findViewById(id);
      if (idCloseTv == null) {
        break missingId;
      }

      id = R.id.id_custom_add_layout;
      LinearLayout idCustomAddLayout = rootView.findViewById(id);
      if (idCustomAddLayout == null) {
        break missingId;
      }

      id = R.id.id_label_modi_et;
      BrandEditText idLabelModiEt = rootView.findViewById(id);
      if (idLabelModiEt == null) {
        break missingId;
      }

      id = R.id.id_label_ok_btn;
      BrandButton idLabelOkBtn = rootView.findViewById(id);
      if (idLabelOkBtn == null) {
        break missingId;
      }

      id = R.id.id_lable_modi_top_tv;
      BrandTextView idLableModiTopTv = rootView.findViewById(id);
      if (idLableModiTopTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or a ClassCastException is thrown here.
      return new DialogLabelModiBinding((LinearLayout) rootView, idCloseTv, idCustomAddLayout,
          idLabelModiEt, idLabelOkBtn, idLableModiTopTv);
    }
    // Reached only through a break; the id is turned into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
