/*
 * Gives typed access to the single WebView of the activity_service_rules_activiy layout. inflate
 * builds the tree and passes it to bind, which finds the WebView by id and stores it with the
 * LinearLayout root, or throws naming the missing id.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;

public final class ActivityServiceRulesActiviyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView idServiceRulesWebview;

  private ActivityServiceRulesActiviyBinding(@NonNull LinearLayout rootView,
      @NonNull WebView idServiceRulesWebview) {
    this.rootView = rootView;
    this.idServiceRulesWebview = idServiceRulesWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceRulesActiviyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceRulesActiviyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root bind expects; any
    // attachment happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_service_rules_activiy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceRulesActiviyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.id_service_rules_webview;
      WebView idServiceRulesWebview = rootView.findViewById(id);
      if (idServiceRulesWebview == null) {
        break missingId;
      }

      // The root of the bound tree must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityServiceRulesActiviyBinding((LinearLayout) rootView, idServiceRulesWebview);
    }
    // Only reached when the WebView lookup returned null, so id still holds
    // id_service_rules_webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
