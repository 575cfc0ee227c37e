/*
 * Wraps the view tree of the new_item_product_content_campaign_x3 layout, whose root is a
 * LinearLayout, in one object with a typed field for each named child view. Both inflate methods
 * build the tree and hand its root to bind. bind looks up the children by id one after another and
 * calls the private constructor only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing id. The root is kept twice, as rootView and as
 * itemProductContentLayout, and no field changes after construction.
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
 * Instances come only from bind through the private constructor, so every public field points at a
 * view that was found in the tree when bind ran.
 */
public final class NewItemProductContentCampaignX3Binding implements ViewBinding {
  /**
   * The inflated layout root handed out by getRoot; it is the same object as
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
   * Not found by id: bind fills it by casting the root, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout itemProductContentLayout;

  @NonNull
  public final LinearLayout itemProductDescriptionContentLayout;

  /**
   * Typed as plain View, so bind accepts any view class carrying the pre_loading_item_img id.
   */
  @NonNull
  public final View preLoadingItemImg;

  @NonNull
  public final ProductItemViewPager productImagePreviewList;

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

  private NewItemProductContentCampaignX3Binding(@NonNull LinearLayout rootView,
      @NonNull MKTextView availableSizes, @NonNull LinearLayout buttonBuy,
      @NonNull MKTextView buttonBuyText, @NonNull ImageView buttonWishlist,
      @NonNull CountDownLabel countDown, @NonNull MKTextView discountValue,
      @NonNull LinearLayout infoBlack, @NonNull LinearLayout infoCampaign,
      @NonNull MKTextView infoCampaignTimeEnd, @NonNull LinearLayout infoListType,
      @NonNull LinearLayout itemProductContentLayout,
      @NonNull LinearLayout itemProductDescriptionContentLayout, @NonNull View preLoadingItemImg,
      @NonNull ProductItemViewPager productImagePreviewList, @NonNull MKTextView productName,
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
    this.productImagePreviewList = productImagePreviewList;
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
  public static NewItemProductContentCampaignX3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params, and the view is left
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemProductContentCampaignX3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root, which bind
    // needs; with attach set it would return the parent instead. A given parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.new_item_product_content_campaign_x3, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true and calls addView on parent directly, so that case
      // needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemProductContentCampaignX3Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run in field order and stop at the first miss: if available_sizes exists but
    // button_buy does not, the block exits at the second check with id equal to R.id.button_buy
    // and nothing after it is searched.
    missingId: {
      id = R.id.available_sizes;
      // findChildViewById searches only the descendants of rootView, never the root itself, and
      // returns null for every id when the root is not a ViewGroup.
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

      // Because the child search cannot match the root, the root is taken by cast here; a root
      // that is not a LinearLayout throws ClassCastException at this line.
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
      ProductItemViewPager productImagePreviewList = ViewBindings.findChildViewById(rootView, id);
      if (productImagePreviewList == null) {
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

      // The same root fills rootView, so rootView and itemProductContentLayout are one object.
      return new NewItemProductContentCampaignX3Binding((LinearLayout) rootView, availableSizes,
          buttonBuy, buttonBuyText, buttonWishlist, countDown, discountValue, infoBlack,
          infoCampaign, infoCampaignTimeEnd, infoListType, itemProductContentLayout,
          itemProductDescriptionContentLayout, preLoadingItemImg, productImagePreviewList,
          productName, productNameFull, textOldPrice, textPrice, textPriceCurrency);
    }
    // Reached only through a break; getResourceName turns the int id left by the failed check into
    // its full resource name, so a missing text_price is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
