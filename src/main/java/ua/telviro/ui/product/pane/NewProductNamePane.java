/*
 * Renders the top block of a product page: name, current and old price, special price, cashback
 * hint, rating, promo or campaign label with a countdown, and a discount badge. onFinishInflate
 * binds the views with ButterKnife and injects the controllers, so setProductDetails must come
 * after it. setProductDetails stores the product, campaign and countdown length, then refreshes
 * the rating, name, price block and toolbar title. The size chosen in the injected BuyController
 * drives the price block, and size-click and rating events from the event bus re-run parts of it
 * while the view is attached. newLabeledPanel picks both the inflated layout and which of the two
 * price-update variants runs.
 */
package ua.telviro.ui.product.pane;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.afollestad.materialdialogs.MaterialDialog;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.Date;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.auth.AuthController;
import ua.telviro.data.config.ConfigController;
import ua.telviro.data.fragments.DeepLinkDispatcher;
import ua.telviro.data.profile.ProfileController;
import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.data.rest.entities.api2.Source;
import ua.telviro.data.rest.entities.api2.SpecialPrice;
import ua.telviro.data.rest.entities.api2.cashback.hint.CashBackHasBlack;
import ua.telviro.data.rest.entities.api2.cashback.hint.HintText;
import ua.telviro.data.rest.entities.api2.reviews.Rating;
import ua.telviro.data.websocket.ProductRatingUpdateEvent;
import ua.telviro.data.websocket.RatingResponse;
import ua.telviro.facilities.EventBus;
import ua.telviro.firebase.FirebaseHelper;
import ua.telviro.navigation.Navigation;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.landing.LandingFragment;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.product.BuyController;
import ua.telviro.ui.product.ProductTitleToolbar;
import ua.telviro.ui.product.ViewScope;
import ua.telviro.ui.products.NewProductListFragment;
import ua.telviro.ui.reviews.AbstractReviewListAdapter;
import ua.telviro.ui.tools.MaterialDialogHelper;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.webview.WebViewFragment;
import ua.telviro.utils.AnalyticsUtils;
import ua.telviro.utils.ColorUtilsKt;
import ua.telviro.utils.DeviceUtils;
import ua.telviro.utils.ServerDateTimeUtils;
import ua.telviro.utils.StyleUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import static ua.telviro.ui.tools.UiUtils.hide;
import static ua.telviro.ui.tools.UiUtils.show;

public class NewProductNamePane extends LinearLayout {


    /**
     * Remote Config keys. setSpecialPrice applies both colors only when both values parse as valid
     * colors.
     */
    private static final String SPECIAL_PRICE_BACKGROUND_COLOR = "special_price_background_color";
    private static final String SPECIAL_PRICE_FONT_COLOR = "special_price_font_color";

    @Inject
    BuyController buyController;

    @Inject
    WeakReference<BaseFragment> mBaseFragment;

    @Inject
    ProductTitleToolbar mTitleView;

    @Inject
    ProfileController profileController;

    @Inject
    AuthController authController;

    /**
     * Campaign passed in with the product. onTopLabelClicked does nothing while it is null.
     */
    private Campaign mCampaign;

    /**
     * When true, the campaign label shows only if the selected size has a positive campaign id.
     * When false, it always qualifies.
     */
    private boolean mIsMarket;

    /**
     * Countdown length in milliseconds. 0 means unknown, so the price update computes it from the
     * campaign end time and keeps it until setProductDetails replaces it.
     */
    private long mEndCampaignMillisLeft;

    /**
     * Recomputed by every price update from whether the resolved size has offer promo text. The
     * label click handlers read it to choose between offer and campaign actions.
     */
    private boolean mIsPromoOffer;

    /**
     * New price of the resolved size, or 0 when no size could be resolved.
     */
    private float mCurrentPrice;
    private ProductInfo productDetails;
    private ProductInfo.Size mSelectedSize;
    /**
     * Set only by initSource and passed unchanged to the reviews screen; stays null if initSource
     * is never called.
     */
    private Source.SourceList source;
    /**
     * Rating pushed by ProductRatingUpdateEvent. It is reset to null when a different product is
     * set.
     */
    private Rating rating;

