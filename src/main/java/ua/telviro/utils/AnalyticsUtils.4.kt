package ua.telviro.utils

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.bank.ErrorReporter
import com.google.android.gms.tagmanager.DataLayer
import com.google.android.gms.tagmanager.TagManager
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.data.rest.AnalyticsRestApi
import ua.telviro.data.rest.entities.api2.Baner
import ua.telviro.data.rest.entities.api2.BasketItem
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.product.landing.ProductAnalytics
import ua.telviro.data.rest.entities.api2.product.sections.size.Size

class AnalyticsUtils {

    class GtmHelper : AppsFlyerConversionListener {

        @Volatile
        private var mTagManager: TagManager? = null

        private var mRestApi: AnalyticsRestApi? = null

        private val mCommonAuthInfo: MutableMap<String, Any> = HashMap()

        private var mIsDebugMode = false

        private var mPreviousScreen: String? = null
        private var mPreviousScreenTimestamp: Long = 0

        private var mBuyProduct: ProductInfo? = null
        private var mBuyProductId: Int = 0
        private var mBuyProductSize: ProductInfo.Size? = null
        private var mBuyProductCount: Int = 0
        private var mBuyProductMarketMenuKey: String? = null
        private var mBuyProductSearchText: String? = null
        private var mBuyProductInWishlist: Boolean = false
        private var mBuyProductSourceList: Source.SourceList? = null

        private var mCheckoutPurchesePrice: Float = 0.toFloat()
        private var mAbTestVariant: String? = null
        private val mCheckoutProducts: MutableList<Any> = arrayListOf()
        private var mCheckoutPaymentType: String? = null
        private var mISCheckoutAll = false

        fun openScreen(screenName: String) {
            val dataLayer = dataLayer
            if (dataLayer != null) {
                val params = DataLayer.mapOf(
                    "screenName", screenName,
                    "abTestVariant", mAbTestVariant
                )

                // The auth fields are added after screenName and abTestVariant, so a key in
                // mCommonAuthInfo with either of those names overwrites them in the pushed event.
                params.putAll(mCommonAuthInfo)

                dataLayer.pushEvent("openScreen", params)

                // The debug branch mirrors each openScreen push, along with a snapshot of the
                // whole data layer, to the debug endpoint, and then dispatches right away.
                if (mIsDebugMode) {
                    if (mRestApi != null) {
                        mRestApi?.sendGtmDebugContainer(
                            AnalyticsRestApi.GtmData(
                                "openScreen", params, dataLayer.get(".")
                            )
                        )
                            ?.subscribeOn(Schedulers.io())
                            ?.observeOn(AndroidSchedulers.mainThread())
                            ?.subscribe(AnalyticsDebugObserver())

                        Log.e("GoogleTagManager", "\n------------------------------\n" +
                                        "openScreen(" + screenName + ")\n" +
                                        dataLayer
                        )
                    } else {
                        Log.e("GoogleTagManager", "mRestApi == null")
                    }

                    // This runs only in debug mode and assumes mTagManager was set whenever
                    // dataLayer is non-null. If mTagManager is null here, the `!!` throws.
                    this.mTagManager!!.dispatch()
                }
            }

            // Seconds spent on the previous screen, truncated toward zero. Example: 4,700 ms
            // between calls gives 4. On the first call mPreviousScreenTimestamp is still 0, so the
            // value is the whole elapsedRealtime uptime, but it is never shown because
            // mPreviousScreen is still null then.
            val duration: Long =
                TimeUnit.MILLISECONDS.toSeconds((SystemClock.elapsedRealtime() - mPreviousScreenTimestamp))

            ErrorReporter.getInstance().setCustomKey("Screen", screenName)
            // Reported as "<previous screen>-<seconds>", for example "Catalog-4", or as an empty
            // string before any screen has been opened.
            ErrorReporter.getInstance().setCustomKey(
                "ScreenPrevious",
                if (mPreviousScreen !== null) "$mPreviousScreen-$duration" else ""
            )

            // The timestamp and name are updated only after both error-report keys are set, so the
            // duration above always measures the screen being left, not the one being opened.
            mPreviousScreenTimestamp = SystemClock.elapsedRealtime()
            mPreviousScreen = screenName
        }

