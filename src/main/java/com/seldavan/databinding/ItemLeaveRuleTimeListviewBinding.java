/*
 * Binds the item_leave_rule_time_listview layout: a root LinearLayout with two text views and a
 * selection image. inflate builds the tree and passes it to bind. bind finds the three children by
 * ID and fails with a NullPointerException on the first one absent.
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

public final class ItemLeaveRuleTimeListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idCustomText;

  @NonNull
  public final ImageView idSelectIv;

  @NonNull
  public final BrandTextView idTimeText;

  private ItemLeaveRuleTimeListviewBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idCustomText, @NonNull ImageView idSelectIv,
      @NonNull BrandTextView idTimeText) {
    this.rootView = rootView;
    this.idCustomText = idCustomText;
    this.idSelectIv = idSelectIv;
    this.idTimeText = idTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaveRuleTimeListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaveRuleTimeListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, if any, only supplies layout params. Attaching with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_leave_rule_time_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaveRuleTimeListviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups go custom text, select image, time text. id is updated before each lookup so that
      // a break reports the one that failed.
      id = R.id.id_custom_text;
      BrandTextView idCustomText = rootView.findViewById(id);
      if (idCustomText == null) {
        break missingId;
      }

      id = R.id.id_select_iv;
      ImageView idSelectIv = rootView.findViewById(id);
      if (idSelectIv == null) {
        break missingId;
      }

      id = R.id.id_time_text;
      BrandTextView idTimeText = rootView.findViewById(id);
      if (idTimeText == null) {
        break missingId;
      }

      // Built only after all three views were found. The root cast throws a ClassCastException if
      // the root is not a LinearLayout.
      return new ItemLeaveRuleTimeListviewBinding((LinearLayout) rootView, idCustomText, idSelectIv,
          idTimeText);
    }
    // Example: if id_select_iv is missing, the custom-text lookup has already succeeded, the time
    // text is never looked up, and the message names id_select_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
