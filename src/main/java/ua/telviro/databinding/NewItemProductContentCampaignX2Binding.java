/*
 * Gives typed, ready-made access to the views of the new_item_product_content_campaign_x2 layout,
 * a root LinearLayout whose children include a SimpleRatingBar with its container and review count
 * and an image preview inside a RoundedLayout. Callers start at inflate, which creates the tree
 * and hands its root to bind, or call bind directly on a tree they already hold. bind walks the
 * required ids one after another, stops at the first absent view, and reports that id. Otherwise
 * it returns an instance whose fields all point into that one tree.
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

public final class NewItemProductContentCampaignX2Binding implements ViewBinding {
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
   * Filled with the root rather than a found child, so it and getRoot() are one view; resizing or
   * hiding it affects the whole item.
   */
  @NonNull
  public final LinearLayout itemProductContentLayout;

  @NonNull
  public final LinearLayout itemProductDescriptionContentLayout;

  /**
   * Declared as plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View preLoadingItemImg;

  /**
   * Typed as RoundedLayout, so the layout must hold that exact class (or a subclass) under
   * product_image_preview_container; any other class fails at bind.
   */
  @NonNull
  public final RoundedLayout productImagePreviewContainer;

  @NonNull
  public final ProductItemViewPager productImagePreviewList;

  @NonNull
  public final LinearLayout productListInfoPromo;

  @NonNull
  public final MKTextView productListPromoText;

  /**
   * View class from the simpleratingbar library; bind requires it to exist under
   * product_list_rating_bar.
   */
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

  /**
   * Private, so bind is the only way in. It copies each reference into its field with no checks,
   * trusting that bind has already ruled out nulls.
   */
  private NewItemProductContentCampaignX2Binding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind received, which for inflate is the freshly inflated root.
    return rootView;
  }

  @NonNull
  public static NewItemProductContentCampaignX2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container layout
    // params and must be placed in a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemProductContentCampaignX2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, because with attachToRoot true it would return parent
    // instead of the new root, and bind would then search the wrong tree. Passing parent still
    // gives the root layout params suited to that container.
    View root = inflater.inflate(R.layout.new_item_product_content_campaign_x2, parent, false);
    // Requires a non-null parent whenever attachToParent is true; a null parent makes addView
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemProductContentCampaignX2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one exit for every failed lookup. Breaking out leaves id at the id
    // that was just tried, and the code after the block builds the error from it. For example, if
    // only product_list_review_count is absent, every lookup before it succeeds, id is set to
    // product_list_review_count, the lookup returns null, and the break reports that name.
    missingId: {
      id = R.id.available_sizes;
      // Looks only below rootView, never at rootView itself, and yields null when no descendant
      // has the id. If a descendant has the id but is of another class, the assignment to the
      // declared type throws ClassCastException rather than reaching the missing-id path.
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

      // The root is this layout, so it is cast directly instead of searched for; a root of another
      // class throws ClassCastException here, without the missing-id message.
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

      // The three rating lookups sit between the promo text and the product name, so when several
      // views are missing, this order decides which one the error names.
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

      // Runs only after all lookups have passed. Arguments are positional and many share a type,
      // so their order must stay aligned with the constructor's parameters; a swapped pair would
      // compile and bind the wrong views.
      return new NewItemProductContentCampaignX2Binding((LinearLayout) rootView, availableSizes,
          buttonBuy, buttonBuyText, buttonWishlist, countDown, discountValue, infoBlack,
          infoCampaign, infoCampaignTimeEnd, infoListType, itemProductContentLayout,
          itemProductDescriptionContentLayout, preLoadingItemImg, productImagePreviewContainer,
          productImagePreviewList, productListInfoPromo, productListPromoText, productListRatingBar,
          productListRatingBarContainer, productListReviewCount, productName, productNameFull,
          textOldPrice, textPrice, textPriceCurrency);
    }
    // getResourceName converts the failing numeric id into its resource name, so the message
    // identifies the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent required view ends in this exception, so callers cannot get a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
