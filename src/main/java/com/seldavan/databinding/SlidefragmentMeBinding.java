/*
 * Binds the views of the slidefragment_me layout, including custom text views, a button and an
 * image, to typed fields. Either inflate overload builds the layout and passes its root to bind.
 * bind looks up every required child by id in a fixed order and throws on the first one that is
 * absent, otherwise handing all of them to the private constructor. The included top section
 * becomes a nested IncludeNormalListTopBinding, so a returned instance holds a non-null reference
 * for every field.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandTextView;
import com.seldavan.util.component.textview.CircleTextView;

public final class SlidefragmentMeBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, typed as the RelativeLayout that bind casts
   * the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonSettingsFaq;

  @NonNull
  public final LinearLayout buttonSettingsPushMessage1;

  @NonNull
  public final LinearLayout buttonSettingsScanMessage1;

  @NonNull
  public final LinearLayout buttonSettingsThisOrganization;

  /**
   * Typed as BrandTextView, so the view declared under this id must be that class or a subclass of
   * it, or bind fails with ClassCastException.
   */
  @NonNull
  public final BrandTextView buttonSettingsThisOrganizationName;

  @NonNull
  public final ImageView idCompanyFlag;

  @NonNull
  public final BrandTextView idCustomIdTextview;

  @NonNull
  public final LinearLayout idMeProfile;

  @NonNull
  public final BrandTextView idSlidefragmentMeMobile;

  @NonNull
  public final BrandTextView idSlidefragmentMeName;

  @NonNull
  public final LinearLayout idTopInterLayout;

  @NonNull
  public final LinearLayout idUserRoleLayout;

  @NonNull
  public final CircleTextView idUserSearchFirstnameTextview;

  /**
   * Holds the nested binding of the included layout, not its root view; the included children are
   * reached through its fields.
   */
  @NonNull
  public final IncludeNormalListTopBinding topBinding;

  @NonNull
  public final BrandButton updateFormalButton;

  /**
   * Private so that only bind creates instances, and only after each view has been found; each
   * argument is copied into the field of the same name.
   */
  private SlidefragmentMeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonSettingsFaq, @NonNull LinearLayout buttonSettingsPushMessage1,
      @NonNull LinearLayout buttonSettingsScanMessage1,
      @NonNull LinearLayout buttonSettingsThisOrganization,
      @NonNull BrandTextView buttonSettingsThisOrganizationName, @NonNull ImageView idCompanyFlag,
      @NonNull BrandTextView idCustomIdTextview, @NonNull LinearLayout idMeProfile,
      @NonNull BrandTextView idSlidefragmentMeMobile,
      @NonNull BrandTextView idSlidefragmentMeName, @NonNull LinearLayout idTopInterLayout,
      @NonNull LinearLayout idUserRoleLayout,
      @NonNull CircleTextView idUserSearchFirstnameTextview,
      @NonNull IncludeNormalListTopBinding topBinding,
      @NonNull BrandButton updateFormalButton) {
    this.rootView = rootView;
    this.buttonSettingsFaq = buttonSettingsFaq;
    this.buttonSettingsPushMessage1 = buttonSettingsPushMessage1;
    this.buttonSettingsScanMessage1 = buttonSettingsScanMessage1;
    this.buttonSettingsThisOrganization = buttonSettingsThisOrganization;
    this.buttonSettingsThisOrganizationName = buttonSettingsThisOrganizationName;
    this.idCompanyFlag = idCompanyFlag;
    this.idCustomIdTextview = idCustomIdTextview;
    this.idMeProfile = idMeProfile;
    this.idSlidefragmentMeMobile = idSlidefragmentMeMobile;
    this.idSlidefragmentMeName = idSlidefragmentMeName;
    this.idTopInterLayout = idTopInterLayout;
    this.idUserRoleLayout = idUserRoleLayout;
    this.idUserSearchFirstnameTextview = idUserSearchFirstnameTextview;
    this.topBinding = topBinding;
    this.updateFormalButton = updateFormalButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidefragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is created without container
    // layout parameters and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidefragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters; attaching
    // is left to the explicit addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.slidefragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a failed lookup leaves the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static SlidefragmentMeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block and skips the return, leaving id set to the id that
    // failed; the code after the block only runs on that failure path.
    missingId: {
      id = R.id.button_settings_faq;
      LinearLayout buttonSettingsFaq = rootView.findViewById(id);
      if (buttonSettingsFaq == null) {
        break missingId;
      }

      id = R.id.button_settings_push_message_1;
      LinearLayout buttonSettingsPushMessage1 = rootView.findViewById(id);
      if (buttonSettingsPushMessage1 == null) {
        break missingId;
      }

      id = R.id.button_settings_scan_message_1;
      LinearLayout buttonSettingsScanMessage1 = rootView.findViewById(id);
      if (buttonSettingsScanMessage1 == null) {
        break missingId;
      }

      id = R.id.button_settings_this_organization;
      LinearLayout buttonSettingsThisOrganization = rootView.findViewById(id);
      if (buttonSettingsThisOrganization == null) {
        break missingId;
      }

      id = R.id.button_settings_this_organization_name;
      BrandTextView buttonSettingsThisOrganizationName = rootView.findViewById(id);
      if (buttonSettingsThisOrganizationName == null) {
        break missingId;
      }

      id = R.id.id_company_flag;
      // A lookup whose view has another class fails in the cast that findViewById performs for the
      // ImageView assignment, not in the null check.
      ImageView idCompanyFlag = rootView.findViewById(id);
      if (idCompanyFlag == null) {
        break missingId;
      }

      id = R.id.id_custom_id_textview;
      BrandTextView idCustomIdTextview = rootView.findViewById(id);
      if (idCustomIdTextview == null) {
        break missingId;
      }

      id = R.id.id_me_profile;
      LinearLayout idMeProfile = rootView.findViewById(id);
      if (idMeProfile == null) {
        break missingId;
      }

      id = R.id.id_slidefragment_me_mobile;
      BrandTextView idSlidefragmentMeMobile = rootView.findViewById(id);
      if (idSlidefragmentMeMobile == null) {
        break missingId;
      }

      id = R.id.id_slidefragment_me_name;
      BrandTextView idSlidefragmentMeName = rootView.findViewById(id);
      if (idSlidefragmentMeName == null) {
        break missingId;
      }

      id = R.id.id_top_inter_layout;
      LinearLayout idTopInterLayout = rootView.findViewById(id);
      if (idTopInterLayout == null) {
        break missingId;
      }

      id = R.id.id_user_role_layout;
      LinearLayout idUserRoleLayout = rootView.findViewById(id);
      if (idUserRoleLayout == null) {
        break missingId;
      }

      id = R.id.id_user_search_firstname_textview;
      CircleTextView idUserSearchFirstnameTextview = rootView.findViewById(id);
      if (idUserSearchFirstnameTextview == null) {
        break missingId;
      }

      id = R.id.top_binding;
      // Fetched as a plain View because it is handed to the nested binding's bind instead of being
      // stored.
      View topBinding = rootView.findViewById(id);
      if (topBinding == null) {
        break missingId;
      }
      // The nested bind runs before updateFormalButton is looked up, so a failure inside the
      // included layout is reported first.
      IncludeNormalListTopBinding binding_topBinding = IncludeNormalListTopBinding.bind(topBinding);

      id = R.id.updateFormalButton;
      BrandButton updateFormalButton = rootView.findViewById(id);
      if (updateFormalButton == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast requires the layout's root to be a
      // RelativeLayout.
      return new SlidefragmentMeBinding((RelativeLayout) rootView, buttonSettingsFaq,
          buttonSettingsPushMessage1, buttonSettingsScanMessage1, buttonSettingsThisOrganization,
          buttonSettingsThisOrganizationName, idCompanyFlag, idCustomIdTextview, idMeProfile,
          idSlidefragmentMeMobile, idSlidefragmentMeName, idTopInterLayout, idUserRoleLayout,
          idUserSearchFirstnameTextview, binding_topBinding, updateFormalButton);
    }
    // Converts the failing id into its full resource name, in package:type/entry form such as
    // "com.seldavan:id/id_me_profile", so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate see the missing view only at run
    // time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
