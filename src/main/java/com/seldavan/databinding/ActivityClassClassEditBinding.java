/*
 * Wraps the view tree inflated from R.layout.activity_class_class_edit so callers reach eight of
 * its child views through final fields instead of repeated lookups. Either inflate overload
 * inflates the layout and hands its root to bind. bind looks up each child id in a fixed order and
 * calls the private constructor only once all are found, so no instance exists with a null field.
 * The root itself is private and is returned through getRoot.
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

public final class ActivityClassClassEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idClassAddThemeView;

  @NonNull
  public final BrandButton idClassClassDelButton;

  @NonNull
  public final BrandTextView idClassClassEditAge;

  @NonNull
  public final LinearLayout idClassClassEditAgeLayout;

  @NonNull
  public final BrandEditText idClassClassEditClassname;

  @NonNull
  public final LinearLayout idClassClassSequenceLayout;

  @NonNull
  public final BrandTextView idClassClassSequenceTextview;

  /**
   * The name follows the layout id id_show_balck_bg as written, and its declared type is plain
   * View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View idShowBalckBg;

  private ActivityClassClassEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idClassAddThemeView, @NonNull BrandButton idClassClassDelButton,
      @NonNull BrandTextView idClassClassEditAge,
      @NonNull LinearLayout idClassClassEditAgeLayout,
      @NonNull BrandEditText idClassClassEditClassname,
      @NonNull LinearLayout idClassClassSequenceLayout,
      @NonNull BrandTextView idClassClassSequenceTextview, @NonNull View idShowBalckBg) {
    this.rootView = rootView;
    this.idClassAddThemeView = idClassAddThemeView;
    this.idClassClassDelButton = idClassClassDelButton;
    this.idClassClassEditAge = idClassClassEditAge;
    this.idClassClassEditAgeLayout = idClassClassEditAgeLayout;
    this.idClassClassEditClassname = idClassClassEditClassname;
    this.idClassClassSequenceLayout = idClassClassSequenceLayout;
    this.idClassClassSequenceTextview = idClassClassSequenceTextview;
    this.idShowBalckBg = idShowBalckBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassClassEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view stays detached, and the layout_ attributes on the
    // layout's root element are not turned into layout params at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassClassEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. The parent is still given so
    // the inflater can build matching layout params. With true, inflate would return the parent,
    // and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.activity_class_class_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassClassEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Views are looked up in this order, so if several are missing, only the first, starting with
    // id_class_add_theme_view, is reported.
    missingId: {
      id = R.id.id_class_add_theme_view;
      LinearLayout idClassAddThemeView = rootView.findViewById(id);
      if (idClassAddThemeView == null) {
        break missingId;
      }

      id = R.id.id_class_class_del_button;
      BrandButton idClassClassDelButton = rootView.findViewById(id);
      if (idClassClassDelButton == null) {
        break missingId;
      }

      id = R.id.id_class_class_edit_age;
      BrandTextView idClassClassEditAge = rootView.findViewById(id);
      if (idClassClassEditAge == null) {
        break missingId;
      }

      id = R.id.id_class_class_edit_age_layout;
      LinearLayout idClassClassEditAgeLayout = rootView.findViewById(id);
      if (idClassClassEditAgeLayout == null) {
        break missingId;
      }

      id = R.id.id_class_class_edit_classname;
      BrandEditText idClassClassEditClassname = rootView.findViewById(id);
      if (idClassClassEditClassname == null) {
        break missingId;
      }

      id = R.id.id_class_class_sequence_layout;
      LinearLayout idClassClassSequenceLayout = rootView.findViewById(id);
      if (idClassClassSequenceLayout == null) {
        break missingId;
      }

      id = R.id.id_class_class_sequence_textview;
      BrandTextView idClassClassSequenceTextview = rootView.findViewById(id);
      if (idClassClassSequenceTextview == null) {
        break missingId;
      }

      id = R.id.id_show_balck_bg;
      View idShowBalckBg = rootView.findViewById(id);
      if (idShowBalckBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, for
      // instance the root of a different layout.
      return new ActivityClassClassEditBinding((LinearLayout) rootView, idClassAddThemeView,
          idClassClassDelButton, idClassClassEditAge, idClassClassEditAgeLayout,
          idClassClassEditClassname, idClassClassSequenceLayout, idClassClassSequenceTextview,
          idShowBalckBg);
    }
    // getResourceName gives the package:type/entry form, so a missing age label yields a message
    // ending in :id/id_class_class_edit_age.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
