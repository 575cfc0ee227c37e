package ua.telviro.utils

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.appsflyer.AppsFlyerConversionListener
import com.bank.ErrorReporter
import com.bank.StringUtils2
import com.google.android.gms.tagmanager.DataLayer
import com.google.firebase.analytics.FirebaseAnalytics
import ua.telviro.data.rest.entities.Campaign
import ua.telviro.data.rest.entities.api2.BasketItem
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.Source.SourceList
import ua.telviro.data.rest.entities.api2.product.landing.ProductAnalytics
import ua.telviro.data.rest.entities.api2.reviews.VoteType
import ua.telviro.data.rest.entities.api2.story.Slide
import ua.telviro.data.rest.entities.api2.story.StoryItem

object AnalyticsUtils {

    // Pushes Firebase and GTM analytics events and keeps the state of checkout, buy and product list tracking.
    class GtmHelper : AppsFlyerConversionListener {
        private var mIsPushedProductDetails = false
        private var mProductListSelectedContent: String? = null
        private var mIsNewRegistration = false
        private val mCheckoutSubmitInfo = HashMap<String, Any>()
        private var mBuyProduct: ProductInfo? = null
        private var mBuyProductCampaignCodeName: String? = null
        private var mBuyProductMarketMenuKey: String? = null
        private var mBuyProductSearchText: String? = null
        private var mBuyProductInWishlist = false
        private var mBuyProductSourceList: Source.SourceList? = null
        private var mBuyProductContext: Source.SourceList? = null
        private var mBuyProductId = 0
        private var mBuyProductSize: ProductInfo.Size? = null
        private var mBuyProductCount = 0
        private var mBuyProductIsAuthorized = false
        private var mCheckoutBasketIds = ""
        private val mCheckoutItems = ArrayList<Bundle>()
        private val mCheckoutProducts =
            ArrayList<Any>()
        private val mAppsFlyerCheckoutProducts =
            ArrayList<Map<String, Any>>()
        private var mCheckoutPurchesePrice = 0f
        private var mCheckoutShippingPrice = 0f
        private var mPurchasePrice = 0f
        private var mAbTestVariant: String? = null
        private val mChatTopicProducts = HashMap<String, Set<String>?>()


        fun pushProductLandingDetails(context: Context, productAnalytics: ProductAnalytics, productKey: String?) {
            // The view_item event is sent once per product screen. The flag stays set until
            // resetProductDetails clears it, so repeated calls for the same landing send nothing.
            if (mIsPushedProductDetails) return

            val mkBrandName: String? = productAnalytics.brand
            val categoryName: String? = productAnalytics.category

            // The flag is set before the bundle is built. If building or sending the bundle
            // throws, this call still counts as the one push for this product.
            mIsPushedProductDetails = true

            val itemName = Bundle().apply {
                putInt("item_id", productAnalytics.id)
                if (productAnalytics.name != null) {
                    putFirebaseString(this, "item_name", productAnalytics.name)
                }
                if (mkBrandName != null) {
                    putFirebaseString(this, "item_brand", mkBrandName)
                }
                putFirebaseString(this, "item_variant", productAnalytics.color_group)
                if (categoryName != null) {
                    putFirebaseString(this, "item_category", categoryName)
                }
                putFloat("price", productAnalytics.price ?: 0f)
                putFirebaseString(this, "mk_product_key", productKey)
                // A campaign id of 0 counts as no campaign, the same as null, so mk_campaign_id is
                // left out.
                if (productAnalytics.campaign_id != null && (productAnalytics.campaign_id != 0)) {
                    putInt("mk_campaign_id", productAnalytics.campaign_id)
                }
            }

            FirebaseAnalytics.getInstance(context)
                .a(itemName, "view_item")
        }


