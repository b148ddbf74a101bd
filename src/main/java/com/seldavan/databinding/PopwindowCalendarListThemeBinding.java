/*
 * Wraps popwindow_calendar_list_theme: a LinearLayout root holding a RelativeLayout, a
 * BrandTextView, a FrameLayout, a BrandButton, another LinearLayout and a ListView. inflate
 * creates the tree and calls bind, which looks up the six children by ID, in order, under the
 * root. When all are found, bind passes them to the private constructor. At the first missing one
 * it throws, naming that ID.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandTextView;

public final class PopwindowCalendarListThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout idNoDataLayout;

  @NonNull
  public final BrandTextView idPopwindowCount;

  @NonNull
  public final FrameLayout idPopwindowThemeAdd;

  @NonNull
  public final BrandButton idPopwindowThemeCencel;

  @NonNull
  public final LinearLayout idPopwindowThemeCencelTheme;

  /**
   * Exposed as a field only; nothing in this class sets an adapter on the ListView.
   */
  @NonNull
  public final ListView idPopwindowThemeListview;

  private PopwindowCalendarListThemeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout idNoDataLayout, @NonNull BrandTextView idPopwindowCount,
      @NonNull FrameLayout idPopwindowThemeAdd, @NonNull BrandButton idPopwindowThemeCencel,
      @NonNull LinearLayout idPopwindowThemeCencelTheme, @NonNull ListView idPopwindowThemeListview) {
    this.rootView = rootView;
    this.idNoDataLayout = idNoDataLayout;
    this.idPopwindowCount = idPopwindowCount;
    this.idPopwindowThemeAdd = idPopwindowThemeAdd;
    this.idPopwindowThemeCencel = idPopwindowThemeCencel;
    this.idPopwindowThemeCencelTheme = idPopwindowThemeCencelTheme;
    this.idPopwindowThemeListview = idPopwindowThemeListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowCalendarListThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowCalendarListThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached whatever attachToParent says, and addView below attaches it.
    // A null parent with attachToParent true therefore ends in a NullPointerException.
    View root = inflater.inflate(R.layout.popwindow_calendar_list_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowCalendarListThemeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out past the return, carrying the failed ID in id to
    // the throw.
    missingId: {
      id = R.id.id_no_data_layout;
      RelativeLayout idNoDataLayout = rootView.findViewById(id);
      if (idNoDataLayout == null) {
        break missingId;
      }

      id = R.id.id_popwindow_count;
      // The result of findViewById is typed by this declaration. A view of another class under
      // id_popwindow_count would throw ClassCastException here rather than break to the missing-ID
      // path.
      BrandTextView idPopwindowCount = rootView.findViewById(id);
      if (idPopwindowCount == null) {
        break missingId;
      }

      id = R.id.id_popwindow_theme_add;
      FrameLayout idPopwindowThemeAdd = rootView.findViewById(id);
      if (idPopwindowThemeAdd == null) {
        break missingId;
      }

      id = R.id.id_popwindow_theme_cencel;
      BrandButton idPopwindowThemeCencel = rootView.findViewById(id);
      if (idPopwindowThemeCencel == null) {
        break missingId;
      }

      id = R.id.id_popwindow_theme_cencel_theme;
      LinearLayout idPopwindowThemeCencelTheme = rootView.findViewById(id);
      if (idPopwindowThemeCencelTheme == null) {
        break missingId;
      }

      id = R.id.id_popwindow_theme_listview;
      ListView idPopwindowThemeListview = rootView.findViewById(id);
      if (idPopwindowThemeListview == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a LinearLayout, matching the getRoot
      // return type.
      return new PopwindowCalendarListThemeBinding((LinearLayout) rootView, idNoDataLayout,
          idPopwindowCount, idPopwindowThemeAdd, idPopwindowThemeCencel,
          idPopwindowThemeCencelTheme, idPopwindowThemeListview);
    }
    // For example, if id_popwindow_theme_add is absent after the first two were found, the message
    // names id/id_popwindow_theme_add and the last three lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
