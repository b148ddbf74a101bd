/*
 * Binds the activity_contract_select_expire_date layout to eleven typed, final view fields: five
 * ImageViews, five LinearLayouts and one BrandTextView. inflate builds the tree and passes its
 * root to bind. bind resolves every child by ID in a fixed order and then builds the instance
 * through the private constructor, or throws naming the first ID it could not find. Once built,
 * the fields never change, so a caller that inflates again must use the new binding's fields, not
 * the old ones.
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

public final class ActivityContractSelectExpireDateBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value of getRoot; bind casts the view it was given to this
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idExpireDateImg12;

  @NonNull
  public final ImageView idExpireDateImg24;

  @NonNull
  public final ImageView idExpireDateImg36;

  @NonNull
  public final ImageView idExpireDateImg48;

  @NonNull
  public final ImageView idExpireDateImgOther;

  @NonNull
  public final LinearLayout idExpireDateLayout12;

  @NonNull
  public final LinearLayout idExpireDateLayout24;

  @NonNull
  public final LinearLayout idExpireDateLayout36;

  @NonNull
  public final LinearLayout idExpireDateLayout48;

  @NonNull
  public final LinearLayout idExpireDateLayoutOther;

  @NonNull
  public final BrandTextView idExpireDateTv;

  /**
   * Reachable only from bind, after every argument has been found non-null, so each public field
   * is guaranteed set.
   */
  private ActivityContractSelectExpireDateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idExpireDateImg12, @NonNull ImageView idExpireDateImg24,
      @NonNull ImageView idExpireDateImg36, @NonNull ImageView idExpireDateImg48,
      @NonNull ImageView idExpireDateImgOther, @NonNull LinearLayout idExpireDateLayout12,
      @NonNull LinearLayout idExpireDateLayout24, @NonNull LinearLayout idExpireDateLayout36,
      @NonNull LinearLayout idExpireDateLayout48, @NonNull LinearLayout idExpireDateLayoutOther,
      @NonNull BrandTextView idExpireDateTv) {
    this.rootView = rootView;
    this.idExpireDateImg12 = idExpireDateImg12;
    this.idExpireDateImg24 = idExpireDateImg24;
    this.idExpireDateImg36 = idExpireDateImg36;
    this.idExpireDateImg48 = idExpireDateImg48;
    this.idExpireDateImgOther = idExpireDateImgOther;
    this.idExpireDateLayout12 = idExpireDateLayout12;
    this.idExpireDateLayout24 = idExpireDateLayout24;
    this.idExpireDateLayout36 = idExpireDateLayout36;
    this.idExpireDateLayout48 = idExpireDateLayout48;
    this.idExpireDateLayoutOther = idExpireDateLayoutOther;
    this.idExpireDateTv = idExpireDateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractSelectExpireDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent-derived layout params; the caller adds it to a
    // container or sets it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractSelectExpireDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so attaching happens only through the explicit addView
    // below, after inflation; a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_contract_select_expire_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractSelectExpireDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eleven lookups run in declaration order, images first, then layouts, then the text view.
    // findViewById searches the root and all of its descendants, so a view may sit at any depth,
    // and with duplicate IDs the first match found is bound. If, say, the first four images
    // resolve but id_expire_date_img_other does not, id is left at that ID and control jumps past
    // the return.
    missingId: {
      id = R.id.id_expire_date_img_12;
      ImageView idExpireDateImg12 = rootView.findViewById(id);
      if (idExpireDateImg12 == null) {
        break missingId;
      }

      id = R.id.id_expire_date_img_24;
      ImageView idExpireDateImg24 = rootView.findViewById(id);
      if (idExpireDateImg24 == null) {
        break missingId;
      }

      id = R.id.id_expire_date_img_36;
      ImageView idExpireDateImg36 = rootView.findViewById(id);
      if (idExpireDateImg36 == null) {
        break missingId;
      }

      id = R.id.id_expire_date_img_48;
      ImageView idExpireDateImg48 = rootView.findViewById(id);
      if (idExpireDateImg48 == null) {
        break missingId;
      }

      id = R.id.id_expire_date_img_other;
      ImageView idExpireDateImgOther = rootView.findViewById(id);
      if (idExpireDateImgOther == null) {
        break missingId;
      }

      id = R.id.id_expire_date_layout_12;
      LinearLayout idExpireDateLayout12 = rootView.findViewById(id);
      if (idExpireDateLayout12 == null) {
        break missingId;
      }

      id = R.id.id_expire_date_layout_24;
      LinearLayout idExpireDateLayout24 = rootView.findViewById(id);
      if (idExpireDateLayout24 == null) {
        break missingId;
      }

      id = R.id.id_expire_date_layout_36;
      LinearLayout idExpireDateLayout36 = rootView.findViewById(id);
      if (idExpireDateLayout36 == null) {
        break missingId;
      }

      id = R.id.id_expire_date_layout_48;
      LinearLayout idExpireDateLayout48 = rootView.findViewById(id);
      if (idExpireDateLayout48 == null) {
        break missingId;
      }

      id = R.id.id_expire_date_layout_other;
      LinearLayout idExpireDateLayoutOther = rootView.findViewById(id);
      if (idExpireDateLayoutOther == null) {
        break missingId;
      }

      id = R.id.id_expire_date_tv;
      BrandTextView idExpireDateTv = rootView.findViewById(id);
      if (idExpireDateTv == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the tree bind was given does not start with
      // a LinearLayout.
      return new ActivityContractSelectExpireDateBinding((LinearLayout) rootView, idExpireDateImg12,
          idExpireDateImg24, idExpireDateImg36, idExpireDateImg48, idExpireDateImgOther,
          idExpireDateLayout12, idExpireDateLayout24, idExpireDateLayout36, idExpireDateLayout48,
          idExpireDateLayoutOther, idExpireDateTv);
    }
    // Resolves the ID left in id to its resource name so the thrown message identifies the view,
    // not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
