/*
 * Holds direct references to the views of the new_item_product_content_campaign_x1 layout, so
 * callers reach them without their own id lookups. An instance comes either from inflate, which
 * builds the layout from a LayoutInflater and passes the new root to bind, or from bind on a view
 * tree that already exists. bind resolves each required child id once, in a fixed order, and
 * throws on the first one it cannot find. Because of that, any instance that exists has every
 * field set. The fields are final and public, and getRoot exposes the root for the ViewBinding
 * contract.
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
import ua.telviro.ui.view.WidthBasedFrameLayout;

public final class NewItemProductContentCampaignX1Binding implements ViewBinding {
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

  @NonNull
  public final LinearLayout itemProductContentLayout;

  @NonNull
  public final LinearLayout itemProductDescriptionContentLayout;

  @NonNull
  public final View preLoadingItemImg;

  @NonNull
  public final WidthBasedFrameLayout productImagePreviewContainer;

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
   * Private, so instances come only from bind. It stores the references without checking them and
   * relies on bind having already rejected every null.
   */
  private NewItemProductContentCampaignX1Binding(@NonNull LinearLayout rootView,
      @NonNull MKTextView availableSizes, @NonNull LinearLayout buttonBuy,
      @NonNull MKTextView buttonBuyText, @NonNull ImageView buttonWishlist,
      @NonNull CountDownLabel countDown, @NonNull MKTextView discountValue,
      @NonNull LinearLayout infoBlack, @NonNull LinearLayout infoCampaign,
      @NonNull MKTextView infoCampaignTimeEnd, @NonNull LinearLayout infoListType,
      @NonNull LinearLayout itemProductContentLayout,
      @NonNull LinearLayout itemProductDescriptionContentLayout, @NonNull View preLoadingItemImg,
      @NonNull WidthBasedFrameLayout productImagePreviewContainer,
      @NonNull ProductItemViewPager productImagePreviewList,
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
    this.productImagePreviewContainer = productImagePreviewContainer;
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
  public static NewItemProductContentCampaignX1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemProductContentCampaignX1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. LayoutInflater returns the
    // parent when it attaches, so adding the view by hand below is what lets the new root, not the
    // parent, reach bind; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.new_item_product_content_campaign_x1, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, otherwise addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemProductContentCampaignX1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the id that failed. The error therefore names the first missing view in this order:
    // if both button_buy and text_price are absent, the message names button_buy, because it is
    // checked first.
    missingId: {
      id = R.id.available_sizes;
      // findChildViewById searches the views below rootView, not rootView itself, and gives null
      // when nothing has the id. A view of another class under that id fails the typed assignment
      // with ClassCastException instead of taking the null path.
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

      // The root itself fills this role, so it is cast rather than looked up. A root that is not a
      // LinearLayout throws ClassCastException here, which skips the missing-id message.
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
      WidthBasedFrameLayout productImagePreviewContainer = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter order, since many neighbouring parameters share a type and a swap would still
      // compile.
      return new NewItemProductContentCampaignX1Binding((LinearLayout) rootView, availableSizes,
          buttonBuy, buttonBuyText, buttonWishlist, countDown, discountValue, infoBlack,
          infoCampaign, infoCampaignTimeEnd, infoListType, itemProductContentLayout,
          itemProductDescriptionContentLayout, preLoadingItemImg, productImagePreviewContainer,
          productImagePreviewList, productListInfoPromo, productListPromoText, productName,
          productNameFull, textOldPrice, textPrice, textPriceCurrency);
    }
    // id holds the value assigned just before the break, which is the lookup that returned null;
    // getResourceName turns that number into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so callers can tell it apart from other
    // null failures only by this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
