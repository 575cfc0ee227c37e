/*
 * Wraps an inflated product summary section so callers get typed references to its price,
 * cashback, rating, badge, pay-later and promo views without repeated lookups. Both inflate
 * overloads build the view tree from the summary layout and pass its root to bind. bind finds each
 * required child by id, casts the root to ProductSectionViewSummary, and wraps the included promo
 * section in its own binding. If a required child is absent it throws a NullPointerException
 * naming that id, so callers never receive a partly filled binding.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import ua.telviro.R;
import ua.telviro.ui.product.landing.sections.summary.ProductSectionViewSummary;
import ua.telviro.ui.product.landing.sections.summary.bnpl.ProductBnplView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

/**
 * Every field is final and set once by the private constructor, so the references stay fixed for
 * the binding's lifetime; a newly inflated tree needs a new call to bind.
 */
public final class ProductLandingSectionSummaryBinding implements ViewBinding {
  /**
   * Typed as the section's own view class rather than View, so getRoot can return it without a
   * cast; it is the same object that productLandingPromoView holds.
   */
  @NonNull
  private final ProductSectionViewSummary rootView;

  @NonNull
  public final ProductBnplView bnplViewNew;

  @NonNull
  public final LinearLayout cashbackDiscountContainerNew;

  @NonNull
  public final MKTextView cashbackEarningAmountValue;

  @NonNull
  public final LinearLayout cashbackEarningContainerNew;

  @NonNull
  public final MKImageView cashbackEarningImage;

  @NonNull
  public final MKTextView cashbackEarningText;

  @NonNull
  public final MKTextView commentCountTextView;

  @NonNull
  public final MKTextView firstBuyBadge;

  @NonNull
  public final MKTextView nortazoCardPrice;

  @NonNull
  public final ConstraintLayout nortazoCardPriceContainer;

  @NonNull
  public final MKTextView nortazoPriceLabel;

  @NonNull
  public final MKTextView landingProductName;

  @NonNull
  public final LinearLayout priceContainerNew;

  /**
   * Not filled by a child lookup: bind sets this to the root view itself, so this field and
   * getRoot refer to one object.
   */
  @NonNull
  public final ProductSectionViewSummary productLandingPromoView;

  @NonNull
  public final SimpleRatingBar productLandingRatingBar;

  @NonNull
  public final LinearLayout ratingContainer;

  /**
   * A nested binding rather than a view; it wraps the included promo section, so that section's
   * views are reached through this binding's members.
   */
  @NonNull
  public final ProductLandingSectionPromoNewBinding sectionPromoNew;

  @NonNull
  public final MKTextView textCashbackDescription;

  @NonNull
  public final MKTextView textCashbackPriceNew;

  @NonNull
  public final MKTextView textCashbackTitle;

  @NonNull
  public final MKTextView textDiscountNew;

  @NonNull
  public final MKTextView textOldPriceNew;

  @NonNull
  public final MKTextView textRegularPriceNew;