        fun productPhotoPreviewClick(context: Context) {
            val bundle = Bundle()
            bundle.putString("eventAction", "photoBig")
            FirebaseAnalytics.getInstance(context).a(bundle, "gaEvent")
        }

        fun productPhotoSlideClick(context: Context, isPreview: Boolean) {
            val bundle = Bundle()
            bundle.putString("eventLabel", if (isPreview) "big" else "small")
            bundle.putString("eventAction", "switch_photo")

            FirebaseAnalytics.getInstance(context).a(bundle, "gaEvent")
        }

        fun productCampaignInfoClick(context: Context, isOffer: Boolean) {
            val bundle = Bundle()
            bundle.putString("eventLabel", if (isOffer) "offer" else "sale")
            bundle.putString("eventAction", "info_dialog")

            FirebaseAnalytics.getInstance(context).a(bundle, "dialog_view")
        }

        fun productDeliveryDescriptionClick(context: Context) {
            val bundle = Bundle()
            bundle.putString("eventLabel", "inline_up")
            bundle.putString("eventAction", "show_delivery")

            FirebaseAnalytics.getInstance(context).a(bundle, "gaEvent")
        }

        fun productAllDescriptionClick(context: Context) {
            val bundle = Bundle()
            bundle.putString("eventLabel", "desc")
            bundle.putString("eventAction", "show_specifications")

            FirebaseAnalytics.getInstance(context).a(bundle, "gaEvent")
        }

        fun productAllFeaturesClick(context: Context) {
            val bundle = Bundle()
            bundle.putString("eventLabel", "spec")
            bundle.putString("eventAction", "show_specifications")

            FirebaseAnalytics.getInstance(context).a(bundle, "gaEvent")
        }

        fun productAllReviewClick(context: Context) {
            val bundle = Bundle()
            bundle.putString("eventLabel", "inline")
            bundle.putString("eventAction", "show_review")

            FirebaseAnalytics.getInstance(context).a(bundle, "gaEvent")
        }

        fun pushAddBasket(context: Context) {
            // Every value comes from the mBuy* fields, so they must describe the current product
            // before this is called. Any field that was never set reports null or 0.
            val product = DataLayer.mapOf(
                "name", if (mBuyProduct != null) mBuyProduct!!.short_desc else null,
                "id", mBuyProductId,
                "price", (if (mBuyProductSize != null) mBuyProductSize!!.new_price else 0f).toString(),
                "quantity", mBuyProductCount
            )

            if (mBuyProduct != null) {
                if (mBuyProduct!!.properties != null) {
                    val brand = mBuyProduct!!.properties!!["Brand"] as String?
                    val category = getCategory(mBuyProduct!!.properties)
                    product["brand"] = brand
                    product["category"] = category
                }
            }

            val params = DataLayer.mapOf(
                "ecommerce",
                DataLayer.mapOf(
                    "currencyCode", "UAH",
                    "add", DataLayer.mapOf("products", DataLayer.listOf(product))
                )
            )
            pushEvent("addToCart", params)

            // Precedence runs from lowest to highest: search text, then market menu key, then
            // campaign as the default. A wishlist flag overrides all three, and an explicit
            // mBuyProductSourceList overrides everything. Example: search text set, wishlist true
            // and no source list gives WISHLIST.
            var source: String
            if (!TextUtils.isEmpty(mBuyProductSearchText)) {
                source = Source.SourceList.SEARCH.toString()
            } else if (!TextUtils.isEmpty(mBuyProductMarketMenuKey)) {
                source = Source.SourceList.MARKET.toString()
            } else {
                source = Source.SourceList.CAMPAIGN.toString()
            }

            if (mBuyProductInWishlist) {
                source = Source.SourceList.WISHLIST.toString()
            }

            if (mBuyProductSourceList != null) {
                source = mBuyProductSourceList!!.toString()
            }

            // This source string is only computed and is not written to any of the payloads below.
            val analitycsParams = Bundle()
            analitycsParams.putInt(FirebaseAnalytics.Param.ITEM_ID, mBuyProductId)
            putFirebaseString(
                analitycsParams,
                "mk_product_key",
                if (mBuyProduct != null) mBuyProduct!!.getUuid() else null
            )
            analitycsParams.putDouble(
                FirebaseAnalytics.Param.PRICE,
                (if (mBuyProductSize != null) mBuyProductSize!!.new_price else 0f).toDouble()
            )
            analitycsParams.putLong(
                FirebaseAnalytics.Param.QUANTITY,
                mBuyProductCount.toLong()
            )

            // mk_campaign_id is attached only when the source list is explicitly CAMPAIGN. A
            // source of null or WISHLIST leaves it out, even when the product has a campaign.
            if (Source.SourceList.CAMPAIGN == mBuyProductSourceList) {
                var campaignId: Int
                // The campaign of the chosen size takes priority over the product's campaign. If
                // neither a size nor a product is set, the id is 0.
                if (mBuyProductSize != null) {
                    campaignId = mBuyProductSize!!.campaign_id
                } else {
                    campaignId = if (mBuyProduct != null) mBuyProduct!!.getCampaignId() else 0
                }

                analitycsParams.putInt("mk_campaign_id", campaignId)
            }

            FirebaseAnalytics.getInstance(context)
                .a(analitycsParams, FirebaseAnalytics.Event.ADD_TO_CART)

            // add to cart AppsFlyer
            val eventValue = HashMap<String, Any>()
            eventValue["af_content_id"] = mBuyProductId
            // A null mBuyProduct is reported as "campaign", not "market". Only a product known to
            // have campaign id 0 counts as market.
            eventValue["af_content_type"] =
                if (mBuyProduct != null && mBuyProduct!!.getCampaignId() == 0) "market" else "campaign"
            eventValue["af_price"] =
                if (mBuyProductSize != null) mBuyProductSize!!.new_price else 0f
            eventValue["af_currency"] = "UAH"
            eventValue["af_quantity"] = mBuyProductCount
            // Revenue is the unit price times the count. Example: a price of 250.0 with a count of
            // 2 gives 500.0. With no size selected, both price and revenue are 0.
            eventValue["af_revenue"] =
                if (mBuyProductSize != null) mBuyProductSize!!.new_price * mBuyProductCount else 0f
            AppsFlyerLib.getInstance().logEvent(context, "af_add_to_cart", eventValue)
        }

