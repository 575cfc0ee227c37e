package ua.telviro.utils

import android.content.Context
import android.os.Bundle
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.bank.StringUtils2
import com.google.android.gms.tagmanager.DataLayer
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import ua.telviro.data.basket.FbContentData
import ua.telviro.data.rest.entities.Bonus
import ua.telviro.data.rest.entities.CampaignTags
import ua.telviro.data.rest.entities.ConfigTimer
import ua.telviro.data.rest.entities.api2.Address
import ua.telviro.data.rest.entities.api2.Baner
import ua.telviro.data.rest.entities.api2.BasketList
import ua.telviro.data.rest.entities.api2.Card
import ua.telviro.data.rest.entities.api2.Payment
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.story.Slide
import ua.telviro.data.rest.entities.api2.story.StoryItem

class AnalyticsUtils {
    /**
     * Helper class for Google Analytics
     */
    class GtmHelper : AppsFlyerConversionListener {
        private var mBuyProduct: ProductInfo? = null
        private var mBuyProductSize: ProductInfo.Size? = null
        private val mCheckoutSubmitInfo: MutableMap<String, Any?> = HashMap()
        private var mISCheckoutAll = false
        private var mCheckoutDeliveryType: String? = null
        private var mCheckoutPaymentType: String? = null

        private var mCheckoutBasketIds = ""
        private var mCheckoutPurchesePrice = 0f
        private var mPurchasePrice = 0f
        private var mCheckoutShippingPrice = 0f
        private val mCheckoutItems: ArrayList<Bundle> = ArrayList()
        private val mCheckoutProducts: MutableList<Any> = ArrayList()
        private val mAppsFlyerCheckoutProducts: MutableList<MutableMap<String, Any>> = ArrayList()
        fun pushClickBanner(context: Context, banner: Baner?, position: Int) {
            if (banner == null) return
            // The banner position is sent 1-based, so the first banner is slot 1.
            val bundle = createBannerBundleItem(banner, position + 1)
            bundle.putFirebaseString(FirebaseAnalytics.Param.PROMOTION_ID, banner.id.toString())
            FirebaseAnalytics.getInstance(context).a(bundle, FirebaseAnalytics.Event.SELECT_PROMOTION)
        }

        fun pushCheckoutOnOpenNewDeliveryAddressType(context: Context) {
            val extras = Bundle()
            extras.putString("checkout_step", "delivery1")
            FirebaseAnalytics.getInstance(context).a(extras, "checkout_progress")
        }

        /**
         * Two events are sent: the choice at step delivery1, then progress into delivery2 with the
         * same method.
         */
        fun pushCheckoutOnSelectNewDeliveryAddressType(context: Context, method: String?) {
            var extras = Bundle()
            extras.putString("checkout_step", "delivery1")
            extras.putString("checkout_option", method)
            FirebaseAnalytics.getInstance(context).a(extras, "set_checkout_option")
            extras = Bundle()
            extras.putString("checkout_step", "delivery2")
            extras.putString("checkout_option", method)
            FirebaseAnalytics.getInstance(context).a(extras, "checkout_progress")
        }

        fun pushCheckoutOpenDeliveryAddresses(context: Context, selectedAddress: Address?) {
            val extras = Bundle()
            extras.putString("checkout_step", "delivery0")
            // When nothing is selected, checkout_option is left out of the bundle rather than sent
            // empty.
            if (selectedAddress != null) extras.putString(
                "checkout_option",
                "saved_" + selectedAddress.id
            )
            FirebaseAnalytics.getInstance(context).a(extras, "checkout_progress")
        }

        fun pushCheckoutOnSaveNewDeliveryAddress(context: Context) {
            val extras = Bundle()
            extras.putString("checkout_step", "delivery2")
            extras.putString("checkout_option", "saved")
            FirebaseAnalytics.getInstance(context).a(extras, "set_checkout_option")
        }

