/*
 * Holds typed references to the views of the activity_pin_mgmt_invite_image layout, whose root is
 * a ConstraintLayout. The inflate overloads inflate that layout and pass it to bind. bind looks up
 * nine child views by id in a fixed order, takes the root itself as the constraintLayout field,
 * and builds the instance through the private constructor. The first id whose lookup returns null
 * makes bind throw instead.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityPinMgmtInviteImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandTextView bName;

  /**
   * Same object as getRoot(): bind assigns the cast root here instead of searching by id, so this
   * field cannot be reported missing.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final BrandTextView dealPrice;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final BrandTextView name;

  @NonNull
  public final BrandTextView originalPrice;

  @NonNull
  public final ImageView qrcodeImage;

  /**
   * Found by its own id, unlike constraintLayout, which is the root taken directly.
   */
  @NonNull
  public final ConstraintLayout snapshotView;

  @NonNull
  public final BrandTextView studentLimit;

  @NonNull
  public final BrandTextView textView8;

  private ActivityPinMgmtInviteImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandTextView bName, @NonNull ConstraintLayout constraintLayout,
      @NonNull BrandTextView dealPrice, @NonNull ImageView mainImage, @NonNull BrandTextView name,
      @NonNull BrandTextView originalPrice, @NonNull ImageView qrcodeImage,
      @NonNull ConstraintLayout snapshotView, @NonNull BrandTextView studentLimit,
      @NonNull BrandTextView textView8) {
    this.rootView = rootView;
    this.bName = bName;
    this.constraintLayout = constraintLayout;
    this.dealPrice = dealPrice;
    this.mainImage = mainImage;
    this.name = name;
    this.originalPrice = originalPrice;
    this.qrcodeImage = qrcodeImage;
    this.snapshotView = snapshotView;
    this.studentLimit = studentLimit;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinMgmtInviteImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinMgmtInviteImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root; when attachToParent is true it is
    // added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_pin_mgmt_invite_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinMgmtInviteImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is absent.
    int id;
    missingId: {
      id = R.id.b_name;
      BrandTextView bName = (BrandTextView) rootView.findViewById(id);
      if (bName == null) {
        break missingId;
      }

      // There is no lookup or null check here, because the root is this view; the cast fails with
      // ClassCastException only if the root has another class.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.deal_price;
      BrandTextView dealPrice = (BrandTextView) rootView.findViewById(id);
      if (dealPrice == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageView mainImage = (ImageView) rootView.findViewById(id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.name;
      BrandTextView name = (BrandTextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.original_price;
      BrandTextView originalPrice = (BrandTextView) rootView.findViewById(id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.qrcode_image;
      ImageView qrcodeImage = (ImageView) rootView.findViewById(id);
      if (qrcodeImage == null) {
        break missingId;
      }

      id = R.id.snapshot_view;
      ConstraintLayout snapshotView = (ConstraintLayout) rootView.findViewById(id);
      if (snapshotView == null) {
        break missingId;
      }

      id = R.id.student_limit;
      BrandTextView studentLimit = (BrandTextView) rootView.findViewById(id);
      if (studentLimit == null) {
        break missingId;
      }

      id = R.id.textView8;
      BrandTextView textView8 = (BrandTextView) rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      // Reached once all nine lookups succeed; the second cast of rootView yields the same object
      // already stored in constraintLayout.
      return new ActivityPinMgmtInviteImageBinding((ConstraintLayout) rootView, bName,
          constraintLayout, dealPrice, mainImage, name, originalPrice, qrcodeImage, snapshotView,
          studentLimit, textView8);
    }
    // Example: a tree where the first five lookups pass but qrcode_image is absent breaks with id
    // set to that resource, and its full name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
