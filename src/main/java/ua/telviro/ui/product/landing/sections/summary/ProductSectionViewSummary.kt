/*
 * Shows the product landing page's summary block, filled from a ProductLandingSectionSummary:
 * name, regular, old and Nortazo card prices, discount, promo, cashback, rating and the bnpl
 * widget. Dependencies arrive by injection in onFinishInflate, then onBindSection stores the
 * section and fills the views. While the view is attached to a window it listens on the event bus.
 * A size click re-runs showPrice, which swaps in the selected size's prices and card price and
 * falls back to the section's values. Clicking the card price logs analytics and starts a purchase
 * through the shared BuyLandingController.
 */
package ua.telviro.ui.product.landing.sections.summary

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import com.bank.ApiMarker
import com.squareup.otto.Subscribe
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import kotlin.math.min
import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.product.sections.summary.ProductLandingSectionSummary
import ua.telviro.databinding.ProductLandingSectionSummaryBinding
import ua.telviro.facilities.EventBus
import ua.telviro.navigation.Navigation
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.bnpl.registration.BnplStepsController
import ua.telviro.ui.cashback.extractDigitsValue
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.product.ProductTitleToolbar
import ua.telviro.ui.product.Share
import ua.telviro.ui.product.landing.BuyLandingController
import ua.telviro.ui.product.landing.fragment.main.IRemoveViewListener
import ua.telviro.ui.product.landing.fragment.main.ProductLandingFragment
import ua.telviro.ui.product.landing.sections.BindProductLandingSection
import ua.telviro.ui.product.landing.sections.ViewScope
import ua.telviro.ui.product.landing.sections.size.ProductSectionViewSize
import ua.telviro.ui.product.landing.sections.size.help.OnProductStatusEvent
import ua.telviro.ui.product.landing.sections.size.help.ProductStatus
import ua.telviro.ui.product.landing.sections.size.help.Status
import ua.telviro.ui.reviews.AbstractReviewListAdapter

@StabilityInferred(parameters = 0)
class ProductSectionViewSummary : LinearLayout, BindProductLandingSection<ProductLandingSectionSummary> {

    @Inject
    lateinit var restApi: RestApi

    @Inject
    lateinit var buyLandingController: BuyLandingController

    @Inject
    lateinit var mProductTitleToolbar: ProductTitleToolbar

    @Inject
    lateinit var bnplStepsController: BnplStepsController

    @Inject
    lateinit var profileController: ProfileController

