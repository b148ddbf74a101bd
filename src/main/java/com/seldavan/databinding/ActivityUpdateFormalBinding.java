/*
 * Gives typed access to four views of R.layout.activity_update_formal, one of them a WebView and
 * one wrapped as a nested TimeOutBinding. Either inflate overload hands the inflated root to bind.
 * bind finds each id under that root and stops at the first missing one with an exception naming
 * it; otherwise it builds the object through the private constructor.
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

public final class ActivityUpdateFormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idLoadeTimelayout;

  @NonNull
  public final WebView idUpdateFormalWebview;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TimeOutBinding timeOutBinding;

  private ActivityUpdateFormalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idLoadeTimelayout, @NonNull WebView idUpdateFormalWebview,
      @NonNull LinearLayout loadingLayout, @NonNull TimeOutBinding timeOutBinding) {
    this.rootView = rootView;
    this.idLoadeTimelayout = idLoadeTimelayout;
    this.idUpdateFormalWebview = idUpdateFormalWebview;
    this.loadingLayout = loadingLayout;
    this.timeOutBinding = timeOutBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateFormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateFormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false lets the inflater give the root layout params from
    // the parent, yet still return the root itself for bind; attaching is done by addView.
    View root = inflater.inflate(R.layout.activity_update_formal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateFormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block leaves id set to the id that was not found, which the code after the
    // block reports.
    missingId: {
      id = R.id.id_loade_timelayout;
      LinearLayout idLoadeTimelayout = rootView.findViewById(id);
      if (idLoadeTimelayout == null) {
        break missingId;
      }

      id = R.id.id_update_formal_webview;
      // The found view is assigned to WebView here, so a view with this id of another type throws
      // ClassCastException at this line.
      WebView idUpdateFormalWebview = rootView.findViewById(id);
      if (idUpdateFormalWebview == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.time_out_binding;
      View timeOutBinding = rootView.findViewById(id);
      if (timeOutBinding == null) {
        break missingId;
      }
      // Only the nested binding made from the found view is kept; the raw view itself is not
      // stored in a field.
      TimeOutBinding binding_timeOutBinding = TimeOutBinding.bind(timeOutBinding);

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityUpdateFormalBinding((LinearLayout) rootView, idLoadeTimelayout,
          idUpdateFormalWebview, loadingLayout, binding_timeOutBinding);
    }
    // For example, if id_update_formal_webview is absent, the break comes at the second check and
    // the message names that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
