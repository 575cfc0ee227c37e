/*
 * Binds the views of the new_item_product_content_image_x2b2 layout, rooted at a RoundedLayout,
 * into one object with a field per required child. inflate builds the tree and hands the root to
 * bind, which looks each child up by id in order and constructs the binding only if all exist, or
 * throws a NullPointerException naming the first missing id.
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
import ua.telviro.ui.view.RoundedLayout;

/**
 * Created only via bind, so each public field refers to a view found in the tree at bind time.
 */
public final class NewItemProductContentImageX2b2Binding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as productImagePreviewContainer.
   */
  @NonNull
  private final RoundedLayout rootView;

  @NonNull
  public final ImageView buttonWishlist;

  @NonNull
  public final MKTextView discountValue;

  @NonNull
  public final View preLoadingItemImg;

  /**
   * Assigned from the root by a cast in bind, so it is the root and not a child view.
   */
  @NonNull
  public final RoundedLayout productImagePreviewContainer;

  @NonNull
  public final ProductItemViewPager productImagePreviewList;

  @NonNull
  public final LinearLayout productListItemStickersContainer;

  private NewItemProductContentImageX2b2Binding(@NonNull RoundedLayout rootView,
      @NonNull ImageView buttonWishlist, @NonNull MKTextView discountValue,
      @NonNull View preLoadingItemImg,
      @NonNull RoundedLayout productImagePreviewContainer,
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
  public RoundedLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemProductContentImageX2b2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes yield no layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemProductContentImageX2b2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns this layout's root for bind; a given parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.new_item_product_content_image_x2b2, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent then fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemProductContentImageX2b2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The first null ends the block, so only the earliest missing id is reported: without both
    // discount_value and product_image_preview_list, the message names discount_value.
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

      // The child search skips the root, hence the cast; a root that is not a RoundedLayout throws
      // ClassCastException here.
      RoundedLayout productImagePreviewContainer = (RoundedLayout) rootView;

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

      return new NewItemProductContentImageX2b2Binding((RoundedLayout) rootView, buttonWishlist,
          discountValue, preLoadingItemImg, productImagePreviewContainer, productImagePreviewList,
          productListItemStickersContainer);
    }
    // Only reached by a break; id still holds the failed lookup's id and is resolved to its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
