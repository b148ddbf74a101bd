/*
 * Binds the activity_adjust_class_history layout, which needs one child, id_container, under a
 * LinearLayout root. inflate creates the tree and calls bind, and bind returns a holder of the
 * root and that child or throws if the child is absent.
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

public final class ActivityAdjustClassHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idContainer;

  private ActivityAdjustClassHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idContainer) {
    this.rootView = rootView;
    this.idContainer = idContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdjustClassHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; use the three-argument form to get layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdjustClassHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. addView attaches it only when asked, and
    // that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_adjust_class_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdjustClassHistoryBinding bind(@NonNull View rootView) {
    // With one required view, a plain if check is enough and no labelled block is needed. A
    // missing id_container throws at once, with its resource name in the message.
    int id = R.id.id_container;
    LinearLayout idContainer = rootView.findViewById(id);
    if (idContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a LinearLayout. findViewById also checks the view it is
    // called on, so if the root itself carries id_container, idContainer is the root.
    return new ActivityAdjustClassHistoryBinding((LinearLayout) rootView, idContainer);
  }
}