        fun pushProductListItemClick(context: Context?, source: SourceList?, analyticsCategory: String?, filters: String?, product: ProductInfo?, offset: Int) {
            // don't repeat for one product
            if (context == null || product == null || TextUtils.equals(mProductListSelectedContent, product.uuid)) {
                return
            }
            mProductListSelectedContent = product.uuid

            val bundle = Bundle().apply {
                putInt("item_id", product.getId())
                putFirebaseString(this, "mk_product_key", product.uuid)
                putFloat("price", product.currentPrice)
                if (product.campaignId != 0) {
                    putInt("mk_campaign_id", product.campaignId)
                }
                // offset is zero-based but the reported index is one-based. An offset of 0 becomes
                // index 1.
                putInt("index", offset + 1)
                putFirebaseString(this, "item_list", source?.toString())
                if (!TextUtils.isEmpty(analyticsCategory)) {
                    putFirebaseString(this, "item_list_id", analyticsCategory)
                }
                if (!TextUtils.isEmpty(filters)) {
                    putFirebaseString(this, "filters", filters)
                }
            }
            FirebaseAnalytics.getInstance(context).a(bundle, "select_item")
        }

        fun pushProductListShow(campaign: Campaign?, marketMenuKey: String?, searchText: String?) {
            pushProductListShow(null, campaign, marketMenuKey, searchText)
        }

        fun pushProductListView(context: Context?, source: SourceList?, analyticsCategory: String?, filters: String?, newProducts: List<ProductInfo?>?, positions: HashMap<String, Int>) {
            // The repeated-click guard is reset before the early returns. An empty or null list
            // still allows the next click to be tracked.
            mProductListSelectedContent = null
            if (context == null || newProducts == null || newProducts.isEmpty()) return

            val bundles = ArrayList<Bundle>()
            for (info in newProducts) {
                if (info == null) continue
                val bundle = Bundle().apply {
                    putInt("item_id", info.getId())
                    putFirebaseString(this, "mk_product_key", info.uuid)
                    putFloat("price", info.currentPrice)
                    if (info.campaignId != 0) {
                        putInt("mk_campaign_id", info.campaignId)
                    }

                    val position = positions[info.uuid]
                    // positions holds zero-based positions keyed by uuid. Position 4 is reported
                    // as index 5. A product missing from the map gets index 0, which no tracked
                    // product can have.
                    putInt("index", if (position == null) 0 else position + 1)
                }
                bundles.add(bundle)
            }
            // If every entry was null, no view_item_list event is sent.
            if (bundles.isEmpty()) {
                return
            }

            val bundleEvent = Bundle()
            putFirebaseString(bundleEvent, "item_list", if (source != null) source.toString() else null)
            if (!TextUtils.isEmpty(analyticsCategory)) {
                putFirebaseString(bundleEvent, "item_list_id", analyticsCategory)
            }
            if (!TextUtils.isEmpty(filters)) {
                putFirebaseString(bundleEvent, "filters", filters)
            }
            // The item bundles travel as a parcelable list under "items". The list-level fields
            // sit on the outer bundle, not on each item.
            bundleEvent.putParcelableArrayList("items", bundles)
            FirebaseAnalytics.getInstance(context).a(bundleEvent, "view_item_list")
        }

        fun pushRegistration() {
            mIsNewRegistration = true
        }

        fun pushRegistrationConfirm() {
            clearGaEvent()
        }

        fun pushRegistrationFailed() {}

