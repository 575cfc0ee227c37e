/*
 * Shows one basket entry as an inflated row and lets the user remove it, extend its reservation,
 * add or remove it from the wishlist, or open the product. onFinishInflate injects dependencies
 * and looks up child views. bind() then stores the item, positions and controllers and fills the
 * views: name, prices, size, reservation countdown or expired state, image, promo text and
 * campaign countdown. The click handlers read the state that bind stored, so bind must run before
 * any click. Removal and progress go out as EventBus posts. Prolong and wishlist changes go to the
 * controllers, and wishlist success callbacks push analytics.
 */
package ua.telviro.ui.basket

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import javax.inject.Inject

import ua.telviro.AppModule
import ua.telviro.R
import ua.telviro.data.ResultCallback
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.basket.BasketController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.entities.api2.BasketItem
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.wishlist.WishlistController
import ua.telviro.facilities.EventBus
import ua.telviro.navigation.Navigation
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.push.PushNotificationFragment
import ua.telviro.ui.tools.MaterialDialogController
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.CountDownLabel
import ua.telviro.ui.view.MKImageView
import ua.telviro.ui.wishlist.main.SubscriptionsFragment
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.ServerDateTimeUtils

import unnamed.CompatHelpers

open class NewBasketProductItem : LinearLayout {
    /**
     * Set by bind and sent with RemoveProductEvent so whoever receives the event can find the row.
     */
    var basketPosition: Int = 0
    var basketListPosition: Int = 0
    /**
     * Stays null until bind. Every click handler reads it, and onRemoveClicked asserts it is
     * non-null.
     */
    var basketItem: BasketItem? = null
    /**
     * Both controllers come from bind and may be null. A null controller makes the prolong or
     * wishlist action do nothing.
     */
    private var basketController: BasketController? = null
    private var wishlistController: WishlistController? = null

    /**
     * Injected in onFinishInflate only when createViewScope returns a builder. Only the wishlist
     * dialog flow reads it.
     */
    @Inject
    lateinit var navigationController: NavigationFragmentController

    /**
     * Filled by initViews. Each view may be missing from the layout, so these stay nullable and
     * the setup methods use safe calls.
     */
    var imageProduct: MKImageView? = null
    var textSize: TextView? = null
    var size: TextView? = null
    var sizeLayout: View? = null
    var textName: TextView? = null
    var countDownProduct: CountDownLabel? = null
    var countDownCampaign: CountDownLabel? = null
    var offerPromo: TextView? = null
    var textPrice: TextView? = null
    var textOldPrice: TextView? = null
    var textSumma: TextView? = null
    var layoutSumma: View? = null
    var wishlistBtn: TextView? = null
    var productQuantityPane: ProductQuantityPane? = null
    var productQuantityLabel: TextView? = null
    var prolongBtn: TextView? = null
    var prolongButton: View? = null
    var prolongLayout: View? = null
    var soldLayout: View? = null

    /**
     * Does nothing without product info. Otherwise it builds analytics with the list position
     * under CH_LIST_NAME and the item position under CH_INDEX, pushes PRODUCT_CLICK_CART, and
     * opens the product screen.
     */
    fun onProductClicked(position: Int, listPosition: Int) {
        if (basketItem != null && basketItem!!.mProductInfo != null) {
            val source = Source(Source.SourceList.BASKET, Source.SourcePlace.PRODUCT, "", 0, null)
            val analytics = MKAnalytics.get()
            // The analytics object returned by the first put is passed into the second put, and
            // the event is pushed on the second put's result.
            val listAnalytics = CompatHelpers.putAnalyticsData(MKAnalytics.Companion, arrayOf<Any>("CH_LIST_NAME", listPosition), analytics)
            CompatHelpers.putAnalyticsData(MKAnalytics.Companion, arrayOf<Any>("CH_INDEX", position), listAnalytics)
                    .pushEvent(EventType.PRODUCT_CLICK_CART)

            // The campaign id falls back to 0 when the item has no campaign info.
            Navigation.showProduct(context, basketItem!!.mProductInfo!!.uuid,
                    if (basketItem!!.mCampaignInfo != null) basketItem!!.mCampaignInfo!!.mId else 0,
                    context.getString(R.string.basket), source)
        }
    }

