/*
 * Wraps house_bottom_layout in a holder of typed references to ten numbered entries, each made of
 * a LinearLayout, an ImageView and a BrandTextView, plus the HideLayout root itself. The inflate
 * overloads inflate the layout and pass the root to bind. bind performs thirty findViewById
 * lookups in a fixed order and stops at the first one that returns null, reporting that ID in a
 * NullPointerException. Only when every lookup succeeds is the root cast and the immutable holder
 * built, so a caller gets either all thirty-one views or none.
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
import com.seldavan.util.component.layout.HideLayout;
import com.seldavan.util.component.textview.BrandTextView;

public final class HouseBottomLayoutBinding implements ViewBinding {
  /**
   * The same object is also exposed publicly as idHouseUserButtomLayout; this private copy backs
   * getRoot.
   */
  @NonNull
  private final HideLayout rootView;

  /**
   * Container of entry 1; its image and text are the fields with the same number and the suffixes
   * Iv and Tv. bind only checks that those views exist somewhere under the root, not that they sit
   * inside this container.
   */
  @NonNull
  public final LinearLayout idHouseBottom1;

  /**
   * Entry 10 appears here because members are listed in alphabetical field-name order, where
   * idHouseBottom10 sorts before idHouseBottom1Iv since the character 0 precedes I.
   */
  @NonNull
  public final LinearLayout idHouseBottom10;

  @NonNull
  public final ImageView idHouseBottom10Iv;

  @NonNull
  public final BrandTextView idHouseBottom10Tv;

  @NonNull
  public final ImageView idHouseBottom1Iv;

  @NonNull
  public final BrandTextView idHouseBottom1Tv;

  @NonNull
  public final LinearLayout idHouseBottom2;

  @NonNull
  public final ImageView idHouseBottom2Iv;

  @NonNull
  public final BrandTextView idHouseBottom2Tv;

  @NonNull
  public final LinearLayout idHouseBottom3;

  @NonNull
  public final ImageView idHouseBottom3Iv;

  @NonNull
  public final BrandTextView idHouseBottom3Tv;

  @NonNull
  public final LinearLayout idHouseBottom4;

  @NonNull
  public final ImageView idHouseBottom4Iv;

  @NonNull
  public final BrandTextView idHouseBottom4Tv;

  @NonNull
  public final LinearLayout idHouseBottom5;

  @NonNull
  public final ImageView idHouseBottom5Iv;

  @NonNull
  public final BrandTextView idHouseBottom5Tv;

  @NonNull
  public final LinearLayout idHouseBottom6;

  @NonNull
  public final ImageView idHouseBottom6Iv;

  @NonNull
  public final BrandTextView idHouseBottom6Tv;

  @NonNull
  public final LinearLayout idHouseBottom7;

  @NonNull
  public final ImageView idHouseBottom7Iv;

  @NonNull
  public final BrandTextView idHouseBottom7Tv;

  @NonNull
  public final LinearLayout idHouseBottom8;

  @NonNull
  public final ImageView idHouseBottom8Iv;

  @NonNull
  public final BrandTextView idHouseBottom8Tv;

  @NonNull
  public final LinearLayout idHouseBottom9;

  @NonNull
  public final ImageView idHouseBottom9Iv;

  @NonNull
  public final BrandTextView idHouseBottom9Tv;

  /**
   * Refers to the root view itself rather than a child; bind fills it by casting the root, with no
   * ID lookup.
   */
  @NonNull
  public final HideLayout idHouseUserButtomLayout;

  /**
   * Arguments are matched purely by position and many share a type, so the order in bind's call
   * must mirror this list exactly or fields would silently point at the wrong views.
   */
  private HouseBottomLayoutBinding(@NonNull HideLayout rootView,
      @NonNull LinearLayout idHouseBottom1, @NonNull LinearLayout idHouseBottom10,
      @NonNull ImageView idHouseBottom10Iv, @NonNull BrandTextView idHouseBottom10Tv,
      @NonNull ImageView idHouseBottom1Iv, @NonNull BrandTextView idHouseBottom1Tv,
      @NonNull LinearLayout idHouseBottom2, @NonNull ImageView idHouseBottom2Iv,
      @NonNull BrandTextView idHouseBottom2Tv, @NonNull LinearLayout idHouseBottom3,
      @NonNull ImageView idHouseBottom3Iv, @NonNull BrandTextView idHouseBottom3Tv,
      @NonNull LinearLayout idHouseBottom4, @NonNull ImageView idHouseBottom4Iv,
      @NonNull BrandTextView idHouseBottom4Tv, @NonNull LinearLayout idHouseBottom5,
      @NonNull ImageView idHouseBottom5Iv, @NonNull BrandTextView idHouseBottom5Tv,
      @NonNull LinearLayout idHouseBottom6, @NonNull ImageView idHouseBottom6Iv,
      @NonNull BrandTextView idHouseBottom6Tv, @NonNull LinearLayout idHouseBottom7,
      @NonNull ImageView idHouseBottom7Iv, @NonNull BrandTextView idHouseBottom7Tv,
      @NonNull LinearLayout idHouseBottom8, @NonNull ImageView idHouseBottom8Iv,
      @NonNull BrandTextView idHouseBottom8Tv, @NonNull LinearLayout idHouseBottom9,
      @NonNull ImageView idHouseBottom9Iv, @NonNull BrandTextView idHouseBottom9Tv,
      @NonNull HideLayout idHouseUserButtomLayout) {
    this.rootView = rootView;
    this.idHouseBottom1 = idHouseBottom1;
    this.idHouseBottom10 = idHouseBottom10;
    this.idHouseBottom10Iv = idHouseBottom10Iv;
    this.idHouseBottom10Tv = idHouseBottom10Tv;
    this.idHouseBottom1Iv = idHouseBottom1Iv;
    this.idHouseBottom1Tv = idHouseBottom1Tv;
    this.idHouseBottom2 = idHouseBottom2;
    this.idHouseBottom2Iv = idHouseBottom2Iv;
    this.idHouseBottom2Tv = idHouseBottom2Tv;
    this.idHouseBottom3 = idHouseBottom3;
    this.idHouseBottom3Iv = idHouseBottom3Iv;
    this.idHouseBottom3Tv = idHouseBottom3Tv;
    this.idHouseBottom4 = idHouseBottom4;
    this.idHouseBottom4Iv = idHouseBottom4Iv;
    this.idHouseBottom4Tv = idHouseBottom4Tv;
    this.idHouseBottom5 = idHouseBottom5;
    this.idHouseBottom5Iv = idHouseBottom5Iv;
    this.idHouseBottom5Tv = idHouseBottom5Tv;
    this.idHouseBottom6 = idHouseBottom6;
    this.idHouseBottom6Iv = idHouseBottom6Iv;
    this.idHouseBottom6Tv = idHouseBottom6Tv;
    this.idHouseBottom7 = idHouseBottom7;
    this.idHouseBottom7Iv = idHouseBottom7Iv;
    this.idHouseBottom7Tv = idHouseBottom7Tv;
    this.idHouseBottom8 = idHouseBottom8;
    this.idHouseBottom8Iv = idHouseBottom8Iv;
    this.idHouseBottom8Tv = idHouseBottom8Tv;
    this.idHouseBottom9 = idHouseBottom9;
    this.idHouseBottom9Iv = idHouseBottom9Iv;
    this.idHouseBottom9Tv = idHouseBottom9Tv;
    this.idHouseUserButtomLayout = idHouseUserButtomLayout;
  }

  @Override
  @NonNull
  public HideLayout getRoot() {
    // Returns the same instance held by idHouseUserButtomLayout.
    return rootView;
  }

  @NonNull
  public static HouseBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without a container's layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attachment
    // is always deferred to addView below.
    View root = inflater.inflate(R.layout.house_bottom_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // If the layout lacks any required ID, bind throws. When attachToParent is true, the root has
    // by then already been added to parent.
    return bind(root);
  }

  @NonNull
  public static HouseBottomLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its resource ID into id before searching, and a null result breaks out
    // of this labeled block. Code after the block therefore sees the ID of the first missing view.
    missingId: {
      id = R.id.id_house_bottom1;
      LinearLayout idHouseBottom1 = rootView.findViewById(id);
      if (idHouseBottom1 == null) {
        break missingId;
      }

      // Order matters for reporting: if id_house_bottom1_iv and id_house_bottom2 are both absent,
      // the message names id_house_bottom1_iv, because it is the fifth lookup and id_house_bottom2
      // the seventh.
      id = R.id.id_house_bottom10;
      LinearLayout idHouseBottom10 = rootView.findViewById(id);
      if (idHouseBottom10 == null) {
        break missingId;
      }

      id = R.id.id_house_bottom10_iv;
      // findViewById takes its type from the assignment, so a view with this ID that is not an
      // ImageView throws ClassCastException here instead of breaking out.
      ImageView idHouseBottom10Iv = rootView.findViewById(id);
      if (idHouseBottom10Iv == null) {
        break missingId;
      }

      id = R.id.id_house_bottom10_tv;
      // Same type rule: the view must be a BrandTextView or a subclass of it.
      BrandTextView idHouseBottom10Tv = rootView.findViewById(id);
      if (idHouseBottom10Tv == null) {
        break missingId;
      }

      id = R.id.id_house_bottom1_iv;
      ImageView idHouseBottom1Iv = rootView.findViewById(id);
      if (idHouseBottom1Iv == null) {
        break missingId;
      }

      id = R.id.id_house_bottom1_tv;
      BrandTextView idHouseBottom1Tv = rootView.findViewById(id);
      if (idHouseBottom1Tv == null) {
        break missingId;
      }

      // Entries 2 to 9 repeat the container, image, text sequence in numeric order.
      id = R.id.id_house_bottom2;
      LinearLayout idHouseBottom2 = rootView.findViewById(id);
      if (idHouseBottom2 == null) {
        break missingId;
      }

      id = R.id.id_house_bottom2_iv;
      ImageView idHouseBottom2Iv = rootView.findViewById(id);
      if (idHouseBottom2Iv == null) {
        break missingId;
      }

      id = R.id.id_house_bottom2_tv;
      BrandTextView idHouseBottom2Tv = rootView.findViewById(id);
      if (idHouseBottom2Tv == null) {
        break missingId;
      }

      id = R.id.id_house_bottom3;
      LinearLayout idHouseBottom3 = rootView.findViewById(id);
      if (idHouseBottom3 == null) {
        break missingId;
      }

      id = R.id.id_house_bottom3_iv;
      ImageView idHouseBottom3Iv = rootView.findViewById(id);
      if (idHouseBottom3Iv == null) {
        break missingId;
      }

      id = R.id.id_house_bottom3_tv;
      BrandTextView idHouseBottom3Tv = rootView.findViewById(id);
      if (idHouseBottom3Tv == null) {
        break missingId;
      }

      id = R.id.id_house_bottom4;
      LinearLayout idHouseBottom4 = rootView.findViewById(id);
      if (idHouseBottom4 == null) {
        break missingId;
      }

      id = R.id.id_house_bottom4_iv;
      ImageView idHouseBottom4Iv = rootView.findViewById(id);
      if (idHouseBottom4Iv == null) {
        break missingId;
      }

      id = R.id.id_house_bottom4_tv;
      BrandTextView idHouseBottom4Tv = rootView.findViewById(id);
      if (idHouseBottom4Tv == null) {
        break missingId;
      }

      id = R.id.id_house_bottom5;
      LinearLayout idHouseBottom5 = rootView.findViewById(id);
      if (idHouseBottom5 == null) {
        break missingId;
      }

      id = R.id.id_house_bottom5_iv;
      ImageView idHouseBottom5Iv = rootView.findViewById(id);
      if (idHouseBottom5Iv == null) {
        break missingId;
      }

      id = R.id.id_house_bottom5_tv;
      BrandTextView idHouseBottom5Tv = rootView.findViewById(id);
      if (idHouseBottom5Tv == null) {
        break missingId;
      }

      id = R.id.id_house_bottom6;
      LinearLayout idHouseBottom6 = rootView.findViewById(id);
      if (idHouseBottom6 == null) {
        break missingId;
      }

      id = R.id.id_house_bottom6_iv;
      ImageView idHouseBottom6Iv = rootView.findViewById(id);
      if (idHouseBottom6Iv == null) {
        break missingId;
      }

      id = R.id.id_house_bottom6_tv;
      BrandTextView idHouseBottom6Tv = rootView.findViewById(id);
      if (idHouseBottom6Tv == null) {
        break missingId;
      }

      id = R.id.id_house_bottom7;
      LinearLayout idHouseBottom7 = rootView.findViewById(id);
      if (idHouseBottom7 == null) {
        break missingId;
      }

      id = R.id.id_house_bottom7_iv;
      ImageView idHouseBottom7Iv = rootView.findViewById(id);
      if (idHouseBottom7Iv == null) {
        break missingId;
      }

      id = R.id.id_house_bottom7_tv;
      BrandTextView idHouseBottom7Tv = rootView.findViewById(id);
      if (idHouseBottom7Tv == null) {
        break missingId;
      }

      id = R.id.id_house_bottom8;
      LinearLayout idHouseBottom8 = rootView.findViewById(id);
      if (idHouseBottom8 == null) {
        break missingId;
      }

      id = R.id.id_house_bottom8_iv;
      ImageView idHouseBottom8Iv = rootView.findViewById(id);
      if (idHouseBottom8Iv == null) {
        break missingId;
      }

      id = R.id.id_house_bottom8_tv;
      BrandTextView idHouseBottom8Tv = rootView.findViewById(id);
      if (idHouseBottom8Tv == null) {
        break missingId;
      }

      id = R.id.id_house_bottom9;
      LinearLayout idHouseBottom9 = rootView.findViewById(id);
      if (idHouseBottom9 == null) {
        break missingId;
      }

      id = R.id.id_house_bottom9_iv;
      ImageView idHouseBottom9Iv = rootView.findViewById(id);
      if (idHouseBottom9Iv == null) {
        break missingId;
      }

      // Last of the thirty lookups; falling through means every numbered view was found.
      id = R.id.id_house_bottom9_tv;
      BrandTextView idHouseBottom9Tv = rootView.findViewById(id);
      if (idHouseBottom9Tv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a HideLayout throws
      // ClassCastException only after all lookups have passed.
      HideLayout idHouseUserButtomLayout = (HideLayout) rootView;

      // The root reaches the constructor twice, once for rootView and once as
      // idHouseUserButtomLayout, so both fields hold one object.
      return new HouseBottomLayoutBinding((HideLayout) rootView, idHouseBottom1, idHouseBottom10,
          idHouseBottom10Iv, idHouseBottom10Tv, idHouseBottom1Iv, idHouseBottom1Tv, idHouseBottom2,
          idHouseBottom2Iv, idHouseBottom2Tv, idHouseBottom3, idHouseBottom3Iv, idHouseBottom3Tv,
          idHouseBottom4, idHouseBottom4Iv, idHouseBottom4Tv, idHouseBottom5, idHouseBottom5Iv,
          idHouseBottom5Tv, idHouseBottom6, idHouseBottom6Iv, idHouseBottom6Tv, idHouseBottom7,
          idHouseBottom7Iv, idHouseBottom7Tv, idHouseBottom8, idHouseBottom8Iv, idHouseBottom8Tv,
          idHouseBottom9, idHouseBottom9Iv, idHouseBottom9Tv, idHouseUserButtomLayout);
    }
    // getResourceName yields the package:type/entry form, which the message uses in place of the
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of either inflate overload receive this exception unchanged, as neither catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
