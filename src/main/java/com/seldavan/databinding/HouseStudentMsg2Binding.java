/*
 * Holds typed references to the four required views of the house_student_msg2 layout, whose root
 * must be a LinearLayout. The inflate overloads inflate the layout and call bind. bind finds the
 * three BrandTextView fields and idLine by resource ID in a fixed order and throws a
 * NullPointerException naming the first one absent.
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

public final class HouseStudentMsg2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idHouseStudentAge;

  @NonNull
  public final BrandTextView idHouseStudentName;

  @NonNull
  public final BrandTextView idHouseStudentSex;

  /**
   * Typed as plain View, so a view of any class carrying id_line satisfies the lookup.
   */
  @NonNull
  public final View idLine;

  private HouseStudentMsg2Binding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idHouseStudentAge, @NonNull BrandTextView idHouseStudentName,
      @NonNull BrandTextView idHouseStudentSex, @NonNull View idLine) {
    this.rootView = rootView;
    this.idHouseStudentAge = idHouseStudentAge;
    this.idHouseStudentName = idHouseStudentName;
    this.idHouseStudentSex = idHouseStudentSex;
    this.idLine = idLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseStudentMsg2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseStudentMsg2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.house_student_msg2, parent, false);
    // Attachment happens here, not in the inflater call, so a true flag requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseStudentMsg2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run age, name, sex, line; if name and line are both missing, id stops at the name ID
    // and that is what the message reports.
    missingId: {
      id = R.id.id_house_student_age;
      BrandTextView idHouseStudentAge = rootView.findViewById(id);
      if (idHouseStudentAge == null) {
        break missingId;
      }

      id = R.id.id_house_student_name;
      BrandTextView idHouseStudentName = rootView.findViewById(id);
      if (idHouseStudentName == null) {
        break missingId;
      }

      id = R.id.id_house_student_sex;
      BrandTextView idHouseStudentSex = rootView.findViewById(id);
      if (idHouseStudentSex == null) {
        break missingId;
      }

      id = R.id.id_line;
      View idLine = rootView.findViewById(id);
      if (idLine == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once all four views are found, so a wrong root type
      // surfaces as ClassCastException.
      return new HouseStudentMsg2Binding((LinearLayout) rootView, idHouseStudentAge,
          idHouseStudentName, idHouseStudentSex, idLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
