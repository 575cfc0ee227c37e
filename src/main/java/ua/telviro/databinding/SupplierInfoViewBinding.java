/*
 * Binds the supplier info view, whose root is the custom SupplierInfoView, to typed fields for
 * text views, an image, an ExpandableTextView and two nested bindings. Both inflate overloads
 * inflate the layout detached and pass the root to bind. bind checks twelve ids in order. For the
 * rating and subscription views it first finds the plain View, then wraps it with that
 * sub-layout's own binding class, so the outer binding exposes nested bindings rather than raw
 * views. Any absent id stops the lookups and raises an exception naming it.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.supplier.info.SupplierInfoView;
import ua.telviro.ui.view.ExpandableTextView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class SupplierInfoViewBinding implements ViewBinding {
  /**
   * Typed as SupplierInfoView so getRoot returns the custom view without a cast at call sites.
   * bind casts the root to this type only after all lookups succeed, and throws ClassCastException
   * for any other root.
   */
  @NonNull
  private final SupplierInfoView rootView;

  @NonNull
  public final MKTextView allProductsTextView;

  @NonNull
  public final LinearLayout commentsTitle;

  @NonNull
  public final MKTextView contactsTextView;

  @NonNull
  public final MKTextView expandCollapse;

  @NonNull
  public final MKTextView expandableText;

  @NonNull
  public final MKImageView landingSupplierImage;

  @NonNull
  public final MKTextView landingSupplierName;

  @NonNull
  public final ExpandableTextView productDescriptionExpand;

  /**
   * Holds the nested binding built from the view found under rating_view, not that view itself.
   */
  @NonNull
  public final BrandRatingViewBinding ratingView;

  @NonNull
  public final MKTextView reviewsTextView;

  @NonNull
  public final MKTextView supplierFollowersCount;

  @NonNull
  public final SupplierSubscriptionViewBinding supplierSubscribeInfo;

  private SupplierInfoViewBinding(@NonNull SupplierInfoView rootView,
      @NonNull MKTextView allProductsTextView, @NonNull LinearLayout commentsTitle,
      @NonNull MKTextView contactsTextView, @NonNull MKTextView expandCollapse,
      @NonNull MKTextView expandableText, @NonNull MKImageView landingSupplierImage,
      @NonNull MKTextView landingSupplierName,
      @NonNull ExpandableTextView productDescriptionExpand, @NonNull BrandRatingViewBinding ratingView,
      @NonNull MKTextView reviewsTextView, @NonNull MKTextView supplierFollowersCount,
      @NonNull SupplierSubscriptionViewBinding supplierSubscribeInfo) {
    this.rootView = rootView;
    this.allProductsTextView = allProductsTextView;
    this.commentsTitle = commentsTitle;
    this.contactsTextView = contactsTextView;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.landingSupplierImage = landingSupplierImage;
    this.landingSupplierName = landingSupplierName;
    this.productDescriptionExpand = productDescriptionExpand;
    this.ratingView = ratingView;
    this.reviewsTextView = reviewsTextView;
    this.supplierFollowersCount = supplierFollowersCount;
    this.supplierSubscribeInfo = supplierSubscribeInfo;
  }

  @Override
  @NonNull
  public SupplierInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplierInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplierInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets a non-null parent supply layout parameters while attachToParent
    // decides attachment. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.supplier_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplierInfoViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.all_products_text_view;
      MKTextView allProductsTextView = ViewBindings.findChildViewById(rootView, id);
      if (allProductsTextView == null) {
        break missingId;
      }

      id = R.id.comments_title;
      LinearLayout commentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentsTitle == null) {
        break missingId;
      }

      id = R.id.contacts_text_view;
      MKTextView contactsTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactsTextView == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      MKTextView expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      MKTextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.landing_supplier_image;
      MKImageView landingSupplierImage = ViewBindings.findChildViewById(rootView, id);
      if (landingSupplierImage == null) {
        break missingId;
      }

      id = R.id.landing_supplier_name;
      MKTextView landingSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (landingSupplierName == null) {
        break missingId;
      }

      id = R.id.product_description_expand;
      ExpandableTextView productDescriptionExpand = ViewBindings.findChildViewById(rootView, id);
      if (productDescriptionExpand == null) {
        break missingId;
      }

      id = R.id.rating_view;
      // Found as a plain View because only the nested binding below needs its type. A null here
      // breaks out before that binding is built.
      View ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }
      // This nested bind runs in the middle of the sequence, so it executes before
      // reviews_text_view and the later ids are checked.
      BrandRatingViewBinding binding_ratingView = BrandRatingViewBinding.bind(ratingView);

      id = R.id.reviews_text_view;
      MKTextView reviewsTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsTextView == null) {
        break missingId;
      }

      id = R.id.supplier_followers_count;
      MKTextView supplierFollowersCount = ViewBindings.findChildViewById(rootView, id);
      if (supplierFollowersCount == null) {
        break missingId;
      }

      id = R.id.supplier_subscribe_info;
      View supplierSubscribeInfo = ViewBindings.findChildViewById(rootView, id);
      if (supplierSubscribeInfo == null) {
        break missingId;
      }
      // Same pattern as the rating view: the found view is handed to the subscription layout's own
      // binding class, and the field keeps that binding object.
      SupplierSubscriptionViewBinding binding_supplierSubscribeInfo = SupplierSubscriptionViewBinding.bind(supplierSubscribeInfo);

      return new SupplierInfoViewBinding((SupplierInfoView) rootView, allProductsTextView,
          commentsTitle, contactsTextView, expandCollapse, expandableText, landingSupplierImage,
          landingSupplierName, productDescriptionExpand, binding_ratingView, reviewsTextView,
          supplierFollowersCount, binding_supplierSubscribeInfo);
    }
    // Worked case: with every id present except supplier_followers_count, id still holds that id
    // at the break. Both lookups before the nested rating binding have passed and that binding has
    // already been built, while supplier_subscribe_info is never reached. The exception names
    // supplier_followers_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
