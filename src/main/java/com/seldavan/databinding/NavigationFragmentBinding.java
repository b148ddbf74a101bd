/*
 * Binds the navigation_fragment layout, whose root is a LinearLayout, into a holder of eight child
 * views: a text view, a checkbox and the layout around it, a button, an image and three plain
 * views. inflate builds the tree and passes it to bind, which checks each id in turn. bind throws
 * on the first id it does not find, so only a complete set reaches the private constructor and
 * every public field is set once and never changes.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandTextView;

public final class NavigationFragmentBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot hands it out for attaching to a
   * fragment or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView aboutService;

  @NonNull
  public final LinearLayout agreeLayout;

  @NonNull
  public final CheckBox agreeService;

  @NonNull
  public final BrandButton idBtn;

  @NonNull
  public final ImageView idContentIv;

  /**
   * Typed only as View, like idCricleRight and idLine, so callers need a cast to use anything
   * beyond basic View methods.
   */
  @NonNull
  public final View idCricleLeft;

  @NonNull
  public final View idCricleRight;

  @NonNull
  public final View idLine;

  private NavigationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView aboutService, @NonNull LinearLayout agreeLayout,
      @NonNull CheckBox agreeService, @NonNull BrandButton idBtn, @NonNull ImageView idContentIv,
      @NonNull View idCricleLeft, @NonNull View idCricleRight, @NonNull View idLine) {
    this.rootView = rootView;
    this.aboutService = aboutService;
    this.agreeLayout = agreeLayout;
    this.agreeService = agreeService;
    this.idBtn = idBtn;
    this.idContentIv = idContentIv;
    this.idCricleLeft = idCricleLeft;
    this.idCricleRight = idCricleRight;
    this.idLine = idLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching; the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root matching layout params while attaching stays a separate step; a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.navigation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the exception below.
    int id;
    missingId: {
      id = R.id.about_service;
      // findViewById searches rootView and all its descendants, so each child may sit at any depth
      // in the layout.
      BrandTextView aboutService = rootView.findViewById(id);
      if (aboutService == null) {
        break missingId;
      }

      id = R.id.agree_layout;
      LinearLayout agreeLayout = rootView.findViewById(id);
      if (agreeLayout == null) {
        break missingId;
      }

      id = R.id.agree_service;
      CheckBox agreeService = rootView.findViewById(id);
      if (agreeService == null) {
        break missingId;
      }

      id = R.id.id_btn;
      BrandButton idBtn = rootView.findViewById(id);
      if (idBtn == null) {
        break missingId;
      }

      id = R.id.id_content_iv;
      ImageView idContentIv = rootView.findViewById(id);
      if (idContentIv == null) {
        break missingId;
      }

      id = R.id.id_cricle_left;
      View idCricleLeft = rootView.findViewById(id);
      if (idCricleLeft == null) {
        break missingId;
      }

      id = R.id.id_cricle_right;
      View idCricleRight = rootView.findViewById(id);
      if (idCricleRight == null) {
        break missingId;
      }

      id = R.id.id_line;
      View idLine = rootView.findViewById(id);
      if (idLine == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeed; the cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new NavigationFragmentBinding((LinearLayout) rootView, aboutService, agreeLayout,
          agreeService, idBtn, idContentIv, idCricleLeft, idCricleRight, idLine);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
