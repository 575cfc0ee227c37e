/*
 * A basket row view that shows one basket item: its name, price, image, reservation countdown,
 * campaign countdown and wishlist state, plus remove, prolong and wishlist actions.
 * onFinishInflate binds the layout, injects the auth and navigation controllers and wires the
 * click listeners. bind must then be called before any click, because the handlers dereference
 * basketItem with !!. While attached, the row listens on EventBus for auth results that finish a
 * pending wishlist add, and for wishlist-check events that refresh the wishlist button. Removal
 * and progress display are handed off as posted events instead of being handled here.
 */
package ua.telviro.ui.basket.update

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import com.squareup.otto.Subscribe
import javax.inject.Inject
import ua.telviro.AppModule
import ua.telviro.R
import ua.telviro.data.SuccessCallback
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.intents.AuthResultIntentType
import ua.telviro.data.basket.BasketController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.entities.api2.BasketItem
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.Wishlist
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.data.wishlist.WishlistController
import ua.telviro.databinding.BasketProductItemUpdatedBinding
import ua.telviro.facilities.EventBus
import ua.telviro.navigation.Navigation
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.basket.RemoveProductEvent
import ua.telviro.ui.basket.ViewScope
import ua.telviro.ui.cashback.formatPrice
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.product.AddToWishlistIntentFactory
import ua.telviro.ui.push.PushNotificationFragment
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.CountDownLabel
import ua.telviro.ui.wishlist.products.HorizontalWishlistView
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.ServerDateTimeUtils

class BasketProductItemUpdated : FrameLayout {
    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var navigationController: NavigationFragmentController

    /**
     * The controllers and the item are set only by bind. Until the first bind they are null, so
     * the click and event handlers must not run before it.
     */
    private var wishlistController: WishlistController? = null
    private var basketController: BasketController? = null

    private var basketItem: BasketItem? = null
    /**
     * basketPosition and basketListPosition are passed on unchanged in RemoveProductEvent.
     */
    private var basketPosition = 0
    private var basketListPosition = 0

    /**
     * This is the size matching the item's bpi, looked up in bind. It can be null, and every
     * reader checks for that before use.
     */
    private var productSize: ProductInfo.Size? = null

    // Item of this row whose wishlist add waits for the auth result.
    private var pendingWishlistUuid: String? = null

    /**
     * Assigned in onFinishInflate; reading it earlier throws because it is lateinit.
     */
    lateinit var basketProductItemUpdatedBinding : BasketProductItemUpdatedBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    private fun setImages() {
        val basketProductItemUpdatedBinding = basketProductItemUpdatedBinding
        val basketItem = basketItem
        val productInfo = basketItem!!.mProductInfo
        val imageUrl = productInfo?.firstImage
        // The image is reloaded only when the URL differs from the one already shown, so rebinding
        // the same item does not reload it. A null URL always reaches setImageUrl.
        if (imageUrl == null || !imageUrl.equals(basketProductItemUpdatedBinding.imageProduct.originImageUrl)) {
            basketProductItemUpdatedBinding.imageProduct.useProductSizeTable = true
            basketProductItemUpdatedBinding.imageProduct.setImageUrl(imageUrl)
        }
    }

