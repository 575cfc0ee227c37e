/*
 * Binds one subscriptions_brands_holder_item row, rooted in a SubBrandsHolderItem, to its logo,
 * name, follower count, info container and navigation image, plus nested bindings for the follow
 * and unfollow buttons. inflate creates the tree and passes it to bind. bind looks up seven
 * children in a fixed order, wraps the two button views in their own binding classes as it finds
 * them, and throws a NullPointerException naming the first missing id. The root appears twice in
 * the result, as rootView and as showBrandInfoContainer.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.wishlist.brands.SubBrandsHolderItem;

public final class SubscriptionsBrandsHolderItemBinding implements ViewBinding {
  @NonNull
  private final SubBrandsHolderItem rootView;

  /**
   * Holds a nested binding, not a View, so the button's own children are reached through this
   * object.
   */
  @NonNull
  public final SupplierFollowButtonBinding brandFollowed;

  @NonNull
  public final MKTextView brandFollowersCount;

  @NonNull
  public final TextView brandInfoName;

  @NonNull
  public final MKImageView brandLogo;

  @NonNull
  public final SupplierUnfollowButtonBinding brandUnfollowed;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final MKImageView navImageView;

  /**
   * Refers to the same object as rootView and the value returned by getRoot.
   */
  @NonNull
  public final SubBrandsHolderItem showBrandInfoContainer;

  private SubscriptionsBrandsHolderItemBinding(@NonNull SubBrandsHolderItem rootView,
      @NonNull SupplierFollowButtonBinding brandFollowed,
      @NonNull MKTextView brandFollowersCount, @NonNull TextView brandInfoName,
      @NonNull MKImageView brandLogo, @NonNull SupplierUnfollowButtonBinding brandUnfollowed,
      @NonNull LinearLayout infoContainer, @NonNull MKImageView navImageView,
      @NonNull SubBrandsHolderItem showBrandInfoContainer) {
    this.rootView = rootView;
    this.brandFollowed = brandFollowed;
    this.brandFollowersCount = brandFollowersCount;
    this.brandInfoName = brandInfoName;
    this.brandLogo = brandLogo;
    this.brandUnfollowed = brandUnfollowed;
    this.infoContainer = infoContainer;
    this.navImageView = navImageView;
    this.showBrandInfoContainer = showBrandInfoContainer;
  }

  @Override
  @NonNull
  public SubBrandsHolderItem getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsBrandsHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionsBrandsHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the optional parent only shapes layout parameters. attachToParent
    // true requires a non-null parent for addView below.
    View root = inflater.inflate(R.layout.subscriptions_brands_holder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsBrandsHolderItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.brand_followed;
      View brandFollowed = ViewBindings.findChildViewById(rootView, id);
      if (brandFollowed == null) {
        break missingId;
      }
      // The found view is wrapped at once, so the nested binding exists before later ids are
      // checked. If a later id is missing, this wrapper is dropped along with the thrown
      // exception.
      SupplierFollowButtonBinding binding_brandFollowed = SupplierFollowButtonBinding.bind(brandFollowed);

      id = R.id.brand_followers_count;
      MKTextView brandFollowersCount = ViewBindings.findChildViewById(rootView, id);
      if (brandFollowersCount == null) {
        break missingId;
      }

      id = R.id.brand_info_name;
      TextView brandInfoName = ViewBindings.findChildViewById(rootView, id);
      if (brandInfoName == null) {
        break missingId;
      }

      id = R.id.brand_logo;
      MKImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.brand_unfollowed;
      View brandUnfollowed = ViewBindings.findChildViewById(rootView, id);
      if (brandUnfollowed == null) {
        break missingId;
      }
      SupplierUnfollowButtonBinding binding_brandUnfollowed = SupplierUnfollowButtonBinding.bind(brandUnfollowed);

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

      // The root view itself is the brand info container.
      SubBrandsHolderItem showBrandInfoContainer = (SubBrandsHolderItem) rootView;

      // Both root casts happen only after all seven lookups pass, so a missing child is reported
      // ahead of a wrong root type.
      return new SubscriptionsBrandsHolderItemBinding((SubBrandsHolderItem) rootView,
          binding_brandFollowed, brandFollowersCount, brandInfoName, brandLogo,
          binding_brandUnfollowed, infoContainer, navImageView, showBrandInfoContainer);
    }
    // id names the lookup that failed. For example, with brand_unfollowed absent, brand_followed's
    // nested binding was already made and the message carries the name for R.id.brand_unfollowed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