  /**
   * Private so that only bind builds an instance, after every lookup has passed its null check; it
   * only stores references and does no lookups of its own.
   */
  private ProductLandingSectionSummaryBinding(@NonNull ProductSectionViewSummary rootView,
      @NonNull ProductBnplView bnplViewNew,
      @NonNull LinearLayout cashbackDiscountContainerNew,
      @NonNull MKTextView cashbackEarningAmountValue,
      @NonNull LinearLayout cashbackEarningContainerNew, @NonNull MKImageView cashbackEarningImage,
      @NonNull MKTextView cashbackEarningText, @NonNull MKTextView commentCountTextView,
      @NonNull MKTextView firstBuyBadge, @NonNull MKTextView nortazoCardPrice,
      @NonNull ConstraintLayout nortazoCardPriceContainer, @NonNull MKTextView nortazoPriceLabel,
      @NonNull MKTextView landingProductName, @NonNull LinearLayout priceContainerNew,
      @NonNull ProductSectionViewSummary productLandingPromoView,
      @NonNull SimpleRatingBar productLandingRatingBar, @NonNull LinearLayout ratingContainer,
      @NonNull ProductLandingSectionPromoNewBinding sectionPromoNew,
      @NonNull MKTextView textCashbackDescription, @NonNull MKTextView textCashbackPriceNew,
      @NonNull MKTextView textCashbackTitle, @NonNull MKTextView textDiscountNew,
      @NonNull MKTextView textOldPriceNew, @NonNull MKTextView textRegularPriceNew) {
    this.rootView = rootView;
    this.bnplViewNew = bnplViewNew;
    this.cashbackDiscountContainerNew = cashbackDiscountContainerNew;
    this.cashbackEarningAmountValue = cashbackEarningAmountValue;
    this.cashbackEarningContainerNew = cashbackEarningContainerNew;
    this.cashbackEarningImage = cashbackEarningImage;
    this.cashbackEarningText = cashbackEarningText;
    this.commentCountTextView = commentCountTextView;
    this.firstBuyBadge = firstBuyBadge;
    this.nortazoCardPrice = nortazoCardPrice;
    this.nortazoCardPriceContainer = nortazoCardPriceContainer;
    this.nortazoPriceLabel = nortazoPriceLabel;
    this.landingProductName = landingProductName;
    this.priceContainerNew = priceContainerNew;
    this.productLandingPromoView = productLandingPromoView;
    this.productLandingRatingBar = productLandingRatingBar;
    this.ratingContainer = ratingContainer;
    this.sectionPromoNew = sectionPromoNew;
    this.textCashbackDescription = textCashbackDescription;
    this.textCashbackPriceNew = textCashbackPriceNew;
    this.textCashbackTitle = textCashbackTitle;
    this.textDiscountNew = textDiscountNew;
    this.textOldPriceNew = textOldPriceNew;
    this.textRegularPriceNew = textRegularPriceNew;
  }

  @Override
  @NonNull
  public ProductSectionViewSummary getRoot() {
    // Returns the view that bind received, already cast to the section's concrete type.
    return rootView;
  }

