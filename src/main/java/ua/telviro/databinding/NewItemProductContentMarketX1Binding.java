/*
 * Holds typed references to the views of the new_item_product_content_market_x1 layout: an image
 * pager with its loading placeholder, a wishlist button, promo and discount texts, sizes, prices,
 * names and a campaign countdown. The inflate overloads inflate that layout and pass its root to
 * bind. bind looks up each required descendant by id in a fixed order and then builds the binding
 * through the private constructor. The first failed lookup stops the chain and ends in a
 * NullPointerException naming that view's resource. The root must be a LinearLayout and serves as
 * both getRoot's result and itemProductContentLayout, while itemProductDescriptionContentLayout is
 * a separate child found by id.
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
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.MKTextView;

/**
 * Implements ViewBinding so adapters and other generic code can reach the root through getRoot;
 * the only way to obtain an instance is bind or the inflate methods that call it.
 */
public final class NewItemProductContentMarketX1Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it with the same cast root it assigns to
   * itemProductContentLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView availableSizes;

  @NonNull
  public final LinearLayout buttonBuy;

  @NonNull
  public final MKTextView buttonBuyText;

  @NonNull
  public final ImageView buttonWishlist;

  @NonNull
  public final CountDownLabel countDown;

  @NonNull
  public final MKTextView discountValue;

  @NonNull
  public final LinearLayout infoBlack;

  @NonNull
  public final LinearLayout infoCampaign;

  @NonNull
  public final MKTextView infoCampaignTimeEnd;

  @NonNull
  public final LinearLayout infoListType;

  /**
   * The root view itself rather than a child, so it refers to the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout itemProductContentLayout;

  /**
   * Found by id below the root, so it is a different view from itemProductContentLayout, which is
   * the root.
   */
  @NonNull
  public final LinearLayout itemProductDescriptionContentLayout;

  /**
   * Declared as plain View, so the lookup accepts any view class with this id and callers only get
   * View methods without casting.
   */
  @NonNull
  public final View preLoadingItemImg;

  @NonNull
  public final ProductItemViewPager productImagePreviewList;

  @NonNull
  public final LinearLayout productListInfoPromo;

  @NonNull
  public final MKTextView productListPromoText;

  @NonNull
  public final MKTextView productName;

  @NonNull
  public final MKTextView productNameFull;

  @NonNull
  public final MKTextView textOldPrice;

  @NonNull
  public final MKTextView textPrice;

  @NonNull
  public final MKTextView textPriceCurrency;

  /**
   * Private, so every field is set only after bind has confirmed that each lookup returned a view.
   */
  private NewItemProductContentMarketX1Binding(@NonNull LinearLayout rootView,
      @NonNull MKTextView availableSizes, @NonNull LinearLayout buttonBuy,
      @NonNull MKTextView buttonBuyText, @NonNull ImageView buttonWishlist,
      @NonNull CountDownLabel countDown, @NonNull MKTextView discountValue,
      @NonNull LinearLayout infoBlack, @NonNull LinearLayout infoCampaign,
      @NonNull MKTextView infoCampaignTimeEnd, @NonNull LinearLayout infoListType,
      @NonNull LinearLayout itemProductContentLayout,
      @NonNull LinearLayout itemProductDescriptionContentLayout,
      @NonNull View preLoadingItemImg, @NonNull ProductItemViewPager productImagePreviewList,
      @NonNull LinearLayout productListInfoPromo, @NonNull MKTextView productListPromoText,
      @NonNull MKTextView productName, @NonNull MKTextView productNameFull,
      @NonNull MKTextView textOldPrice, @NonNull MKTextView textPrice,
      @NonNull MKTextView textPriceCurrency) {
    this.rootView = rootView;
    this.availableSizes = availableSizes;
    this.buttonBuy = buttonBuy;
    this.buttonBuyText = buttonBuyText;
    this.buttonWishlist = buttonWishlist;
    this.countDown = countDown;
    this.discountValue = discountValue;
    this.infoBlack = infoBlack;
    this.infoCampaign = infoCampaign;
    this.infoCampaignTimeEnd = infoCampaignTimeEnd;
    this.infoListType = infoListType;
    this.itemProductContentLayout = itemProductContentLayout;
    this.itemProductDescriptionContentLayout = itemProductDescriptionContentLayout;
    this.preLoadingItemImg = preLoadingItemImg;
    this.productImagePreviewList = productImagePreviewList;
    this.productListInfoPromo = productListInfoPromo;
    this.productListPromoText = productListPromoText;
    this.productName = productName;
    this.productNameFull = productNameFull;
    this.textOldPrice = textOldPrice;
    this.textPrice = textPrice;
    this.textPriceCurrency = textPriceCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemProductContentMarketX1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters generated from a container;
    // prefer the three-argument overload when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemProductContentMarketX1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters, and attaching is done by
    // hand below; attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.new_item_product_content_market_x1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind checks its children, so a missing child throws after the
    // root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static NewItemProductContentMarketX1Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id, and a null result breaks out with that id still set, so the
    // code after the block knows which view was absent; reaching the end of the block returns a
    // complete binding instead.
    missingId: {
      id = R.id.available_sizes;
      MKTextView availableSizes = ViewBindings.findChildViewById(rootView, id);
      if (availableSizes == null) {
        break missingId;
      }

      id = R.id.button_buy;
      LinearLayout buttonBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = R.id.button_buy_text;
      MKTextView buttonBuyText = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyText == null) {
        break missingId;
      }

      id = R.id.button_wishlist;
      ImageView buttonWishlist = ViewBindings.findChildViewById(rootView, id);
      if (buttonWishlist == null) {
        break missingId;
      }

      id = R.id.count_down;
      CountDownLabel countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.discount_value;
      MKTextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.info_black;
      LinearLayout infoBlack = ViewBindings.findChildViewById(rootView, id);
      if (infoBlack == null) {
        break missingId;
      }

      id = R.id.info_campaign;
      LinearLayout infoCampaign = ViewBindings.findChildViewById(rootView, id);
      if (infoCampaign == null) {
        break missingId;
      }

      id = R.id.info_campaign_time_end;
      MKTextView infoCampaignTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (infoCampaignTimeEnd == null) {
        break missingId;
      }

      id = R.id.info_list_type;
      LinearLayout infoListType = ViewBindings.findChildViewById(rootView, id);
      if (infoListType == null) {
        break missingId;
      }

      // Taken directly because findChildViewById searches only below rootView and would not return
      // the root; a root that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout itemProductContentLayout = (LinearLayout) rootView;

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

      id = R.id.product_image_preview_list;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment; a view with this id of another class throws ClassCastException here instead of
      // reaching the null check.
      ProductItemViewPager productImagePreviewList = ViewBindings.findChildViewById(rootView, id);
      if (productImagePreviewList == null) {
        break missingId;
      }

      id = R.id.product_list_info_promo;
      LinearLayout productListInfoPromo = ViewBindings.findChildViewById(rootView, id);
      if (productListInfoPromo == null) {
        break missingId;
      }

      id = R.id.product_list_promo_text;
      MKTextView productListPromoText = ViewBindings.findChildViewById(rootView, id);
      if (productListPromoText == null) {
        break missingId;
      }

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

      id = R.id.text_price_currency;
      MKTextView textPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textPriceCurrency == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same object already held in
      // itemProductContentLayout.
      return new NewItemProductContentMarketX1Binding((LinearLayout) rootView, availableSizes,
          buttonBuy, buttonBuyText, buttonWishlist, countDown, discountValue, infoBlack,
          infoCampaign, infoCampaignTimeEnd, infoListType, itemProductContentLayout,
          itemProductDescriptionContentLayout, preLoadingItemImg, productImagePreviewList,
          productListInfoPromo, productListPromoText, productName, productNameFull, textOldPrice,
          textPrice, textPriceCurrency);
    }
    // Reached only when a lookup returned null. The exception names the resource, for example
    // "ua.telviro:id/button_wishlist", rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure, so a caller that wants to fall back instead of crashing must
    // catch this NullPointerException around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
