/*
 * Wraps the item_calender_class_detail row, holding typed references to its two status text views,
 * a name text view and a type image view under a LinearLayout root. inflate builds the tree and
 * passes its root to bind. bind checks all four IDs in order, then hands the views to the private
 * constructor, and callers read them through the public fields and getRoot.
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

public final class ItemCalenderClassDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idCalendearCalssNoconfirmStatusTv;

  @NonNull
  public final BrandTextView idCalendearCalssStatusTv;

  @NonNull
  public final BrandTextView idChooseStudentStudentname;

  @NonNull
  public final ImageView idChooseStudentStudenttype;

  /**
   * Private, so only bind creates instances, and it passes only views it has already checked for
   * null.
   */
  private ItemCalenderClassDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idCalendearCalssNoconfirmStatusTv,
      @NonNull BrandTextView idCalendearCalssStatusTv,
      @NonNull BrandTextView idChooseStudentStudentname,
      @NonNull ImageView idChooseStudentStudenttype) {
    this.rootView = rootView;
    this.idCalendearCalssNoconfirmStatusTv = idCalendearCalssNoconfirmStatusTv;
    this.idCalendearCalssStatusTv = idCalendearCalssStatusTv;
    this.idChooseStudentStudentname = idChooseStudentStudentname;
    this.idChooseStudentStudenttype = idChooseStudentStudenttype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalenderClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalenderClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false with parent still gives the root layout parameters suited to that container,
    // while the explicit addView below makes attaching optional.
    View root = inflater.inflate(R.layout.item_calender_class_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalenderClassDetailBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that after a break it still names the ID whose lookup
    // failed.
    int id;
    // Each lookup breaks out on null, so the constructor runs only after all four IDs are found
    // under rootView.
    missingId: {
      id = R.id.id_calendear_calss_noconfirm_status_tv;
      BrandTextView idCalendearCalssNoconfirmStatusTv = rootView.findViewById(id);
      if (idCalendearCalssNoconfirmStatusTv == null) {
        break missingId;
      }

      id = R.id.id_calendear_calss_status_tv;
      BrandTextView idCalendearCalssStatusTv = rootView.findViewById(id);
      if (idCalendearCalssStatusTv == null) {
        break missingId;
      }

      id = R.id.id_choose_student_studentname;
      BrandTextView idChooseStudentStudentname = rootView.findViewById(id);
      if (idChooseStudentStudentname == null) {
        break missingId;
      }

      id = R.id.id_choose_student_studenttype;
      ImageView idChooseStudentStudenttype = rootView.findViewById(id);
      if (idChooseStudentStudenttype == null) {
        break missingId;
      }

      // Reached only when all four views exist; a root other than a LinearLayout throws
      // ClassCastException at this cast.
      return new ItemCalenderClassDetailBinding((LinearLayout) rootView,
          idCalendearCalssNoconfirmStatusTv, idCalendearCalssStatusTv,
          idChooseStudentStudentname, idChooseStudentStudenttype);
    }
    // Example: if both status views and the name view are found but id_choose_student_studenttype
    // is missing, id holds that constant and the exception message ends with
    // "id/id_choose_student_studenttype".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