    /**
     * Re-running setExpiredStatus on reattach recomputes the remaining time, so a row that scrolls
     * back into view restarts its countdown from the current clock.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
        if (basketItem != null) {
            setExpiredStatus()
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After unregistering, a detached row no longer receives auth results or wishlist-check
        // events.
        EventBus.unregister(this)
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        this.basketProductItemUpdatedBinding = BasketProductItemUpdatedBinding.bind(this)
        // In the layout editor, injection, listeners and countdown setup are skipped; only the
        // binding is created.
        if (!isInEditMode) {
            // Injection has to happen here, before any click, because onAddWishlistClicked reads
            // the lateinit authController.
            createViewScope().inject(this)
            initViews()
            basketProductItemUpdatedBinding.countDownProduct.setType(CountDownLabel.Type.BASKET_ITEM)
            basketProductItemUpdatedBinding.countDownProduct.setTextPrefix(
                basketProductItemUpdatedBinding.countDownProduct.context.getString(
                    R.string.reserved
                ) + " "
            )
            basketProductItemUpdatedBinding.imageProduct.useImgSizeTableJava = true
        }
    }

    private fun initViews() {
        val basketProductItemUpdatedBinding = basketProductItemUpdatedBinding

        basketProductItemUpdatedBinding.prolongView.setOnClickListener { onProlongClicked() }
        basketProductItemUpdatedBinding.remove.setOnClickListener { onRemoveClicked() }
        basketProductItemUpdatedBinding.addWishlist.setOnClickListener { onAddWishlistClicked() }
    }

    @SuppressLint("SetTextI18n")
    fun bind(
        basketItem: BasketItem, position: Int,
        basketController: BasketController, wishlistController: WishlistController,
        listPosition: Int
    ) {
        this.basketItem = basketItem
        basketPosition = position
        basketListPosition = listPosition

        this.basketController = basketController
        this.wishlistController = wishlistController

        val productInfo = basketItem.mProductInfo
        // productSize is set before the setters run, because setProductName, setPromo and
        // setExpiredStatus all read it.
        productSize = productInfo?.getSizeByBpi(basketItem.bpi)
        setProductName()
        setPrice()
        updateWishListButton()
        setImages()
        setPromo()
        setExpiredStatus()
        basketProductItemUpdatedBinding.productQuantityPane.setBasketItem(basketItem)
        // The listener is replaced on every bind, so it captures the positions of the current
        // binding.
        basketProductItemUpdatedBinding.imageProduct.setOnClickListener {
            onProductClicked(position, listPosition)
        }
    }

    /**
     * Three states are possible. If the item is not expired, the countdown and quantity pane show.
     * If it is expired and its size is neither reserved nor available, the sold mask shows. If it
     * is expired otherwise, the prolong button shows.
     */
    private fun setExpiredStatus() {
        val basketProductItemUpdatedBinding = basketProductItemUpdatedBinding
        UiUtils.hide(basketProductItemUpdatedBinding.prolongView)
        UiUtils.hide(basketProductItemUpdatedBinding.soldView)


        if (!isExpired) {
            // The timer is stopped and cleared before restarting, so a reused row does not keep
            // the previous item's countdown.
            basketProductItemUpdatedBinding.countDownProduct.stop()
            basketProductItemUpdatedBinding.countDownProduct.setText("")
            UiUtils.show(basketProductItemUpdatedBinding.countDownProduct)
            UiUtils.show(basketProductItemUpdatedBinding.productQuantityPane)
            UiUtils.hide(basketProductItemUpdatedBinding.prolongView)
            UiUtils.hide(basketProductItemUpdatedBinding.soldView)
            UiUtils.hide(basketProductItemUpdatedBinding.soldMaskView)
            // expiry moment shifted by the client/server clock offset
            val exp: Long =
                basketItem!!.expiresInMillis + ServerDateTimeUtils.getClientDateTimeCorrection()
            // Example: expiresInMillis 1,000,000, a correction of 5,000 and a current time of
            // 900,000 give 105,000 ms left. Once the moment has passed, the value is negative.
            val after = exp - System.currentTimeMillis()
            basketProductItemUpdatedBinding.countDownProduct.setMillisLeft(after)
            basketProductItemUpdatedBinding.countDownProduct.start(null)
        } else {
            UiUtils.hide(basketProductItemUpdatedBinding.countDownProduct)
            UiUtils.hide(basketProductItemUpdatedBinding.productQuantityPane)
            // A null productSize falls through to the prolong branch.
            if (productSize != null
                && (!productSize!!.isReserved && !productSize!!.isAvailable)
            ) {
                UiUtils.show(basketProductItemUpdatedBinding.soldMaskView)
                UiUtils.show(basketProductItemUpdatedBinding.soldView)
                UiUtils.hide(basketProductItemUpdatedBinding.prolongView)
            } else {
                UiUtils.show(basketProductItemUpdatedBinding.prolongView)
                UiUtils.hide(basketProductItemUpdatedBinding.soldView)
                UiUtils.hide(basketProductItemUpdatedBinding.soldMaskView)
            }
        }
    }

