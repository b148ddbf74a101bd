/*
 * Gives typed access to the LinearLayout root and five child views of the
 * item_choose_single_user_listview layout. inflate builds the tree from that layout and passes the
 * root to bind. bind finds the children by ID in declaration order and constructs the object only
 * when none is missing. A built instance holds only these final references and has no other state.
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
import com.seldavan.util.component.textview.BrandTextView;

public final class ItemChooseSingleUserListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so bind accepts any widget type under id_line. Each other field's
   * type is enforced by the assignment from findViewById, which throws ClassCastException on a
   * mismatch.
   */
  @NonNull
  public final View idLine;

  @NonNull
  public final ImageView idSimpleImageview;

  @NonNull
  public final BrandTextView idSimpleNameTextview;

  @NonNull
  public final BrandTextView idSimpleNameTipTextview;

  /**
   * A LinearLayout found inside the root by its own ID, separate from rootView.
   */
  @NonNull
  public final LinearLayout idTypeLayout;

  private ItemChooseSingleUserListviewBinding(@NonNull LinearLayout rootView, @NonNull View idLine,
      @NonNull ImageView idSimpleImageview, @NonNull BrandTextView idSimpleNameTextview,
      @NonNull BrandTextView idSimpleNameTipTextview, @NonNull LinearLayout idTypeLayout) {
    this.rootView = rootView;
    this.idLine = idLine;
    this.idSimpleImageview = idSimpleImageview;
    this.idSimpleNameTextview = idSimpleNameTextview;
    this.idSimpleNameTipTextview = idSimpleNameTipTextview;
    this.idTypeLayout = idTypeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseSingleUserListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseSingleUserListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes be resolved against it while attachToRoot
    // stays false. attachToParent true needs a non-null parent, since addView is then called on
    // it.
    View root = inflater.inflate(R.layout.item_choose_single_user_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseSingleUserListviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If, say, id_simple_name_tip_textview is missing, the first three lookups succeed, id is left
    // at that ID, and id_type_layout is not searched.
    missingId: {
      id = R.id.id_line;
      View idLine = rootView.findViewById(id);
      if (idLine == null) {
        break missingId;
      }

      id = R.id.id_simple_imageview;
      ImageView idSimpleImageview = rootView.findViewById(id);
      if (idSimpleImageview == null) {
        break missingId;
      }

      id = R.id.id_simple_name_textview;
      BrandTextView idSimpleNameTextview = rootView.findViewById(id);
      if (idSimpleNameTextview == null) {
        break missingId;
      }

      id = R.id.id_simple_name_tip_textview;
      BrandTextView idSimpleNameTipTextview = rootView.findViewById(id);
      if (idSimpleNameTipTextview == null) {
        break missingId;
      }

      id = R.id.id_type_layout;
      LinearLayout idTypeLayout = rootView.findViewById(id);
      if (idTypeLayout == null) {
        break missingId;
      }

      return new ItemChooseSingleUserListviewBinding((LinearLayout) rootView, idLine,
          idSimpleImageview, idSimpleNameTextview, idSimpleNameTipTextview, idTypeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
