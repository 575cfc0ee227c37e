/*
 * Binds the landing_brand_section_show_full layout, whose root is a ShowBrandInfoView, to typed
 * fields for the brand logo, the info container, the navigation image, the supplier name, rating
 * and counts, and a nested subscription section. The inflate overloads create the tree and
 * delegate to bind. bind checks ten child ids in a fixed order, casts the root, and wraps the
 * supplier_subscribe_info child with SupplierSubscriptionViewBinding.bind. rootView and
 * showBrandInfoContainer refer to the same view.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.landing.sections.brand.ShowBrandInfoView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class LandingBrandSectionShowFullBinding implements ViewBinding {
  @NonNull
  private final ShowBrandInfoView rootView;

  @NonNull
  public final MKImageView brandLogo;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final MKImageView navImageView;

  /**
   * This is the same object as rootView, kept under a second name.
   */
  @NonNull
  public final ShowBrandInfoView showBrandInfoContainer;

  @NonNull
  public final MKTextView supplierFollowersCount;

  /**
   * Typed as a plain TextView rather than MKTextView, so the supplier_info_name child only has to
   * be some TextView.
   */
  @NonNull
  public final TextView supplierInfoName;

  @NonNull
  public final MKTextView supplierMarkCount;

  @NonNull
  public final MKTextView supplierRatingDivider;

  /**
   * A plain ImageView, unlike the MKImageView used for the logo and the navigation image.
   */
  @NonNull
  public final ImageView supplierRatingImageView;

  @NonNull
  public final MKTextView supplierRatingTextView;

  /**
   * Holds a nested binding rather than a view. It is built by passing the supplier_subscribe_info
   * child to SupplierSubscriptionViewBinding.bind.
   */
  @NonNull
  public final SupplierSubscriptionViewBinding supplierSubscribeInfo;

  private LandingBrandSectionShowFullBinding(@NonNull ShowBrandInfoView rootView,
      @NonNull MKImageView brandLogo, @NonNull LinearLayout infoContainer,
      @NonNull MKImageView navImageView, @NonNull ShowBrandInfoView showBrandInfoContainer,
      @NonNull MKTextView supplierFollowersCount, @NonNull TextView supplierInfoName,
      @NonNull MKTextView supplierMarkCount, @NonNull MKTextView supplierRatingDivider,
      @NonNull ImageView supplierRatingImageView, @NonNull MKTextView supplierRatingTextView,
      @NonNull SupplierSubscriptionViewBinding supplierSubscribeInfo) {
    this.rootView = rootView;
    this.brandLogo = brandLogo;
    this.infoContainer = infoContainer;
    this.navImageView = navImageView;
    this.showBrandInfoContainer = showBrandInfoContainer;
    this.supplierFollowersCount = supplierFollowersCount;
    this.supplierInfoName = supplierInfoName;
    this.supplierMarkCount = supplierMarkCount;
    this.supplierRatingDivider = supplierRatingDivider;
    this.supplierRatingImageView = supplierRatingImageView;
    this.supplierRatingTextView = supplierRatingTextView;
    this.supplierSubscribeInfo = supplierSubscribeInfo;
  }

  @Override
  @NonNull
  public ShowBrandInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingBrandSectionShowFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root's layout attributes are not turned into
    // layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingBrandSectionShowFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.landing_brand_section_show_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingBrandSectionShowFullBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      id = R.id.brand_logo;
      MKImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.nav_image_view;
      MKImageView navImageView = ViewBindings.findChildViewById(rootView, id);
      if (navImageView == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups. A wrong root type therefore throws
      // ClassCastException only after the first three children are found, while an earlier missing
      // child reports its id instead.
      ShowBrandInfoView showBrandInfoContainer = (ShowBrandInfoView) rootView;

      id = R.id.supplier_followers_count;
      MKTextView supplierFollowersCount = ViewBindings.findChildViewById(rootView, id);
      if (supplierFollowersCount == null) {
        break missingId;
      }

      id = R.id.supplier_info_name;
      TextView supplierInfoName = ViewBindings.findChildViewById(rootView, id);
      if (supplierInfoName == null) {
        break missingId;
      }

      id = R.id.supplier_mark_count;
      MKTextView supplierMarkCount = ViewBindings.findChildViewById(rootView, id);
      if (supplierMarkCount == null) {
        break missingId;
      }

      id = R.id.supplier_rating_divider;
      MKTextView supplierRatingDivider = ViewBindings.findChildViewById(rootView, id);
      if (supplierRatingDivider == null) {
        break missingId;
      }

      id = R.id.supplier_rating_image_view;
      ImageView supplierRatingImageView = ViewBindings.findChildViewById(rootView, id);
      if (supplierRatingImageView == null) {
        break missingId;
      }

      id = R.id.supplier_rating_text_view;
      MKTextView supplierRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplierRatingTextView == null) {
        break missingId;
      }

      id = R.id.supplier_subscribe_info;
      // Found as a plain View because only its subtree matters here. It is passed on to
      // SupplierSubscriptionViewBinding.bind to build the nested binding.
      View supplierSubscribeInfo = ViewBindings.findChildViewById(rootView, id);
      if (supplierSubscribeInfo == null) {
        break missingId;
      }
      // This runs only after all ten ids are found. An exception thrown inside the nested bind
      // propagates as is and does not pass through this method's missingId path.
      SupplierSubscriptionViewBinding binding_supplierSubscribeInfo = SupplierSubscriptionViewBinding.bind(supplierSubscribeInfo);

      // showBrandInfoContainer fills both the rootView and the showBrandInfoContainer parameters.
      return new LandingBrandSectionShowFullBinding(showBrandInfoContainer, brandLogo,
          infoContainer, navImageView, showBrandInfoContainer, supplierFollowersCount, supplierInfoName,
          supplierMarkCount, supplierRatingDivider, supplierRatingImageView, supplierRatingTextView,
          binding_supplierSubscribeInfo);
    }
    // For example, if supplier_mark_count is absent, id was last set to supplier_mark_count, so
    // the exception names it, and the later rating and subscription lookups never run.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