    private val isExpired: Boolean
        get() = if (basketItem != null) basketItem!!.isExpired() else false

    fun onProlongClicked() {
        // Without a controller from bind, the click does nothing. With one, the prolong request is
        // sent and a progress event is posted.
        if (basketController != null) {
            basketController!!.prolong(basketItem!!)

            EventBus.post(BaseActivity.ShowProgress())
        }
    }

    private fun setPrice() {
        val binding = basketProductItemUpdatedBinding
        // The shown total is the unit price times quantityForView: a price of 250 and a quantity
        // of 3 give 750, formatted into hrn_string.
        binding.textPrice.text =
            resources.getString(
                R.string.hrn_string,
                (basketItem!!.price * basketItem!!.quantityForView).formatPrice()
            )

        // The card price line appears only for a positive price, also multiplied by
        // quantityForView.
        if (basketItem!!.nortazoCardPrice > 0) {
            UiUtils.show(binding.textNortazoCardPrice)
            binding.textNortazoCardPrice.setText(
                resources.getString(
                    R.string.hrn_string,
                    (basketItem!!.nortazoCardPrice * basketItem!!.quantityForView).formatPrice()
                )
            )
        } else {
            UiUtils.hide(binding.textNortazoCardPrice)
        }
    }

    private fun setProductName() {
        val binding = basketProductItemUpdatedBinding
        // Without product info the name is cleared.
        if (basketItem!!.mProductInfo == null) {
            binding.textName.text = ""
            return
        }
        // The brand comes from the "Brand" property when present, otherwise from the product name.
        val brand =
            if (basketItem!!.mProductInfo?.properties != null &&
                basketItem!!.mProductInfo!!.properties!!.containsKey("Brand")
            ) basketItem!!.mProductInfo?.properties?.get("Brand") as String? else basketItem!!.mProductInfo?.name

        val full_name = basketItem!!.mProductInfo?.full_name

        // The title uses full_name if it is non-empty. Otherwise it uses the brand followed by the
        // short description, or the short description alone.
        val title: String = if (basketItem!!.mProductInfo != null &&
            !full_name.isNullOrEmpty() &&
            full_name.isNotEmpty()
        ) {
            basketItem!!.mProductInfo?.full_name!!
        } else if (!TextUtils.isEmpty(brand)) {
            "$brand ${basketItem!!.mProductInfo?.short_desc}"
        } else {
            // Without a full name, a brand or a short description the title is empty.
            basketItem!!.mProductInfo?.short_desc ?: ""
        }

        val sb = StringBuilder(title)

        var color: String? = null
        // The color and size are appended after a bullet separator. For example, full name
        // "Jacket", color "Red" and size "M" give "Jacket • Red •  M", with two spaces before the
        // size from the extra " " prefix.
        if (basketItem!!.mProductInfo != null && basketItem!!.mProductInfo!!.properties != null) color =
            basketItem!!.mProductInfo!!.properties!!["Color"] as String?

        if (!TextUtils.isEmpty(color)) {
            sb.append(" \u2022 ")
            sb.append(color)
        }

        // The size is appended only when it is non-empty and the size is not marked unsized.
        if (productSize != null && productSize!!.size != null && productSize!!.size!!.isNotEmpty()) {
            if (productSize != null && !productSize!!.isUnsized) {
                sb.append(" \u2022 ")
                sb.append(" " + productSize!!.size)
            }
        }
        binding.textName.text = sb.toString()
    }

