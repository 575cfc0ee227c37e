/*
 * Wraps the view tree of R.layout.new_item_product_content_market_x3 in typed view references,
 * using the same inflate-then-bind flow as NewItemProductContentMarketX2Binding. It needs 18 child
 * lookups instead of 24: it has no productImagePreviewContainer, promo views, rating bar or review
 * count. As in that class, bind resolves every ID before construction and throws on the first one
 * that is missing. The root must be a LinearLayout and is exposed both through getRoot and as
 * itemProductContentLayout.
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

public final class NewItemProductContentMarketX3Binding implements ViewBinding {
  /**
   * Same object as itemProductContentLayout; returned by getRoot.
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
   * Filled by casting the root in bind, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout itemProductContentLayout;

  @NonNull
  public final LinearLayout itemProductDescriptionContentLayout;

  /**
   * Plain View type, so any view class at this ID satisfies the lookup.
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

  /**
   * Only bind calls this, and only after every view has passed its null check, so all fields are
   * non-null.
   */
  private NewItemProductContentMarketX3Binding(@NonNull LinearLayout rootView,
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

  /**
   * Detached inflation with no parent: the root's layout_ attributes yield no LayoutParams, and
   * the caller must attach getRoot() itself.
   */
  @NonNull
  public static NewItemProductContentMarketX3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemProductContentMarketX3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the item root and not the parent.
    // Attaching happens separately below.
    View root = inflater.inflate(R.layout.new_item_product_content_market_x3, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemProductContentMarketX3Binding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it names the failed lookup after a break.
    int id;
    // Each null lookup breaks to the throw at the end. Lookups run in field order, so the first
    // absent ID in this order is the one reported.
    missingId: {
      id = R.id.available_sizes;
      // Searches descendants of rootView only. A view of the wrong class at this ID surfaces as
      // ClassCastException from the typed assignment.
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

      // The root is cast, not looked up. A root of another class throws ClassCastException here.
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

      // The preview pager is looked up directly under the root, with no container view bound
      // around it.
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

      // Runs only after all 18 lookups succeed; root and itemProductContentLayout end up as the
      // same object.
      return new NewItemProductContentMarketX3Binding((LinearLayout) rootView, availableSizes,
          buttonBuy, buttonBuyText, buttonWishlist, countDown, discountValue, infoBlack,
          infoCampaign, infoCampaignTimeEnd, infoListType, itemProductContentLayout,
          itemProductDescriptionContentLayout, preLoadingItemImg, productImagePreviewList,
          productName, productNameFull, textOldPrice, textPrice, textPriceCurrency);
    }
    // Converts the failed numeric ID into its resource name for the message. An ID unknown to the
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