        /**
         * A null item or an item without product info sends nothing. Otherwise the GTM
         * removeFromCart event, the GTM delete-product event and the Firebase remove_from_cart
         * event are sent in that order.
         */
        fun pushRemoveBasket(context: Context, item: BasketItem?) {
            if (item != null && item.mProductInfo != null) {
                pushEvent(
                    "removeFromCart",
                    DataLayer.mapOf(
                        "ecommerce", DataLayer.mapOf(
                            "remove", DataLayer.mapOf(
                                "products", DataLayer.listOf(
                                    DataLayer.mapOf(
                                        "name", item.mProductInfo!!.short_desc,
                                        "id", item.mProductInfo!!.id,
                                        "price", item.mProductInfo!!.currentPrice.toString(),
                                        "brand", item.mProductInfo!!.name,
                                        "category", "",
                                        "variant", "",
                                        "quantity", item.quantity
                                    )
                                )
                            )
                        )
                    )
                )
                val id = item.mProductInfo!!.id
                // Items outside a campaign are labelled "catalog" in the method field.
                val campaignCodeName = if (item.mCampaignInfo != null) item.mCampaignInfo!!.mCodeName else "catalog"
                pushEvent("gaEvent", DataLayer.mapOf("eventCategory", "ecommerce", "eventAction", "delete-product", "eventLabel", id, "method", campaignCodeName))
                clearGaEvent()
                // A failure while building or sending the Firebase event is reported to
                // ErrorReporter instead of propagating. Both GTM events have already been sent by
                // this point.
                try {
                    val bundle = Bundle()
                    bundle.putString("item_name", item.mProductInfo!!.short_desc)
                    bundle.putString("item_brand", item.mProductInfo!!.name)
                    bundle.putDouble("item_id", item.mProductInfo!!.getId().toDouble())
                    bundle.putString("value", item.mProductInfo!!.currentPrice.toString())
                    bundle.putString("currency", "UAH")
                    bundle.putInt("quantity", item.quantity)
                    bundle.putInt("campaign", item.campaign_id)
                    FirebaseAnalytics.getInstance(context).a(bundle, "remove_from_cart")
                } catch (e: Throwable) {
                    ErrorReporter.getInstance().recordException(e)
                }
            }
        }

        fun pushReviewsEvent(context: Context, event: String, source: SourceList?) {
            FirebaseAnalytics.getInstance(context).a(null, event)
            pushEvent("gaEvent", DataLayer.mapOf("eventCategory", "reviews", "eventAction", event, "method", source))
            clearGaEvent()
        }

        fun pushViewProductWithReviews(context: Context, source: SourceList?) {
            pushReviewsEvent(context, "view_item_review", source)
        }

        fun pushViewProductEmptyRating(context: Context, source: SourceList?) {
            pushReviewsEvent(context, "view_item_rate_empty", source)
        }

        fun pushViewQuestions(context: Context, source: SourceList?) {
            pushReviewsEvent(context, "view_item_question_list", source)
        }

        fun pushViewQuestionComments(context: Context, source: SourceList?) {
            pushReviewsEvent(context, "view_item_question_comments", source)
        }

        fun pushViewReviews(context: Context, source: SourceList?) {
            pushReviewsEvent(context, "view_item_review_list", source)
        }

        fun pushViewReviewComments(context: Context, source: SourceList?) {
            pushReviewsEvent(context, "view_item_review_comments", source)
        }

        fun pushReviewAddVoteClick(context: Context, voteType: VoteType?, isComplain: Boolean) {
            // VoteType.None sends nothing. Any other non-complaint vote that is not Up, including
            // null, is labelled "dislike". A complaint is labelled "complain" whatever the vote
            // type.
            if (voteType == VoteType.None) return

            val bundle = Bundle().apply {
                val eventLabel = if (isComplain) "complain" else if (voteType == VoteType.Up) "like" else "dislike"
                putString("eventLabel", eventLabel)
                putString("eventAction", "feedback_review")
            }

            FirebaseAnalytics.getInstance(context)
                .a(bundle, "gaEvent")
        }

        fun pushReviewUploadPhotoClick(context: Context, productKey: String?) {
            val bundle = Bundle().apply {
                putString("eventLabel", productKey)
                putString("eventAction", "uploadPhoto")
            }
            FirebaseAnalytics.getInstance(context)
                .a(bundle, "gaEvent")
        }

        fun pushWarehouseRegion(context: Context, regionId: Int) {

            val bundle = Bundle().apply {
                putInt("region_id", regionId)
            }
            FirebaseAnalytics.getInstance(context)
                .a(bundle, "warehouse")
        }

        fun pushWarehouseInfo(context: Context, warehouseId: Int) {
            val bundle = Bundle().apply {
                putInt("warehouse_id", warehouseId)
            }

            FirebaseAnalytics.getInstance(context)
                .a(bundle, "warehouse")
        }

        fun pushViewMarket(context: Context, level: Int) {
            // level is zero-based, so level 0 sends view_market1 and level 2 sends view_market3.
            FirebaseAnalytics.getInstance(context)
                .a(null, "view_market${level + 1}")
        }

