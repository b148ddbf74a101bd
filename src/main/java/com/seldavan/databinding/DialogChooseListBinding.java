/*
 * Inflates the dialog_choose_list layout, or wraps a root already inflated from it, and keeps
 * typed references to its LinearLayout root and its single ListView. Both inflate overloads end in
 * bind, which is the only caller of the private constructor, so a binding exists only once the
 * list has been found.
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

public final class DialogChooseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView idItemDialogChooseList;

  private DialogChooseListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView idItemDialogChooseList) {
    this.rootView = rootView;
    this.idItemDialogChooseList = idItemDialogChooseList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attachment is done by hand below,
    // so the root is added at most once.
    View root = inflater.inflate(R.layout.dialog_choose_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_item_dialog_choose_list;
      ListView idItemDialogChooseList = rootView.findViewById(id);
      // A null result breaks out of the labeled block to the throw, with id still naming the view
      // that was not found.
      if (idItemDialogChooseList == null) {
        break missingId;
      }

      return new DialogChooseListBinding((LinearLayout) rootView, idItemDialogChooseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
