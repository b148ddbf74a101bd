/*
 * Wraps a view tree from R.layout.activity_create_code, or any tree handed to bind, in an object
 * whose final fields hold the root LinearLayout and four descendant views found by ID. Both
 * inflate overloads end in bind, which does every lookup once and either returns a fully filled
 * instance or throws, so no field is ever null. The instance only holds references and does not
 * change the views.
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

public final class ActivityCreateCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idCodeIv;

  @NonNull
  public final LinearLayout idImageLayout;

  @NonNull
  public final BrandTextView idInviteText;

  @NonNull
  public final BrandTextView idUseTranslateText;

  private ActivityCreateCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView idCodeIv,
      @NonNull LinearLayout idImageLayout, @NonNull BrandTextView idInviteText,
      @NonNull BrandTextView idUseTranslateText) {
    this.rootView = rootView;
    this.idCodeIv = idCodeIv;
    this.idImageLayout = idImageLayout;
    this.idInviteText = idInviteText;
    this.idUseTranslateText = idUseTranslateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only lets it build layout params for the
    // root. Attaching is left to addView below, so attachToParent true with a null parent throws
    // NullPointerException at parent.addView.
    View root = inflater.inflate(R.layout.activity_create_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCodeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a break it still
    // holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.id_code_iv;
      ImageView idCodeIv = (ImageView) rootView.findViewById(id);
      if (idCodeIv == null) {
        break missingId;
      }

      id = R.id.id_image_layout;
      LinearLayout idImageLayout = (LinearLayout) rootView.findViewById(id);
      if (idImageLayout == null) {
        break missingId;
      }

      id = R.id.id_invite_text;
      BrandTextView idInviteText = (BrandTextView) rootView.findViewById(id);
      if (idInviteText == null) {
        break missingId;
      }

      id = R.id.id_use_translate_text;
      BrandTextView idUseTranslateText = (BrandTextView) rootView.findViewById(id);
      if (idUseTranslateText == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCreateCodeBinding((LinearLayout) rootView, idCodeIv, idImageLayout,
          idInviteText, idUseTranslateText);
    }
    // For example, if id_image_layout is absent, id still holds R.id.id_image_layout and the
    // message ends with a name of the form package:id/id_image_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