        fun pushAddBasketLanding(
            context: Context, productAnalytics: ProductAnalytics,
            productKey: String?, quantity: Int, size: Size?
        ) {
            val bundle = Bundle()
            bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, productAnalytics.id)

            putFirebaseString(bundle, "mk_product_key", productKey)

            // A null campaign_id becomes 0, which also makes af_content_type "market" below.
            val campaign_id = productAnalytics.campaign_id ?: 0

            bundle.putLong(FirebaseAnalytics.Param.QUANTITY, quantity.toLong())
            bundle.putInt("mk_campaign_id", campaign_id)

            FirebaseAnalytics.getInstance(context).a(bundle, FirebaseAnalytics.Event.ADD_TO_CART)

            // add to cart AppsFlyer
            val eventValue = HashMap<String, Any>()
            eventValue["af_content_id"] = productAnalytics.id
            eventValue["af_content_type"] =
                if (campaign_id != 0) "campaign" else "market"
            eventValue["af_currency"] = "UAH"
            eventValue["af_quantity"] = quantity
            // Revenue comes from mBuyProductSize, which holds the state of the last regular
            // product purchase, not from the size parameter. It reflects this item only if that
            // field happens to match it. No af_price is sent here.
            eventValue["af_revenue"] = if (mBuyProductSize != null)
                mBuyProductSize!!.new_price * quantity
            else
                0f
            AppsFlyerLib.getInstance().logEvent(context, "af_add_to_cart", eventValue)
        }

        fun pushAddQuestion(context: Context, source: Source.SourceList?) {
            pushReviewsEvent(context, "add_item_question", source)
        }

        fun pushAddQuestionComment(context: Context, source: Source.SourceList?) {
            pushReviewsEvent(context, "add_item_question_comment", source)
        }

        fun pushAddReviewComment(context: Context, source: Source.SourceList?) {
            pushReviewsEvent(context, "add_item_review_comment", source)
        }

