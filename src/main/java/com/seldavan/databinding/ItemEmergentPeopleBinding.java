/*
 * Wraps the item_emergent_people layout in an object holding its seven child views as public final
 * fields, with the root LinearLayout available from getRoot. inflate creates the view tree and
 * hands it to bind, which finds each child by ID under the root and constructs the binding only
 * when all seven are present.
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

public final class ItemEmergentPeopleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idContactLayout;

  @NonNull
  public final BrandTextView idEmerfentPeopleName;

  @NonNull
  public final BrandTextView idEmerfentPeopleRelation;

  @NonNull
  public final View idLine;

  @NonNull
  public final LinearLayout idPhoneCallLayout;

  @NonNull
  public final ImageView idPhoneIv;

  @NonNull
  public final BrandTextView idPhoneNum;

  /**
   * Only bind calls this, after checking each argument is non-null, so the fields never hold null.
   */
  private ItemEmergentPeopleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idContactLayout, @NonNull BrandTextView idEmerfentPeopleName,
      @NonNull BrandTextView idEmerfentPeopleRelation, @NonNull View idLine,
      @NonNull LinearLayout idPhoneCallLayout, @NonNull ImageView idPhoneIv,
      @NonNull BrandTextView idPhoneNum) {
    this.rootView = rootView;
    this.idContactLayout = idContactLayout;
    this.idEmerfentPeopleName = idEmerfentPeopleName;
    this.idEmerfentPeopleRelation = idEmerfentPeopleRelation;
    this.idLine = idLine;
    this.idPhoneCallLayout = idPhoneCallLayout;
    this.idPhoneIv = idPhoneIv;
    this.idPhoneNum = idPhoneNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmergentPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent: the root is inflated without layout params from any
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmergentPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root even though attachToRoot is
    // false; the separate addView call then attaches it, and throws NullPointerException if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_emergent_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmergentPeopleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // findViewById searches rootView and its descendants; a null result jumps past the return with
    // id still set to the failing lookup, e.g. a layout lacking id_line breaks out at that step
    // having already found the three views before it.
    missingId: {
      id = R.id.id_contact_layout;
      LinearLayout idContactLayout = (LinearLayout) rootView.findViewById(id);
      if (idContactLayout == null) {
        break missingId;
      }

      id = R.id.id_emerfent_people_name;
      BrandTextView idEmerfentPeopleName = (BrandTextView) rootView.findViewById(id);
      if (idEmerfentPeopleName == null) {
        break missingId;
      }

      id = R.id.id_emerfent_people_relation;
      BrandTextView idEmerfentPeopleRelation = (BrandTextView) rootView.findViewById(id);
      if (idEmerfentPeopleRelation == null) {
        break missingId;
      }

      id = R.id.id_line;
      View idLine = rootView.findViewById(id);
      if (idLine == null) {
        break missingId;
      }

      id = R.id.id_phone_call_layout;
      LinearLayout idPhoneCallLayout = (LinearLayout) rootView.findViewById(id);
      if (idPhoneCallLayout == null) {
        break missingId;
      }

      id = R.id.id_phone_iv;
      ImageView idPhoneIv = (ImageView) rootView.findViewById(id);
      if (idPhoneIv == null) {
        break missingId;
      }

      id = R.id.id_phone_num;
      BrandTextView idPhoneNum = (BrandTextView) rootView.findViewById(id);
      if (idPhoneNum == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a LinearLayout; a different root class,
      // or a child whose class differs from its cast above, ends in ClassCastException rather than
      // the missing-view message.
      return new ItemEmergentPeopleBinding((LinearLayout) rootView, idContactLayout,
          idEmerfentPeopleName, idEmerfentPeopleRelation, idLine, idPhoneCallLayout, idPhoneIv,
          idPhoneNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
