/*
 * Wraps the activity_follow_list layout: a LinearLayout root containing an included layout bound
 * through DeleteTopTipLayoutBinding, an ImageView, a ListView and a FrameLayout. inflate builds
 * the tree and calls bind, which checks each id in order and throws, naming the first one not
 * found.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;

public final class ActivityFollowListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeleteTopTipLayoutBinding delTipBinding;

  @NonNull
  public final ImageView idAddFollowImage;

  @NonNull
  public final ListView idFollowListview;

  @NonNull
  public final FrameLayout idNoFollowDataTip;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private ActivityFollowListBinding(@NonNull LinearLayout rootView,
      @NonNull DeleteTopTipLayoutBinding delTipBinding, @NonNull ImageView idAddFollowImage,
      @NonNull ListView idFollowListview, @NonNull FrameLayout idNoFollowDataTip) {
    this.rootView = rootView;
    this.delTipBinding = delTipBinding;
    this.idAddFollowImage = idAddFollowImage;
    this.idFollowListview = idFollowListview;
    this.idNoFollowDataTip = idNoFollowDataTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_follow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The include is checked first, so its nested binding is built before the other three views
      // are looked up. If a later id is missing, that nested binding is thrown away.
      id = R.id.del_tip_binding;
      View delTipBinding = rootView.findViewById(id);
      if (delTipBinding == null) {
        break missingId;
      }
      DeleteTopTipLayoutBinding binding_delTipBinding = DeleteTopTipLayoutBinding.bind(delTipBinding);

      id = R.id.id_add_follow_image;
      ImageView idAddFollowImage = rootView.findViewById(id);
      if (idAddFollowImage == null) {
        break missingId;
      }

      id = R.id.id_follow_listview;
      ListView idFollowListview = rootView.findViewById(id);
      if (idFollowListview == null) {
        break missingId;
      }

      id = R.id.id_no_follow_data_tip;
      FrameLayout idNoFollowDataTip = rootView.findViewById(id);
      if (idNoFollowDataTip == null) {
        break missingId;
      }

      // Cast to LinearLayout only after all lookups pass; a root of another type throws
      // ClassCastException here.
      return new ActivityFollowListBinding((LinearLayout) rootView, binding_delTipBinding,
          idAddFollowImage, idFollowListview, idNoFollowDataTip);
    }
    // Turns the id into its package:id/entry name for the message, and the throw ensures no partly
    // filled binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