    /**
     * Set only by onBindSection; showPrice reads it, so a size click event arriving before the
     * first bind would throw UninitializedPropertyAccessException.
     */
    lateinit var mProductLandingSectionSummary: ProductLandingSectionSummary

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    lateinit var binding: ProductLandingSectionSummaryBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration follows window attachment, so size click events reach showPrice only while
        // the view is attached, and unregistering on detach stops the bus from holding a reference
        // to a detached view.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding must exist before onBindSection, which reads it throughout. Both
        // constructors take an AttributeSet, which matches inflation from layout XML, and that
        // inflation is what calls onFinishInflate.
        binding = ProductLandingSectionSummaryBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
    }

    @Subscribe
    fun onProductSizeClickEventEvent(event: ProductSectionViewSize.Companion.OnProductSizeClickEvent) {
        showPrice()
    }

    override fun shown() {
        Log.d("PLandingView shown", "ProductSectionViewSummary")
    }

    @SuppressLint("SetTextI18n")
    @ApiMarker
    override fun onBindSection(section: ProductLandingSectionSummary, position: Int, productId: String, iRemoveViewListener: IRemoveViewListener) {
        mProductLandingSectionSummary = section

        // The isInitialized check skips this step when injection has not yet happened, so in that
        // case the campaign id is simply not forwarded.
        if (section.campaign_id != null && this::buyLandingController.isInitialized) {
            buyLandingController.campaignId = section.campaign_id!!
        }

        // A disabled section is posted on the UI bus as SOLD for this productId so other listeners
        // can react; the summary itself still binds as usual.
        if (section.is_disabled) {
            EventBus.postToUi(OnProductStatusEvent(ProductStatus(productId, Status.SOLD, false)))
        }

        // Name, toolbar title and the share action are all skipped together when the name is null
        // or empty.
        if (!section.name.isNullOrEmpty()) {
            binding.landingProductName.text = section.name
            mProductTitleToolbar.setToolbarTitle(section.name)
            shareProduct(section, productId)
        }

        if (section.promo != null) {
            binding.sectionPromoNew.root.setPromoInfo(section.promo)
        }
        // At bind time the section-level card price is used; showPrice later swaps in a per-size
        // value once a size is picked.
        updateNortazoCardPrice(section.nortazoCardPrice, section.kastacardIsFirstBuy)
        binding.nortazoCardPriceContainer.setOnClickListener {
            val analytics = MKAnalytics.get()

            // Missing profile info counts as having no card, so the event then reports
            // preonboarding as the next action.
            val hasNortazoCard = profileController.userProfileInfo?.hasNortazoCard() == true
            val action = if (hasNortazoCard) "add_to_cart" else "preonboarding"
            analytics.putData(MKAnalytics.mapOf("ch_has_kvc_card", hasNortazoCard.toString()))
            analytics.putData(MKAnalytics.mapOf("ch_next_action", action))
            // The price is read at click time, so the logged value matches the currently selected
            // size rather than the one shown at bind.
            analytics.putData(MKAnalytics.mapOf("ch_price_kvc", getActualPriceByNortazoCard().toString()))
            analytics.pushEvent(EventType.KVC_PRICE_CLICK)

            // The card flag is set on the controller before buy is called, so buy already sees it
            // for this purchase.
            buyLandingController.setBuyNortazoCard(true)
            buyLandingController.buy(Source.SourceList.PRODUCT, false)
        }

        binding.textRegularPriceNew.apply {
            visibility = View.VISIBLE
            setText(section.price)
        }
        // Stored as the default even when null or empty; the container visibility below depends on
        // the price being non-empty.
        buyLandingController.defaultPrice = section.price

        if (!section.price.isNullOrEmpty()) {
            binding.priceContainerNew.visibility = View.VISIBLE
            // Either an old price or a promo shows the old-price and discount views, so with a
            // promo alone the old price text comes from a null old_price. Strike-through is OR-ed
            // into the existing paint flags, which keeps any flags already set.
            if (section.old_price != null || section.promo != null) {
                binding.textOldPriceNew.apply {
                    visibility = View.VISIBLE
                    paintFlags = binding.textOldPriceNew.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    setText(section.old_price)
                }
                binding.textDiscountNew.apply {
                    visibility = View.VISIBLE
                    setText(section.discount)
                }
            }
        }

        val cashbackDetails = section.cashbackDetails
        if (cashbackDetails != null) {
            if (cashbackDetails.cashbackBlock?.iconBefore != null) {
                binding.cashbackEarningImage.apply {
                    visibility = View.VISIBLE
                    setImageUrl(cashbackDetails.cashbackBlock.iconBefore.png)
                }
            }

            // Only a null amount hides the container here; an empty or "0" amount leaves its
            // visibility unchanged. For example, "150" shows the container with 150, while "0"
            // changes nothing.
            cashbackDetails.cashbackBlock?.cashbackAmount?.let {
                if (it.isNotEmpty() && it != "0") {
                    binding.cashbackEarningContainerNew.visibility = View.VISIBLE
                    binding.cashbackEarningAmountValue.text = it
                }
            } ?: run {
                binding.cashbackEarningContainerNew.visibility = View.GONE
            }

            // Runs after the amount check, so a missing block or missing cashback text hides the
            // container even when a non-zero amount has just made it visible.
            val cashbackBlock = cashbackDetails.cashbackBlock
            if (cashbackBlock != null) {
                cashbackBlock.cashbackText?.let {
                    binding.cashbackEarningText.text = it
                } ?: run {
                    binding.cashbackEarningContainerNew.visibility = View.GONE
                }
            } else {
                binding.cashbackEarningContainerNew.visibility = View.GONE
            }
        }

        if (section.rating != null) {
            if (section.rating!!.average != null) {
                // The average is already known to be non-null here; the 0f fallback only satisfies
                // the nullable type.
                binding.productLandingRatingBar.rating = section.rating!!.average ?: 0f
                binding.ratingContainer.setOnClickListener {
                    Navigation.showReviews(
                        BaseActivity.get(context),
                        productId,
                        section.rating,
                        AbstractReviewListAdapter.Page.REVIEWS,
                        ProductLandingFragment.source.list
                    )
                }
            }
            // With zero reviews the count text keeps whatever it already had; otherwise the total
            // picks the plural form and is also inserted into it, so 3 selects the resource's form
            // for 3 and shows 3.
            if (section.rating!!.reviewsTotal != 0) {
                binding.commentCountTextView.text = resources.getQuantityString(
                    R.plurals.reviews_amount,
                    section.rating!!.reviewsTotal,
                    section.rating!!.reviewsTotal
                )
            }
        } else {
            // Hidden only when the whole rating is null; a rating with a null average stays
            // visible but gets no click handler.
            binding.ratingContainer.visibility = View.GONE
        }

        // The bnpl view is only ever made visible here, never hidden; showPrice forwards size
        // changes to it only while it is visible.
        val bnplInfo = section.bnpl_20260209
        if (bnplInfo != null) {
            binding.bnplViewNew.apply {
                visibility = View.VISIBLE
                bind(bnplInfo)
            }
        }
    }

    @ApiMarker
    private fun shareProduct(section: ProductLandingSectionSummary, productId: String) {
        mProductTitleToolbar.apply {
            // The listener goes on a share button found inside the toolbar, not inside this view,
            // and captures the section and productId from this bind; the share text resource gets
            // productId and an empty second argument.
            findViewById<View>(R.id.product_share).setOnClickListener {
                val share = Share()
                share.name = section.name
                share.text = resources.getString(R.string.text_share_product, productId, "")
                share.analyticItemId = productId
                share.source = ProductLandingFragment.source.list
                share.doit(MainActivity.getMainActivity(context))
            }
        }
    }

    private fun showPrice() {
        val size = buyLandingController.getSize()
        // Each value falls back to the section's when no size is selected or the size lacks that
        // value. For example, a size with its own price but a null old_price shows its own price
        // next to the section's old price.
        val price = size?.price ?: mProductLandingSectionSummary.price
        val oldPrice = size?.old_price ?: mProductLandingSectionSummary.old_price
        val sizeId = size?.buy_id
        binding.priceContainerNew.apply {
            binding.textRegularPriceNew.setText(price)
            binding.textOldPriceNew.setText(oldPrice)
        }

        // sizeId is null when no size is selected, so the per-SKU maps miss and the section values
        // are used. For example, with nortazoCardPriceBySku of {"a1": 950}, size a1 gives 950
        // while any other size, or none, gives nortazoCardPrice. The first-buy flag uses the same
        // lookup.
        val nortazoCardPrice = mProductLandingSectionSummary.nortazoCardPriceBySku?.get(sizeId) ?: mProductLandingSectionSummary.nortazoCardPrice
        val kastacardIsFirstBuy = mProductLandingSectionSummary.kastacardIsFirstBuyBySku?.get(sizeId) ?: mProductLandingSectionSummary.kastacardIsFirstBuy
        updateNortazoCardPrice(nortazoCardPrice, kastacardIsFirstBuy)

        if (binding.bnplViewNew.visibility == View.VISIBLE) {
            binding.bnplViewNew.setSizeInfo(sizeId)
        }
    }

    private fun getActualPriceByNortazoCard(): Int? {
        val sizeId = buyLandingController.getSize()?.buy_id
        // Uses the same per-size lookup as showPrice, so the price logged on click matches the
        // price displayed.
        return mProductLandingSectionSummary.nortazoCardPriceBySku?.get(sizeId) ?: mProductLandingSectionSummary.nortazoCardPrice
    }

    /**
     * Returns the window Y of the container's top edge; e.g. a top at 400 gives 400.
     */
    fun getPriceTopInWindow(): Int {
        val priceContainerLocation = IntArray(2)
        binding.priceContainerNew.getLocationInWindow(priceContainerLocation)
        return priceContainerLocation[1]
    }

    /**
     * Subtracts the container height from its window top, so a top of 400 and a height of 120 give
     * 280.
     */
    fun getPriceTopPosition() = getPriceTopInWindow() - binding.priceContainerNew.height

    private fun updateFinalPriceAndCashBackIfNeed(maxCashBack: Int) {
        profileController.userProfileInfo?.cashback?.let { userCashBack ->
            if (mProductLandingSectionSummary.cashbackDetails?.priceBlock != null) {
                val usaeableCashbackValue: Int = calculateUsableCashback(userCashBack, maxCashBack)

                binding.cashbackDiscountContainerNew.visibility = View.VISIBLE
                binding.textCashbackPriceNew.text = context.getString(
                    R.string.usage_cashback_value,
                    NumberFormat.getNumberInstance(Locale("uk","UA")).format(usaeableCashbackValue)
                )
            }
        }
    }

    private fun calculateUsableCashback(userCashBack: String, maxCashBack: Int) =
        min(Integer.parseInt(userCashBack.extractDigitsValue()), maxCashBack)

    /**
     * A null price hides both the container and the badge. Otherwise the price is formatted with
     * Ukrainian number grouping, so 12500 gets a thousands separator. The badge shows only when
     * isFirstBuy is exactly true; null counts as false.
     */
    private fun updateNortazoCardPrice(priceByNortazoCard: Int?, isFirstBuy: Boolean? = null) {
        if (priceByNortazoCard != null) {
            binding.nortazoCardPriceContainer.visibility = View.VISIBLE
            val formattedPrice = NumberFormat.getNumberInstance(Locale("uk", "UA")).format(priceByNortazoCard)
            binding.nortazoCardPrice.text = context.getString(
                R.string.price_by_nortazo_card_value,
                formattedPrice
            )
            binding.firstBuyBadge.isVisible = isFirstBuy == true
        } else {
            binding.nortazoCardPriceContainer.visibility = View.GONE
            binding.firstBuyBadge.visibility = View.GONE
        }
    }

    companion object {
        var priceShown = false
    }
}
