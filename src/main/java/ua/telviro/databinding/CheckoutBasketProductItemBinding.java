/*
 * Gives typed access to the twenty child views of the checkout_basket_product_item layout, whose
 * root is a CheckoutBasketProductItem. Inflation goes through inflate, which always ends in bind.
 * bind resolves each child by id in a fixed sequence and either builds the binding or throws with
 * the name of the first id not found. The fields are final and filled once, so the binding is a
 * fixed snapshot of one inflated tree and holds no further state.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.basket.ProductQuantityPane;
import ua.telviro.ui.checkout.CheckoutBasketProductItem;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.RoundedRelativeLayout;

/**
 * The private constructor leaves bind as the single way to obtain an instance, which guarantees
 * that every public field refers to a view found under the same root.
 */
public final class CheckoutBasketProductItemBinding implements ViewBinding {
  /**
   * Typed as CheckoutBasketProductItem rather than View so getRoot hands back the custom root
   * class directly.
   */
  @NonNull
  private final CheckoutBasketProductItem rootView;

  @NonNull
  public final MKTextView addWishlist;

  @NonNull
  public final RelativeLayout basketItemDetailsContentLayout;

  @NonNull
  public final RoundedRelativeLayout basketItemImgContentLayout;

  @NonNull
  public final MKTextView basketPromoOfferText;

  /**
   * There are two separate CountDownLabel fields, bound from the count_down_campaign and
   * count_down_product ids. The binding only locates them and starts nothing on them.
   */
  @NonNull
  public final CountDownLabel countDownCampaign;

  @NonNull
  public final CountDownLabel countDownProduct;

  @NonNull
  public final MKImageView imageProduct;

  @NonNull
  public final LinearLayout itemHeaderLayout;

  @NonNull
  public final LinearLayout layoutSumma;

  @NonNull
  public final ProductQuantityPane productQuantityPane;

  @NonNull
  public final MKTextView prolongReserve;

  @NonNull
  public final MKTextView remove;

  /**
   * size and textSize are bound from two distinct ids, size and text_size, so they are separate
   * views despite the similar names.
   */
  @NonNull
  public final MKTextView size;

  @NonNull
  public final MKTextView textName;

  @NonNull
  public final MKTextView textOldPrice;

  @NonNull
  public final MKTextView textPrice;

  @NonNull
  public final MKTextView textQuantityLabel;

  @NonNull
  public final MKTextView textSize;

  @NonNull
  public final LinearLayout textSizeLayout;

  @NonNull
  public final MKTextView textSumma;

  private CheckoutBasketProductItemBinding(@NonNull CheckoutBasketProductItem rootView,
      @NonNull MKTextView addWishlist, @NonNull RelativeLayout basketItemDetailsContentLayout,
      @NonNull RoundedRelativeLayout basketItemImgContentLayout,
      @NonNull MKTextView basketPromoOfferText, @NonNull CountDownLabel countDownCampaign,
      @NonNull CountDownLabel countDownProduct, @NonNull MKImageView imageProduct,
      @NonNull LinearLayout itemHeaderLayout, @NonNull LinearLayout layoutSumma,
      @NonNull ProductQuantityPane productQuantityPane, @NonNull MKTextView prolongReserve,
      @NonNull MKTextView remove, @NonNull MKTextView size, @NonNull MKTextView textName,
      @NonNull MKTextView textOldPrice, @NonNull MKTextView textPrice,
      @NonNull MKTextView textQuantityLabel, @NonNull MKTextView textSize,
      @NonNull LinearLayout textSizeLayout, @NonNull MKTextView textSumma) {
    this.rootView = rootView;
    this.addWishlist = addWishlist;
    this.basketItemDetailsContentLayout = basketItemDetailsContentLayout;
    this.basketItemImgContentLayout = basketItemImgContentLayout;
    this.basketPromoOfferText = basketPromoOfferText;
    this.countDownCampaign = countDownCampaign;
    this.countDownProduct = countDownProduct;
    this.imageProduct = imageProduct;
    this.itemHeaderLayout = itemHeaderLayout;
    this.layoutSumma = layoutSumma;
    this.productQuantityPane = productQuantityPane;
    this.prolongReserve = prolongReserve;
    this.remove = remove;
    this.size = size;
    this.textName = textName;
    this.textOldPrice = textOldPrice;
    this.textPrice = textPrice;
    this.textQuantityLabel = textQuantityLabel;
    this.textSize = textSize;
    this.textSizeLayout = textSizeLayout;
    this.textSumma = textSumma;
  }

