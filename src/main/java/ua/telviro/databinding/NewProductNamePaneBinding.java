/*
 * Binds the views of the new_product_name_pane layout to typed, final public fields for the
 * product name area. Either inflate the layout into a parent with inflate, or call bind on a view
 * tree that already contains it. The bind method checks 20 ids in a fixed sequence and constructs
 * the binding only after all of them resolve. On the first missing id it throws a
 * NullPointerException carrying that id's resource name. The product top label views bound by the
 * labeled pane are not looked up here.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import ua.telviro.R;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class NewProductNamePaneBinding implements ViewBinding {
  /**
   * Holds the exact view handed to bind. When the binding came from inflate, that is the parent
   * the layout was attached to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MKTextView cashBackInfo;

  @NonNull
  public final CountDownLabel countDown;

  @NonNull
  public final MKTextView discountValue;

  @NonNull
  public final LinearLayout infoBlack;

  /**
   * Typed as LinearLayout here but as MKTextView in the labeled pane. The cast implied by the
   * generic lookup throws ClassCastException if the layout's view has another class.
   */
  @NonNull
  public final LinearLayout infoCampaign;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final MKTextView productDeliveryInfo;

  @NonNull
  public final MKTextView productDetailsPromoOfferText;

  @NonNull
  public final MKTextView ratingNumber;

  @NonNull
  public final LinearLayout ratingParent;

  @NonNull
  public final MKImageView specialPriceImg;

  @NonNull
  public final LinearLayout specialPriceLayout;

  @NonNull
  public final MKTextView specialPriceText;

  @NonNull
  public final FrameLayout specialPriceThumbnail;

  @NonNull
  public final MKTextView specialPriceValue;

  @NonNull
  public final MKTextView textOldPrice;

  @NonNull
  public final MKTextView textPrice;

  @NonNull
  public final MKTextView textProductName;

  @NonNull
  public final MKTextView textProductOnlineViewers;

  @NonNull
  public final SimpleRatingBar topRatingBar;

  /**
   * Only bind calls this constructor, and only after every lookup returned a view. This is what
   * makes the non-null fields hold in practice.
   */
  private NewProductNamePaneBinding(@NonNull View rootView, @NonNull MKTextView cashBackInfo,
      @NonNull CountDownLabel countDown, @NonNull MKTextView discountValue,
      @NonNull LinearLayout infoBlack, @NonNull LinearLayout infoCampaign,
      @NonNull LinearLayout layoutPrice, @NonNull MKTextView productDeliveryInfo,
      @NonNull MKTextView productDetailsPromoOfferText, @NonNull MKTextView ratingNumber,
      @NonNull LinearLayout ratingParent, @NonNull MKImageView specialPriceImg,
      @NonNull LinearLayout specialPriceLayout, @NonNull MKTextView specialPriceText,
      @NonNull FrameLayout specialPriceThumbnail, @NonNull MKTextView specialPriceValue,
      @NonNull MKTextView textOldPrice, @NonNull MKTextView textPrice,
      @NonNull MKTextView textProductName, @NonNull MKTextView textProductOnlineViewers,
      @NonNull SimpleRatingBar topRatingBar) {
    this.rootView = rootView;
    this.cashBackInfo = cashBackInfo;
    this.countDown = countDown;
    this.discountValue = discountValue;
    this.infoBlack = infoBlack;
    this.infoCampaign = infoCampaign;
    this.layoutPrice = layoutPrice;
    this.productDeliveryInfo = productDeliveryInfo;
    this.productDetailsPromoOfferText = productDetailsPromoOfferText;
    this.ratingNumber = ratingNumber;
    this.ratingParent = ratingParent;
    this.specialPriceImg = specialPriceImg;
    this.specialPriceLayout = specialPriceLayout;
    this.specialPriceText = specialPriceText;
    this.specialPriceThumbnail = specialPriceThumbnail;
    this.specialPriceValue = specialPriceValue;
    this.textOldPrice = textOldPrice;
    this.textPrice = textPrice;
    this.textProductName = textProductName;
    this.textProductOnlineViewers = textProductOnlineViewers;
    this.topRatingBar = topRatingBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the stored root unchanged, so getRoot after inflate yields the parent passed in.
    return rootView;
  }

  @NonNull
  public static NewProductNamePaneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at run time, so a null parent is rejected here
    // with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views directly to parent. Because of that, parent is what gets
    // searched and stored as the root.
    inflater.inflate(R.layout.new_product_name_pane, parent);
    // Any view with one of these ids that the parent already holds is also visible to the lookups
    // in bind.
    return bind(parent);
  }

  @NonNull
  public static NewProductNamePaneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view, which is then reported.
    int id;
    // Every failed lookup breaks out of this block with id set to the missing view's id, which
    // skips the return. Later lookups are not attempted.
    missingId: {
      // The first miss in this sequence is the one reported. If both rating_number and
      // top_rating_bar are absent, only rating_number appears in the message.
      id = R.id.cash_back_info;
      MKTextView cashBackInfo = ViewBindings.findChildViewById(rootView, id);
      if (cashBackInfo == null) {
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

      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.product_delivery_info;
      MKTextView productDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (productDeliveryInfo == null) {
        break missingId;
      }

      id = R.id.product_details_promo_offer_text;
      MKTextView productDetailsPromoOfferText = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsPromoOfferText == null) {
        break missingId;
      }

      id = R.id.rating_number;
      MKTextView ratingNumber = ViewBindings.findChildViewById(rootView, id);
      if (ratingNumber == null) {
        break missingId;
      }

      id = R.id.rating_parent;
      LinearLayout ratingParent = ViewBindings.findChildViewById(rootView, id);
      if (ratingParent == null) {
        break missingId;
      }

      id = R.id.special_price_img;
      MKImageView specialPriceImg = ViewBindings.findChildViewById(rootView, id);
      if (specialPriceImg == null) {
        break missingId;
      }

      id = R.id.special_price_layout;
      LinearLayout specialPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialPriceLayout == null) {
        break missingId;
      }

      id = R.id.special_price_text;
      MKTextView specialPriceText = ViewBindings.findChildViewById(rootView, id);
      if (specialPriceText == null) {
        break missingId;
      }

      id = R.id.special_price_thumbnail;
      FrameLayout specialPriceThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (specialPriceThumbnail == null) {
        break missingId;
      }

      id = R.id.special_price_value;
      MKTextView specialPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (specialPriceValue == null) {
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

      id = R.id.text_product_name;
      MKTextView textProductName = ViewBindings.findChildViewById(rootView, id);
      if (textProductName == null) {
        break missingId;
      }

      id = R.id.text_product_online_viewers;
      MKTextView textProductOnlineViewers = ViewBindings.findChildViewById(rootView, id);
      if (textProductOnlineViewers == null) {
        break missingId;
      }

      id = R.id.top_rating_bar;
      SimpleRatingBar topRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (topRatingBar == null) {
        break missingId;
      }

      // Runs only after all 20 child lookups returned views. The arguments must follow the
      // constructor's parameter order, and adjacent same-typed MKTextView arguments would compile
      // even if swapped.
      return new NewProductNamePaneBinding(rootView, cashBackInfo, countDown, discountValue,
          infoBlack, infoCampaign, layoutPrice, productDeliveryInfo, productDetailsPromoOfferText,
          ratingNumber, ratingParent, specialPriceImg, specialPriceLayout, specialPriceText,
          specialPriceThumbnail, specialPriceValue, textOldPrice, textPrice, textProductName,
          textProductOnlineViewers, topRatingBar);
    }
    // Turns the numeric id into its package:type/entry name so the exception is readable. An id
    // unknown to these resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing ensures bind never returns a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
