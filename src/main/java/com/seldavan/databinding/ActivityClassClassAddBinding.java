/*
 * Binds the activity_class_class_add layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up eight required children: layouts, text views, an edit
 * text, and idShowBalckBg, which is held as a plain View. The first id that resolves to null makes
 * bind throw a NullPointerException naming that id, so every field of a returned instance is
 * non-null.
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
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityClassClassAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idClassAddInfoView;

  @NonNull
  public final LinearLayout idClassAddThemeView;

  @NonNull
  public final BrandTextView idClassClassAddAge;

  @NonNull
  public final LinearLayout idClassClassAddAgeLayout;

  @NonNull
  public final BrandEditText idClassClassAddClassname;

  @NonNull
  public final LinearLayout idClassClassSequenceLayout;

  @NonNull
  public final BrandTextView idClassClassSequenceTextview;

  /**
   * Typed only as View, so the layout may use any view class under this id, and callers get no
   * subclass methods through this field.
   */
  @NonNull
  public final View idShowBalckBg;

  /**
   * Private. bind calls it only after all eight lookups have succeeded.
   */
  private ActivityClassClassAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idClassAddInfoView, @NonNull LinearLayout idClassAddThemeView,
      @NonNull BrandTextView idClassClassAddAge, @NonNull LinearLayout idClassClassAddAgeLayout,
      @NonNull BrandEditText idClassClassAddClassname,
      @NonNull LinearLayout idClassClassSequenceLayout,
      @NonNull BrandTextView idClassClassSequenceTextview, @NonNull View idShowBalckBg) {
    this.rootView = rootView;
    this.idClassAddInfoView = idClassAddInfoView;
    this.idClassAddThemeView = idClassAddThemeView;
    this.idClassClassAddAge = idClassClassAddAge;
    this.idClassClassAddAgeLayout = idClassClassAddAgeLayout;
    this.idClassClassAddClassname = idClassClassAddClassname;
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
  public static ActivityClassClassAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller receives a detached root to place in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassClassAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root. A non-null parent still
    // supplies the root's layout params, and attaching happens below only when requested.
    View root = inflater.inflate(R.layout.activity_class_class_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassClassAddBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one shared failure path. Each step assigns id before
    // searching, so after a break id names the view that was missing.
    missingId: {
      id = R.id.id_class_add_info_view;
      LinearLayout idClassAddInfoView = rootView.findViewById(id);
      if (idClassAddInfoView == null) {
        break missingId;
      }

      id = R.id.id_class_add_theme_view;
      LinearLayout idClassAddThemeView = rootView.findViewById(id);
      if (idClassAddThemeView == null) {
        break missingId;
      }

      id = R.id.id_class_class_add_age;
      BrandTextView idClassClassAddAge = rootView.findViewById(id);
      if (idClassClassAddAge == null) {
        break missingId;
      }

      id = R.id.id_class_class_add_age_layout;
      LinearLayout idClassClassAddAgeLayout = rootView.findViewById(id);
      if (idClassClassAddAgeLayout == null) {
        break missingId;
      }

      // The class name field is looked up by type BrandEditText, so a view of another type under
      // this id is not caught by the null check below.
      id = R.id.id_class_class_add_classname;
      BrandEditText idClassClassAddClassname = rootView.findViewById(id);
      if (idClassClassAddClassname == null) {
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

      // Looked up last. If every other view is present and this one is absent, the message names
      // id_show_balck_bg.
      id = R.id.id_show_balck_bg;
      View idShowBalckBg = rootView.findViewById(id);
      if (idShowBalckBg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout unchecked, so a different root type throws
      // ClassCastException here once all lookups have passed.
      return new ActivityClassClassAddBinding((LinearLayout) rootView, idClassAddInfoView,
          idClassAddThemeView, idClassClassAddAge, idClassClassAddAgeLayout,
          idClassClassAddClassname, idClassClassSequenceLayout, idClassClassSequenceTextview,
          idShowBalckBg);
    }
    // Reached only by a break, when id holds the first missing view in lookup order. The
    // unresolved id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