  @Override
  @NonNull
  public CheckoutBasketProductItem getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutBasketProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and without parent-derived layout
    // parameters, so the caller must add it to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutBasketProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when a parent is given. It only uses the parent
    // to create layout parameters, and attaching is done explicitly just below.
    View root = inflater.inflate(R.layout.checkout_basket_product_item, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths converge on bind, so a layout missing any child fails the same way
    // however it was created.
    return bind(root);
  }

  @NonNull
  public static CheckoutBasketProductItemBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.add_wishlist;
      // findChildViewById looks among the root's descendants only and returns null for an id it
      // cannot find, which is what the break relies on.
      MKTextView addWishlist = ViewBindings.findChildViewById(rootView, id);
      if (addWishlist == null) {
        break missingId;
      }

      id = R.id.basket_item_details_content_layout;
      RelativeLayout basketItemDetailsContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (basketItemDetailsContentLayout == null) {
        break missingId;
      }

      id = R.id.basket_item_img_content_layout;
      RoundedRelativeLayout basketItemImgContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (basketItemImgContentLayout == null) {
        break missingId;
      }

      id = R.id.basket_promo_offer_text;
      MKTextView basketPromoOfferText = ViewBindings.findChildViewById(rootView, id);
      if (basketPromoOfferText == null) {
        break missingId;
      }

      id = R.id.count_down_campaign;
      CountDownLabel countDownCampaign = ViewBindings.findChildViewById(rootView, id);
      if (countDownCampaign == null) {
        break missingId;
      }

      id = R.id.count_down_product;
      CountDownLabel countDownProduct = ViewBindings.findChildViewById(rootView, id);
      if (countDownProduct == null) {
        break missingId;
      }

      id = R.id.image_product;
      MKImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.item_header_layout;
      LinearLayout itemHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderLayout == null) {
        break missingId;
      }

      id = R.id.layout_summa;
      LinearLayout layoutSumma = ViewBindings.findChildViewById(rootView, id);
      if (layoutSumma == null) {
        break missingId;
      }

      id = R.id.product_quantity_pane;
      ProductQuantityPane productQuantityPane = ViewBindings.findChildViewById(rootView, id);
      if (productQuantityPane == null) {
        break missingId;
      }

      id = R.id.prolong_reserve;
      MKTextView prolongReserve = ViewBindings.findChildViewById(rootView, id);
      if (prolongReserve == null) {
        break missingId;
      }

      id = R.id.remove;
      MKTextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.size;
      MKTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.text_name;
      MKTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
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

      id = R.id.text_quantity_label;
      MKTextView textQuantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (textQuantityLabel == null) {
        break missingId;
      }

      id = R.id.text_size;
      MKTextView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.text_size_layout;
      LinearLayout textSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (textSizeLayout == null) {
        break missingId;
      }

      id = R.id.text_summa;
      MKTextView textSumma = ViewBindings.findChildViewById(rootView, id);
      if (textSumma == null) {
        break missingId;
      }

      // Only reached when none of the twenty lookups returned null.
      return new CheckoutBasketProductItemBinding((CheckoutBasketProductItem) rootView, addWishlist,
          basketItemDetailsContentLayout, basketItemImgContentLayout, basketPromoOfferText,
          countDownCampaign, countDownProduct, imageProduct, itemHeaderLayout, layoutSumma,
          productQuantityPane, prolongReserve, remove, size, textName, textOldPrice, textPrice,
          textQuantityLabel, textSize, textSizeLayout, textSumma);
    }
    // id is whatever the last assignment set before the break. For example, if text_price is
    // missing, id equals R.id.text_price, and getResourceName turns it into the full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown rather than returning null, so no caller ever holds a binding with an
    // unresolved field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
