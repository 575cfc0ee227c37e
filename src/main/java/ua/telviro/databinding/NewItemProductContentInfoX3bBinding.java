/*
 * Holds typed references to the views of the new_item_product_content_info_x3b layout, so callers
 * can reach the buy button, price texts, campaign countdown, rating bar and full name without
 * repeated lookups. Both inflate overloads inflate that layout and pass its root to bind. bind
 * resolves each required descendant by id in a fixed order. It then either builds the binding
 * through the private constructor or throws for the first id it could not find. The root must be a
 * LinearLayout, and it is stored both as getRoot's result and as
 * itemProductDescriptionContentLayout.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import ua.telviro.R;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.MKTextView;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing the concrete layout;
 * instances come only from bind, through the private constructor.
 */
public final class NewItemProductContentInfoX3bBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it to LinearLayout, so a layout whose root is another type fails
   * with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonBuy;

  @NonNull
  public final MKTextView buttonBuyText;

  @NonNull
  public final CountDownLabel countDown;

  @NonNull
  public final LinearLayout infoBlack;

  @NonNull
  public final LinearLayout infoCampaign;

  @NonNull
  public final MKTextView infoCampaignTimeEnd;

  @NonNull
  public final LinearLayout infoListType;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking it up, so changes
   * made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout itemProductDescriptionContentLayout;

  @NonNull
  public final SimpleRatingBar productListRatingBar;

  @NonNull
  public final LinearLayout productListRatingBarContainer;

  @NonNull
  public final MKTextView productListReviewCount;

  @NonNull
  public final MKTextView productNameFull;

  @NonNull
  public final MKTextView textOldPrice;

  @NonNull
  public final MKTextView textPrice;

  @NonNull
  public final MKTextView textPriceCurrency;

  private NewItemProductContentInfoX3bBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonBuy, @NonNull MKTextView buttonBuyText,
      @NonNull CountDownLabel countDown, @NonNull LinearLayout infoBlack,
      @NonNull LinearLayout infoCampaign, @NonNull MKTextView infoCampaignTimeEnd,
      @NonNull LinearLayout infoListType, @NonNull LinearLayout itemProductDescriptionContentLayout,
      @NonNull SimpleRatingBar productListRatingBar,
      @NonNull LinearLayout productListRatingBarContainer,
      @NonNull MKTextView productListReviewCount, @NonNull MKTextView productNameFull,
      @NonNull MKTextView textOldPrice, @NonNull MKTextView textPrice,
      @NonNull MKTextView textPriceCurrency) {
    this.rootView = rootView;
    this.buttonBuy = buttonBuy;
    this.buttonBuyText = buttonBuyText;
    this.countDown = countDown;
    this.infoBlack = infoBlack;
    this.infoCampaign = infoCampaign;
    this.infoCampaignTimeEnd = infoCampaignTimeEnd;
    this.infoListType = infoListType;
    this.itemProductDescriptionContentLayout = itemProductDescriptionContentLayout;
    this.productListRatingBar = productListRatingBar;
    this.productListRatingBarContainer = productListRatingBarContainer;
    this.productListReviewCount = productListReviewCount;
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
  public static NewItemProductContentInfoX3bBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater cannot build layout parameters for the root from a
    // container; use the three-argument form when the view is going into a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemProductContentInfoX3bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attaching is
    // done by hand below, so with attachToParent true the parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.new_item_product_content_info_x3b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attaching, a missing child still throws, but by then the
    // root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static NewItemProductContentInfoX3bBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a null result breaks out with id naming that
    // view and the code after the block reports it; the success path returns from inside the block
    // and never reaches that code.
    missingId: {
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

      id = R.id.count_down;
      CountDownLabel countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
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

      // Not searched, because findChildViewById looks only below rootView and this entry is the
      // root itself, so the root is cast directly.
      LinearLayout itemProductDescriptionContentLayout = (LinearLayout) rootView;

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

      return new NewItemProductContentInfoX3bBinding((LinearLayout) rootView, buttonBuy,
          buttonBuyText, countDown, infoBlack, infoCampaign, infoCampaignTimeEnd, infoListType,
          itemProductDescriptionContentLayout, productListRatingBar,
          productListRatingBarContainer, productListReviewCount, productNameFull, textOldPrice,
          textPrice, textPriceCurrency);
    }
    // Converts the numeric id of the first failed lookup into its resource name; if count_down is
    // absent, the two earlier checks pass and the message ends with the name for count_down.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
