/*
 * Holds typed references to the views of the activity_faqmain layout. Both inflate overloads lead
 * to bind, which finds each required view by id, builds the nested TimeOutBinding from its
 * sub-view and hands everything to the private constructor. Its fields are final, so a binding
 * stays tied to the one view tree it was built from.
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

public final class ActivityFaqmainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView idFaqWebview;

  @NonNull
  public final LinearLayout idLoadeTimelayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TimeOutBinding timeOutBinding;

  private ActivityFaqmainBinding(@NonNull LinearLayout rootView, @NonNull WebView idFaqWebview,
      @NonNull LinearLayout idLoadeTimelayout, @NonNull LinearLayout loadingLayout,
      @NonNull TimeOutBinding timeOutBinding) {
    this.rootView = rootView;
    this.idFaqWebview = idFaqWebview;
    this.idLoadeTimelayout = idLoadeTimelayout;
    this.loadingLayout = loadingLayout;
    this.timeOutBinding = timeOutBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqmainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqmainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching happens in the next step. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_faqmain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqmainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.id_faq_webview;
      WebView idFaqWebview = rootView.findViewById(id);
      if (idFaqWebview == null) {
        break missingId;
      }

      id = R.id.id_loade_timelayout;
      LinearLayout idLoadeTimelayout = rootView.findViewById(id);
      if (idLoadeTimelayout == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.time_out_binding;
      TimeOutBinding timeOutBinding;
      // This id marks the root of an included layout, so it is fetched as a plain View and passed
      // to TimeOutBinding.bind rather than kept as is.
      View timeOutBinding1 = rootView.findViewById(id);
      if (timeOutBinding1 == null) {
        break missingId;
      }
      timeOutBinding = TimeOutBinding.bind(timeOutBinding1);

      // The cast requires the bound root itself to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new ActivityFaqmainBinding((LinearLayout) rootView, idFaqWebview, idLoadeTimelayout,
          loadingLayout, timeOutBinding);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
