/*
 * Binds the item_had_custom layout: four text views plus the root LinearLayout. The root is
 * exposed twice, once through getRoot and once as idItemLayout. inflate produces the tree, and
 * bind resolves the four text views by ID before building the instance. A missing text view throws
 * a NullPointerException naming its ID.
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
import com.seldavan.util.component.textview.BrandTextView;

public final class ItemHadCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idHadCustomCreateTimeTv;

  @NonNull
  public final BrandTextView idHadCustomStatusTv;

  @NonNull
  public final BrandTextView idHadCustomStudentTv;

  @NonNull
  public final BrandTextView idHadCustomTv;

  /**
   * The same object that getRoot returns, because bind takes it from the root itself rather than
   * looking it up.
   */
  @NonNull
  public final LinearLayout idItemLayout;

  private ItemHadCustomBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idHadCustomCreateTimeTv, @NonNull BrandTextView idHadCustomStatusTv,
      @NonNull BrandTextView idHadCustomStudentTv, @NonNull BrandTextView idHadCustomTv,
      @NonNull LinearLayout idItemLayout) {
    this.rootView = rootView;
    this.idHadCustomCreateTimeTv = idHadCustomCreateTimeTv;
    this.idHadCustomStatusTv = idHadCustomStatusTv;
    this.idHadCustomStudentTv = idHadCustomStudentTv;
    this.idHadCustomTv = idHadCustomTv;
    this.idItemLayout = idItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHadCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHadCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent, if given, contributes layout params only. attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_had_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHadCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four text-view lookups share one exit: any null breaks out with id set to that view's
    // ID, so only the first missing one is reported.
    missingId: {
      id = R.id.id_had_custom_create_time_tv;
      BrandTextView idHadCustomCreateTimeTv = rootView.findViewById(id);
      if (idHadCustomCreateTimeTv == null) {
        break missingId;
      }

      id = R.id.id_had_custom_status_tv;
      BrandTextView idHadCustomStatusTv = rootView.findViewById(id);
      if (idHadCustomStatusTv == null) {
        break missingId;
      }

      id = R.id.id_had_custom_student_tv;
      BrandTextView idHadCustomStudentTv = rootView.findViewById(id);
      if (idHadCustomStudentTv == null) {
        break missingId;
      }

      id = R.id.id_had_custom_tv;
      BrandTextView idHadCustomTv = rootView.findViewById(id);
      if (idHadCustomTv == null) {
        break missingId;
      }

      // No lookup happens here, so this view can never cause the missing-ID error. If the root is
      // not a LinearLayout, this cast throws a ClassCastException before the constructor runs.
      LinearLayout idItemLayout = (LinearLayout) rootView;

      return new ItemHadCustomBinding((LinearLayout) rootView, idHadCustomCreateTimeTv,
          idHadCustomStatusTv, idHadCustomStudentTv, idHadCustomTv, idItemLayout);
    }
    // Example: if id_had_custom_status_tv is absent, the create-time lookup has already passed and
    // the message names the status view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
