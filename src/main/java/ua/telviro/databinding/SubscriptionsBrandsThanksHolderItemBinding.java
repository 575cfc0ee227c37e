/*
 * Binds a subscriptions_brands_thanks_holder_item row, rooted in a BrandsThanksHolderItem, to the
 * brand logo, name, follower count and info container, and to nested bindings for the follow and
 * unfollow buttons. It has the same shape as the brands holder item binding but no navigation
 * image, so bind performs six lookups instead of seven. inflate creates the tree and forwards it
 * to bind. bind checks the children in declaration order, wraps the button views as it meets them,
 * and throws a NullPointerException naming the first missing id.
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
import ua.telviro.ui.payment.landing.view.brands.BrandsThanksHolderItem;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class SubscriptionsBrandsThanksHolderItemBinding implements ViewBinding {
  @NonNull
  private final BrandsThanksHolderItem rootView;

  @NonNull
  public final SupplierFollowButtonBinding brandFollowed;

  @NonNull
  public final MKTextView brandFollowersCount;

  @NonNull
  public final TextView brandInfoName;

  @NonNull
  public final MKImageView brandLogo;

  /**
   * Like brandFollowed, this is a nested binding built from the brand_unfollowed view, so callers
   * reach the button's children through it.
   */
  @NonNull
  public final SupplierUnfollowButtonBinding brandUnfollowed;

  @NonNull
  public final LinearLayout infoContainer;

  /**
   * Always the same object as rootView, filled by casting the root rather than by a lookup.
   */
  @NonNull
  public final BrandsThanksHolderItem showBrandInfoContainer;

  private SubscriptionsBrandsThanksHolderItemBinding(@NonNull BrandsThanksHolderItem rootView,
      @NonNull SupplierFollowButtonBinding brandFollowed,
      @NonNull MKTextView brandFollowersCount, @NonNull TextView brandInfoName,
      @NonNull MKImageView brandLogo, @NonNull SupplierUnfollowButtonBinding brandUnfollowed,
      @NonNull LinearLayout infoContainer, @NonNull BrandsThanksHolderItem showBrandInfoContainer) {
    this.rootView = rootView;
    this.brandFollowed = brandFollowed;
    this.brandFollowersCount = brandFollowersCount;
    this.brandInfoName = brandInfoName;
    this.brandLogo = brandLogo;
    this.brandUnfollowed = brandUnfollowed;
    this.infoContainer = infoContainer;
    this.showBrandInfoContainer = showBrandInfoContainer;
  }

  @Override
  @NonNull
  public BrandsThanksHolderItem getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsBrandsThanksHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionsBrandsThanksHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent, if any, only supplies layout parameters. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.subscriptions_brands_thanks_holder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsBrandsThanksHolderItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.brand_followed;
      View brandFollowed = ViewBindings.findChildViewById(rootView, id);
      if (brandFollowed == null) {
        break missingId;
      }
      // The nested binding is made as soon as brand_followed is found, before
      // brand_followers_count and the remaining ids are checked.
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

      // The root view itself is the brand info container.
      BrandsThanksHolderItem showBrandInfoContainer = (BrandsThanksHolderItem) rootView;

      // The root casts come after all six lookups, so a missing child is reported before a root of
      // the wrong type could cause ClassCastException.
      return new SubscriptionsBrandsThanksHolderItemBinding((BrandsThanksHolderItem) rootView,
          binding_brandFollowed, brandFollowersCount, brandInfoName, brandLogo,
          binding_brandUnfollowed, infoContainer, showBrandInfoContainer);
    }
    // For example, if info_container is the only absent child, the five earlier lookups pass, id
    // is left at R.id.info_container, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
