/*
 * Wraps the return_confirm_product_item_view layout, rooted at a ReturnConfirmProductViewItem, and
 * exposes a divider, a product image and five text views as public final fields. inflate creates
 * the layout and hands the root to bind. bind checks each child in a set order and calls the
 * private constructor only after all seven are found; otherwise it throws a NullPointerException
 * naming the first missing child's resource.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.orders.product_returns.create.view.confirm.products.ReturnConfirmProductViewItem;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class ReturnConfirmProductItemViewBinding implements ViewBinding {
  /**
   * Typed as the custom root so that getRoot returns it directly.
   */
  @NonNull
  private final ReturnConfirmProductViewItem rootView;

  /**
   * Declared as a plain View, so a view of any type carrying the divider ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MKTextView productCountTextView;

  @NonNull
  public final MKImageView productImage;

  @NonNull
  public final MKTextView productNameTextView;

  @NonNull
  public final MKTextView productPriceTextView;

  @NonNull
  public final MKTextView productSizeTextView;

  @NonNull
  public final MKTextView reasonTextView;

  private ReturnConfirmProductItemViewBinding(@NonNull ReturnConfirmProductViewItem rootView,
      @NonNull View divider, @NonNull MKTextView productCountTextView,
      @NonNull MKImageView productImage, @NonNull MKTextView productNameTextView,
      @NonNull MKTextView productPriceTextView, @NonNull MKTextView productSizeTextView,
      @NonNull MKTextView reasonTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.productCountTextView = productCountTextView;
    this.productImage = productImage;
    this.productNameTextView = productNameTextView;
    this.productPriceTextView = productPriceTextView;
    this.productSizeTextView = productSizeTextView;
    this.reasonTextView = reasonTextView;
  }

  @Override
  @NonNull
  public ReturnConfirmProductViewItem getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root stays detached and its layout_ attributes get no parent params; add
   * getRoot() to a container before it is shown.
   */
  @NonNull
  public static ReturnConfirmProductItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnConfirmProductItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent only supplies layout params; the addView below
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.return_confirm_product_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnConfirmProductItemViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // id is reassigned before every lookup so that on break it holds the ID that returned null;
    // e.g. with only product_image missing, divider and product_count_text_view pass and id is
    // product_image when the block exits.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.product_count_text_view;
      MKTextView productCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (productCountTextView == null) {
        break missingId;
      }

      id = R.id.product_image;
      MKImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name_text_view;
      MKTextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.product_price_text_view;
      MKTextView productPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTextView == null) {
        break missingId;
      }

      id = R.id.product_size_text_view;
      MKTextView productSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (productSizeTextView == null) {
        break missingId;
      }

      id = R.id.reason_text_view;
      MKTextView reasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonTextView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed; a root of another type throws
      // ClassCastException.
      return new ReturnConfirmProductItemViewBinding((ReturnConfirmProductViewItem) rootView,
          divider, productCountTextView, productImage, productNameTextView, productPriceTextView,
          productSizeTextView, reasonTextView);
    }
    // Turns the numeric ID into its resource name, e.g. "<package>:id/reason_text_view", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
