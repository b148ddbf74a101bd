/*
 * Gives typed access to the ten required child views of the activity_business_edit layout, among
 * them an editable name field, a button and an image. inflate creates the tree and passes its root
 * to bind. bind checks each ID in turn and builds the binding through the private constructor only
 * when every view exists; otherwise it throws, naming the first ID it could not find. The root
 * must be a LinearLayout.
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
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandEditText;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityBusinessEditBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton idBusinessEditDelbtn;

  @NonNull
  public final BrandTextView idBusinessEditMobileno;

  @NonNull
  public final LinearLayout idBusinessEditMobilenoLayout;

  /**
   * Typed as BrandEditText, so the layout must declare this ID with that class or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final BrandEditText idBusinessEditName;

  /**
   * Declared as plain View, so only View members are reachable on it without a cast.
   */
  @NonNull
  public final View idBusinessEditSeperator2Layout;

  @NonNull
  public final BrandTextView idBusinessEditSex;

  @NonNull
  public final LinearLayout idBusinessEditSexLayout;

  @NonNull
  public final ImageView idIsOnbusiness;

  @NonNull
  public final BrandTextView idTitleBasic;

  @NonNull
  public final BrandTextView idTitleIson;

  /**
   * Private, so instances only come from bind, which passes views it has already checked for null.
   */
  private ActivityBusinessEditBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idBusinessEditDelbtn, @NonNull BrandTextView idBusinessEditMobileno,
      @NonNull LinearLayout idBusinessEditMobilenoLayout, @NonNull BrandEditText idBusinessEditName,
      @NonNull View idBusinessEditSeperator2Layout, @NonNull BrandTextView idBusinessEditSex,
      @NonNull LinearLayout idBusinessEditSexLayout, @NonNull ImageView idIsOnbusiness,
      @NonNull BrandTextView idTitleBasic, @NonNull BrandTextView idTitleIson) {
    this.rootView = rootView;
    this.idBusinessEditDelbtn = idBusinessEditDelbtn;
    this.idBusinessEditMobileno = idBusinessEditMobileno;
    this.idBusinessEditMobilenoLayout = idBusinessEditMobilenoLayout;
    this.idBusinessEditName = idBusinessEditName;
    this.idBusinessEditSeperator2Layout = idBusinessEditSeperator2Layout;
    this.idBusinessEditSex = idBusinessEditSex;
    this.idBusinessEditSexLayout = idBusinessEditSexLayout;
    this.idIsOnbusiness = idIsOnbusiness;
    this.idTitleBasic = idTitleBasic;
    this.idTitleIson = idTitleIson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params are generated for it; attachment is requested as
    // false and done manually below, which lets the same root go to bind either way.
    View root = inflater.inflate(R.layout.activity_business_edit, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessEditBinding bind(@NonNull View rootView) {
    // On the first view not found, the block is left with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.id_business_edit_delbtn;
      // A view found under this ID but of another class fails with ClassCastException at the
      // assignment, not with null.
      BrandButton idBusinessEditDelbtn = rootView.findViewById(id);
      if (idBusinessEditDelbtn == null) {
        break missingId;
      }

      id = R.id.id_business_edit_mobileno;
      BrandTextView idBusinessEditMobileno = rootView.findViewById(id);
      if (idBusinessEditMobileno == null) {
        break missingId;
      }

      id = R.id.id_business_edit_mobileno_layout;
      LinearLayout idBusinessEditMobilenoLayout = rootView.findViewById(id);
      if (idBusinessEditMobilenoLayout == null) {
        break missingId;
      }

      id = R.id.id_business_edit_name;
      BrandEditText idBusinessEditName = rootView.findViewById(id);
      if (idBusinessEditName == null) {
        break missingId;
      }

      id = R.id.id_business_edit_seperator_2_layout;
      View idBusinessEditSeperator2Layout = rootView.findViewById(id);
      if (idBusinessEditSeperator2Layout == null) {
        break missingId;
      }

      id = R.id.id_business_edit_sex;
      BrandTextView idBusinessEditSex = rootView.findViewById(id);
      if (idBusinessEditSex == null) {
        break missingId;
      }

      id = R.id.id_business_edit_sex_layout;
      LinearLayout idBusinessEditSexLayout = rootView.findViewById(id);
      if (idBusinessEditSexLayout == null) {
        break missingId;
      }

      id = R.id.id_is_onbusiness;
      ImageView idIsOnbusiness = rootView.findViewById(id);
      if (idIsOnbusiness == null) {
        break missingId;
      }

      id = R.id.id_title_basic;
      BrandTextView idTitleBasic = rootView.findViewById(id);
      if (idTitleBasic == null) {
        break missingId;
      }

      id = R.id.id_title_ison;
      BrandTextView idTitleIson = rootView.findViewById(id);
      if (idTitleIson == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; a root that is not a LinearLayout then fails
      // with ClassCastException.
      return new ActivityBusinessEditBinding((LinearLayout) rootView, idBusinessEditDelbtn,
          idBusinessEditMobileno, idBusinessEditMobilenoLayout, idBusinessEditName,
          idBusinessEditSeperator2Layout, idBusinessEditSex, idBusinessEditSexLayout,
          idIsOnbusiness, idTitleBasic, idTitleIson);
    }
    // Resolved only on failure, so the message ends with the missing entry, for example
    // id/id_business_edit_delbtn when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
