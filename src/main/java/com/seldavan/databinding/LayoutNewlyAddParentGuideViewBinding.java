/*
 * Wraps a layout_newly_add_parent_guide_view tree in an object holding its LinearLayout root and
 * four descendants: an ImageView, a BrandTextView and two LinearLayout containers. Calls flow from
 * either inflate overload into bind, which finds every descendant by ID and only then calls the
 * private constructor. A tree missing any of the four IDs makes bind throw before an instance
 * exists, so callers can use the public fields without null checks. Instances hold no state beyond
 * these final references.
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

public final class LayoutNewlyAddParentGuideViewBinding implements ViewBinding {
  /**
   * Distinct from the two LinearLayout child fields; this is the top of the tree and comes back
   * from getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idNewlyAddParentGuideViewArrow;

  /**
   * A LinearLayout container, so it is handled through the LinearLayout API rather than as a
   * button widget.
   */
  @NonNull
  public final LinearLayout idNewlyAddParentGuideViewBtn;

  @NonNull
  public final BrandTextView idNewlyAddParentGuideViewHint;

  @NonNull
  public final LinearLayout idNewlyAddParentGuideViewLeftShadow;

  /**
   * Reachable only from bind, which has already null-checked all four children.
   */
  private LayoutNewlyAddParentGuideViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idNewlyAddParentGuideViewArrow,
      @NonNull LinearLayout idNewlyAddParentGuideViewBtn,
      @NonNull BrandTextView idNewlyAddParentGuideViewHint,
      @NonNull LinearLayout idNewlyAddParentGuideViewLeftShadow) {
    this.rootView = rootView;
    this.idNewlyAddParentGuideViewArrow = idNewlyAddParentGuideViewArrow;
    this.idNewlyAddParentGuideViewBtn = idNewlyAddParentGuideViewBtn;
    this.idNewlyAddParentGuideViewHint = idNewlyAddParentGuideViewHint;
    this.idNewlyAddParentGuideViewLeftShadow = idNewlyAddParentGuideViewLeftShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewlyAddParentGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachment off; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewlyAddParentGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument here lets the root's layout attributes be read against it, while
    // attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_newly_add_parent_guide_view, parent, false);
    // A null parent with this flag set fails inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewlyAddParentGuideViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is written into id just before its lookup, so a break always leaves id on the lookup
    // that came back null. For example, if only the left-shadow view is missing, three lookups
    // succeed and the error names id_newly_add_parent_guide_view_left_shadow.
    missingId: {
      id = R.id.id_newly_add_parent_guide_view_arrow;
      ImageView idNewlyAddParentGuideViewArrow = rootView.findViewById(id);
      if (idNewlyAddParentGuideViewArrow == null) {
        break missingId;
      }

      id = R.id.id_newly_add_parent_guide_view_btn;
      // The target type makes findViewById return a LinearLayout here. A different view class
      // under this ID throws ClassCastException instead of taking the null path.
      LinearLayout idNewlyAddParentGuideViewBtn = rootView.findViewById(id);
      if (idNewlyAddParentGuideViewBtn == null) {
        break missingId;
      }

      id = R.id.id_newly_add_parent_guide_view_hint;
      BrandTextView idNewlyAddParentGuideViewHint = rootView.findViewById(id);
      if (idNewlyAddParentGuideViewHint == null) {
        break missingId;
      }

      id = R.id.id_newly_add_parent_guide_view_left_shadow;
      LinearLayout idNewlyAddParentGuideViewLeftShadow = rootView.findViewById(id);
      if (idNewlyAddParentGuideViewLeftShadow == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's top view is not a LinearLayout.
      return new LayoutNewlyAddParentGuideViewBinding((LinearLayout) rootView,
          idNewlyAddParentGuideViewArrow, idNewlyAddParentGuideViewBtn,
          idNewlyAddParentGuideViewHint, idNewlyAddParentGuideViewLeftShadow);
    }
    // Only reached via break; the resource name of the failing ID is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