        fun pushCheckoutOnSelectDeliveryAddress(context: Context, selectedAddress: Address?) {
            var extras: Bundle = Bundle()
            extras.putString("checkout_step", "delivery0")
            // With no saved address the option is "new"; otherwise it is "saved_" followed by the
            // address id.
            if (selectedAddress != null) extras.putString(
                "checkout_option",
                "saved_" + selectedAddress.id
            ) else extras.putString("checkout_option", "new")
            FirebaseAnalytics.getInstance(context).a(extras, "set_checkout_option")
        }

        /**
         * Атрибуция для Firebase.
         * Выбор способа оплаты
         */
        fun pushCheckoutOpenPaymentMethod(context: Context, method: Payment.PaymentMethod?) {
            val extras = Bundle()
            extras.putString("checkout_step", "payment")
            // No card is passed here, so only the method sets the option.
            extras.putString("checkout_option", getFirebasePaymentMethod(method, null))
            FirebaseAnalytics.getInstance(context).a(extras, "checkout_progress")
        }

        /**
         * Атрибуция для Firebase.
         * Выбор способа оплаты
         */
        fun pushCheckoutOnSelectPaymentMethod(context: Context, method: Payment.PaymentMethod?, card: Card?) {
            // Firebase event
            if (mCheckoutItems != null && !mCheckoutItems!!.isEmpty()) {
                val extras = Bundle()
                extras.putString("checkout_step", "payment")
                extras.putString("checkout_option", getFirebasePaymentMethod(method, card))
                FirebaseAnalytics.getInstance(context).a(extras, "set_checkout_option")
            }
        }

        fun pushCheckoutBankPayment(context: Context) {
            val extras = Bundle()
            extras.putString("checkout_step", "wayforpay")
            FirebaseAnalytics.getInstance(context).a(extras, "checkout_progress")
        }

        fun pushCheckoutConfirm(context: Context) {
            val extras = Bundle()
            extras.putString("checkout_step", "confirm")
            FirebaseAnalytics.getInstance(context).a(extras, "checkout_progress")
        }

        fun pushCheckoutBuy(context: Context) {
            // GTM checkout step 3 carries the delivery type chosen in pushCheckoutDeliveryState,
            // which is null if it was never called.
            pushEvent(
                "checkout",
                DataLayer.mapOf(
                    "ecommerce", DataLayer.mapOf(
                        "checkout", DataLayer.mapOf(
                            "actionField", DataLayer.mapOf(
                                "step", 3,
                                "option", mCheckoutDeliveryType
                            ),
                            "products", mCheckoutProducts
                        )
                    )
                )
            )

            // firebase
            if (mCheckoutItems != null && !mCheckoutItems!!.isEmpty()) {
                val extras = Bundle()
                extras.putString("checkout_step", "submit")
                FirebaseAnalytics.getInstance(context).a(extras, "checkout_progress")
            }
        }

        /**
         * Контрольоный статус
         */
        fun pushCheckoutDone(context: Context, transactionId: String?) {
            // A non-null "id" means the purchase for this checkout was already reported; the GTM,
            // Facebook, Firebase and AppsFlyer purchase events below are then all skipped. The
            // guard holds only as long as nothing clears mCheckoutSubmitInfo between two calls for
            // the same order.
            if (mCheckoutSubmitInfo["id"] != null) {
                // Триггерим тильки 1 раз на оформление заказа
                return
            }
            // The id is stored before anything is sent, so a second call during the sends below
            // already returns early. A null transactionId stores null, and the guard does not hold
            // for the next call.
            mCheckoutSubmitInfo["id"] = transactionId
            pushEvent(
                "checkout",
                DataLayer.mapOf(
                    "ecommerce", DataLayer.mapOf(
                        "checkout", DataLayer.mapOf(
                            "actionField", DataLayer.mapOf("step", 4),
                            "products", mCheckoutProducts
                        )
                    )
                )
            )

            // fb
            sendLogPurchaseForFb(context)
            // firebase Checkout event
            var extras = Bundle()
            // The detailed checkout_progress "thanks" event needs items, so it is sent only when
            // mCheckoutItems is non-empty. The standard ecommerce_purchase event below is always
            // sent, with ITEMS only when there are some.
            if (mCheckoutItems != null && !mCheckoutItems!!.isEmpty()) {
                extras.putString("checkout_step", "thanks")
                extras.putDouble(FirebaseAnalytics.Param.VALUE, mCheckoutPurchesePrice.toDouble())
                extras.putString(FirebaseAnalytics.Param.CURRENCY, "UAH")
                extras.putDouble(FirebaseAnalytics.Param.SHIPPING, mCheckoutShippingPrice.toDouble())
                extras.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId)
                extras.putString("checkout_id", mCheckoutBasketIds)
                // The items are copied into a new list, so a later change to mCheckoutItems cannot
                // alter the bundle that was handed to Firebase.
                extras.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, ArrayList(mCheckoutItems))
                FirebaseAnalytics.getInstance(context).a(extras, "checkout_progress")
            }

