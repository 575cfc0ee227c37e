/*
 * Wraps a single-line product card whose root is a ProductItemTemplateSingleView and gives typed
 * access to its background, spacer, image and text views. inflate builds the tree and hands it to
 * bind. bind looks up nine children in a fixed order and stops at the first one missing, throwing
 * a NullPointerException with that id's resource name. Only a fully resolved set reaches the
 * private constructor, so every public field of a built binding is non-null.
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
import ua.telviro.ui.products.ProductItemTemplateSingleView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.WidthBasedImageView;

public final class ItemProductBrandSingleLineBinding implements ViewBinding {
  /**
   * Typed as the custom card view rather than as a generic layout, so getRoot returns it without
   * callers needing a cast.
   */
  @NonNull
  private final ProductItemTemplateSingleView rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final View centerLayoutView;

  @NonNull
  public final WidthBasedImageView productImagePreview;

  @NonNull
  public final WidthBasedImageView productImagePreviewSecond;

  @NonNull
  public final MKTextView productName;

  @NonNull
  public final MKTextView productNameFull;

  @NonNull
  public final MKTextView textOldPrice;

  @NonNull
  public final MKTextView textOldPriceCurrency;

  @NonNull
  public final MKTextView textPrice;

  /**
   * The argument order matches the lookup order in bind. Swapping two arguments of the same type,
   * such as the two image previews or any of the five MKTextViews, would still compile but would
   * bind the wrong views.
   */
  private ItemProductBrandSingleLineBinding(@NonNull ProductItemTemplateSingleView rootView,
      @NonNull LinearLayout background, @NonNull View centerLayoutView,
      @NonNull WidthBasedImageView productImagePreview,
      @NonNull WidthBasedImageView productImagePreviewSecond, @NonNull MKTextView productName,
      @NonNull MKTextView productNameFull, @NonNull MKTextView textOldPrice,
      @NonNull MKTextView textOldPriceCurrency, @NonNull MKTextView textPrice) {
    this.rootView = rootView;
    this.background = background;
    this.centerLayoutView = centerLayoutView;
    this.productImagePreview = productImagePreview;
    this.productImagePreviewSecond = productImagePreviewSecond;
    this.productName = productName;
    this.productNameFull = productNameFull;
    this.textOldPrice = textOldPrice;
    this.textOldPriceCurrency = textOldPriceCurrency;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public ProductItemTemplateSingleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBrandSingleLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBrandSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout parameters. Attachment is explicit below and needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_brand_single_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBrandSingleLineBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The first missing view decides the reported id. For example, with background present and
      // center_layout_view absent, the message names center_layout_view even if later views are
      // also missing.
      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.center_layout_view;
      View centerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (centerLayoutView == null) {
        break missingId;
      }

      id = R.id.product_image_preview;
      WidthBasedImageView productImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (productImagePreview == null) {
        break missingId;
      }

      // This preview has the same type as the previous one, so only the id tells them apart;
      // mixing them up would not be caught by the compiler.
      id = R.id.product_image_preview_second;
      WidthBasedImageView productImagePreviewSecond = ViewBindings.findChildViewById(rootView, id);
      if (productImagePreviewSecond == null) {
        break missingId;
      }

      id = R.id.product_name;
      MKTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // The short and full name views are both MKTextViews and are told apart only by their ids.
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

      id = R.id.text_old_price_currency;
      MKTextView textOldPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textOldPriceCurrency == null) {
        break missingId;
      }

      id = R.id.text_price;
      MKTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      // The root cast needs the layout's root element to be a ProductItemTemplateSingleView, or it
      // throws a ClassCastException.
      return new ItemProductBrandSingleLineBinding((ProductItemTemplateSingleView) rootView,
          background, centerLayoutView, productImagePreview, productImagePreviewSecond,
          productName, productNameFull, textOldPrice, textOldPriceCurrency, textPrice);
    }
    // Runs only after a break, with id holding the id of the lookup that just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