  @NonNull
  public static ProductLandingSectionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no parent-derived layout parameters and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingSectionSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater resolve the root's layout parameters against it.
    // attachToParent=false keeps the root detached, so inflate returns the layout's own root
    // rather than parent, and bind runs on that root.
    View root = inflater.inflate(R.layout.product_landing_section_summary, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingSectionSummaryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view is the one reported.
    int id;
    // Labelled block: any failed lookup breaks out to the lines after the block, where the last
    // stored id is reported; only a full pass reaches the return.
    missingId: {
      // Lookups run in this fixed order, and that order decides which id is reported. For example,
      // with both bnpl_view_new and text_regular_price_new absent, bnpl_view_new is the one named.
      id = R.id.bnpl_view_new;
      // findChildViewById searches below rootView and returns the generic type, so a view with
      // this id but of another class fails with ClassCastException here rather than with the
      // missing-id error.
      ProductBnplView bnplViewNew = ViewBindings.findChildViewById(rootView, id);
      if (bnplViewNew == null) {
        break missingId;
      }

      id = R.id.cashback_discount_container_new;
      LinearLayout cashbackDiscountContainerNew = ViewBindings.findChildViewById(rootView, id);
      if (cashbackDiscountContainerNew == null) {
        break missingId;
      }

      id = R.id.cashback_earning_amount_value;
      MKTextView cashbackEarningAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (cashbackEarningAmountValue == null) {
        break missingId;
      }

      id = R.id.cashback_earning_container_new;
      LinearLayout cashbackEarningContainerNew = ViewBindings.findChildViewById(rootView, id);
      if (cashbackEarningContainerNew == null) {
        break missingId;
      }

      id = R.id.cashback_earning_image;
      MKImageView cashbackEarningImage = ViewBindings.findChildViewById(rootView, id);
      if (cashbackEarningImage == null) {
        break missingId;
      }

      id = R.id.cashback_earning_text;
      MKTextView cashbackEarningText = ViewBindings.findChildViewById(rootView, id);
      if (cashbackEarningText == null) {
        break missingId;
      }

      id = R.id.comment_count_text_view;
      MKTextView commentCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentCountTextView == null) {
        break missingId;
      }

      id = R.id.first_buy_badge;
      MKTextView firstBuyBadge = ViewBindings.findChildViewById(rootView, id);
      if (firstBuyBadge == null) {
        break missingId;
      }

      id = R.id.nortazo_card_price;
      MKTextView nortazoCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (nortazoCardPrice == null) {
        break missingId;
      }

      id = R.id.nortazo_card_price_container;
      ConstraintLayout nortazoCardPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (nortazoCardPriceContainer == null) {
        break missingId;
      }

      id = R.id.nortazo_price_label;
      MKTextView nortazoPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (nortazoPriceLabel == null) {
        break missingId;
      }

      id = R.id.landing_product_name;
      MKTextView landingProductName = ViewBindings.findChildViewById(rootView, id);
      if (landingProductName == null) {
        break missingId;
      }

      id = R.id.price_container_new;
      LinearLayout priceContainerNew = ViewBindings.findChildViewById(rootView, id);
      if (priceContainerNew == null) {
        break missingId;
      }

      // The root itself fills this field, so no id is stored and no null check is needed; a root
      // of another class fails this cast with ClassCastException before the remaining lookups run.
      ProductSectionViewSummary productLandingPromoView = (ProductSectionViewSummary) rootView;

      id = R.id.product_landing_rating_bar;
      SimpleRatingBar productLandingRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (productLandingRatingBar == null) {
        break missingId;
      }

      id = R.id.rating_container;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.section_promo_new;
      // Looked up as a plain View, because the included layout's root is wrapped by the promo
      // binding on the next step.
      View sectionPromoNew = ViewBindings.findChildViewById(rootView, id);
      if (sectionPromoNew == null) {
        break missingId;
      }
      // Passes the included section's root to the promo binding's bind; the constructor receives
      // that binding, not the raw view.
      ProductLandingSectionPromoNewBinding binding_sectionPromoNew = ProductLandingSectionPromoNewBinding.bind(sectionPromoNew);

      id = R.id.text_cashback_description;
      MKTextView textCashbackDescription = ViewBindings.findChildViewById(rootView, id);
      if (textCashbackDescription == null) {
        break missingId;
      }

      id = R.id.text_cashback_price_new;
      MKTextView textCashbackPriceNew = ViewBindings.findChildViewById(rootView, id);
      if (textCashbackPriceNew == null) {
        break missingId;
      }

      id = R.id.text_cashback_title;
      MKTextView textCashbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCashbackTitle == null) {
        break missingId;
      }

      id = R.id.text_discount_new;
      MKTextView textDiscountNew = ViewBindings.findChildViewById(rootView, id);
      if (textDiscountNew == null) {
        break missingId;
      }

      id = R.id.text_old_price_new;
      MKTextView textOldPriceNew = ViewBindings.findChildViewById(rootView, id);
      if (textOldPriceNew == null) {
        break missingId;
      }

      id = R.id.text_regular_price_new;
      MKTextView textRegularPriceNew = ViewBindings.findChildViewById(rootView, id);
      if (textRegularPriceNew == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again here, and it is the same
      // object already held in productLandingPromoView.
      return new ProductLandingSectionSummaryBinding((ProductSectionViewSummary) rootView,
          bnplViewNew, cashbackDiscountContainerNew, cashbackEarningAmountValue,
          cashbackEarningContainerNew, cashbackEarningImage, cashbackEarningText,
          commentCountTextView, firstBuyBadge, nortazoCardPrice, nortazoCardPriceContainer,
          nortazoPriceLabel, landingProductName, priceContainerNew, productLandingPromoView,
          productLandingRatingBar, ratingContainer, binding_sectionPromoNew, textCashbackDescription,
          textCashbackPriceNew, textCashbackTitle, textDiscountNew, textOldPriceNew,
          textRegularPriceNew);
    }
    // Turns the numeric id left by the failing lookup into its resource name. For example, a
    // missing rating bar yields a name ending in id/product_landing_rating_bar, so the error says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view ends here, so bind either returns a complete binding or
    // throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
