/*
 * Gives typed access to the views of the new_item_product_content_image_x1b layout, rooted at a
 * WidthBasedFrameLayout. Either inflate method produces the tree and calls bind, which checks each
 * required child by id in a fixed order and creates the binding only when none is missing;
 * otherwise a NullPointerException names the first absent id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.products.ProductItemViewPager;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.WidthBasedFrameLayout;

/**
 * The private constructor is called only from bind, so every public field holds a view that bind
 * found.
 */
public final class NewItemProductContentImageX1bBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as productImagePreviewContainer.
   */
  @NonNull
  private final WidthBasedFrameLayout rootView;

  @NonNull
  public final ImageView buttonWishlist;

  @NonNull
  public final MKTextView discountValue;

  @NonNull
  public final View preLoadingItemImg;

  /**
   * Set from the root by a cast in bind, not by searching for an id.
   */
  @NonNull
  public final WidthBasedFrameLayout productImagePreviewContainer;

  @NonNull
  public final ProductItemViewPager productImagePreviewList;

  @NonNull
  public final LinearLayout productListItemStickersContainer;

  private NewItemProductContentImageX1bBinding(@NonNull WidthBasedFrameLayout rootView,
      @NonNull ImageView buttonWishlist, @NonNull MKTextView discountValue,
      @NonNull View preLoadingItemImg,
      @NonNull WidthBasedFrameLayout productImagePreviewContainer,
      @NonNull ProductItemViewPager productImagePreviewList,
      @NonNull LinearLayout productListItemStickersContainer) {
    this.rootView = rootView;
    this.buttonWishlist = buttonWishlist;
    this.discountValue = discountValue;
    this.preLoadingItemImg = preLoadingItemImg;
    this.productImagePreviewContainer = productImagePreviewContainer;
    this.productImagePreviewList = productImagePreviewList;
    this.productListItemStickersContainer = productListItemStickersContainer;
  }

  @Override
  @NonNull
  public WidthBasedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemProductContentImageX1bBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout_ attributes without layout params and the
    // view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemProductContentImageX1bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the layout's own root, which bind needs; a
    // supplied parent still produces the root's layout params.
    View root = inflater.inflate(R.layout.new_item_product_content_image_x1b, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemProductContentImageX1bBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run in order and stop at the first null: if button_wishlist is found but
    // pre_loading_item_img is not, id ends as R.id.pre_loading_item_img and the last two lookups
    // never run.
    missingId: {
      id = R.id.button_wishlist;
      ImageView buttonWishlist = ViewBindings.findChildViewById(rootView, id);
      if (buttonWishlist == null) {
        break missingId;
      }

      id = R.id.discount_value;
      MKTextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.pre_loading_item_img;
      View preLoadingItemImg = ViewBindings.findChildViewById(rootView, id);
      if (preLoadingItemImg == null) {
        break missingId;
      }

      // The root cannot be matched by the child search, so it is cast directly; any other root
      // type throws ClassCastException here.
      WidthBasedFrameLayout productImagePreviewContainer = (WidthBasedFrameLayout) rootView;

      id = R.id.product_image_preview_list;
      ProductItemViewPager productImagePreviewList = ViewBindings.findChildViewById(rootView, id);
      if (productImagePreviewList == null) {
        break missingId;
      }

      id = R.id.product_list_item_stickers_container;
      LinearLayout productListItemStickersContainer = ViewBindings.findChildViewById(rootView, id);
      if (productListItemStickersContainer == null) {
        break missingId;
      }

      return new NewItemProductContentImageX1bBinding((WidthBasedFrameLayout) rootView,
          buttonWishlist, discountValue, preLoadingItemImg, productImagePreviewContainer,
          productImagePreviewList, productListItemStickersContainer);
    }
    // Reached only after a break; the saved id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
