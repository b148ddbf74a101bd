/*
 * Wraps the item_calendar_list_theme layout, whose LinearLayout root holds a single required text
 * view; inflate builds the tree and bind finds that view before the binding is created.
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

public final class ItemCalendarListThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idItemThemeName;

  private ItemCalendarListThemeBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idItemThemeName) {
    this.rootView = rootView;
    this.idItemThemeName = idItemThemeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarListThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarListThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters, and the view is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_calendar_list_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarListThemeBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block; a missing id_item_theme_name throws at once,
    // with its resource name in the message.
    int id = R.id.id_item_theme_name;
    BrandTextView idItemThemeName = rootView.findViewById(id);
    if (idItemThemeName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException even though the
    // child lookup succeeded.
    return new ItemCalendarListThemeBinding((LinearLayout) rootView, idItemThemeName);
  }
}