            // firebase Standard event
            extras = Bundle()
            extras.putDouble(FirebaseAnalytics.Param.VALUE, mCheckoutPurchesePrice.toDouble())
            extras.putString(FirebaseAnalytics.Param.CURRENCY, "UAH")
            extras.putDouble(FirebaseAnalytics.Param.SHIPPING, mCheckoutShippingPrice.toDouble())
            extras.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId)

            if (mCheckoutItems != null && !mCheckoutItems!!.isEmpty()) {
                extras.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, ArrayList(mCheckoutItems))
            }
            FirebaseAnalytics.getInstance(context).a(extras, "ecommerce_purchase")
            var product: MutableMap<String, Any?> = HashMap()
            // With exactly one product its map is sent as is, and the receipt, revenue and
            // currency keys are written into that same map in mAppsFlyerCheckoutProducts. With
            // zero or several products they are nested under "product" in a new map.
            if (mAppsFlyerCheckoutProducts.size == 1) {
                product = mAppsFlyerCheckoutProducts[0] as MutableMap<String, Any?>
            } else {
                product["product"] = mAppsFlyerCheckoutProducts
            }
            product[AFInAppEventParameterName.RECEIPT_ID] = transactionId
            // Revenue uses mPurchasePrice, while the Firebase events above use
            // mCheckoutPurchesePrice; the two fields are separate and can differ.
            product[AFInAppEventParameterName.REVENUE] = mPurchasePrice
            product[AFInAppEventParameterName.CURRENCY] = "UAH"
            AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.PURCHASE, product)
        }

        /**
         * Кнопка на экране корзины "Купить все" и "Купить выбранные".
         */
        fun pushClickCheckout(context: Context, basketList: List<BasketList?>?, checkoutAll: Boolean, isNewCheckout: Boolean, source: Source?) {
            // Sum of price times quantity over every position that is not null and not removed,
            // across all basket lists. For example, two units at 150 plus one at 99 give 399. A
            // null or empty list gives 0.
            var basketSum = 0f
            if (basketList != null) {
                for (item in basketList) {
                    if (item != null && item.items != null) {
                        for (position in item.items) {
                            if (position != null && !position.removed) {
                                // Accumulates as a Float, so large totals may lose cents.
                                basketSum += position.price * position.quantity.toFloat()
                            }
                        }
                    }
                }
            }
            val details = DataLayer.mapOf(
                    "eventCategory", "ecommerce",
                    "eventAction", "makeOrder",
                    "eventLabel", if (checkoutAll) "makeAll" else "makeOne",
                    "eventValue", basketSum
            )
            this.pushEvent("gaEvent", details)
            this.clearGaEvent()
            // Firebase's product list and the checkout fields are refreshed only for the new
            // checkout flow. The GA event above is sent for both flows.
            if (isNewCheckout) {
                // Must run before the bundle is built, because the bundle reads mCheckoutBasketIds
                // and mCheckoutItems.
                updateFirebaseProductList(basketList, source)

                // firebase Checkout event
                val extras = Bundle()
                extras.putDouble(FirebaseAnalytics.Param.VALUE, basketSum.toDouble())
                extras.putString(FirebaseAnalytics.Param.CURRENCY, "UAH")
                extras.putString("checkout_step", "cart")
                extras.putString("checkout_option", if (checkoutAll) "make-all" else "make-one")
                extras.putString("checkout_id", mCheckoutBasketIds)
                extras.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, ArrayList(mCheckoutItems))
                FirebaseAnalytics.getInstance(context).a(extras, FirebaseAnalytics.Event.BEGIN_CHECKOUT)

                // InitiatedCheckout
                pushInitiatedCheckoutAfAnalytics(context, checkoutAll, basketSum, extras)
            }
            // Remembered after the events are sent, so any helper called above still sees the
            // previous value.
            mISCheckoutAll = checkoutAll
        }

        fun pushCheckoutSelectBonuses(context: Context) {
            pushEvent(
                "checkoutOption",
                DataLayer.mapOf(
                    "ecommerce", DataLayer.mapOf(
                        "checkout_option", DataLayer.mapOf(
                            "actionField", DataLayer.mapOf(
                                "step", 2,
                                "option", "bonus_used"
                            ),
                            "products", DataLayer.listOf()
                        )
                    )
                )
            )
            if (mCheckoutItems != null && !mCheckoutItems!!.isEmpty()) {
                val extras = Bundle()
                extras.putString("checkout_step", "bonus")
                FirebaseAnalytics.getInstance(context).a(extras, "checkout_progress")
            }
        }

        fun pushCheckoutUsePersonalAccount() {
            pushEvent(
                "checkoutOption",
                DataLayer.mapOf(
                    "ecommerce", DataLayer.mapOf(
                        "checkout_option", DataLayer.mapOf(
                            "actionField", DataLayer.mapOf(
                                "step", 2,
                                "option", "paymentType_PersonalAccount"
                            ),
                            "products", DataLayer.listOf()
                        )
                    )
                )
            )
        }

        fun pushCheckoutUseBonuses(context: Context, selectedBonuses: List<Bonus?>?) {
            // Bonus amounts are added up and cut to Int after each step. For example, 10.7 + 5.6
            // goes 10.7 → 10, then 15.6 → 15, not 16.
            var sum = 0
            pushEvent(
                    "checkoutOption",
                    DataLayer.mapOf(
                            "ecommerce", DataLayer.mapOf(
                                    "checkout_option", DataLayer.mapOf(
                                            "actionField", DataLayer.mapOf("step", 2, "option", "bonus_used"),
                                            "products", DataLayer.listOf()
                                    )
                            )
                    )
            )
            if (selectedBonuses != null) {
                for (bonus in selectedBonuses) {
                    // Null bonuses are skipped. A null list gives 0.
                    if (bonus != null) sum = (sum + bonus.amount).toInt()
                }
            }
            if (mCheckoutItems != null && !mCheckoutItems!!.isEmpty()) {
                val extras = Bundle()
                extras.putString("checkout_step", "bonus")
                extras.putInt("checkout_option", sum)
                FirebaseAnalytics.getInstance(context).a(extras, "set_checkout_option")
            }
        }

        fun pushCheckoutDeliveryState(state: String?) {
            // Stored so that step 3 in pushCheckoutBuy can report it as well.
            mCheckoutDeliveryType = state
            pushEvent(
                "checkoutOption",
                DataLayer.mapOf(
                    "ecommerce", DataLayer.mapOf(
                        "checkout_option", DataLayer.mapOf(
                            "actionField", DataLayer.mapOf(
                                "step", 2,
                                "option", mCheckoutDeliveryType
                            ),
                            "products", DataLayer.listOf()
                        )
                    )
                )
            )
        }

        fun pushCheckoutPaymentState(payment: Payment.PaymentMethod) {
            // The "else" branch covers every enum constant not listed, so new payment methods are
            // reported as "paymentType_unknown".
            mCheckoutPaymentType = when (payment) {
                Payment.PaymentMethod.CASH -> "paymentType_Cash"
                Payment.PaymentMethod.CARD -> "paymentType_Card"
                Payment.PaymentMethod.TERMINAL -> "paymentType_Terminal"
                Payment.PaymentMethod.PERSONAL_ACCOUNT -> "paymentType_PersonalAccount"
                else -> "paymentType_unknown"
            }
            pushEvent(
                "checkoutOption",
                DataLayer.mapOf(
                    "ecommerce", DataLayer.mapOf(
                        "checkout_option", DataLayer.mapOf(
                            "actionField", DataLayer.mapOf(
                                "step", 2,
                                "option", mCheckoutPaymentType
                            ),
                            "products", DataLayer.listOf()
                        )
                    )
                )
            )
        }

        fun pushCheckoutBlackInfo(context: Context) {
            // firebase
            val extras = Bundle()
            extras.putString("checkout_step", "black1")
            FirebaseAnalytics.getInstance(context).a(extras, "checkout_progress")
        }

        fun pushCheckoutApplyPromoCode(context: Context, hasPromoCode: Boolean) {
            // firebase
            val extras = Bundle()
            extras.putString("checkout_step", "confirm")
            extras.putString("checkout_option", if (hasPromoCode) "promocode" else "no-promocode")
            FirebaseAnalytics.getInstance(context).a(extras, "set_checkout_option")
        }

        /**
         * Клик добавить в карзину
         *
         */
        fun pushClickAddBasket(context: Context) {
            // If no size was chosen, the price sent is 0.
            val price = if (mBuyProductSize != null) mBuyProductSize!!.new_price else 0f
            val eventValue: MutableList<String> = ArrayList()
            // An empty id stands in for a missing product only inside the JSON. The next call
            // still dereferences mBuyProduct with !!, so the method throws when no product has
            // been set.
            eventValue.add(FbContentData(mBuyProduct?.id ?: "", 1).toJson())
            // Produces a bracketed, comma-separated list of the JSON strings, for example
            // ["{...}"].
            val content_ids = Arrays.toString(eventValue.toTypedArray())
            logAddToCartEvent(context, content_ids, mBuyProduct!!.id, "product", "UAH", price.toDouble())
        }

        fun pushClickAddBasketAnonym(context: Context) {
            // firebase
            val extras = Bundle()
            FirebaseAnalytics.getInstance(context).a(extras, "add_to_cart_anonym")
        }

        fun pushClickModnaKarta() {
            openScreen("AddModnaKarta")
        }

        fun pushClickSearchItem(filter: String?, name: String?) {
            val details = DataLayer.mapOf(
                    "eventCategory", "search",
                    "eventAction", "FoundClick",
                    "eventLabel", filter,
                    "method", name
            )
            this.pushEvent("gaEvent", details)
            this.clearGaEvent()
            openScreen("SearchActivitySelect")
        }

        fun pushCloseSearchScreen(filter: String?) {
            val details = DataLayer.mapOf(
                    "eventCategory", "search",
                    "eventAction", "CancelClick",
                    "eventLabel", filter
            )
            this.pushEvent("gaEvent", details)
            this.clearGaEvent()
        }

        fun pushClickMarketBanner(context: Context, level: Int) {
            // The level is 0-based in the caller and 1-based in the event name, so level 0 gives
            // "view_item_list_banner_1".
            FirebaseAnalytics.getInstance(context).a(null, "view_item_list_banner_" + (level + 1))
        }

        fun pushClickMarketItem() {
        }

        fun pushClickMarket() {
        }

        fun pushClickStory(context: Context, storyItem: StoryItem?, position: Int, storyType: String?) {
            if (storyItem == null) return

            var type = storyType
            // Stories of type "campaign" are reported under the slot name "main". Any other type
            // is passed as is, and null becomes the text "null".
            if (type == "campaign") type = "main"
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.PROMOTION_ID, storyItem.reference)
            bundle.putString(FirebaseAnalytics.Param.PROMOTION_NAME, "story|" + storyItem.authorId)
            // The slot reads type|position, with the position 1-based, for example "main|3" for
            // index 2.
            bundle.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, type + "|" + (position + 1))
            FirebaseAnalytics.getInstance(context).a(bundle, FirebaseAnalytics.Event.SELECT_PROMOTION)
        }

        fun pushClickSlide(context: Context, slide: Slide?, position: Int, storyReference: String?) {
            if (slide == null) return

            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.PROMOTION_ID, slide.reference)
            // The name reads slide|productId|path. The host prefix is removed from targetUrl so
            // only the path remains, and a null productId leaves that part empty.
            bundle.putString(FirebaseAnalytics.Param.PROMOTION_NAME, "slide|" + (if (slide.banner.productId != null) slide.banner.productId else "") + "|" + StringUtils2.replace(slide.banner.targetUrl, "https://shop.example", ""))
            bundle.putString(FirebaseAnalytics.Param.CREATIVE_NAME, slide.src)
            // A null storyReference becomes the text "null" in the slot.
            bundle.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, storyReference + "|" + (position + 1))
            FirebaseAnalytics.getInstance(context).a(bundle, FirebaseAnalytics.Event.SELECT_PROMOTION)
        }

        fun pushCampaignCategoryTagClick(context: Context, campaignTag: CampaignTags?) {
            val bundle = Bundle()
            // A null tag means no filter is applied, and it is reported as "all".
            bundle.putString("filter_type", if (campaignTag != null) campaignTag.mUrl else "all")
            FirebaseAnalytics.getInstance(context).a(bundle, "filter_campaigns")
        }

        fun pushClickFiltersSort(context: Context) {
            FirebaseAnalytics.getInstance(context).a(null, "view_sort")
        }

        fun pushClickFilters(context: Context) {
            FirebaseAnalytics.getInstance(context).a(null, "view_filters")
        }

        fun pushClickFiltersSortItem(context: Context, item_sort: Int) {
            val bundle = Bundle()
            // The sort index is sent as a string.
            bundle.putString("item_sort", "" + item_sort)
            FirebaseAnalytics.getInstance(context).a(bundle, "view_item_list_sort")
        }

        fun pushBlackTimer(configTimer: ConfigTimer) {

            // мероприятие
            val eOut2 = Bundle()
            // A missing timer id is reported as "0".
            eOut2.putString(FirebaseAnalytics.Param.PROMOTION_ID, configTimer.id ?: "0")
            eOut2.putString(FirebaseAnalytics.Param.PROMOTION_NAME,
                "${configTimer.starts_at ?: ""}|${configTimer.url ?: ""}")
            // The creative name reads title|bg#color|font#color. Any missing part stays empty, but
            // the separators are kept.
            eOut2.putString(FirebaseAnalytics.Param.CREATIVE_NAME,
                "${configTimer.title ?: ""}|${if (configTimer.bg_color != null) "bg#${configTimer.bg_color}" else ""}|${if (configTimer.font_color != null) "font#${configTimer.font_color}" else ""}")
            eOut2.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, "main")
            // This uses mApplication rather than a passed Context, so it throws if mApplication
            // has not been set yet.
            FirebaseAnalytics.getInstance(mApplication!!).a(eOut2, FirebaseAnalytics.Event.VIEW_PROMOTION)
        }

        fun pushClickBlackTimer(configTimer: ConfigTimer) {

            // мероприятие
            val eOut2 = Bundle()
            eOut2.putString(FirebaseAnalytics.Param.PROMOTION_ID, configTimer.id ?: "0")
            eOut2.putString(FirebaseAnalytics.Param.PROMOTION_NAME,
                "${configTimer.starts_at ?: ""}|${configTimer.url ?: ""}")
            eOut2.putString(FirebaseAnalytics.Param.CREATIVE_NAME,
                "${configTimer.title ?: ""}|${if (configTimer.bg_color != null) "bg#${configTimer.bg_color}" else ""}|${if (configTimer.font_color != null) "font#${configTimer.font_color}" else ""}")
            eOut2.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, "main")
            // The same promotion fields as pushBlackTimer, so the view and the click events can be
            // matched. This one is sent as SELECT_PROMOTION.
            FirebaseAnalytics.getInstance(mApplication!!).a(eOut2, FirebaseAnalytics.Event.SELECT_PROMOTION)
        }
    }
}