        fun pushAddToWishlist(
            productInfo: ProductInfo?,
            source: Source.SourceList?,
            context: Context,
            analyticsCategory: String?
        ) {

            if (productInfo != null) {
                val params = DataLayer.mapOf(
                    "eventCategory", "WishList",
                    "eventAction", "addToWish",
                    "eventLabel", productInfo.getId(),
                    "eventValue", productInfo.getCurrentPrice(),
                    "method", source?.toString()
                )

                pushEvent("gaEvent", params)
                // The gaEvent keys are cleared right after the push so that they do not carry over
                // into the next gaEvent on the shared data layer.
                clearGaEvent()

                // Firebase
                val analitycsParams = Bundle()
                analitycsParams.putInt(FirebaseAnalytics.Param.ITEM_ID, productInfo.getId())

                putFirebaseString(analitycsParams, "mk_product_key", productInfo.getUuid())
                analitycsParams.putDouble(
                    FirebaseAnalytics.Param.PRICE,
                    productInfo.getCurrentPrice().toDouble()
                )

                if (Source.SourceList.CAMPAIGN == source) {
                    analitycsParams.putInt(
                        "mk_campaign_id",
                        productInfo.getCampaignId()
                    )
                }
                FirebaseAnalytics.getInstance(context)
                    .a(analitycsParams, FirebaseAnalytics.Event.ADD_TO_WISHLIST)

                //Appsflyer
                sendWishListAfAnalytics(productInfo, source, context)
            } else {
                // This path is reached from an add-to-wishlist call, even though the message
                // mentions removal.
                Log.e("Analytics", "Failed to track wishlist remove event: Product info null.")
            }
        }

        fun pushBlackBuyBankPayment(context: Context) {
            val bundle = Bundle()
            bundle.putString("checkout_step", "black4")

            FirebaseAnalytics.getInstance(context).a(bundle, "checkout_progress")
        }

        /**
         * This is intentionally empty, so bank payment results are not tracked.
         */
        fun pushBankPaymentResult(isSuccess: Boolean, result: String?) {
        }

        fun pushAppsflyerFirstOrder(context: Context?, transactionId: String?) {
            try {
                val eventValue = HashMap<String, Any?>()
                // The float checkout price is rounded to the nearest whole unit. Example: 199.5
                // becomes 200. It is sent as both price and revenue.
                eventValue["af_price"] = Math.round(mCheckoutPurchesePrice)
                eventValue["af_revenue"] = Math.round(mCheckoutPurchesePrice)
                eventValue["af_order_id"] = transactionId
                eventValue["af_currency"] = "UAH"

                // The event name ends with a space, and that trailing space is part of the name
                // AppsFlyer receives.
                AppsFlyerLib.getInstance().logEvent(context, "af_first_purchase ", eventValue)
            } catch (error: Throwable) {
                ErrorReporter.getInstance().recordException(error)
            }
        }

        fun pushBaner(context: Context, position: Int, baner: Baner?) {
            if (baner == null) {
                return
            }
            val bundleBannerItem = createBannerBundleItem(baner, position)
            FirebaseAnalytics.getInstance(context).a(bundleBannerItem, "view_promotion")
        }

        fun pushBasketCheckout() {
            // The payment option is always forced to the card value before step 2 is pushed. The
            // product list is whatever mCheckoutProducts holds at that moment.
            this.mCheckoutPaymentType = "paymentType_Card"

            val params =
                DataLayer.mapOf(
                    "ecommerce",
                    DataLayer.mapOf(
                        "checkout",
                        DataLayer.mapOf(
                            "actionField",
                            DataLayer.mapOf(
                                "step",
                                2,
                                "option",
                                this.mCheckoutPaymentType
                            ),
                            "products",
                            this.mCheckoutProducts
                        )
                    )
                )

            pushEvent("checkout", params)
        }

