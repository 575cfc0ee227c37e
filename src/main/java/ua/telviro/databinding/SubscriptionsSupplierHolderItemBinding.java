/*
 * Holds typed references to the views of the subscriptions_supplier_holder_item layout, whose root
 * is a SubSupplierHolderItem. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up each required child by id in a fixed order and wraps the
 * supplier_subscribe_info subtree in its own SupplierSubscriptionViewBinding. It then passes
 * everything to the private constructor. Instances come only from bind, so every public field is
 * set once and is non-null by the time a caller sees it.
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
import ua.telviro.ui.wishlist.supplier.SubSupplierHolderItem;

public final class SubscriptionsSupplierHolderItemBinding implements ViewBinding {
  @NonNull
  private final SubSupplierHolderItem rootView;

  @NonNull
  public final MKImageView brandLogo;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final MKImageView navImageView;

  /**
   * Same object as the root: the root view carries this id, so bind casts the root instead of
   * searching for it.
   */
  @NonNull
  public final SubSupplierHolderItem showBrandInfoContainer;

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
   * A nested binding rather than a plain view; the included layout's children are reached through
   * SupplierSubscriptionViewBinding.
   */
  @NonNull
  public final SupplierSubscriptionViewBinding supplierSubscribeInfo;

  private SubscriptionsSupplierHolderItemBinding(@NonNull SubSupplierHolderItem rootView,
      @NonNull MKImageView brandLogo, @NonNull LinearLayout infoContainer,
      @NonNull MKImageView navImageView, @NonNull SubSupplierHolderItem showBrandInfoContainer,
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
  public SubSupplierHolderItem getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsSupplierHolderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionsSupplierHolderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, because with true the
    // inflater would return the parent rather than the new root, and bind needs the root. Passing
    // parent still lets the inflater build layout params for the root. When attachToParent is
    // true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.subscriptions_supplier_holder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsSupplierHolderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so on break id names exactly the view that was not
    // found. For example, if brand_logo exists but info_container does not, the block exits
    // holding R.id.info_container and no later id is checked.
    missingId: {
      id = R.id.brand_logo;
      // findChildViewById searches only the root's descendants, not the root itself, and yields
      // null when nothing matches.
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

      // The root is not searched for, since findChildViewById skips it. The cast throws
      // ClassCastException if bind is given a root of another type.
      SubSupplierHolderItem showBrandInfoContainer = (SubSupplierHolderItem) rootView;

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
      // The included layout is found as a plain View and then bound by its own class, so its inner
      // views are resolved there.
      SupplierSubscriptionViewBinding binding_supplierSubscribeInfo = SupplierSubscriptionViewBinding.bind(supplierSubscribeInfo);

      return new SubscriptionsSupplierHolderItemBinding((SubSupplierHolderItem) rootView, brandLogo,
          infoContainer, navImageView, showBrandInfoContainer, supplierFollowersCount,
          supplierInfoName, supplierMarkCount, supplierRatingDivider, supplierRatingImageView,
          supplierRatingTextView, binding_supplierSubscribeInfo);
    }
    // getResourceName gives the id's full package:type/entry name, so the message points at the
    // layout id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