    /**
     * Only posts the request with the item and both positions. The actual removal happens wherever
     * RemoveProductEvent is handled.
     */
    fun onRemoveClicked() {
        EventBus.post(RemoveProductEvent(basketItem!!, basketPosition, basketListPosition))
    }

    fun onProlongClicked() {
        // Local copies read the mutable fields once, so the null checks hold for the calls below.
        // The progress indicator is posted only after prolong has been requested.
        val basketController = basketController
        val basketItem = basketItem
        if (basketController != null && basketItem != null) {
            basketController.prolong(basketItem)
            EventBus.post(BaseActivity.ShowProgress())
        }
    }

    fun onAddWishlistClicked() {
        // Acts as a toggle. A product already marked inWishlist is removed, and anything else goes
        // to the add path, which also shows the saved dialog.
        if (this.basketItem != null && this.basketItem!!.mProductInfo != null && this.basketItem!!.mProductInfo!!.inWishlist) {
            this.removeFromWishlist()
        } else {
            // Read before the add is requested. The same value decides both the dialog flag and
            // whether the push-notification prompt is shown.
            val needShow = PushNotificationFragment.mustShow(this.context)

            this.addToWishlist()

            if (this.basketItem != null && this.basketItem!!.mProductInfo != null) {
                MaterialDialogController.getInstance().showBottomMessage(this.context,
                        this.resources.getString(R.string.wishlist_saved_dialog_prefix_simple),
                        this.resources.getString(R.string.wishlist_saved_dialog_suffix),
                        this.basketItem!!.mProductInfo!!, {
                            // The dialog action opens the subscriptions screen inside the current
                            // tab container.
                            SubscriptionsFragment.show(this.context, navigationController.currentTabContainer)
                        }, false, needShow)
                if (needShow) PushNotificationFragment.show(this.context, navigationController.currentTabContainer)
            }
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Does nothing when wishlistController is null. The source is tagged as the basket product,
     * using the item uuid. The success flag is forwarded unchanged, and failures are ignored.
     */
    private fun addToWishlist() {
        wishlistController?.addToDefaultWishlist(context, basketItem?.uuid,
                Source(Source.SourceList.BASKET, Source.SourcePlace.PRODUCT, basketItem?.uuid, 0, null), object : ResultCallback<Boolean> {
            override fun onSuccess(isSuccess: Boolean) {
                if (this@NewBasketProductItem.basketItem != null && this@NewBasketProductItem.basketItem?.mProductInfo != null) {
                    // The flag is isAdd: true reports an add and false a removal (see
                    // AddToWishListDialogFragment).
                    sendAnalytics(isSuccess)
                }
            }

            override fun onFailure(error: Throwable) {}
        })
    }

    /**
     * Returns early without an item or uuid. As with adding, the callback's Boolean is passed
     * straight to sendAnalytics, and failures are ignored.
     */
    private fun removeFromWishlist() {
        if (basketItem == null) return
        val productUuid = basketItem?.uuid ?: return
        wishlistController?.removeFromWishlist(context, productUuid, object : ResultCallback<Boolean> {
            override fun onSuccess(isSuccess: Boolean) {
                if (this@NewBasketProductItem.basketItem != null && this@NewBasketProductItem.basketItem?.mProductInfo != null) {
                    sendAnalytics(isSuccess)
                }
            }

            override fun onFailure(error: Throwable) {}
        })
    }

    /**
     * Returns silently when product info is missing. True pushes WISHLIST_ADD_CART plus the
     * helper's add event, and false pushes the helper's remove event plus WISHLIST_REMOVE_CART.
     */
    private fun sendAnalytics(isAdd: Boolean) {
        basketItem?.let { item ->
            val productInfo = item.mProductInfo ?: return
            if (isAdd) {
                MKAnalytics.get().pushEvent(EventType.WISHLIST_ADD_CART)
                AnalyticsUtils.getHelper().pushAddToWishlist(productInfo, Source.SourceList.BASKET, context, null)
            } else {
                AnalyticsUtils.getHelper().pushRemoveFromWishlist(productInfo, Source.SourceList.BASKET)
                MKAnalytics.get().pushEvent(EventType.WISHLIST_REMOVE_CART)
            }
        }
    }

    /**
     * The time left is the server clock correction plus expiresInMillis minus the current time.
     * For example, with now at 1,000,000, expiresInMillis at 1,300,000 and a correction of 5,000,
     * the label starts at 305,000 ms.
     */
    private fun setupActiveState(item: BasketItem) {
        countDownProduct?.let { countDownProduct ->
            val expiresInMillis = item.expiresInMillis
            countDownProduct.setMillisLeft(ServerDateTimeUtils.getClientDateTimeCorrection() + expiresInMillis - System.currentTimeMillis())
            countDownProduct.start(null)
        }
        UiUtils.show(countDownProduct)
        UiUtils.show(productQuantityPane)
        UiUtils.hide(prolongBtn)

        productQuantityLabel?.let { productQuantityLabel ->
            productQuantityLabel.setTextColor(ContextCompat.getColor(productQuantityLabel.context, R.color.charcoal_grey_54))
            productQuantityLabel.setText(R.string.quantity_basket)
        }

        // The active state clears the row background.
        background = null
    }

    /**
     * The campaign timer is hidden when a promo text exists or when product or campaign info is
     * missing, so the promo line and the campaign timer never show together.
     */
    private fun setupCampaignCountdown(item: BasketItem, promoText: String?) {
        countDownCampaign?.let { countDownCampaign ->
            val campaign = item.mCampaignInfo
            if (!TextUtils.isEmpty(promoText) || item.mProductInfo == null || campaign == null) {
                UiUtils.hide(countDownCampaign)
            } else {
                UiUtils.show(countDownCampaign)
                val typeText = StringBuilder()
                // The prefix becomes the discount, a space, then the campaign prefix string. With
                // no discount, only the prefix string is used.
                if (!TextUtils.isEmpty(item.mProductInfo?.discount)) {
                    typeText.append(item.mProductInfo?.discount)
                    typeText.append(" ")
                }
                typeText.append(context.getString(R.string.campaign_countdown_prefix))
                countDownCampaign.setType(CountDownLabel.Type.PRODUCT)
                countDownCampaign.setTextPrefix(typeText.toString())
                // A missing finish time counts as 0, which gives a large negative time left.
                val date = if (campaign.mFinishUtcTimeRestAPI != null) campaign.mFinishUtcTimeRestAPI!!.time else 0L
                countDownCampaign.setMillisLeft(ServerDateTimeUtils.getClientDateTimeCorrection() + date - System.currentTimeMillis())
                countDownCampaign.start(null)
            }
        }
    }

    private fun setupClickListener(position: Int, listPosition: Int) {
        // The positions are captured at bind time. Rebinding replaces this listener with one that
        // holds the new positions.
        imageProduct?.setOnClickListener { onProductClicked(position, listPosition) }
    }

    private fun setupExpirationState(item: BasketItem, size: ProductInfo.Size?) {
        // Both layouts are hidden first and only the expired branch shows one again, so rebinding
        // from expired to active leaves neither visible.
        prolongLayout?.let { UiUtils.hide(it) }
        soldLayout?.let { UiUtils.hide(it) }

        // Branches on the overridable isExpired property, not on the item argument.
        if (!isExpired) {
            setupActiveState(item)
        } else {
            setupExpiredState(size)
        }
    }

    private fun setupExpiredState(itemSize: ProductInfo.Size?) {
        UiUtils.hide(countDownProduct)
        UiUtils.hide(productQuantityPane)
        UiUtils.show(prolongBtn)

        // A row counts as sold out only when the size is known and is neither reserved nor
        // available. An unknown size shows the prolong layout.
        if (itemSize != null && !itemSize.isReserved && !itemSize.isAvailable) {
            soldLayout?.let { UiUtils.show(it) }
        } else {
            prolongLayout?.let { UiUtils.show(it) }
        }

        productQuantityLabel?.let { productQuantityLabel ->
            productQuantityLabel.setTextColor(ContextCompat.getColor(productQuantityLabel.context, R.color.watermelon))
            productQuantityLabel.setText(R.string.reserve_time_expired)
        }

        prolongBtn?.let { prolongBtn ->
            prolongBtn.setText(R.string.prolong_caps)
            prolongBtn.setTextColor(ContextCompat.getColor(prolongBtn.context, android.R.color.white))
            prolongBtn.setBackgroundColor(ContextCompat.getColor(prolongBtn.context, R.color.basket_expired_item_btn_background))
        }
    }

    private fun setupPrices(item: BasketItem, size: ProductInfo.Size?) {
        // The line total is price times quantity. For example, 249.5 × 2 is formatted as 499.0.
        textPrice?.text = resources.getString(R.string.hrn_float, item.price)
        textSumma?.text = resources.getString(R.string.hrn_float, item.price * item.quantity)
        textOldPrice?.let { textOldPrice ->
            textOldPrice.paintFlags = textOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // The old price is shown only when the size is known and its old price is strictly
            // above the current price.
            if (size == null || size.old_price <= item.price) {
                UiUtils.hide(textOldPrice)
            } else {
                UiUtils.show(textOldPrice)
                textOldPrice.text = textOldPrice.resources.getString(R.string.hrn_float, size.old_price)
            }
        }
        // The wishlist label and selection reflect inWishlist as it was at bind time.
        updateWishlistButton()
        productQuantityPane?.setBasketItem(item)
    }

    private fun setupProductImage(item: BasketItem) {
        val imgUrl = item.mProductInfo?.firstImage
        // The image is reloaded only when the URL is null or differs from the one already loaded,
        // so rebinding the same product keeps its image.
        if (imgUrl == null || imgUrl != imageProduct?.originImageUrl) {
            imageProduct?.let { imageProduct ->
                imageProduct.useProductSizeTable = true
                imageProduct.setImageUrl(imgUrl)
            }
        }
    }

    private fun setupProductInfo(item: BasketItem) {
        item.mProductInfo?.let { productInfo ->
            val brand = productInfo.properties?.get("Brand")
            val name = if (brand != null) brand as String else productInfo.name
            textName?.text = when {
                // full_name wins when present. An empty name leaves short_desc alone, and missing
                // product info clears the text.
                !TextUtils.isEmpty(productInfo.full_name) -> productInfo.full_name
                TextUtils.isEmpty(name) -> productInfo.short_desc
                else -> "$name ${productInfo.short_desc}"
            }
        } ?: run { textName?.text = "" }
    }

    private fun setupPromoText(item: BasketItem, size: ProductInfo.Size?) {
        val promoText = item.mProductInfo?.getOfferPromoText(size)
        val isEmpty = TextUtils.isEmpty(promoText)
        // The discount is prefixed only when there is promo text. For example, "-20%" with "Sale"
        // gives "-20% Sale".
        val promoWithDiscount = if (!isEmpty && !TextUtils.isEmpty(item.mProductInfo?.discount)) {
            "${item.mProductInfo?.discount} $promoText"
        } else {
            promoText
        }

        if (!isEmpty) {
            offerPromo?.text = promoWithDiscount
            UiUtils.show(offerPromo)
        } else {
            UiUtils.hide(offerPromo)
        }
        // Receives the combined text, so any non-empty promo hides the campaign countdown.
        setupCampaignCountdown(item, promoWithDiscount)
    }

    private fun setupSize(size: ProductInfo.Size?) {
        // A missing size, a blank size string or an unsized product hides both size labels and the
        // size layout.
        if (size == null || TextUtils.isEmpty(size.size) || size.isUnsized) {
            UiUtils.invisibled(textSize)
            UiUtils.invisibled(this.size)
            sizeLayout?.let { sizeLayout -> UiUtils.hide(sizeLayout) }
        } else {
            UiUtils.show(textSize)
            UiUtils.show(this.size)
            sizeLayout?.let { sizeLayout -> UiUtils.show(sizeLayout) }
            this.size?.text = size.size
        }
    }

    private fun updateWishlistButton() {
        // Without an item or product info, the button shows the unsaved label and is not selected.
        val isInWishlist = basketItem?.mProductInfo?.inWishlist ?: false
        wishlistBtn?.setText(if (isInWishlist) R.string.saved_caps else R.string.save_caps)
        wishlistBtn?.isSelected = isInWishlist
    }

    open val isExpired: Boolean
        get() = basketItem?.isExpired() ?: false

    private fun initViews() {
        imageProduct = findViewById(R.id.image_product)
        textSize = findViewById(R.id.text_size)
        size = findViewById(R.id.size)
        sizeLayout = findViewById(R.id.size_layout)
        textName = findViewById(R.id.text_name)
        countDownProduct = findViewById(R.id.count_down_product)
        countDownCampaign = findViewById(R.id.count_down_campaign)
        offerPromo = findViewById(R.id.basket_promo_offer_text)
        textOldPrice = findViewById(R.id.text_old_price)
        textPrice = findViewById(R.id.text_price)
        textSumma = findViewById(R.id.text_summa)
        layoutSumma = findViewById(R.id.layout_summa)
        wishlistBtn = findViewById(R.id.add_wishlist)
        prolongBtn = findViewById(R.id.prolong_reserve)
        prolongLayout = findViewById(R.id.prolong_layout)
        soldLayout = findViewById(R.id.sold_layout)
        productQuantityLabel = findViewById(R.id.text_quantity_label)
        prolongButton = findViewById(R.id.prolong_button)
        productQuantityPane = findViewById(R.id.product_quantity_pane)
        // The remove and add_wishlist views are looked up without null handling, so the layout
        // must contain both. Prolong listens on prolong_button, not on the prolong_reserve text.
        findViewById<View>(R.id.remove).setOnClickListener { onRemoveClicked() }
        prolongButton?.setOnClickListener { onProlongClicked() }
        findViewById<View>(R.id.add_wishlist).setOnClickListener { onAddWishlistClicked() }
    }

    /**
     * Stores the state first because the setup steps and later clicks read the fields. The size is
     * resolved once from bpi and shared by prices, size, expiration and promo.
     */
    fun bind(basketItem: BasketItem, position: Int, basketController: BasketController?, wishlistController: WishlistController?, listPosition: Int) {
        this.basketItem = basketItem
        this.basketPosition = position
        this.basketListPosition = listPosition
        this.basketController = basketController
        this.wishlistController = wishlistController

        setupProductInfo(basketItem)

        val size = basketItem.mProductInfo?.getSizeByBpi(basketItem.bpi)

        setupPrices(basketItem, size)
        setupSize(size)
        setupExpirationState(basketItem, size)
        setupProductImage(basketItem)
        setupPromoText(basketItem, size)
        setupClickListener(position, listPosition)
    }

    /**
     * Returning null skips injection, so navigationController stays unset.
     */
    open fun createViewScope(): AppModule.Builder? =
        ViewScope.viewScope(context)

    public override fun onFinishInflate() {
        super.onFinishInflate()

        // In layout previews, injection, view lookup and countdown setup are all skipped.
        if (isInEditMode) {
            return
        }

        createViewScope()?.inject(this)
        initViews()

        // The product countdown type and its "reserved" prefix are set once per inflation, not on
        // each bind.
        countDownProduct?.let { countDownProduct ->
            countDownProduct.setType(CountDownLabel.Type.BASKET_ITEM)
            countDownProduct.setTextPrefix(countDownProduct.context.getString(R.string.reserved) + " ")
        }

        imageProduct?.useImgSizeTableJava = true
    }
}