    private View.OnLayoutChangeListener mOnLayoutChangeListener;

    @BindView(R.id.product_delivery_info)
    @Nullable
    View productDeliveryInfoBtn;

    @BindView(R.id.text_product_name)
    TextView mTextProductName;

    @BindView(R.id.text_product_online_viewers)
    TextView mProductOnlineViewers;

    @BindView(R.id.text_old_price)
    TextView textOldPrice;

    @BindView(R.id.text_price)
    TextView textPrice;

    @BindView(R.id.top_rating_bar)
    SimpleRatingBar ratingBar;

    @BindView(R.id.rating_number)
    MKTextView ratingNumber;

    @BindView(R.id.product_details_promo_offer_text)
    TextView offerPromo;

    @BindView(R.id.rating_parent)
    ViewGroup ratingParent;

    @BindView(R.id.special_price_value)
    TextView specialPriceValue;

    @BindView(R.id.special_price_text)
    TextView specialPriceText;

    @BindView(R.id.special_price_img)
    MKImageView specialPriceImage;

    @BindView(R.id.special_price_layout)
    View specialPriceLayout;

    @BindView(R.id.special_price_thumbnail)
    View specialPriceThumbnail;

    @BindView(R.id.discount_value)
    TextView discountValue;

    @Nullable
    @BindView(R.id.product_top_label)
    View topLabelLayout;

    @Nullable
    @BindView(R.id.product_top_label_more)
    View topLabelMoreBtn;

    @BindView(R.id.info_campaign)
    View infoCampaign;

    @BindView(R.id.info_black)
    View infoBlack;

    @BindView(R.id.count_down)
    CountDownLabel countDown;

    @BindView(R.id.cash_back_info)
    TextView cashBackInfo;

