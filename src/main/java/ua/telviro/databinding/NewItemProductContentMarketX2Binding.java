/*
 * Wraps the view tree of R.layout.new_item_product_content_market_x2 and gives callers typed
 * references to its views, so they need no findViewById calls. Either inflate overload builds the
 * tree and passes it to bind, or a caller with a tree it already has calls bind directly. bind
 * looks up every required child by ID and calls the constructor only after all lookups succeed, so
 * a binding never holds a null field. The root must be a LinearLayout; it is exposed through
 * getRoot and also as itemProductContentLayout.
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

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import ua.telviro.R;
import ua.telviro.ui.products.ProductItemViewPager;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.RoundedLayout;

public final class NewItemProductContentMarketX2Binding implements ViewBinding {
  /**
   * Holds the same object as itemProductContentLayout. It is private because ViewBinding callers
   * reach it through getRoot.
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
   * Not a looked-up child: bind casts the root itself into this field.
   */
  @NonNull
  public final LinearLayout itemProductContentLayout;

  @NonNull
  public final LinearLayout itemProductDescriptionContentLayout;

  /**
   * Typed as plain View, so the layout may use any view class at this ID, and callers get only
   * View methods on it.
   */
  @NonNull
  public final View preLoadingItemImg;

  @NonNull
  public final RoundedLayout productImagePreviewContainer;

  @NonNull
  public final ProductItemViewPager productImagePreviewList;

  @NonNull
  public final LinearLayout productListInfoPromo;

  @NonNull
  public final MKTextView productListPromoText;

  @NonNull
  public final SimpleRatingBar productListRatingBar;

  @NonNull
  public final LinearLayout productListRatingBarContainer;

  @NonNull
  public final MKTextView productListReviewCount;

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

  private NewItemProductContentMarketX2Binding(@NonNull LinearLayout rootView,
      @NonNull MKTextView availableSizes, @NonNull LinearLayout buttonBuy,
      @NonNull MKTextView buttonBuyText, @NonNull ImageView buttonWishlist,
      @NonNull CountDownLabel countDown, @NonNull MKTextView discountValue,
      @NonNull LinearLayout infoBlack, @NonNull LinearLayout infoCampaign,
      @NonNull MKTextView infoCampaignTimeEnd, @NonNull LinearLayout infoListType,
      @NonNull LinearLayout itemProductContentLayout,
      @NonNull LinearLayout itemProductDescriptionContentLayout, @NonNull View preLoadingItemImg,
      @NonNull RoundedLayout productImagePreviewContainer,
      @NonNull ProductItemViewPager productImagePreviewList,
      @NonNull LinearLayout productListInfoPromo, @NonNull MKTextView productListPromoText,
      @NonNull SimpleRatingBar productListRatingBar,
      @NonNull LinearLayout productListRatingBarContainer,
      @NonNull MKTextView productListReviewCount, @NonNull MKTextView productName,
      @NonNull MKTextView productNameFull, @NonNull MKTextView textOldPrice,
      @NonNull MKTextView textPrice, @NonNull MKTextView textPriceCurrency) {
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
    this.productImagePreviewContainer = productImagePreviewContainer;
    this.productImagePreviewList = productImagePreviewList;
    this.productListInfoPromo = productListInfoPromo;
    this.productListPromoText = productListPromoText;
    this.productListRatingBar = productListRatingBar;
    this.productListRatingBarContainer = productListRatingBarContainer;
    this.productListReviewCount = productListReviewCount;
    this.productName = productName;
    this.productNameFull = productNameFull;
    this.textOldPrice = textOldPrice;
    this.textPrice = textPrice;
    this.textPriceCurrency = textPriceCurrency;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout methods without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater does not turn the root's layout_ attributes into
   * LayoutParams. The result is detached, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static NewItemProductContentMarketX2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemProductContentMarketX2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies LayoutParams. With
    // attachToRoot true, inflate would return the parent instead of the item root, and bind would
    // then search the wrong tree.
    View root = inflater.inflate(R.layout.new_item_product_content_market_x2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemProductContentMarketX2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID whose
    // lookup failed, and the exception below can name it.
    int id;
    // The labeled block serves as an early exit: any lookup that yields null breaks out, skips the
    // constructor and falls through to the throw. Lookups run in this fixed order, so if several
    // IDs are absent, only the first one in the sequence is reported.
    missingId: {
      id = R.id.available_sizes;
      // findChildViewById searches the root's descendants, not the root itself. The assignment
      // then casts the found view to the declared type, so an ID that belongs to a view of another
      // class fails with ClassCastException, not with the missing-ID error.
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

      // The root has no lookup, since findChildViewById would not match it, so it is cast
      // directly. A root that is not a LinearLayout throws ClassCastException here, after the
      // first ten lookups have already passed.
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

      id = R.id.product_image_preview_container;
      RoundedLayout productImagePreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (productImagePreviewContainer == null) {
        break missingId;
      }

      id = R.id.product_image_preview_list;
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

      id = R.id.product_list_rating_bar;
      SimpleRatingBar productListRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (productListRatingBar == null) {
        break missingId;
      }

      id = R.id.product_list_rating_bar_container;
      LinearLayout productListRatingBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (productListRatingBarContainer == null) {
        break missingId;
      }

      id = R.id.product_list_review_count;
      MKTextView productListReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (productListReviewCount == null) {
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

      // Reached only when all 24 lookups returned views. rootView is cast again for the private
      // root field, so root and itemProductContentLayout are the same object.
      return new NewItemProductContentMarketX2Binding((LinearLayout) rootView, availableSizes,
          buttonBuy, buttonBuyText, buttonWishlist, countDown, discountValue, infoBlack,
          infoCampaign, infoCampaignTimeEnd, infoListType, itemProductContentLayout,
          itemProductDescriptionContentLayout, preLoadingItemImg, productImagePreviewContainer,
          productImagePreviewList, productListInfoPromo, productListPromoText, productListRatingBar,
          productListRatingBarContainer, productListReviewCount, productName, productNameFull,
          textOldPrice, textPrice, textPriceCurrency);
    }
    // getResourceName turns the numeric ID into its full "package:type/entry" name for the
    // message. It throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate overloads never hand back
    // null, so callers need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
