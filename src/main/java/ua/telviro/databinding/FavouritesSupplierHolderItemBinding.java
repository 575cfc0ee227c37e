/*
 * Binds the views of the favourites supplier holder item layout to typed fields, so callers avoid
 * repeated view lookups. Either inflate overload inflates that layout and hands the root to bind.
 * bind looks up each required child by ID in a fixed order and fails fast, naming the first one
 * that is absent. Otherwise it passes every view to the private constructor. The nested
 * subscription area is bound through its own binding and exposed as supplierSubscribeInfo.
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
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.wishlist.supplier.FavSupplierHolderItem;

public final class FavouritesSupplierHolderItemBinding implements ViewBinding {
  @NonNull
  private final FavSupplierHolderItem rootView;

  @NonNull
  public final MKImageView brandLogo;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final MKImageView navImageView;

  /**
   * Not a child lookup: bind assigns the root view itself here, so this field and getRoot() return
   * the same object.
   */
  @NonNull
  public final FavSupplierHolderItem showBrandInfoContainer;

  @NonNull
  public final MKTextView supplierFollowersCount;

  @NonNull
  public final TextView supplierInfoName;

  @NonNull
  public final MKTextView supplierMarkCount;

  @NonNull
  public final MKTextView supplierRatingDivider;

  @NonNull
  public final ImageView supplierRatingImageView;

  @NonNull
  public final MKTextView supplierRatingTextView;

  /**
   * Wraps the included subscription view; that view's own children are reached through this nested
   * binding rather than through fields of this class.
   */
  @NonNull
  public final SupplierSubscriptionViewBinding supplierSubscribeInfo;

  private FavouritesSupplierHolderItemBinding(@NonNull FavSupplierHolderItem rootView,
      @NonNull MKImageView brandLogo, @NonNull LinearLayout infoContainer,
      @NonNull MKImageView navImageView, @NonNull FavSupplierHolderItem showBrandInfoContainer,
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
  public FavSupplierHolderItem getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouritesSupplierHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouritesSupplierHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout parameters from parent
    // without being added, so the returned view is the inflated root itself; the optional add
    // happens in the next step.
    View root = inflater.inflate(R.layout.favourites_supplier_holder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouritesSupplierHolderItemBinding bind(@NonNull View rootView) {
    // Leaving the labelled block means a required child view was not found; id holds its ID.
    int id;
    missingId: {
      // IDs are checked in this order and id is updated before each lookup, so the exception names
      // only the first missing view; for example, if both info_container and nav_image_view were
      // absent, only info_container is reported.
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

      // The root must itself be a FavSupplierHolderItem; any other root type fails this cast with
      // ClassCastException before the remaining lookups run.
      FavSupplierHolderItem showBrandInfoContainer = (FavSupplierHolderItem) rootView;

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
      View supplierSubscribeInfo = ViewBindings.findChildViewById(rootView, id);
      if (supplierSubscribeInfo == null) {
        break missingId;
      }
      // Children of the included layout are resolved and checked by
      // SupplierSubscriptionViewBinding.bind, not by the lookups above.
      SupplierSubscriptionViewBinding binding_supplierSubscribeInfo = SupplierSubscriptionViewBinding.bind(supplierSubscribeInfo);

      // The root is cast again for the rootView field, so rootView and showBrandInfoContainer hold
      // the same reference.
      return new FavouritesSupplierHolderItemBinding((FavSupplierHolderItem) rootView, brandLogo,
          infoContainer, navImageView, showBrandInfoContainer, supplierFollowersCount,
          supplierInfoName, supplierMarkCount, supplierRatingDivider, supplierRatingImageView,
          supplierRatingTextView, binding_supplierSubscribeInfo);
    }
    // getResourceName gives the full package:type/entry name of the missing ID, and that name is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
