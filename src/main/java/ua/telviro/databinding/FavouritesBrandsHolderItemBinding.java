/*
 * Binds the favourites_brands_holder_item layout, whose root is a FavBrandsHolderItem, to a holder
 * for a brand row: logo, name, follower count, a navigation image, an info container and two
 * included button layouts. bind looks up each child by id in order and wraps the two included
 * layouts in their own bindings. It returns the holder only when every lookup succeeds, and
 * otherwise throws naming the first missing id. inflate only creates the tree and delegates to
 * bind.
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
import ua.telviro.ui.wishlist.brands.FavBrandsHolderItem;

public final class FavouritesBrandsHolderItemBinding implements ViewBinding {
  @NonNull
  private final FavBrandsHolderItem rootView;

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

  @NonNull
  public final FavBrandsHolderItem showBrandInfoContainer;

  private FavouritesBrandsHolderItemBinding(@NonNull FavBrandsHolderItem rootView,
      @NonNull SupplierFollowButtonBinding brandFollowed,
      @NonNull MKTextView brandFollowersCount, @NonNull TextView brandInfoName,
      @NonNull MKImageView brandLogo, @NonNull SupplierUnfollowButtonBinding brandUnfollowed,
      @NonNull LinearLayout infoContainer, @NonNull MKImageView navImageView,
      @NonNull FavBrandsHolderItem showBrandInfoContainer) {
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
  public FavBrandsHolderItem getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouritesBrandsHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouritesBrandsHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView, because the inflater is never
    // asked to attach.
    View root = inflater.inflate(R.layout.favourites_brands_holder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouritesBrandsHolderItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.brand_followed;
      // The follow button is an included layout, so it is found as a plain View and then wrapped
      // by SupplierFollowButtonBinding.bind; brandFollowed exposes that layout's binding rather
      // than the view.
      View brandFollowed = ViewBindings.findChildViewById(rootView, id);
      if (brandFollowed == null) {
        break missingId;
      }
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
      // The unfollow button follows the same pattern with SupplierUnfollowButtonBinding, and both
      // included layouts must be present for the row to bind.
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

      // showBrandInfoContainer is not looked up; it is the root itself, so it and getRoot return
      // the same object, and the cast fails if the root is any other type.
      FavBrandsHolderItem showBrandInfoContainer = (FavBrandsHolderItem) rootView;

      return new FavouritesBrandsHolderItemBinding((FavBrandsHolderItem) rootView,
          binding_brandFollowed, brandFollowersCount, brandInfoName, brandLogo,
          binding_brandUnfollowed, infoContainer, navImageView, showBrandInfoContainer);
    }
    // id still holds the last id assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