    /**
     * Inflates the chosen layout directly into this LinearLayout. The bound views and injected
     * fields stay null until onFinishInflate.
     */
    public NewProductNamePane(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, newLabeledPanel() ? R.layout.new_product_name_labeled_pane : R.layout.new_product_name_pane, this);
    }

    private Rating getLatestRating(ProductInfo productDetails) {
        // A rating pushed over the event bus outranks the one in the product details. It is
        // cleared when a different product is set.
        return rating == null ? productDetails.rating : rating;
    }

    /**
     * Returns the campaign id of the size chosen in BuyController, or of the first SKU when
     * nothing is chosen. It returns 0 when there is no size or the id is not positive. For
     * example, no selection with skus[0].campaign_id = 7 gives 7, and campaign_id = -1 gives 0.
     * productDetails must already be set.
     */
    private int getSelectedCampaignId() {
        ProductInfo.Size selectedSize = buyController.getSize();

        if (selectedSize == null) {
            if (productDetails.skus != null && !productDetails.skus.isEmpty()) {
                selectedSize = productDetails.skus.get(0);
            }
        }

        if (selectedSize != null && selectedSize.campaign_id > 0) {
            return selectedSize.campaign_id;
        }

        return 0;
    }

    /**
     * Always true on phones. On tablets it is true only when the remote flag is on.
     */
    private boolean newLabeledPanel() {
        return !DeviceUtils.isTablet(getContext()) || FirebaseHelper.INSTANCE.getBoolean("new_product_top_label_pane_enabled");
    }

    /**
     * A null hint does nothing and leaves the label as it was. Otherwise the color is applied only
     * if it parses, the text only if present, and the label is then shown. With a non-empty URL, a
     * click first tries an in-app deep link and opens the URL in a web view only when no deep link
     * handles it.
     */
    private void setCasBackHint(HintText cashBackHint) {
        if (cashBackHint != null) {
            if (cashBackHint.getColor() != null && ColorUtilsKt.isValidColor(cashBackHint.getColor())) {
                cashBackInfo.setTextColor(Color.parseColor(cashBackHint.getColor()));
            }

            if (cashBackHint.getText() != null) {
                cashBackInfo.setText(cashBackHint.getText());
            }

            show(cashBackInfo);

            if (cashBackHint.getUrl() != null && !cashBackHint.getUrl().isEmpty()) {
                DeepLinkDispatcher dispatcher = new DeepLinkDispatcher(BaseActivity.get(getContext()));

                // The dispatcher is built once per hint, but the URL is read and parsed at click
                // time.
                cashBackInfo.setOnClickListener(view -> {
                    if (!dispatcher.startDeepLinkIfSupport(Uri.parse(cashBackHint.getUrl()))) {
                        WebViewFragment.Companion.show(getContext(), cashBackHint.getUrl());
                    }
                });
            }
        }
    }

    /**
     * A null size leaves the label untouched. A size with a hint gets that hint shown for
     * authorized and guest users alike, and a size without one hides the label.
     */
    private void setCashBackHint(ProductInfo.Size selectedSize) {
        if (selectedSize == null) {
            return;
        }

        if (selectedSize.cashBackHint != null) {
            String loyalityDays = null;
            int loayltyCount = -1;

            if (profileController.getUserProfileInfo() != null) {
                loyalityDays = profileController.getUserProfileInfo().loyalty_days;
            }

            if (profileController.getUserProfileInfo() != null) {
                loayltyCount = profileController.getUserProfileInfo().getLoyaltyDaysCount();
            }

            if (authController.authorized()) {
                if (TextUtils.isEmpty(loyalityDays) || loayltyCount < 0) {
                    if (selectedSize.cashBackHint != null) {
                        setCasBackHint(selectedSize.cashBackHint);
                        return;
                    }
                }

                if (selectedSize.cashBackHint != null) {
                    setCasBackHint(selectedSize.cashBackHint);
                }
            } else {
                if (selectedSize.cashBackHint != null) {
                    setCasBackHint(selectedSize.cashBackHint);
                }
            }
        } else {
            hide(cashBackInfo);
        }
    }

    private void setSpecialPrice(ProductInfo.Size size) {
        // Hides the whole block when there is no size or the size has no special price.
        if (size == null || size.special_price == null) {
            hide(specialPriceLayout);
            return;
        }
        // The amount uses the same currency format string as the regular price.
        SpecialPrice specialPrice = new SpecialPrice(getContext().getString(R.string.hrn_float, size.special_price), null, null);
        if (!TextUtils.isEmpty(specialPrice.getImageUrl())) {
            // Loads the image only when its URL differs from the one already shown.
            if (!TextUtils.equals(specialPrice.getImageUrl(), specialPriceImage.getOriginImageUrl())) {
                specialPriceImage.setImageUrl(specialPrice.getImageUrl());
            }
            show(specialPriceImage);
        } else {
            hide(specialPriceImage);
        }

        specialPriceValue.setText(specialPrice.value);
        specialPriceText.setText(specialPrice.text);

        String color = FirebaseRemoteConfig.getInstance().getString(SPECIAL_PRICE_BACKGROUND_COLOR);

        String font = FirebaseRemoteConfig.getInstance().getString(SPECIAL_PRICE_FONT_COLOR);

        // Both remote colors must parse. If either fails, the default background and text colors
        // stay.
        if (ColorUtilsKt.isValidColor(color) && ColorUtilsKt.isValidColor(font)) {
            ColorUtilsKt.changeDrawableColor(getContext(), specialPriceLayout, color, R.drawable.special_price_background);
            specialPriceValue.setTextColor(Color.parseColor(font));
            specialPriceText.setTextColor(Color.parseColor(font));
        }

        show(specialPriceLayout);
    }

    /**
     * Shows a dismissible centred dialog with the given message, then logs the click with the
     * current promo flag.
     */
    private void showAboutLabelMessage(int messageResId) {
        MaterialDialogHelper.buildCustomDialog(new MaterialDialog.Builder(getContext())
                        .content(messageResId)
                        .cancelable(true)
                        .positiveText(R.string.black_details_upgrade_cancel_btn), R.style.MK_MD_Light
                , Gravity.CENTER, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                , false, false)
                .show();

        AnalyticsUtils.getHelper().productCampaignInfoClick(getContext(), mIsPromoOffer);
    }

    private void updateProduct() {
        UiUtils.setVisible(TextUtils.isEmpty(productDetails.getSupplierSlug()), productDeliveryInfoBtn);
        UiUtils.setVisible(DeviceUtils.isTablet(getContext()), productDeliveryInfoBtn);

        // Uses details_name and falls back to full_name when it is null or empty.
        if (productDetails.details_name != null && !productDetails.details_name.isEmpty()) {
            mTextProductName.setText(productDetails.details_name);
        } else {
            mTextProductName.setText(productDetails.full_name);
        }
    }

    /**
     * Runs updateProductPriceOld instead when the labeled layout is off. With no size chosen, it
     * shows getMinSize's price, switching to the "from" format when getMaxSize has a different
     * new_price. For example, 199 and 249 with nothing chosen show the from-format with 199. Once
     * a size is chosen the max size is null, so the plain format shows that size's price.
     */
    private void updateProductPrice() {
        if (!newLabeledPanel()) {
            updateProductPriceOld();
            return;
        }
        ProductInfo.Size selectedProductSize = (buyController.getSize() != null) ? buyController.getSize() : productDetails.getMinSize();
        ProductInfo.Size selectedProductMaxSize = (buyController.getSize() != null) ? null : productDetails.getMaxSize();

        float oldPrice = 0f;
        if (selectedProductSize != null) {
            mCurrentPrice = selectedProductSize.new_price;
            oldPrice = selectedProductSize.old_price;

            // The cashback hint follows the size whose price is shown, so it changes with each
            // size click.
            setCashBackHint(selectedProductSize);
        } else {
            mCurrentPrice = 0;
        }

        if (selectedProductMaxSize != null && selectedProductMaxSize.new_price != mCurrentPrice) {
            textPrice.setText(getContext().getString(R.string.from_hrn_float, mCurrentPrice));
        } else {
            textPrice.setText(getContext().getString(R.string.hrn_float, mCurrentPrice));
        }

        // The old price shows only when it is strictly above the current price. For example, 300
        // over 250 shows it, while 250 over 250 hides it.
        if (oldPrice > mCurrentPrice) {
            textOldPrice.setText(getContext().getString(R.string.hrn_float, oldPrice));
            show(textOldPrice);
        } else {
            hide(textOldPrice);
        }

        setSpecialPrice(selectedProductSize);

        // Both info labels start hidden. Later steps only decide whether to show infoCampaign
        // again.
        hide(infoCampaign);
        hide(infoBlack);

        // Resolves the size used for the labels and promo text: the chosen size, else getMinSize,
        // else the first SKU. It may stay null.
        ProductInfo.Size size = buyController != null ? buyController.getSize() : null;

        if (size == null) {
            size = productDetails.getMinSize();
        }

        if (size == null && productDetails.skus != null && !productDetails.skus.isEmpty()) {
            size = productDetails.skus.get(0);
        }

        mSelectedSize = size;

        // Non-market products always qualify for the campaign label, while market ones need a
        // positive selected campaign id. Campaign id 22148 turns the label off and hides the old
        // price even if it was just shown.
        boolean showCampaignLabel = !mIsMarket || getSelectedCampaignId() > 0;
        int campaignId = productDetails.getCampaignId();
        if (campaignId == 22148) {
            showCampaignLabel = false;
            hide(textOldPrice);
        }

        String offerPromoText = productDetails.getOfferPromoText(size);

        mIsPromoOffer = !TextUtils.isEmpty(offerPromoText);
        if (mIsPromoOffer) {
            // Drop the "PROMO: " prefix from the offer text
            if (offerPromoText.startsWith("PROMO: ")) {
                // For example, "PROMO: -10% today" becomes "-10% today".
                offerPromoText = offerPromoText.substring(new String("PROMO: ").length(), offerPromoText.length());
            }
            offerPromo.setText(offerPromoText);
            show(offerPromo);
            // infoCampaign gets the promo wording only when the layout provides it as a TextView.
            if (infoCampaign instanceof TextView) {
                ((TextView) infoCampaign).setText(R.string.product_promo_offer_label);
            }
        } else {
            hide(offerPromo);
        }

        // The top label style follows this priority: promo offer first, then campaign, else
        // hidden. It is skipped when the layout has no top label.
        if (topLabelLayout != null) {
            show(topLabelLayout);

            if (mIsPromoOffer) {
                StyleUtils.setViewStyle(topLabelLayout, R.style.ProductDetailsLabelOffer, false);
            } else if (showCampaignLabel) {
                StyleUtils.setViewStyle(topLabelLayout, R.style.ProductDetailsLabelCampaign, false);
            } else {
                hide(topLabelLayout);
            }
        }

        // The discount shows only with a non-empty value, the remote flag returning true, and
        // either a promo offer or a campaign label. Otherwise it is hidden.
        boolean showDiscount = !TextUtils.isEmpty(productDetails.discount);
        if (showDiscount) {
            showDiscount = Boolean.TRUE.equals(FirebaseHelper.INSTANCE.getBoolean("show_product_details_discount"));
        }
        if (showDiscount) {
            discountValue.setText(productDetails.discount);
            if (!mIsPromoOffer && !showCampaignLabel) {
                showDiscount = false;
            }
        }
        UiUtils.setVisible(showDiscount, discountValue);

        UiUtils.setVisible(showCampaignLabel, infoCampaign);

        // The countdown runs only for a campaign label that is not a promo offer.
        if (showCampaignLabel && !mIsPromoOffer) {
            show(countDown);
            hide(infoBlack);

            // The length is computed once and cached. A null end time yields 0, so it is tried
            // again on the next update. For example, an end at 10:00:00 with a corrected server
            // time of 09:59:00 gives 60000 ms.
            if (mEndCampaignMillisLeft == 0) {
                Date endTime = productDetails.getCampaignEndTime(size);
                mEndCampaignMillisLeft = (endTime == null) ? 0L : endTime.getTime()
                        - ServerDateTimeUtils.getCurrentServerCorrectedDateTime();
            }

            countDown.setMillisLeft(mEndCampaignMillisLeft);
            countDown.start(this);
        }
    }

    /**
     * Runs when the labeled layout is off, which happens only on tablets with the remote flag off.
     * It follows the same price, size and promo logic as updateProductPrice, with these
     * differences: the special price ignores the remote colors, the promo text keeps its prefix,
     * the discount badge carries the offer or campaign style, and infoCampaign is shown directly
     * instead of a top label.
     */
    private void updateProductPriceOld() {
        ProductInfo.Size selectedProductSize = (buyController.getSize() != null) ? buyController.getSize() : productDetails.getMinSize();
        ProductInfo.Size selectedProductMaxSize = (buyController.getSize() != null) ? null : productDetails.getMaxSize();

        float oldPrice = 0f;
        if (selectedProductSize != null) {
            mCurrentPrice = selectedProductSize.new_price;
            oldPrice = selectedProductSize.old_price;

            setCashBackHint(selectedProductSize);
        } else {
            mCurrentPrice = 0;
        }

        if (selectedProductMaxSize != null && selectedProductMaxSize.new_price != mCurrentPrice) {
            textPrice.setText(getContext().getString(R.string.from_hrn_float, mCurrentPrice));
        } else {
            textPrice.setText(getContext().getString(R.string.hrn_float, mCurrentPrice));
        }

        if (oldPrice > mCurrentPrice) {
            textOldPrice.setText(getContext().getString(R.string.hrn_float, oldPrice));
            show(textOldPrice);
        } else {
            hide(textOldPrice);
        }

        if (selectedProductSize != null && selectedProductSize.special_price != null) {
            SpecialPrice specialPrice = new SpecialPrice(getContext().getString(R.string.hrn_float, selectedProductSize.special_price), null, null);

            if (!TextUtils.isEmpty(specialPrice.getImageUrl())) {
                if (!TextUtils.equals(specialPrice.getImageUrl(), specialPriceImage.getOriginImageUrl())) {
                    specialPriceImage.setImageUrl(specialPrice.getImageUrl());
                }

                show(specialPriceImage);
            } else {
                hide(specialPriceImage);
            }

            specialPriceValue.setText(specialPrice.value);
            specialPriceText.setText(specialPrice.text);

            show(specialPriceLayout);
        } else {
            hide(specialPriceLayout);
        }

        hide(infoCampaign);
        hide(infoBlack);

        ProductInfo.Size size = buyController != null ? buyController.getSize() : null;

        if (size == null) {
            size = productDetails.getMinSize();
        }

        if (size == null && productDetails.skus != null && !productDetails.skus.isEmpty()) {
            size = productDetails.skus.get(0);
        }

        mSelectedSize = size;

        boolean showCampaignLabel = !mIsMarket || getSelectedCampaignId() > 0;
        int campaignId = productDetails.getCampaignId();
        if (campaignId == 22148) {
            showCampaignLabel = false;
            hide(textOldPrice);
        }

        String offerPromoText = productDetails.getOfferPromoText(size);
        mIsPromoOffer = !TextUtils.isEmpty(offerPromoText);
        if (mIsPromoOffer) {
            offerPromo.setText(offerPromoText);
            show(offerPromo);
        } else {
            hide(offerPromo);
        }

        boolean showDiscount = !TextUtils.isEmpty(productDetails.discount);
        if (showDiscount) {
            showDiscount = Boolean.TRUE.equals(FirebaseHelper.INSTANCE.getBoolean("show_product_details_discount"));
        }
        if (showDiscount) {
            discountValue.setText(productDetails.discount);
            // The discount style follows the same priority as the top label. When there is neither
            // a promo offer nor a campaign label, the discount is hidden.
            if (mIsPromoOffer) {
                StyleUtils.setViewStyle(discountValue, R.style.ProductDetailsDiscountOffer, false);
            } else if (showCampaignLabel) {
                StyleUtils.setViewStyle(discountValue, R.style.ProductDetailsDiscountCampaign, false);
            } else {
                showDiscount = false;
            }
        }
        UiUtils.setVisible(showDiscount, discountValue);

        if (showCampaignLabel && !mIsPromoOffer) {
            show(infoCampaign);
        }

        if (showCampaignLabel && !mIsPromoOffer) {
            show(countDown);
            hide(infoBlack);

            if (mEndCampaignMillisLeft == 0) {
                Date endTime = productDetails.getCampaignEndTime(size);
                mEndCampaignMillisLeft = (endTime == null) ? 0L : endTime.getTime()
                        - ServerDateTimeUtils.getCurrentServerCorrectedDateTime();
            }

            countDown.setMillisLeft(mEndCampaignMillisLeft);
            countDown.start(this);
        }
    }


    /**
     * The rating row is hidden when there is no rating, or when it has no reviews and no average.
     * A null average shows 0 stars. For example, 5 reviews with a null average show empty stars
     * and the plural text for 5.
     */
    private void updateRatingData() {
        Rating rating = getLatestRating(productDetails);
        if (rating == null || (rating.reviewsTotal <= 0 && rating.average == null)) {
            ratingParent.setVisibility(View.GONE);
        } else {

            show(ratingParent, ratingBar);

            float ratingVal = (rating.average != null) ? rating.average : 0f;

            // Skips setRating when the bar already holds this value.
            if (ratingBar.getRating() != ratingVal) {
                ratingBar.setRating(ratingVal);
            }

            ratingNumber.setText(getResources().getQuantityString(R.plurals.reviews_amount, rating.reviewsTotal, rating.reviewsTotal));
        }
    }

    /**
     * Copies the product name into the toolbar only when the toolbar title is empty, so a title
     * that is already set is kept. It must run after updateProduct fills the name.
     */
    private void updateTitle() {
        CharSequence text = mTitleView.getTextTitle().getText();
        if (TextUtils.isEmpty(text)) {
            mTitleView.setToolbarTitle(mTextProductName.getText());
        }
    }

    /**
     * Keeps only source.list. source must not be null.
     */
    public void initSource(Source source) {
        this.source = source.list;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows attachment, so bus events reach the pane only while it is in a
        // window. The detach handler undoes it.
        EventBus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
        // Stops the countdown so it does not keep running after the view leaves the window.
        countDown.stop();
        specialPriceThumbnail.removeOnLayoutChangeListener(mOnLayoutChangeListener);
        mOnLayoutChangeListener = null;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before injection and before any update method, because those methods
        // use both the views and the controllers.
        ButterKnife.bind(this);
        ViewScope.viewScope(getContext()).inject(this);

        // On tablets the top label gets extra app_padding above and below, and a right padding
        // equal to the bottom tab bar height. The pane itself takes the status bar height as its
        // top padding.
        if (DeviceUtils.isTablet(getContext())) {

            if (topLabelLayout != null && newLabeledPanel()) {
                int leftPadding = topLabelLayout.getPaddingLeft();
                int topPadding = topLabelLayout.getPaddingTop()
                        + getResources().getDimensionPixelOffset(R.dimen.app_padding);
                int rightPadding = getResources().getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height);
                int bottomPadding = topLabelLayout.getPaddingBottom()
                        + getResources().getDimensionPixelOffset(R.dimen.app_padding);
                topLabelLayout.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
            }
            setPadding(getPaddingLeft(), DeviceUtils.getStatusBarHeight(getContext()), getPaddingRight(), getPaddingBottom());
        }


        // Adds the strike-through flag to the old price while keeping its existing paint flags.
        textOldPrice.setPaintFlags(textOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        countDown.setType(CountDownLabel.Type.PRODUCT);

        if (productDeliveryInfoBtn != null) {
            // Each click builds a new right-aligned dialog, wrap-width on tablets and full-width
            // on phones. Its custom view is cast to DeliveryProductInfo, so the layout's root must
            // be that type. productDetails is read at click time.
            productDeliveryInfoBtn.setOnClickListener(view -> {
                MaterialDialog dialog = MaterialDialogHelper.buildCustomDialog(new MaterialDialog.Builder(getContext())
                                .customView(R.layout.product_details_delivery_layout, false), R.style.MK_MD_Light_Full
                        , Gravity.RIGHT, DeviceUtils.isTablet(getContext()) ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.getWindow().setDimAmount(0.6f);
                dialog.getView().setBackgroundDrawable(null);

                DeliveryProductInfo delivery = (DeliveryProductInfo) dialog.getCustomView();
                delivery.setProductDetails(productDetails);
                ProductPaneInfoTitle.closeDialogOnClickProductPaneTitle(dialog);
                dialog.show();
            });
        }
    }

    @Optional
    @OnClick(R.id.product_top_label_more)
    public void onMoreTopLabelClicked() {
        // The message explains the promo offer or the campaign, depending on the last price
        // update.
        showAboutLabelMessage(mIsPromoOffer ? R.string.product_about_promo : R.string.product_about_campaign);
    }

    /**
     * Both handlers ignore events until a product is set, then re-run the whole price block for
     * the newly chosen size.
     */
    @Subscribe
    public void onProductSizeClickEventEvent(NewProductSizePane.OnProductSizeClickEvent event) {
        if (productDetails != null) {
            updateProductPrice();
        }
    }

    /**
     * Handles the other size pane's click event in the same way.
     */
    @Subscribe
    public void onProductSizeClickEventEvent(ProductSizePane.OnProductSizeClickEvent event) {
        if (productDetails != null) {
            updateProductPrice();
        }
    }

    @OnClick(R.id.rating_parent)
    public void onRatingClicked() {

        if (productDetails == null)
            return;
        // The context must be a FragmentActivity. The screen gets the pushed rating when there is
        // one, otherwise the product's own rating.
        Navigation.showReviews((FragmentActivity) getContext()
                , productDetails.getUuid()
                , getLatestRating(productDetails), AbstractReviewListAdapter.Page.REVIEWS, source);
    }

    @Optional
    @OnClick(R.id.product_top_label)
    public void onTopLabelClicked() {
        // The fragment is held weakly, so it may already be gone. In that case, or with no
        // campaign, the click is ignored.
        Fragment f = mBaseFragment.get();
        if (mCampaign == null || f == null) {
            return;
        }

        if (mIsPromoOffer) {
            // A promo offer opens the offer landing by campaign code name and skips the list,
            // fragment removal and analytics below.
            LandingFragment.show(getContext(), null, "offer", mCampaign.mCodeName, null);
            return;
        }

        int selectedCampaignId = getSelectedCampaignId();
        if (selectedCampaignId > 0) {
            // Open the campaign list unless this fragment already shows the same campaign
            if (mCampaign != null
                    && (mCampaign.mId != selectedCampaignId ||
                    f.getArguments() == null ||
                    TextUtils.isEmpty(f.getArguments().getString("_preview_url")) ||
                    (f.getArguments().getParcelable("extra_campaign") == null
                            && TextUtils.isEmpty(f.getArguments().getString("extra_campaign_codename"))
                            && f.getArguments().getInt("extra_campaign_id") == 0))) {
                NewProductListFragment.show(getContext(), selectedCampaignId);
            }
        }

        // A null config counts as new navigation, so the current fragment is removed from the
        // navigation stack.
        ConfigController configController = MainActivity.getMainActivity(getContext()).getConfigController();
        if (configController == null || !configController.getSwitcher(ConfigController.USE_OLD_NAVIGATION)) {
            MainActivity.getMainActivity(getContext()).getNavigationFragmentController().removeFragment(f);
        }

        AnalyticsUtils.getHelper().pushProductClickCampaignProducts();
    }

    @Subscribe
    public void onUpdateProductRating(ProductRatingUpdateEvent event) {
        // Stores the pushed rating, which then outranks the product's own rating until a different
        // product is set.
        if (productDetails != null && event.get() != null) {
            rating = event.get().rating;
            updateRatingData();
        }
    }

    public void setProductDetails(ProductInfo productDetails, Campaign campaign, boolean isMarket, long endCampaignMillisLeft) {

        // A null product is ignored and keeps all current state and views.
        if (productDetails == null) {
            return;
        }

        // Changing product clears the cached size and pushed rating. Setting an equal product again keeps them.
        if (!productDetails.equals(this.productDetails)) {
            mSelectedSize = null;
            rating = null;
        }

        mIsMarket = isMarket;
        // Each call replaces the cached countdown. Passing 0 makes the price update compute it
        // from the campaign end time.
        mEndCampaignMillisLeft = endCampaignMillisLeft;

        // The fields must be stored before the update calls, since all of them read productDetails
        // and mCampaign.
        this.productDetails = productDetails;
        this.mCampaign = campaign;


        updateRatingData();
        // updateProduct runs before updateTitle so the title can be copied from the fresh product
        // name.
        updateProduct();
        updateProductPrice();
        updateTitle();
    }

    public void setProductOnlineViewers(int viewers) {
        // Counts of zero or below display as 1. For example, 0 shows "1" and 42 shows "42".
        mProductOnlineViewers.setText(String.valueOf(viewers <= 0 ? 1 : viewers));
    }


}