    private fun setPromo() {
        val basketProductItemUpdatedBinding = basketProductItemUpdatedBinding

        // The campaign timer is reset first, so a reused row never shows a stale campaign
        // countdown.
        basketProductItemUpdatedBinding.countDownCampaign.stop()
        basketProductItemUpdatedBinding.countDownCampaign.setText("")

        val promoText: String? = basketItem!!.mProductInfo?.getOfferPromoText(productSize)
        // An offer promo text suppresses the campaign countdown. Without that text, the countdown
        // needs both product and campaign info.
        if (!TextUtils.isEmpty(promoText)) {
            UiUtils.hide(basketProductItemUpdatedBinding.countDownCampaign)
        } else {
            if (basketItem!!.mProductInfo != null && basketItem!!.mCampaignInfo != null) {
                UiUtils.show(basketProductItemUpdatedBinding.countDownCampaign)
                basketProductItemUpdatedBinding.countDownCampaign.setType(CountDownLabel.Type.PRODUCT)
                basketProductItemUpdatedBinding.countDownCampaign.setTextPrefix(
                    basketProductItemUpdatedBinding.countDownCampaign.context.getString(
                        R.string.campaign_countdown_prefix
                    )
                )
                val exp: Long =
                    (basketItem!!.mCampaignInfo!!.mFinishUtcTimeRestAPI?.time ?: 0L) + ServerDateTimeUtils.getClientDateTimeCorrection()
                val after = exp - System.currentTimeMillis()
                basketProductItemUpdatedBinding.countDownCampaign.setMillisLeft(after)
                basketProductItemUpdatedBinding.countDownCampaign.start(null)
            } else {
                UiUtils.hide(basketProductItemUpdatedBinding.countDownCampaign)
            }
        }
    }

    private fun updateWishListButton() {
        // A horizontal-wishlist refresh is posted on every call, both from bind and after each
        // wishlist check.
        EventBus.postToUi(HorizontalWishlistView.Companion.RefreshHorizontalWishListEvent())

        val addWishlist = basketProductItemUpdatedBinding.addWishlist
        val productInfo = basketItem!!.mProductInfo
        val inWishListProduct = productInfo?.inWishlist ?: false
        addWishlist.isSelected = inWishListProduct
    }

    private fun createViewScope(): AppModule.Builder {
        return ViewScope.viewScope(context)
    }

    fun onAddWishlistClicked() {
        // For an authorized user, the button toggles membership based on the cached inWishlist
        // flag. Otherwise the item's uuid is remembered, and the auth flow starts with an intent
        // that carries the add action; onResult finishes it.
        if (authController.authorized()) {
            val isInWishList = basketItem!!.mProductInfo?.inWishlist ?: false
            if (isInWishList) {
                removeFromWishlist()
            } else {
                // Both branches add the item. The push-notification prompt is shown as well when
                // mustShow says so.
                if (PushNotificationFragment.mustShow(context)) {
                    addToWishlist()
                    PushNotificationFragment.show(context, navigationController.currentTabContainer)
                } else {
                    addToWishlist()
                }
            }
        } else {
            val source = Source(
                Source.SourceList.BASKET, Source.SourcePlace.PRODUCT,
                basketItem!!.uuid, 0, null
            )

            val factory = AddToWishlistIntentFactory.createSerializer(
                basketItem!!.uuid,
                source
            )
            pendingWishlistUuid = basketItem!!.uuid
            authController.runAuthenticated(
                factory.toIntent(),
                MainActivity.getMainActivity(context),
                SignupPage.ONBO_START_AT_WISHLIST
            )
        }
    }

    @Subscribe
    fun onResult(resultEvent: BaseActivity.ResultEvent) {
        // Every registered row receives the auth result. Only the visible row that started the
        // auth flow for its current item acts on it, so that other rows do not add their items too.
        // Any result ends the wait, so a cancelled sign-in does not leave the row armed.
        val pendingUuid = pendingWishlistUuid
        pendingWishlistUuid = null
        if (!isShown()) {
            return
        }

        // A null auth intent is ignored without logging. Of the known types, only ADD_TO_WISHLIST
        // triggers work here, and only for the row whose current item matches the remembered uuid.
        val intent = authController.getAuthIntent(resultEvent)
        if (intent != null) {
            val type = AuthResultIntentType.from(intent)
            if (type != null) {
                when (type) {
                    AuthResultIntentType.ADD_TO_WISHLIST -> {
                        if (pendingUuid != null && pendingUuid == basketItem?.uuid) addToWishlist()
                    }

                    else -> {}
                }
            } else {
                Log.e("Auth", "Unknown Intent as a result of Auth activity. No action")
            }
        }
    }

