/*
 * Binds the activity_channel_detail layout, exposing a BrandButton and a BrandEditText found under
 * its LinearLayout root. Control runs from either inflate overload into bind, or straight into
 * bind for an existing tree. bind resolves the two IDs in turn and throws a NullPointerException
 * with the missing ID's resource name if one is absent.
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
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandEditText;

public final class ActivityChannelDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton idChannelTypeDel;

  @NonNull
  public final BrandEditText idChannelTypeModiEdit;

  /**
   * Only bind calls this constructor, and only after confirming that each view argument is
   * non-null.
   */
  private ActivityChannelDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idChannelTypeDel, @NonNull BrandEditText idChannelTypeModiEdit) {
    this.rootView = rootView;
    this.idChannelTypeDel = idChannelTypeDel;
    this.idChannelTypeModiEdit = idChannelTypeModiEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; it is honoured by the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_channel_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.id_channel_type_del;
      BrandButton idChannelTypeDel = rootView.findViewById(id);
      if (idChannelTypeDel == null) {
        break missingId;
      }

      id = R.id.id_channel_type_modi_edit;
      BrandEditText idChannelTypeModiEdit = rootView.findViewById(id);
      if (idChannelTypeModiEdit == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind must receive the LinearLayout at the top
      // of this layout, not one of its children.
      return new ActivityChannelDetailBinding((LinearLayout) rootView, idChannelTypeDel,
          idChannelTypeModiEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