        fun pushRestorePassword() {}

        /**
         * This only stores the product and where it was bought from. Nothing in this method sends
         * an event.
         */
        fun setBuyProduct(product: ProductInfo?, campaignCodeName: String?, marketMenuKey: String?, searchText: String?, isWishlist: Boolean, sourceList: SourceList?) {
            mBuyProduct = product
            mBuyProductCampaignCodeName = campaignCodeName
            mBuyProductMarketMenuKey = marketMenuKey
            mBuyProductSearchText = searchText
            mBuyProductInWishlist = isWishlist
            mBuyProductSourceList = sourceList
        }

        /**
         * This only stores the chosen size, count and context. Nothing in this method sends an
         * event.
         */
        fun setBuyProductSize(productId: Int, size: ProductInfo.Size?, count: Int, isAuthorized: Boolean, source: SourceList?) {
            mBuyProductId = productId
            mBuyProductSize = size
            mBuyProductCount = count
            mBuyProductIsAuthorized = isAuthorized
            mBuyProductContext = source
        }

        fun pushRemoveFromWishlist(productInfo: ProductInfo?, source: SourceList?) {
            if (productInfo == null) {
                Log.e("Analytics", "Failed to track wishlist remove event: Product info null.")
                return
            }
            val id = productInfo.getId()
            val price: Float = productInfo.currentPrice
            val category = "WishList"
            pushEvent("gaEvent", DataLayer.mapOf("eventCategory", category, "eventAction", "removeFromWish", "eventLabel", id, "eventValue", price, "method", source))
            clearGaEvent()
        }

        fun setBasketItemsCount(count: Int) {}

        /**
         * This clears the collected checkout items, ids and purchase price. Of the submit info,
         * only "id" is removed, so "revenue" and "shipping" from setCheckoutSubmitInfo remain
         * until overwritten.
         */
        fun resetCheckoutProducts() {
            mCheckoutBasketIds = ""
            mCheckoutItems.clear()
            mCheckoutProducts.clear()
            mAppsFlyerCheckoutProducts.clear()
            mPurchasePrice = 0f
            mCheckoutSubmitInfo.remove("id")
        }

        fun setCheckoutShippingPrice(сheckoutShippingPrice: Float) {
            mCheckoutShippingPrice = сheckoutShippingPrice
        }

        fun setCheckoutPurchesePrice(checkoutPurchesePrice: Float) {
            mCheckoutPurchesePrice = checkoutPurchesePrice
        }

        fun setCheckoutSubmitInfo(finalPrice: Float, deliveryCost: Float) {
            // Revenue and shipping are stored as strings. For example, 1250.5f is stored as
            // "1250.5".
            mCheckoutSubmitInfo["revenue"] = finalPrice.toString()
            mCheckoutSubmitInfo["shipping"] = deliveryCost.toString()
        }

        fun removePhoto(context: Context, source: SourceList?) {
            val event = "review_photo_remove"
            pushReviewsEvent(context, event, source)
        }

        fun resetProductDetails() {
            mIsPushedProductDetails = false
        }


        fun pushViewBasket(context: Context) {
            FirebaseAnalytics.getInstance(context)
                .a(null, "view_basket")
        }

        fun pushViewBlack(context: Context) {
            FirebaseAnalytics.getInstance(context)
                .a(null, "view_black")
        }

        fun pushSearchClick(context: Context, from: String?, searchText: String?) {
            val bundle = Bundle().apply {
                putString("search_term", searchText)
                putString("search_from", from)
            }
            FirebaseAnalytics.getInstance(context)
                .a(bundle, "search")
        }

        fun pushSetCampaignAlarm(context: Context, campaignCodename: String?, dayIndex: Long) {
            pushEvent("gaEvent", DataLayer.mapOf("eventCategory", "announce", "eventAction", "remind_day$dayIndex", "eventLabel", campaignCodename))
            clearGaEvent()

            val bundle = Bundle().apply {
                putString("mk_campaign", campaignCodename)
            }
            FirebaseAnalytics.getInstance(context)
                .a(bundle, "soon_notification_on")
        }