    private fun addToWishlist() {
        // Without a wishlist controller from bind, nothing happens.
        val controller = wishlistController ?: return
        val source = Source(
            Source.SourceList.BASKET, Source.SourcePlace.PRODUCT,
            basketItem!!.uuid, 0, null
        )
        controller.addToDefaultWishlist(context, basketItem!!.uuid, source, object : SuccessCallback<Boolean>() {
                override fun onSuccess(result: Boolean) {
                    // The Boolean from the callback is passed to sendAnalytics as isAdd, and
                    // analytics are skipped when the item has no product info.
                    if (basketItem!!.mProductInfo != null) sendAnalytics(result)

                }
            })
    }

    private fun removeFromWishlist() {
        val controller = wishlistController ?: return
        // Like addToWishlist, this uses the callback's Boolean to choose add or remove analytics.
        // The inWishlist flag is not changed here.
        controller.removeFromWishlist(context, basketItem!!.uuid, object : SuccessCallback<Boolean>() {
                override fun onSuccess(result: Boolean) {
                    if (basketItem!!.mProductInfo != null) sendAnalytics(result)
                }
            })
    }

    fun onRemoveClicked() {
        // The row does not remove anything itself. A subscriber receives the item and both
        // positions.
        EventBus.post(RemoveProductEvent(basketItem!!, basketPosition, basketListPosition))
    }

    @Subscribe
    fun onCheckProductEvent(event: WishlistController.Companion.CheckProductInWishList) {
        // Events whose payload is null are ignored.
        event.get() ?: return
        // The wishlist is queried for this item's uuid. Membership is then written into the cached
        // inWishlist flag, and the button is refreshed.
        wishlistController!!.getProductsInWishlist(
            basketItem!!.uuid,
            object : SuccessCallback<Wishlist>() {
                override fun onSuccess(wishlist: Wishlist) {
                    if (basketItem!!.mProductInfo != null) basketItem!!.mProductInfo!!.inWishlist =
                        wishlist != null && wishlist.getProductIds()?.contains(basketItem!!.uuid) == true
                    updateWishListButton()
                }
            })
    }

    private fun sendAnalytics(isAdd: Boolean) {
        // Add and remove each push one MKAnalytics event and one helper event. For remove, the
        // helper event is pushed first.
        if (isAdd) {
            MKAnalytics.get().pushEvent(EventType.WISHLIST_ADD_CART)
            AnalyticsUtils.getHelper().pushAddToWishlist(
                basketItem!!.mProductInfo,
                Source.SourceList.BASKET,
                context, null
            )
        } else {
            AnalyticsUtils.getHelper()
                .pushRemoveFromWishlist(basketItem!!.mProductInfo, Source.SourceList.BASKET)
            MKAnalytics.get().pushEvent(EventType.WISHLIST_REMOVE_CART)
        }
    }

    fun onProductClicked(position: Int, listPosition: Int) {
        if (basketItem != null && basketItem!!.mProductInfo != null) {
            // The source for product navigation carries an empty id, unlike the wishlist sources,
            // which carry the item's uuid.
            val source1 = Source(
                Source.SourceList.BASKET, Source.SourcePlace.PRODUCT,
                "", 0, null
            )
            val analytics = MKAnalytics.get()
            // The list name and index are stored before pushing PRODUCT_CLICK_CART, so the event
            // is sent with them.
            analytics.putData(MKAnalytics.mapOf("CH_LIST_NAME", listPosition))
            analytics.putData(MKAnalytics.mapOf("CH_INDEX", position))
            analytics.pushEvent(EventType.PRODUCT_CLICK_CART)
            Navigation.showProduct(
                context,
                if (basketItem!!.mProductInfo != null) basketItem!!.mProductInfo!!.uuid else null,
                if (basketItem!!.mCampaignInfo != null) basketItem!!.mCampaignInfo!!.mId else 0,
                context.getString(R.string.basket), source1
            )
        }
    }

    companion object {
        class StopProductTimer
    }
}
