/*
 * Holds typed references to the views of the new_item_product_horizontal layout, whose root is a
 * ProductPanelItemView. Both inflate overloads build the layout's views and hand the root to bind,
 * and callers who already have an inflated view can call bind directly. bind looks up each
 * required child by ID in a fixed order. At the first one it cannot find, it stops and throws a
 * NullPointerException naming that ID, so it never returns a partly filled binding. The private
 * constructor sets every field once, which keeps each reference tied to the root it was bound
 * from.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import ua.telviro.R;
import ua.telviro.ui.products.ProductItemViewPager;
import ua.telviro.ui.products.ProductPanelItemView;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.RoundedLayout;

public final class NewItemProductHorizontalBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same root object here and in productItemViewLayout.
   */
  @NonNull
  private final ProductPanelItemView rootView;

  @NonNull
  public final MKTextView availableSizes;

  @NonNull
  public final FrameLayout buttonBuy;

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

  @NonNull
  public final LinearLayout itemProductContentLayout;

  @NonNull
  public final LinearLayout itemProductDescriptionContentLayout;

  /**
   * Typed as plain View, so whatever view class carries this ID in the layout is accepted without
   * a cast failure.
   */
  @NonNull
  public final View preLoadingItemImg;

  @NonNull
  public final RoundedLayout productImagePreviewContainer;

  @NonNull
  public final ProductItemViewPager productImagePreviewList;

  /**
   * This is not a looked-up child: bind casts the root itself into this field, so it is the same
   * instance that getRoot returns.
   */
  @NonNull
  public final ProductPanelItemView productItemViewLayout;

  @NonNull
  public final LinearLayout productListInfoPromo;

  @NonNull
  public final MKTextView productListPromoText;

  @NonNull
  public final SimpleRatingBar productListRatingBar;

  @NonNull
  public final LinearLayout productListRatingBarContainerInvisibled;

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

  /**
   * Private, so instances come only from bind, which has already rejected any missing view; the
   * arguments are stored as given with no further checks.
   */
  private NewItemProductHorizontalBinding(@NonNull ProductPanelItemView rootView,
      @NonNull MKTextView availableSizes, @NonNull FrameLayout buttonBuy,
      @NonNull MKTextView buttonBuyText, @NonNull ImageView buttonWishlist,
      @NonNull CountDownLabel countDown, @NonNull MKTextView discountValue,
      @NonNull LinearLayout infoBlack, @NonNull LinearLayout infoCampaign,
      @NonNull MKTextView infoCampaignTimeEnd, @NonNull LinearLayout infoListType,
      @NonNull LinearLayout itemProductContentLayout,
      @NonNull LinearLayout itemProductDescriptionContentLayout, @NonNull View preLoadingItemImg,
      @NonNull RoundedLayout productImagePreviewContainer,
      @NonNull ProductItemViewPager productImagePreviewList,
      @NonNull ProductPanelItemView productItemViewLayout,
      @NonNull LinearLayout productListInfoPromo, @NonNull MKTextView productListPromoText,
      @NonNull SimpleRatingBar productListRatingBar,
      @NonNull LinearLayout productListRatingBarContainerInvisibled,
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
    this.productItemViewLayout = productItemViewLayout;
    this.productListInfoPromo = productListInfoPromo;
    this.productListPromoText = productListPromoText;
    this.productListRatingBar = productListRatingBar;
    this.productListRatingBarContainerInvisibled = productListRatingBarContainerInvisibled;
    this.productListReviewCount = productListReviewCount;
    this.productName = productName;
    this.productNameFull = productNameFull;
    this.textOldPrice = textOldPrice;
    this.textPrice = textPrice;
    this.textPriceCurrency = textPriceCurrency;
  }

  /**
   * Narrows ViewBinding's View return type to ProductPanelItemView, so callers can use the root's
   * own methods without casting.
   */
  @Override
  @NonNull
  public ProductPanelItemView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and its layout parameters are not resolved
   * against any container; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static NewItemProductHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemProductHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is passed only so it can build fitting layout
    // parameters, and the add is done below by hand.
    View root = inflater.inflate(R.layout.new_item_product_horizontal, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent the addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so if a required view is missing, the root has already been
    // placed in parent when the exception is thrown.
    return bind(root);
  }

  /**
   * The root must be a ProductPanelItemView containing every required ID. A root of another class
   * fails with ClassCastException, but only once the first fifteen lookups have all succeeded,
   * since the cast comes after them.
   */
  @NonNull
  public static NewItemProductHorizontalBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Labeled block: each failed lookup breaks out to the error code below, while full success
    // leaves through the return at its end, so the throw is reached only after a break.
    missingId: {
      id = R.id.available_sizes;
      // findChildViewById returns null when no view under the root has the ID; a view with the ID
      // but of another class fails the implicit cast to the declared type with ClassCastException
      // instead.
      MKTextView availableSizes = ViewBindings.findChildViewById(rootView, id);
      if (availableSizes == null) {
        break missingId;
      }

      id = R.id.button_buy;
      FrameLayout buttonBuy = ViewBindings.findChildViewById(rootView, id);
      // Example: if available_sizes is found but button_buy is not, id still equals
      // R.id.button_buy here, the remaining lookups are skipped and the message ends in that
      // resource name.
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

      // The root itself becomes this field; because the cast sits between lookups, the later views
      // are searched only if the root is a ProductPanelItemView.
      ProductPanelItemView productItemViewLayout = (ProductPanelItemView) rootView;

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

      id = R.id.product_list_rating_bar_container_invisibled;
      LinearLayout productListRatingBarContainerInvisibled = ViewBindings.findChildViewById(rootView, id);
      if (productListRatingBarContainerInvisibled == null) {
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

      // The root is passed twice, once as the binding's root and once as productItemViewLayout,
      // and both are the same object.
      return new NewItemProductHorizontalBinding((ProductPanelItemView) rootView, availableSizes,
          buttonBuy, buttonBuyText, buttonWishlist, countDown, discountValue, infoBlack,
          infoCampaign, infoCampaignTimeEnd, infoListType, itemProductContentLayout,
          itemProductDescriptionContentLayout, preLoadingItemImg, productImagePreviewContainer,
          productImagePreviewList, productItemViewLayout, productListInfoPromo,
          productListPromoText, productListRatingBar, productListRatingBarContainerInvisibled,
          productListReviewCount, productName, productNameFull, textOldPrice, textPrice,
          textPriceCurrency);
    }
    // Turns the numeric ID into its resource name so the exception reads like "Missing required
    // view with ID: ua.telviro:id/text_price".
    String missingId = rootView.getResources().getResourceName(id);
    // Only missing views end up here, so a binding is never returned with null fields, which keeps
    // the @NonNull annotations on them true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
