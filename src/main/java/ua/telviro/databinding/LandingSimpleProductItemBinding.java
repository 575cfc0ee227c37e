/*
 * Wraps the landing_simple_product_item layout, whose root is a HorizontalProductListItem, in one
 * typed object. It has the same product fields as LandingSimpleProductBinding plus
 * ageRestrictionView and card18plus. inflate produces the view tree and bind fills the fields.
 * bind searches for each required descendant by ID in field order and returns a binding only when
 * every lookup succeeds. A missing view ends binding with a NullPointerException that names its
 * resource.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.product.landing.sections.products.HorizontalProductListItem;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.RoundedLayout;

public final class LandingSimpleProductItemBinding implements ViewBinding {
  @NonNull
  private final HorizontalProductListItem rootView;

  /**
   * Filled by the first lookup in bind, so a layout that lacks it fails before any of the product
   * views are checked.
   */
  @NonNull
  public final LinearLayout ageRestrictionView;

  @NonNull
  public final CardView card18plus;

  @NonNull
  public final MKTextView discountValue;

  @NonNull
  public final LinearLayout itemProductContentLayout;

  @NonNull
  public final LinearLayout itemProductDescriptionContentLayout;

  @NonNull
  public final View preLoadingItemImg;

  @NonNull
  public final MKImageView productImage;

  @NonNull
  public final RoundedLayout productImagePreviewContainer;

  /**
   * Holds the root cast to HorizontalProductListItem, not a found child, so it is identical to the
   * value that getRoot returns.
   */
  @NonNull
  public final HorizontalProductListItem productItemViewLayout;

  @NonNull
  public final MKTextView productName;

  @NonNull
  public final MKTextView productNameFull;

  @NonNull
  public final MKTextView textOldPrice;

  @NonNull
  public final MKTextView textPrice;

  private LandingSimpleProductItemBinding(@NonNull HorizontalProductListItem rootView,
      @NonNull LinearLayout ageRestrictionView, @NonNull CardView card18plus,
      @NonNull MKTextView discountValue, @NonNull LinearLayout itemProductContentLayout,
      @NonNull LinearLayout itemProductDescriptionContentLayout, @NonNull View preLoadingItemImg,
      @NonNull MKImageView productImage, @NonNull RoundedLayout productImagePreviewContainer,
      @NonNull HorizontalProductListItem productItemViewLayout, @NonNull MKTextView productName,
      @NonNull MKTextView productNameFull, @NonNull MKTextView textOldPrice,
      @NonNull MKTextView textPrice) {
    this.rootView = rootView;
    this.ageRestrictionView = ageRestrictionView;
    this.card18plus = card18plus;
    this.discountValue = discountValue;
    this.itemProductContentLayout = itemProductContentLayout;
    this.itemProductDescriptionContentLayout = itemProductDescriptionContentLayout;
    this.preLoadingItemImg = preLoadingItemImg;
    this.productImage = productImage;
    this.productImagePreviewContainer = productImagePreviewContainer;
    this.productItemViewLayout = productItemViewLayout;
    this.productName = productName;
    this.productNameFull = productNameFull;
    this.textOldPrice = textOldPrice;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public HorizontalProductListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingSimpleProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so the root is neither attached nor given parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingSimpleProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return this layout's root, which bind
    // needs. Attaching is then done by addView, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.landing_simple_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingSimpleProductItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so it always holds the ID of the most recent lookup. When
    // a search returns null, the break carries that ID to the error path after the block.
    missingId: {
      id = R.id.age_restriction_view;
      LinearLayout ageRestrictionView = ViewBindings.findChildViewById(rootView, id);
      if (ageRestrictionView == null) {
        break missingId;
      }

      // card18plus is the ID exactly as it appears in the layout. It is looked up like the others
      // and is required.
      id = R.id.card18plus;
      CardView card18plus = ViewBindings.findChildViewById(rootView, id);
      if (card18plus == null) {
        break missingId;
      }

      id = R.id.discount_value;
      MKTextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.item_product_content_layout;
      LinearLayout itemProductContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemProductContentLayout == null) {
        break missingId;
      }

      id = R.id.item_product_description_content_layout;
      LinearLayout itemProductDescriptionContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemProductDescriptionContentLayout == null) {
        break missingId;
      }

      id = R.id.pre_loading_item_img;
      View preLoadingItemImg = ViewBindings.findChildViewById(rootView, id);
      if (preLoadingItemImg == null) {
        break missingId;
      }

      id = R.id.product_image;
      MKImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_image_preview_container;
      RoundedLayout productImagePreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (productImagePreviewContainer == null) {
        break missingId;
      }

      // The root type is checked only at this point, after eight successful lookups. A root that
      // is not a HorizontalProductListItem then throws ClassCastException rather than the
      // missing-view error.
      HorizontalProductListItem productItemViewLayout = (HorizontalProductListItem) rootView;

      id = R.id.product_name;
      MKTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_name_full;
      MKTextView productNameFull = ViewBindings.findChildViewById(rootView, id);
      if (productNameFull == null) {
        break missingId;
      }

      id = R.id.text_old_price;
      MKTextView textOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (textOldPrice == null) {
        break missingId;
      }

      id = R.id.text_price;
      MKTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      // The constructor receives the root twice, once as rootView and once as
      // productItemViewLayout, both referring to the same view.
      return new LandingSimpleProductItemBinding((HorizontalProductListItem) rootView,
          ageRestrictionView, card18plus, discountValue, itemProductContentLayout,
          itemProductDescriptionContentLayout, preLoadingItemImg, productImage,
          productImagePreviewContainer, productItemViewLayout, productName, productNameFull,
          textOldPrice, textPrice);
    }
    // Only reachable by breaking out of the block; the resource name built from id identifies the
    // first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
