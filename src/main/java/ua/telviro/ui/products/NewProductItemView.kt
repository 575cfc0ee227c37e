/*
 * Renders one product card in a product list: it binds a ProductInfo to the name, struck-through
 * old price, sizes, sale status, stickers, rating, promo text, campaign countdown, delivery note
 * and an image pager, and turns taps into analytics events plus EventBus posts. Binding enters
 * through the five-argument bindTo, which records the basket state and delegates to the
 * four-argument bindTo. That one skips already bound models, then binds images, stickers and
 * either setProductInfo or clearProductInfo. The last bound image and label lists are kept in
 * mCurrentImages and mCurrentLabels, so rebinding equal lists does not rebuild the pager or the
 * stickers. The pager first gets only the first image and receives the rest on the first
 * intercepted touch. Age-restricted items are blurred and their buy and wishlist buttons are
 * disabled until hideAgeRestrictionView restores them.
 */
package ua.telviro.ui.products

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.viewpager.widget.ViewPager
import java.util.Date
import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.analytics.MKAnalyticsHelper
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.product.list.ProductLabel
import ua.telviro.facilities.EventBus
import ua.telviro.ui.products.views.ProductInfoLabelView
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.CountDownLabel
import ua.telviro.ui.view.MKButton
import ua.telviro.ui.view.MKImageView
import ua.telviro.ui.view.MKTextView
import ua.telviro.ui.view.WidthBasedImageView
import ua.telviro.utils.BlurUtil
import ua.telviro.utils.ImageUtils
import ua.telviro.utils.NumbersUtils
import ua.telviro.utils.ServerDateTimeUtils

/**
 * The view is its own click listener, so the root view, the buy button, the wishlist button and
 * the pager all reach onClick, which tells them apart by view id; as image load listener it
 * reports successful loads through onLoad.
 */
open class NewProductItemViewKt(context: Context, attrs: AttributeSet?) : BaseProductItemView(context, attrs), View.OnClickListener, ImageUtils.MKImageLoadListener {

    /**
     * Filled from string resources in onFinishInflate and used by setSizes: the divider goes
     * between sizes, and the begin and end texts wrap unavailable sizes. The joined text is parsed
     * as HTML.
     */
    private var sSizeInlineDividerText: String? = null
    private var sSizeInlineNotAvailableTextBegin: String? = null
    private var sSizeInlineNotAvailableTextEnd: String? = null

