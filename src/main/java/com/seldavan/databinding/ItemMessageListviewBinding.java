/*
 * Binds the item_message_listview layout, whose root is a LinearLayout holding five text views.
 * inflate creates the tree and delegates to bind, which looks up each text view in turn and stops
 * at the first one missing, throwing NullPointerException with its resource name. A returned
 * binding therefore always has all five fields set.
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
import com.seldavan.util.component.textview.BrandTextView;

public final class ItemMessageListviewBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the other views are descendants of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idContentText;

  @NonNull
  public final BrandTextView idCustomerText;

  @NonNull
  public final BrandTextView idResponseType;

  @NonNull
  public final BrandTextView idThemeText;

  @NonNull
  public final BrandTextView idYearText;

  /**
   * Only bind calls this, after checking that none of the five views is null.
   */
  private ItemMessageListviewBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idContentText, @NonNull BrandTextView idCustomerText,
      @NonNull BrandTextView idResponseType, @NonNull BrandTextView idThemeText,
      @NonNull BrandTextView idYearText) {
    this.rootView = rootView;
    this.idContentText = idContentText;
    this.idCustomerText = idCustomerText;
    this.idResponseType = idResponseType;
    this.idThemeText = idThemeText;
    this.idYearText = idYearText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and receives no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand with addView, so inflate never attaches twice; the parent argument
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.item_message_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageListviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // The first lookup to return null stops the sequence; with id_content_text missing, none of
      // the later IDs are checked.
      id = R.id.id_content_text;
      BrandTextView idContentText = rootView.findViewById(id);
      if (idContentText == null) {
        break missingId;
      }

      id = R.id.id_customer_text;
      BrandTextView idCustomerText = rootView.findViewById(id);
      if (idCustomerText == null) {
        break missingId;
      }

      id = R.id.id_response_type;
      BrandTextView idResponseType = rootView.findViewById(id);
      if (idResponseType == null) {
        break missingId;
      }

      id = R.id.id_theme_text;
      BrandTextView idThemeText = rootView.findViewById(id);
      if (idThemeText == null) {
        break missingId;
      }

      id = R.id.id_year_text;
      BrandTextView idYearText = rootView.findViewById(id);
      if (idYearText == null) {
        break missingId;
      }

      // All five views exist; the root cast fails with ClassCastException if bind received
      // something other than a LinearLayout.
      return new ItemMessageListviewBinding((LinearLayout) rootView, idContentText, idCustomerText,
          idResponseType, idThemeText, idYearText);
    }
    // id is left at the failing lookup's ID, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