        fun pushShare(context: Context?, source: SourceList?, itemId: String?) {
            // Without a source, nothing is sent at all.
            if (source == null) return
            pushEvent("gaEvent", DataLayer.mapOf("eventCategory", "productUX", "eventAction", "shareProduct"))
            clearGaEvent()

            // The GTM shareProduct event needs no context and is sent even when context is null.
            // The two Firebase events that follow need one.
            if (context == null) return
            Bundle().apply {
                putString("content_type", source.toString())
                // Only a non-empty, digits-only itemId is parsed. For example, "123" gives 123,
                // while "12a", "" or null give -1.
                val id: Int = if (TextUtils.isEmpty(itemId) || !TextUtils.isDigitsOnly(itemId)) {
                    -1
                } else {
                    Integer.parseInt(itemId!!)
                }
                putInt("item_id", id)
                FirebaseAnalytics.getInstance(context).a(this, "share")
            }

            val bundle = Bundle().apply {
                putString("eventAction", "tap_share")
            }
            FirebaseAnalytics.getInstance(context).a(bundle, "gaEvent")
        }

        fun pushShowSlide(context: Context, slide: Slide?, position: Int, storyReference: String?) {
            if (slide == null) return

            FirebaseAnalytics.getInstance(context)
                .a(Bundle().apply {
                    putString("promotion_id", slide.getReference())
                    // promotion_name is built as "slide|<productId>|<targetUrl with the prefix
                    // removed>". The productId part is empty when the banner has no product id.
                    putString("promotion_name", "slide|" + (if (slide.getBanner().productId != null) slide.getBanner().productId else "") + "|" + StringUtils2.replace(slide.getBanner().targetUrl, "https://shop.example", ""))
                    putString("creative_name", slide.getSrc())
                    // The slot number is one-based. A position of 2 with reference "abc" becomes
                    // "abc|3".
                    putString("creative_slot", storyReference + "|" + (position + 1))
                }, "view_promotion")
        }

        fun pushShowStory(context: Context, storyItem: StoryItem?, position: Int, storyType: String?) {
            if (storyItem == null) return
            var eventType = storyType
            // Stories of type "campaign" are reported under the slot name "main". Other types are
            // passed through unchanged.
            if (eventType == "campaign") {
                eventType = "main"
            }

            FirebaseAnalytics.getInstance(context)
                .a(Bundle().apply {
                    putString("promotion_id", storyItem.getReference())
                    putString("promotion_name", "story|" + storyItem.getAuthorId())
                    putString("creative_slot", eventType + "|" + (position + 1))
                }, "view_promotion")
        }

        fun pushSignUp(context: Context, method: String?, eventLabel: String?) {
            val bundle = Bundle().apply {
                putString("method", method)
                if (eventLabel != null) {
                    putString("eventLabel", eventLabel)
                }
            }
            FirebaseAnalytics.getInstance(context)
                .a(bundle, "sign_up")
            // The same method and label are also sent to the AppsFlyer sign-up tracking after the
            // Firebase event.
            pushSignUpAfAnalytics(context, method, eventLabel)
        }

        fun pushSubscibeBlack(context: Context, cost: String?) {
            FirebaseAnalytics.getInstance(context)
                .a(Bundle().apply {
                    // The currency suffix is stripped, so "150 грн" becomes "150". A null cost
                    // gives an empty group_id.
                    putString("group_id", if (cost != null) StringUtils2.replace(cost, " грн", "") else "")
                }, "join_group")
        }

        fun pushViewWishlist(context: Context) {
            FirebaseAnalytics.getInstance(context)
                .a(null, "view_wishlist")
        }

        fun pushSessionId(sessionId: Long) {
            // A new session drops the chat topic products collected so far before the session id
            // is recorded.
            mChatTopicProducts.clear()
            // This relies on mApplication being set beforehand. If it is null, the !! throws.
            FirebaseAnalytics.getInstance(mApplication!!)
                .a.f(null, "nortazo_session_id", sessionId.toString(), false)
        }

        fun setAbTestVariant(abTestVariant: String?) {
            mAbTestVariant = abTestVariant
        }
    }
}
