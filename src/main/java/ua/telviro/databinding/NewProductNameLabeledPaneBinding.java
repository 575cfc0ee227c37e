/*
 * Binds the views of the new_product_name_labeled_pane layout to typed, final public fields so
 * callers reach them without casting. The inflate method adds the layout to a parent and then
 * hands that parent to bind. The bind method looks up each required view by id in a fixed order
 * and builds the object only when every lookup succeeds. If a lookup fails, it throws a
 * NullPointerException naming the first id it could not find, so a caller never receives a partly
 * filled binding.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import ua.telviro.R;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class NewProductNameLabeledPaneBinding implements ViewBinding {
  /**
   * The view given to bind. After inflate this is the parent ViewGroup, not the layout's own top
   * view.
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
   * Bound as a text view here, while the other pane binds the same id as a LinearLayout. The
   * layout's actual class must match, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MKTextView infoCampaign;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final MKTextView productDeliveryInfo;

  @NonNull
  public final MKTextView productDetailsPromoOfferText;

  /**
   * This field and productTopLabelMore are the views this pane binds beyond the plain name pane.
   */
  @NonNull
  public final RelativeLayout productTopLabel;

  @NonNull
  public final ImageView productTopLabelMore;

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
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   * No field is ever null afterwards.
   */
  private NewProductNameLabeledPaneBinding(@NonNull View rootView, @NonNull MKTextView cashBackInfo,
      @NonNull CountDownLabel countDown, @NonNull MKTextView discountValue,
      @NonNull LinearLayout infoBlack, @NonNull MKTextView infoCampaign,
      @NonNull LinearLayout layoutPrice, @NonNull MKTextView productDeliveryInfo,
      @NonNull MKTextView productDetailsPromoOfferText, @NonNull RelativeLayout productTopLabel,
      @NonNull ImageView productTopLabelMore, @NonNull MKTextView ratingNumber,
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
    this.productTopLabel = productTopLabel;
    this.productTopLabelMore = productTopLabelMore;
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
    // Returns whatever bind received, which after inflate is the caller's parent rather than a new
    // view.
    return rootView;
  }

  @NonNull
  public static NewProductNameLabeledPaneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so this explicit check fails fast before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the new views to that parent. Its
    // return value is not needed because the lookups search the parent.
    inflater.inflate(R.layout.new_product_name_labeled_pane, parent);
    // Binding against the parent means the ids are resolved among everything the parent holds,
    // including the views just added.
    return bind(parent);
  }

  @NonNull
  public static NewProductNameLabeledPaneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view, which is then reported.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, with id still
    // holding the id that failed. For example, if cash_back_info is found but count_down is not,
    // the loop stops at count_down and the message names count_down.
    missingId: {
      // The lookup order decides which id is reported when several are absent, since only the
      // first miss is reported.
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
      MKTextView infoCampaign = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.product_top_label;
      RelativeLayout productTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (productTopLabel == null) {
        break missingId;
      }

      id = R.id.product_top_label_more;
      ImageView productTopLabelMore = ViewBindings.findChildViewById(rootView, id);
      if (productTopLabelMore == null) {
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

      // Reached only when all 22 child lookups succeeded. The argument order must match the
      // constructor's parameter order, and many neighbours share the MKTextView type, so a swap
      // would still compile.
      return new NewProductNameLabeledPaneBinding(rootView, cashBackInfo, countDown, discountValue,
          infoBlack, infoCampaign, layoutPrice, productDeliveryInfo, productDetailsPromoOfferText,
          productTopLabel, productTopLabelMore, ratingNumber, ratingParent, specialPriceImg,
          specialPriceLayout, specialPriceText, specialPriceThumbnail, specialPriceValue,
          textOldPrice, textPrice, textProductName, textProductOnlineViewers, topRatingBar);
    }
    // getResourceName returns the full package:type/entry form, such as package:id/count_down. It
    // throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning null, keeps the rule that every public field of a
    // returned binding is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