    /**
     * The basket flag is stored before anything else, because hideAgeRestrictionView reads it
     * later to pick the cart icon. The icon is set here only when the age check allows buying;
     * otherwise the restriction path decides it.
     */
    override fun bindTo(model: ProductInfo?, pageId: String?, position: Int, authorized: Boolean, isInBasket: Boolean) {
        mIsInBasket = isInBasket
        if (isBuyOptionEnabled(model)) {
            if (mIsInBasket) {
                buttonBuyImageView?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_icons_cart_added_new))
            } else {
                buttonBuyImageView?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_cart_selector))
            }
        }
        bindTo(model, pageId, position, authorized)
    }

    /**
     * Read by hideAgeRestrictionView to choose between the added-to-cart icon and the plain cart
     * icon; disableButtons ignores it and shows the plain icon.
     */
    private var mIsInBasket = false

    private lateinit var ageRestrictionView: View
    private lateinit var ageRestrictionTitle: MKTextView
    private lateinit var confirmAgeBtn: MKButton
    private lateinit var rejectAgeBtn: MKButton

    /**
     * Overlay that setStatus shows only for SOLD, either by status or after an ended campaign. It
     * is hidden at the start of every setStatus, so a reused view does not keep it.
     */
    private lateinit var soldMaskView: FrameLayout

    private var itemProductContentLayout: View? = null


    // full name
    private lateinit var productFullName: TextView
    private var buyButton: FrameLayout? = null
    private var buttonBuyImageView: MKImageView? = null
    private var wishlistButton: View? = null

    private lateinit var previewPager: ProductItemViewPager

    // colored prices
    private lateinit var textOldPrice: TextView

    // stickers
    private lateinit var stickersContainer: LinearLayout

    // sizes
    private var availableSizes: TextView? = null

    private lateinit var saleStatus: TextView

    // promo
    private lateinit var offerPromoInfo: View
    private lateinit var offerPromo: TextView

    // promo timer
    private lateinit var countDownCampaign: CountDownLabel

    // rating
    private lateinit var product_list_rating_bar_container: View
    private lateinit var raitingTextView: TextView

    // Black Delivery Price
    private var blackInfoContainer: View? = null
    private var blackInfoTitle: TextView? = null

    /**
     * The age buttons forward the answer to ageConfirmCallback: false from the reject button, true
     * from the confirm button. When no callback is set, nothing happens.
     */
    private class OnRejectAgeClick(val kt: NewProductItemViewKt): View.OnClickListener {

        override fun onClick(view: View) {
            kt.ageConfirmCallback?.onAgeConfirm(false)
        }

    }

    private class OnConfirmAgeClick(val kt: NewProductItemViewKt): View.OnClickListener {

        override fun onClick(view: View) {
            kt.ageConfirmCallback?.onAgeConfirm(true)
        }
    }

    /**
     * Taps on the content area go to onClicked, which pushes only PRODUCT_CLICK, unlike the root
     * view branch of onClick that pushes three events.
     */
    private class OnContentLayoutClicks(val kt: NewProductItemViewKt): View.OnClickListener {

        override fun onClick(view: View) {
            kt.onClicked(view)
        }
    }

    /**
     * Assigns every lateinit view field after the base class has set up its views, so it has to
     * run before any bind, click or touch handling uses them. It also wires the age answer buttons
     * and the content area click.
     */
    override fun initViews() {
        super.initViews()

        productFullName = findViewById<TextView>(R.id.product_name_full)

        textOldPrice = findViewById<TextView>(R.id.text_old_price)

        availableSizes = findViewById<TextView>(R.id.available_sizes)

        saleStatus = findViewById<TextView>(R.id.sale_status)

        this.previewPager = findViewById<ProductItemViewPager>(R.id.product_image_preview_list)

        buyButton = findViewById<FrameLayout>(R.id.button_buy)
        buttonBuyImageView = findViewById<MKImageView>(R.id.button_buy_image_view)
        wishlistButton = findViewById<View>(R.id.button_wishlist)

        this.offerPromoInfo = findViewById<View>(R.id.product_list_info_promo)
        this.offerPromo = findViewById<TextView>(R.id.product_list_promo_text)

        this.countDownCampaign = findViewById<CountDownLabel>(R.id.count_down_campaign)

        raitingTextView = findViewById<TextView>(R.id.product_list_raiting)
        product_list_rating_bar_container = findViewById<View>(R.id.product_list_rating_bar_container);

        this.stickersContainer = findViewById<LinearLayout>(R.id.product_list_item_stickers_container)

        blackInfoContainer = findViewById<View>(R.id.black_info_container)
        blackInfoTitle = findViewById<TextView>(R.id.black_info_title)

        itemProductContentLayout = findViewById<View>(R.id.item_product_content_layout)

        ageRestrictionView = findViewById<View>(R.id.age_restriction_view)
        confirmAgeBtn = findViewById<MKButton>(R.id.btn_yes)
        rejectAgeBtn = findViewById<MKButton>(R.id.btn_no)
        ageRestrictionTitle = findViewById<MKTextView>(R.id.age_restriction_title)
        soldMaskView = findViewById<FrameLayout>(R.id.sold_mask_view)

        confirmAgeBtn.setOnClickListener(OnConfirmAgeClick(this))

        rejectAgeBtn.setOnClickListener(OnRejectAgeClick(this))

        itemProductContentLayout?.setOnClickListener(OnContentLayoutClicks(this))
    }

    /**
     * Rebuilds the pager only when the image list differs by equality from mCurrentImages;
     * rebinding an equal list keeps the adapter. A new adapter gets at most the first URL, for
     * example [a, b, c] becomes [a], and onInterceptTouchEvent appends b and c later. Null images
     * after a non-null list give an empty adapter.
     */
    private fun bindSlideImages(images: List<String>?) {
        if (mCurrentImages == null && images == null)
            return

        if (mCurrentImages == null || mCurrentImages != images) {

            val urls = arrayListOf<String>()
            if (images != null && !images.isEmpty()) {
                urls.add(images[0])
            }

            // Existing image children are reset before the adapter is swapped, so old pictures do
            // not flash on a reused card.
            for (i in previewPager.childCount - 1 downTo 0) {
                val view = previewPager.getChildAt(i)
                if (view is WidthBasedImageView) {
                    view.resetImage()
                }
            }

            previewPager.adapter = PreviewAdapter(previewPager.context, urls.toMutableList(), this)
            previewPager.setOnClickListener(this)
            // Listeners are cleared before the shared listener is added again, so repeated binds
            // do not stack duplicate page callbacks.
            previewPager.clearOnPageChangeListeners()
            previewPager.addOnPageChangeListener(mOnPageChangeListener)
        }
        // Stored even when unchanged, because onInterceptTouchEvent reads the full list from here
        // to fill the rest of the pager.
        mCurrentImages = images

    }


    /**
     * On a page change the adapter learns the selected index. Only the pager child whose
     * itemPosition matches that index loads its URL; every other image child gets a null drawable
     * and a null URL, so only the visible page holds a loaded image. The swipe is then reported as
     * SELECT and PRODUCT_CLICK.
     */
    private val mOnPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            val adapter = (previewPager.adapter as PreviewAdapter)
            adapter.setSelectedPosition(position)

            var item: String?
            for (index in previewPager.childCount - 1 downTo 0) {
                val view = previewPager.getChildAt(index)
                if (view is WidthBasedImageView) {
                    if (view.itemPosition == position) {
                        item = (previewPager.adapter as PreviewAdapter?)!!.get(position)
                    } else {
                        view.setImageDrawable(null)
                        item = null
                    }

                    view.useProductSizeTable = true
                    view.setImageUrl(item)
                }
            }

            MKAnalytics.get().pushEvent(this@NewProductItemViewKt, EventType.SELECT)
            MKAnalytics.get().pushEvent(this@NewProductItemViewKt, EventType.PRODUCT_CLICK)
        }
    }

    /**
     * Last bound image and label lists. They are compared by equality on rebind to skip rebuilding
     * the pager or the sticker row.
     */
    var mCurrentImages: List<String>? = null
    var mCurrentLabels: List<ProductLabel>? = null

    /**
     * Rebuilding is skipped only when stickers are already shown and the new labels equal the
     * stored ones; otherwise the row is cleared. mCurrentLabels changes only for a non-empty list,
     * so a null or empty bind empties the row but keeps the earlier list stored.
     */
    private fun bindStickers(productLabels: List<ProductLabel>?) {
        if (stickersContainer.childCount > 0) {
            if (mCurrentLabels != null && mCurrentLabels == productLabels) {
                return
            } else {
                stickersContainer.removeAllViews()
            }
        }

        if (productLabels != null && !productLabels.isEmpty()) {
            val inflater = LayoutInflater.from(context)
            mCurrentLabels = productLabels
            for (label in productLabels) {
                // Inflated without attaching, then added and filled one at a time, so the stickers
                // keep the order of the labels.
                val view = inflater.inflate(R.layout.new_item_product_label, stickersContainer, false) as ProductInfoLabelView
                stickersContainer.addView(view)
                view.setLabelInfo(label)
            }
        }
    }

    /**
     * Resets the card for a null model: it clears the texts, hides the old price, promo and
     * rating, hides the buy and wishlist buttons, unselects the view and removes the root click
     * listener so a blank card posts no click events.
     */
    private fun clearProductInfo() {
        productFullName.text = null

        availableSizes?.text = null

        textOldPrice.text = null
        UiUtils.hide(textOldPrice)

        UiUtils.invisibled(buyButton)
        setOnClickListener(null)

        UiUtils.invisibled(wishlistButton)
        isSelected = false
        setOnClickListener(null)

        UiUtils.hide(offerPromoInfo)

        UiUtils.hide(product_list_rating_bar_container)
    }

    /**
     * setCampaignEnd runs before setStatus because an ended, sold-out campaign forces the SOLD
     * status. The whole view's selected state mirrors the wishlist flag.
     */
    private fun setProductInfo(productInfo: ProductInfo) {
        productFullName.text = productInfo.full_name
        UiUtils.show(buyButton)
        setOnClickListener(this)

        val isCampaignEnd = setCampaignEnd(productInfo)

        setStatus(productInfo, isCampaignEnd)

        setRating(productInfo)

        setPrice(productInfo)

        setPromo(productInfo)

        setPromoTimer(productInfo)

        UiUtils.show(wishlistButton)

        isSelected = productInfo.inWishlist

        setOnClickListener(this)
    }

    /**
     * Returns true only when the product has a campaign id other than 0, its end time is known and
     * not later than the server-corrected now, and minStock is 0. Example: end at 1000 ms, now
     * 1500 ms and minStock 0 gives true; the same times with minStock 3 give false.
     */
    private fun setCampaignEnd(productInfo: ProductInfo): Boolean {
        if (productInfo.getCampaignId() != 0) {
            val currentTimeMS: Long = ServerDateTimeUtils.getCurrentServerCorrectedDateTime()
            val campaignEndTime: Date? = productInfo.getCampaignEndTime(null)

            if (campaignEndTime != null && campaignEndTime.time <= currentTimeMS && productInfo.minStock == 0) {
                return true
            }
        }
        return false
    }

    /**
     * Sets visibility and state by status. RESERVED marks the view activated and disabled and
     * still lists sizes. SOLD shows the mask and the sold label and hides the buy button and
     * sizes. AVAILABLE, RECOMEND and every other status show the buy button, enable the view and
     * list sizes.
     */
    private fun setStatus(productInfo: ProductInfo, isCampaignEnd: Boolean) {
        var status = productInfo.getStatus()
        if (isCampaignEnd) {
            status = ProductInfo.Status.SOLD
        }

        UiUtils.hide(soldMaskView)

        when (status) {
            ProductInfo.Status.RESERVED -> {
                buyButton?.contentDescription = "reserved"
                isActivated = true
                isEnabled = false
                setSizes(productInfo)
            }
            ProductInfo.Status.SOLD -> {
                buyButton?.contentDescription = "sold"
                UiUtils.show(soldMaskView)
                // SOLD does not call setSizes, so the sale label stays visible here; every other
                // branch goes through setSizes, which hides it.
                saleStatus.text = saleStatus.resources.getString(R.string.sold_buy_button_short_label_)
                saleStatus.setTextColor(ContextCompat.getColor(saleStatus.context, R.color.sold_buy_button_short_color));
                UiUtils.show(saleStatus)
                UiUtils.hide(buyButton)
                UiUtils.hide(availableSizes)
            }
            ProductInfo.Status.RECOMEND, ProductInfo.Status.AVAILABLE -> {
                buyButton?.setContentDescription("available")
                UiUtils.show(buyButton)
                isActivated = false
                isEnabled = true

                setSizes(productInfo)
            }

            else -> {
                UiUtils.show(buyButton)
                isActivated = false
                isEnabled = true

                setSizes(productInfo)
            }
        }
    }

    /**
     * Shown only for a non-null average other than 0; the text is the float as printed, for
     * example 4.5f gives "4.5".
     */
    private fun setRating(productInfo: ProductInfo) {
        val rating = productInfo.rating
        if (rating != null && rating.average != null && rating.average != 0.0f) {
            raitingTextView.text = rating.average.toString()
            UiUtils.show(product_list_rating_bar_container)
            UiUtils.show(raitingTextView)
        } else {
            UiUtils.hide(product_list_rating_bar_container)
            UiUtils.hide(raitingTextView)
        }
    }

    /**
     * The countdown is stopped and emptied first, so a recycled card never keeps ticking with the
     * previous product's time. It is shown only for products with a campaign id other than 0.
     */
    private fun setPromoTimer(productInfo: ProductInfo) {
        countDownCampaign.stop()
        countDownCampaign.text = ""

        if (productInfo.getCampaignId() != 0) {
            UiUtils.show(countDownCampaign)
            val timeMS = ServerDateTimeUtils.getCurrentServerCorrectedDateTime()
            val endCampaignDate: Date? = productInfo.getCampaignEndTime(null)
            countDownCampaign.setType(CountDownLabel.Type.PRODUCT)
            countDownCampaign.setTextPrefix(countDownCampaign.context.getString(R.string.campaign_countdown_prefix))
            // Remaining time uses the server-corrected time read above; a
            // missing end date gives zero remaining.
            countDownCampaign.setMillisLeft(endCampaignDate?.time?.let {
                // Example: an end at 10 000 ms and a server time of 4 000 ms give 6 000 ms left.
                it - timeMS
            } ?: 0L)
            countDownCampaign.start(null)
        } else {
            UiUtils.hide(countDownCampaign)
        }
    }

    /**
     * Removes the promo resource prefix when the text starts with it, with a case-sensitive match;
     * "prefix plus rest" is shown as "rest". A text equal to the prefix alone becomes empty, so
     * the promo block is hidden.
     */
    private fun setPromo(productInfo: ProductInfo) {
        var promoText: String? = productInfo.getOfferPromoText(null)
        if (promoText != null && !promoText.isEmpty()) {
            val prefix = context.getString(R.string.promo_)
            if (promoText.startsWith(prefix, false)) {
                val count = promoText.length
                promoText = promoText.substring(context.getString(R.string.promo_).length, count)
            }
        }

        if (!TextUtils.isEmpty(promoText)) {
            offerPromo.text = promoText
            UiUtils.show(offerPromoInfo)
        } else {
            UiUtils.hide(offerPromoInfo)
        }
    }

    /**
     * The old price is shown, formatted with thousands separators, followed by the currency string
     * and struck through, only when it is greater than the current price. For example, old 1200
     * and current 999 show it; equal prices hide it.
     */
    private fun setPrice(productInfo: ProductInfo) {
        if (productInfo.oldPrice > productInfo.getCurrentPrice()) {
            val oldPriceFormatted =
                    "${NumbersUtils.setThousandsSeparator(productInfo.oldPrice)} ${resources.getString(R.string.hrn)}"
            textOldPrice.paintFlags = textOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            textOldPrice.text = oldPriceFormatted
            UiUtils.show(textOldPrice)
        } else {
            textOldPrice.text = null
            UiUtils.hide(textOldPrice)
        }
    }

    /**
     * Shows the sizes line and hides the sale label. SKUs that are hidden or unsized are skipped,
     * and the divider goes before every listed size after the first. Example: S available, M
     * unavailable, L available gives S, divider, begin text, M, end text, divider, L. When no SKU
     * is listed, the one-size text is used.
     */
    private fun setSizes(productInfo: ProductInfo) {
        UiUtils.show(availableSizes)
        UiUtils.hide(saleStatus)

        val skusBuilder = StringBuilder()
        productInfo.skus?.let {
            for (info in it) {
                if (info.isHidden || info.isUnsized) {
                    continue
                }

                if (skusBuilder.length != 0) {
                    skusBuilder.append(sSizeInlineDividerText)
                }
                if (!info.isAvailable) {
                    skusBuilder.append(sSizeInlineNotAvailableTextBegin)
                    skusBuilder.append(info.size)
                    skusBuilder.append(sSizeInlineNotAvailableTextEnd)
                } else {
                    skusBuilder.append(info.size)
                }

            }
        }
        if (skusBuilder.length == 0) {
            skusBuilder.append(resources.getString(R.string.one_size))
        } // for one size

        availableSizes?.let { availableSizes ->
            if (skusBuilder.length == 0) {
                UiUtils.hide(availableSizes)
            } else {
                availableSizes.text = HtmlCompat.fromHtml(skusBuilder.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                UiUtils.show(availableSizes)
            }
        }
    }

    /**
     * Collects unavailable sizes other than "-", skipping hidden or unsized SKUs, and puts the
     * simple divider before the result. Example: A available, then B and C unavailable, gives
     * divider B divider C. Once the text is non-empty, a divider is added for every later listed
     * SKU.
     */
    private fun getReservedSize(productInfo: ProductInfo): String {
        val reserved = StringBuilder()
        productInfo.skus?.let { skus ->
            for (info in skus) {
                if (info.isHidden || info.isUnsized) {
                    continue;
                }
                if (reserved.isNotEmpty()) {
                    reserved.append(resources.getString(R.string.product_size_inline_divider_simple))
                }
                if (!info.isAvailable && !info.size.equals("-", false)) {
                    reserved.append(info.size)
                }

            }
        }
        if (reserved.isNotEmpty()) {
            reserved.insert(0, resources.getString(R.string.product_size_inline_divider_simple))
        }
        return reserved.toString()
    }

    /**
     * The listener is set on attach and cleared on detach, so onLoad is called only while the card
     * is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        MKAnalyticsHelper.updateTagDataRecorderParent(this)
        image?.loadListener = this
    }

    /**
     * Buy and wishlist clicks act only when isBuyOptionEnabled passes and a product is bound; they
     * then post the buy or wishlist event with the item position. Any other source, the root view
     * or the pager, pushes three analytics events and posts OnClickedEvent even when the current
     * product is null.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.button_buy) {
            if (isBuyOptionEnabled(currentProductInfo) && currentProductInfo != null) {
                MKAnalytics.get().pushEvent(this, EventType.SELECT)
                MKAnalytics.get().pushEvent(this, EventType.PRODUCT_CLICK)
                EventBus.post(ProductClickHelper.OnBuyClickedEvent(currentProductInfo, itemPosition))
            }
        } else if (v.id == R.id.button_wishlist) {
            if (isBuyOptionEnabled(currentProductInfo)) {
                val productInfo = currentProductInfo ?: return

                MKAnalytics.get().pushEvent(this, EventType.SELECT)
                MKAnalytics.get().pushEvent(this, EventType.PRODUCT_CLICK)
                EventBus.post(ProductClickHelper.OnWishlistClickedEvent(productInfo, itemPosition))
            }

        } else {
            MKAnalytics.get().pushEvent(this, EventType.SELECT)
            MKAnalytics.get().pushEvent(this, EventType.SELECT_PRODUCT_LANDING)
            MKAnalytics.get().pushEvent(this, EventType.PRODUCT_CLICK)
            EventBus.post(ProductClickHelper.OnClickedEvent(this, currentProductInfo, itemPosition))
        }
    }

    /**
     * Used by the content area listener: it posts the same OnClickedEvent as the generic onClick
     * branch but pushes only PRODUCT_CLICK.
     */
    fun onClicked(view: View) {
        MKAnalytics.get().pushEvent(this, EventType.PRODUCT_CLICK)
        EventBus.post(ProductClickHelper.OnClickedEvent(this, currentProductInfo, itemPosition))
    }

    /**
     * Returns true for a null product, for content that is not adult, or when the view state is
     * CONFIRM_ADULT. For other adult content it writes confirmAgeState into the model: from
     * checkAgeConfirmData when the model has none and the state is NOT_CONFIRMED, otherwise copied
     * from state. It then returns true only for CONFIRM_ADULT. Calling it therefore changes the
     * bound model.
     */
    private fun isBuyOptionEnabled(productInfo: ProductInfo?): Boolean {
        if (state != ProductInfo.AgeConfirmState.CONFIRM_ADULT && productInfo != null && productInfo.isAdultContent) {
            if (productInfo.confirmAgeState == null && state == ProductInfo.AgeConfirmState.NOT_CONFIRMED) {
                productInfo.confirmAgeState = checkAgeConfirmData()
            } else {
                productInfo.confirmAgeState = state
            }

            if (productInfo.confirmAgeState == ProductInfo.AgeConfirmState.CONFIRM_ADULT) {
                return true
            }
            return false
        }
        return true
    }

    /**
     * The load listener is removed before the base detach runs, so a detached card posts no
     * displayed-image events.
     */
    override fun onDetachedFromWindow() {
        image?.loadListener = null
        super.onDetachedFromWindow()
    }

    /**
     * The size texts are loaded at most once per instance, and the null check guards the reload;
     * setSizes needs them before the first bind.
     */
    public override fun onFinishInflate() {
        super.onFinishInflate()
        if (sSizeInlineDividerText == null) {
            sSizeInlineDividerText = resources.getString(R.string.product_size_inline_divider_new)
            sSizeInlineNotAvailableTextBegin = resources.getString(R.string.product_size_inline_not_available_begin)
            sSizeInlineNotAvailableTextEnd = resources.getString(R.string.product_size_inline_not_available_end)
        }
    }

    /**
     * Loads the rest of the images lazily: when the adapter holds exactly one item and more images
     * are bound, items 1 to the end are appended. Example: 4 images turn an adapter of 1 into 4,
     * so later touches skip this. The result of the base call is returned, so touch interception
     * is unchanged.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (mCurrentImages != null && previewPager.adapter != null) {
            val adapter = previewPager.adapter
            if (adapter!!.count == 1 && mCurrentImages != null && mCurrentImages!!.size > 1) {
                val previewAdapter = previewPager.adapter as PreviewAdapter
                previewAdapter.addItems(mCurrentImages!!.subList(1, mCurrentImages!!.size).toList())
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    /**
     * Reports a displayed image on the UI thread, with the product uuid and position, only for a
     * successful load while a product is bound.
     */
    override fun onLoad(success: Boolean) {
        val productInfo = currentProductInfo
        if (success && productInfo != null) {
            EventBus.postToUi(ProductClickHelper.OnDisplayedProductImageEvent(productInfo.getUuid(), itemPosition));
        }
    }

    /**
     * CONFIRM_ADULT removes the restriction. CONFIRM_NOT_ADULT shows the overlay with the
     * adults-only title and hides both answer buttons, so the card cannot be unlocked here. Any
     * other value, null included, shows the overlay with the answer buttons as they are. Both
     * restricting branches blur the pager with the same value and disable buy and wishlist.
     */
    override fun showAgeRestrictionView(confirmAgeState: ProductInfo.AgeConfirmState?) {
        when (confirmAgeState) {
            ProductInfo.AgeConfirmState.CONFIRM_ADULT -> hideAgeRestrictionView()

            ProductInfo.AgeConfirmState.CONFIRM_NOT_ADULT -> {
                UiUtils.show(ageRestrictionView)
                BlurUtil.applyBlur(previewPager, 30f)
                ageRestrictionTitle.text = context.getString(R.string.product_card_adults_only_restriction)
                UiUtils.hide(confirmAgeBtn)
                UiUtils.hide(rejectAgeBtn)
                disableButtons()
            }
            else -> {
                UiUtils.show(ageRestrictionView)
                BlurUtil.applyBlur(previewPager, 30f)
                disableButtons()
            }
        }
    }

    /**
     * Undoes showAgeRestrictionView: it removes the overlay and blur, restores the cart icon from
     * mIsInBasket, reattaches this view as the click listener of both buttons and enables them.
     */
    override fun hideAgeRestrictionView() {
        UiUtils.hide(ageRestrictionView)
        BlurUtil.removeBlur(previewPager)
        if (mIsInBasket) {
            buttonBuyImageView?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_icons_cart_added_new))
        } else {
            buttonBuyImageView?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_cart_selector))
        }
        buyButton?.setOnClickListener(this)
        wishlistButton?.setOnClickListener(this)
        UiUtils.enable(buyButton)
        UiUtils.enable(wishlistButton)
    }

    /**
     * Always shows the plain cart icon, even for items in the basket; hideAgeRestrictionView puts
     * the basket icon back.
     */
    private fun disableButtons() {
        buttonBuyImageView?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_cart_selector))
        UiUtils.disable(buyButton)
        UiUtils.disable(wishlistButton)
    }

    /**
     * Returns early for a model isAlreadyBind accepts, so no analytics item or view event is
     * recorded twice. Otherwise it registers the reusable analytics item, logs VIEW_LIST_ITEM for
     * a non-null model, lets the base class bind, then fills the images, stickers and product
     * info.
     */
    override fun bindTo(model: ProductInfo?, pageId: String?, position: Int, authorized: Boolean) {
        if (isAlreadyBind(model)) {
            return
        }

        MKAnalytics.get().createListItemReusable(this, position, MKAnalytics.mapOf("CH_PRODUCT", model) as MutableMap<String, Any>)

        if (model != null) {
            MKAnalytics.get().pushEvent(this, EventType.VIEW_LIST_ITEM, model.getUuid())
        }

        super.bindTo(model, pageId, position, authorized)

        if (model != null) {
            bindSlideImages(model.images)
        } else {
            bindSlideImages(null)
        }


        bindStickers(model?.labels2)

        if (model != null) {
            setProductInfo(model)
        } else {
            clearProductInfo()
        }

        // A null model also counts as empty text here, so the delivery note is hidden for blank
        // cards.
        if (model?.blackDeliveryText.isNullOrEmpty()) {
            blackInfoContainer?.visibility = View.GONE
        } else {
            blackInfoContainer?.visibility = View.VISIBLE
            blackInfoTitle?.text = model?.blackDeliveryText
        }
    }
}