        fun pushBasketItemChanges(item: BasketItem?) {
            if (item == null) {
                return
            }

            if (item.mProductInfo != null) {
                // An editQuantity of 0 sends nothing at all.
                if (item.editQuantity != 0) {
                    var eventAction: String?
                    var eventLabel: String?
                    var eventValue: String? = null

                    // An edit that matches the current quantity is treated as extending the
                    // reservation, not as a quantity change, so it sends no eventValue.
                    if (item.editQuantity == item.quantity) {
                        // Track reservation prolongation
                        eventAction = "reserve-prolong"
                        eventLabel = item.mProductInfo!!.id
                    } else {
                        // Track quantity change
                        eventAction = "quantity-change"
                        // Only the direction is kept in the label. eventValue carries the new
                        // absolute quantity. Example: going from 2 to 3 gives "plus" with "3".
                        eventLabel =
                            if (item.editQuantity > item.quantity)
                                "plus"
                            else
                                "minus"
                        eventValue = item.editQuantity.toString()
                    }
                    val method =
                        if (item.mCampaignInfo != null) (item.mCampaignInfo!!.mCodeName) else "catalog"

                    val event = DataLayer.mapOf(
                        "eventCategory", "ecommerce",
                        "eventAction", eventAction,
                        "eventLabel", eventLabel,
                        "eventValue", eventValue,
                        "method", method
                    )
                    pushEvent("gaEvent", event)
                    clearGaEvent()
                }
            }
        }

        fun pushBasketItems(items: List<BasketItem?>?) {
            // Null items, and items without product info, are skipped. A null or empty list still
            // pushes checkout step 1 with an empty product list.
            val products = DataLayer.listOf()
            if (items != null) {
                for (item in items) {
                    if (item?.mProductInfo != null) {
                        val product = DataLayer.mapOf(
                            "name",
                            item.mProductInfo!!.short_desc,
                            "id",
                            item.mProductInfo!!.getId(),
                            "price",
                            item.mProductInfo!!.getCurrentPrice().toString(),
                            "brand",
                            item.mProductInfo!!.name,
                            "quantity",
                            item.quantity
                        )

                        products.add(product)
                    }
                }
            }

            val params = DataLayer.mapOf(
                "ecommerce",
                DataLayer.mapOf(
                    "checkout",
                    DataLayer.mapOf(
                        "actionField",
                        DataLayer.mapOf(
                            "step",
                            1
                        ),
                        "products",
                        products
                    )
                )
            )

            pushEvent("checkout", params)
        }

        fun pushBeginCheckout(context: Context, price: Float) {
            val bundle = Bundle()
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, price.toDouble())
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, "UAH")

            // The mISCheckoutAll flag chooses between a custom event name and the standard
            // begin_checkout event. The payload is the same for both.
            if (mISCheckoutAll)
                FirebaseAnalytics.getInstance(context).a(bundle, "begin_checkout_all")
            else
                FirebaseAnalytics.getInstance(context).a(bundle, FirebaseAnalytics.Event.BEGIN_CHECKOUT)
        }

        fun pushBlackAcceptRules(context: Context) {
            val bundle = Bundle()
            bundle.putString("checkout_step", "black3")

            FirebaseAnalytics.getInstance(context).a(bundle, "checkout_progress")
        }

        fun pushBlackBuy(context: Context, isYear: Boolean) {
            val bundle = Bundle()
            bundle.putString("checkout_step", "black2")
            bundle.putString("checkout_option", if (isYear) "year" else "month")

            FirebaseAnalytics.getInstance(context).a(bundle, "checkout_progress")
        }

        fun pushBlackBuySuccess(context: Context, isSuccess: Boolean) {
            val bundle = Bundle()
            bundle.putString("checkout_step", "black5")
            // A failed result sends step black5 without any checkout_option.
            if (isSuccess) {
                bundle.putString("checkout_option", "success")
            }

            FirebaseAnalytics.getInstance(context).a(bundle, "checkout_progress")
        }

        fun pushBlackSubscriptionToAppsFlyer(context: Context?, blackType: BlackType) {
            val eventValue = HashMap<String, Any>()
            eventValue["subscription_type"] =
                blackType.name.lowercase(Locale.getDefault())
            AppsFlyerLib.getInstance().logEvent(context, "af_in_app_purchase", eventValue)
        }
    }
    /**
     * This observer ignores every callback, including errors, so a failed debug upload is dropped
     * silently.
     */
    class AnalyticsDebugObserver : Observer<Void> {

        override fun onCompleted() {}

        override fun onError(e: Throwable) {}

        override fun onNext(aVoid: Void?) {}
    }

    enum class BlackType {
        PROMO,
        YEARLY,
        TRIAL
    }
}
