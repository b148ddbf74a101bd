/*
 * Binds the views of the activity_about_seldavan layout to typed fields so callers need not look
 * them up by id. Either inflate overload builds the view tree and hands it to bind, or bind is
 * called on a tree that already exists. bind resolves three required child ids and then builds an
 * immutable holder whose getRoot returns the LinearLayout root.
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

public final class ActivityAboutSeldavanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView aboutService;

  @NonNull
  public final ImageView idLogo;

  @NonNull
  public final BrandTextView tvVersion;

  private ActivityAboutSeldavanBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView aboutService, @NonNull ImageView idLogo,
      @NonNull BrandTextView tvVersion) {
    this.rootView = rootView;
    this.aboutService = aboutService;
    this.idLogo = idLogo;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutSeldavanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutSeldavanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always passed as false, so the inflater uses parent only for layout
    // parameters. Attaching happens through the addView below, which means attachToParent true
    // with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_about_seldavan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutSeldavanBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break leaves it naming the first missing view. For
    // example, if about_service is found but id_logo is not, the message names id_logo and
    // tv_version is never checked.
    missingId: {
      id = R.id.about_service;
      BrandTextView aboutService = rootView.findViewById(id);
      if (aboutService == null) {
        break missingId;
      }

      id = R.id.id_logo;
      ImageView idLogo = rootView.findViewById(id);
      if (idLogo == null) {
        break missingId;
      }

      id = R.id.tv_version;
      BrandTextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type throws
      // ClassCastException, even after all three children were found.
      return new ActivityAboutSeldavanBinding((LinearLayout) rootView, aboutService, idLogo,
          tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
