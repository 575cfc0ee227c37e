package ua.telviro.utils

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import com.bank.ErrorReporter
import com.bank.StringUtils2
import com.google.android.gms.tagmanager.DataLayer
import com.google.android.gms.tagmanager.TagManager
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.Random
import com.appsflyer.AppsFlyerConversionListener
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.data.basket.FbContentData
import ua.telviro.data.rest.AnalyticsRestApi
import ua.telviro.data.rest.entities.api2.OrderDetails
import ua.telviro.data.rest.entities.api2.OrderHistoryBasketItem
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.Properties
import ua.telviro.data.rest.entities.api2.Source.SourceList
import ua.telviro.data.rest.entities.api2.Source.SourcePlace

object AnalyticsUtils {
	class GtmHelper : AppsFlyerConversionListener {

		private val mCheckoutSubmitInfo: MutableMap<String, Any> = HashMap()
		private val mCheckoutProducts: MutableList<Any> = ArrayList()
		private var mCheckoutPurchesePrice = 0f
		private var mCheckoutShippingPrice = 0f
		private var mIsDebugMode = false
		private var mIsPushedProductDetails = false
		private var mLoginContext: String? = null
		private var mLoginFailContext: String? = null
		private var mRestApi: AnalyticsRestApi? = null
		@Volatile
		private var mTagManager: TagManager? = null
		private var mDeepLinkUrl: Uri? = null
		private var mBuyProductId = 0
		private var mBuyProductSize: ProductInfo.Size? = null
		private var mBuyProductCount = 0
		private var mBuyProductIsAuthorized = false
		private var mBuyProductContext: SourceList? = null
		private var mLoginType: String? = null
		private var mProductListSelectedContent: String? = null

		fun pushDeepLink(deepLinkUri: Uri?, isPushNotification: Boolean) {

			// Skips a repeat of the same URI so one deep link is not reported twice. A null URI
			// never matches here, so it still resets the stored link.
			if (null != mDeepLinkUrl && mDeepLinkUrl == deepLinkUri) {
				return
			}

			mDeepLinkUrl = deepLinkUri

			if (deepLinkUri != null && deepLinkUri.scheme != null
					&& (StringUtils2.startsWith(deepLinkUri.scheme, "http", true)
							|| StringUtils2.startsWith(deepLinkUri.scheme, "https", true))) {
				var args: MutableMap<String, Any> = HashMap()

				if (isPushNotification) {
					args.put("method", "push")
				}
				else {
					// For a non-push link the map is replaced by the gtm.url map. "method" is
					// therefore only present for push links.
					args = DataLayer.mapOf(
							"gtm.url", mDeepLinkUrl.toString()
					)
				}

				// Any utm parameter absent from the query goes in as null.
				args.putAll(
						DataLayer.mapOf(
								"utm_source",
								mDeepLinkUrl!!.getQueryParameter("utm_source"),
								"utm_medium",
								mDeepLinkUrl!!.getQueryParameter("utm_medium"),
								"utm_campaign",
								mDeepLinkUrl!!.getQueryParameter("utm_campaign"),
								"utm_content",
								mDeepLinkUrl!!.getQueryParameter("utm_content"),
								"utm_term",
								mDeepLinkUrl!!.getQueryParameter("utm_term")
						)
				)

				pushEvent("sourceTracking", args)
			}
			else if (isPushNotification) {
				pushEvent("sourceTracking", DataLayer.mapOf("method", "push"))
			}
		}

		fun pushOpenFutureCampaignsScreen(context: Context) {
			FirebaseAnalytics.getInstance(context)
					.logEvent("view_coming_soon", Bundle())
		}

		fun pushNotificationCampaignAlarm(
				context: Context, event: LocalNotificationEvent?, campaignId: Int, campaignName: String?,
				timestamp: Long) {

			if (null == event) {
				return
			}

			val args = Bundle()
			args.putString("msg_id", campaignId.toString())
			args.putString("msg_name", "soon")
			// The Long timestamp is truncated to Int, and values beyond Int range wrap.
			args.putInt("msg_time",
					timestamp.toInt())

			FirebaseAnalytics.getInstance(context).logEvent(event
					.eventName, args)
		}

		fun pushNotificationExpireAlarm(
				context: Context, event: LocalNotificationEvent?, id: Long, timestamp: Int) {

			if (null == event) {
				return
			}

			val args = Bundle()
			args.putString("msg_id", id.toString())
			args.putString("msg_name", "expire")
			args.putInt("msg_time",
					timestamp)

			FirebaseAnalytics.getInstance(context).logEvent(event
					.eventName, args)
		}

		fun pushPaymentDone() {
			pushEvent(
					"transaction", DataLayer.mapOf(
					"ecommerce", DataLayer.mapOf(
			"purchase", DataLayer.mapOf(
					"actionField", mCheckoutSubmitInfo,
					"products", mCheckoutProducts
			)
					)
			)
					)
		}

		fun pushFilterChanged(
				context: Context?,
				list: SourceList?,
				category: String?,
				sort: Int,
				column: Int
		) {
			if (null != context) {
				val args = Bundle()
				args.putString("item_list", list?.toString())
				args.putString("item_category", category)
				// The appended "" is redundant, and the result is the plain decimal number.
				args.putString("item_sort", sort.toString() + "")
				args.putString("item_list_column", column.toString() + "")
				FirebaseAnalytics.getInstance(context)
						.logEvent("view_item_list_filters", args)
			}
		}

		fun pushKcid(context: Context) {
			val db = TinyDB(context)

			// Generated only once. Any stored non-empty value is kept, and the user property is
			// not re-sent in that case.
			if (!TextUtils.isEmpty(db.getString(
							"kcid"))) {
				return
			}

			val r = Random()
			// A random part below 16777215 padded to 4 symbols, followed by the install time in
			// seconds. The seconds are truncated to Int, so a value past Int range wraps before
			// encoding.
			val kcid = kencode(r.nextInt(16777215), 4) + kencode((getInstallDate(context) / 1000).toInt(), 0)

			db.putString("kcid", kcid)

			// Uses mApplication instead of the context argument, so it fails if mApplication has
			// not been set.
			FirebaseAnalytics.getInstance(mApplication!!)
					.setUserProperty("kcid", kcid)

		}

		fun pushLogin() {
			// Defaults to "direct" if no entry point was recorded. The context is then kept for
			// the next login.
			if (null == mLoginContext) {
				mLoginContext = "direct"
			}
			clearGaEvent()
		}

		fun pushLoginAuthError(isRestore: Boolean) {
			// An auth error records where the failure happened, and the next login error reports
			// it.
			mLoginFailContext = if (isRestore) "restore" else "register"
			mLoginContext = "authError"
		}

		fun pushLoginError(type: String?) {
			// Defaults to "register" when no failure context has been set.
			if (null == mLoginFailContext) {
				mLoginFailContext = "register"
			}

			var t = type

			// Falls back to the last stored login type.
			if (null == t) {
				t = mLoginType
			}

			pushEvent(
					"gaEvent", DataLayer.mapOf(
					"eventCategory", "auth",
					"eventAction", "authError",
					"eventLabel", t,
					"method", mLoginFailContext
			)
					)
			clearGaEvent()
		}

		fun pushLoginFailed() {

		}

		fun pushLoginFromBasket() {
			mLoginContext = "Cart"
			mLoginFailContext = null
		}

		fun pushLoginFromBnpl() {
			mLoginContext = "Bnpl"
			mLoginFailContext = null
		}

		fun pushLoginFromDetails() {
			mLoginContext = "addToCart"
			mLoginFailContext = null
		}

		fun pushLoginFromList() {
			mLoginContext = "addToCartList"
			mLoginFailContext = null
		}

		fun pushLoginFromMenu() {
			mLoginContext = "direct"
			mLoginFailContext = null
		}

		fun pushLoginFromOrders() {
			mLoginContext = "Orders"
			mLoginFailContext = null
		}

		fun pushOpenMarketScreen() {
			openScreen("MarketActivity")
		}

		fun pushOpenSearchScreen() {
			pushEvent(
					"gaEvent", DataLayer.mapOf(
					"eventCategory", "search",
					"eventAction", "SearchActive"
			)
					)
			clearGaEvent()

			openScreen("SearchActivity")
		}

		fun pushOrderProductListItemClick(c: Context?, orderId: String?, product: OrderHistoryBasketItem?, position: Int) {

			if (null == c) {
				return
			}

			if (null == product) {
				return
			}

			mProductListSelectedContent = product.uUid

			val p = Bundle()
			p.putInt("item_id", product.id)
			putFirebaseString(p, "mk_product_key", product.uUid)
			p.putFloat("price", product.paidPrice)

			// Campaign id 0 means none, and the field is then left out.
			if (0 != product.campaign_id) {
				p.putInt("mk_campaign_id", product.campaign_id)
			}

			// Firebase index is 1-based.
			p.putInt("index", position + 1)

			putFirebaseString(p, "item_list", "order")
			putFirebaseString(p, "item_list_id", orderId)

			FirebaseAnalytics.getInstance(c)
					.logEvent("select_item", p)
		}

		fun pushOrederProductListView(c: Context?, o: OrderDetails?) {
			if (null == c) {
				return
			}

			if (null == o) {
				return
			}

			val items = ArrayList<Parcelable>()

			var position = 0

			for (item in o.items) {
				if (null == item) {
					continue
				}

				var p = Bundle()
				p.putInt("item_id", item.id)
				putFirebaseString(p, "mk_product_key", item.uUid)
				p.putFloat("price", item.paidPrice)

				if (0 != item.campaign_id) {
					p.putInt("mk_campaign_id", item.campaign_id)
				}

				// Pre-increment gives 1-based indexes. Null items are skipped without using up a
				// number.
				p.putInt("index", ++position)

				items.add(p)
			}

			// An order with no non-null items logs nothing.
			if (items.isEmpty()) {
				return
			}

			var p = Bundle()
			putFirebaseString(p, "item_list", "order")
			putFirebaseString(p, "item_list_id", o.id)
			p.putParcelableArrayList("items", items)

			FirebaseAnalytics.getInstance(c)
					.logEvent("view_item_list", p)
		}

		fun pushProductClickAddToChart() {
			var ev: String
			var evLabel: Int
			var evVal: Float
			var evErr: String?

			ev = if (mBuyProductIsAuthorized) "addToCart" else "addToCart_error"
			evLabel = mBuyProductId
			// Value is quantity times the size's new_price, or 0 when no size was resolved by
			// pushAddToChart.
			evVal = if (mBuyProductSize != null) mBuyProductCount * mBuyProductSize!!.new_price else 0f
			evErr = if (mBuyProductIsAuthorized) null else "Log-in first"

			pushEvent(
					"gaEvent", DataLayer.mapOf(
					"eventCategory", "productUX",
					"eventAction", ev,
					"eventLabel", evLabel,
					"eventValue", evVal,
					"eventError", evErr
			)
					)
			clearGaEvent()

			// Recomputes the same action, label and value as the productUX event for the second,
			// ecommerce event. Only "method" differs between the two.
			ev = if (mBuyProductIsAuthorized) "addToCart" else "addToCart_error"
			evLabel = mBuyProductId
			evVal = 0f

			if (mBuyProductSize != null) {
				evVal = mBuyProductCount * mBuyProductSize!!.new_price
			}

			pushEvent(
					"gaEvent", DataLayer.mapOf(
					"eventCategory", "ecommerce",
					"eventAction", ev,
					"eventLabel", evLabel,
					"eventValue", evVal,
					"method", if (mBuyProductContext != null) mBuyProductContext.toString() else null
			)
					)
			clearGaEvent()
		}

		fun pushProductClickCampaignProducts() {
			pushEvent(
					"gaEvent", DataLayer.mapOf(
					"eventCategory", "productUX",
					"eventAction", "otherProductClick"
			)
					)
			clearGaEvent()
		}

		fun pushProductClickColor(selectedCampaignName: String?) {
			pushEvent(
					"gaEvent", DataLayer.mapOf(
					"eventCategory", "productUX",
					"eventAction", "color_select",
					"eventLabel", selectedCampaignName
			)
					)
			clearGaEvent()
		}

		fun pushProductClickPhotoChange(photoInfo: String?) {
			pushEvent(
					"gaEvent", DataLayer.mapOf(
					"eventCategory", "productUX",
					"eventAction", "photoOther",
					"eventLabel", photoInfo
			)
					)
			clearGaEvent()
		}

		fun pushProductClickPreview(isOpen: Boolean) {
			pushEvent(
					"gaEvent", DataLayer.mapOf(
					"eventCategory", "productUX",
					"eventAction", "photoBig",
					"eventLabel", if (isOpen) "open" else "close"
			)
					)
			clearGaEvent()
		}

		fun pushProductClickSelectSize(c: Context, productKey: String?, productSize: String?, isFromPopup: Boolean, list: SourceList?) {

			val p = Bundle()
			// A null key or size shows up as the text "null" in the label.
			p.putString("eventLabel", productKey + "_" + productSize)
			p.putString("eventAction", "select_size")

			FirebaseAnalytics.getInstance(c)
					.logEvent("gaEvent", p)

			pushEvent(
					"gaEvent", DataLayer.mapOf(
					"eventCategory", "productUX",
					"eventAction", "sizeProduct_select",
					"eventLabel", productSize,
					"method", if (isFromPopup) "ProductPage_sizeListPopup" else "ProductPage"
			)
					)
			clearGaEvent()

			pushEvent(
					"gaEvent", DataLayer.mapOf(
					"eventCategory", "ecommerce",
					"eventAction", "sizeProduct_select",
					"eventLabel", productSize,
					"method", list?.toString()
			)
					)
			clearGaEvent()
		}

		fun pushProductClickTableSize() {
			pushEvent(
					"gaEvent", DataLayer.mapOf(
					"eventCategory", "productUX",
					"eventAction", "sizeTable",
					"eventLabel", "open"
			)
					)
			clearGaEvent()
		}

		fun pushProductDetails(
				c: Context, productId: Int, productName: String?, product: ProductInfo?, camp: String?, productMenuKey: String?, productSearchKey: String?, productSourceCampaign: SourcePlace?, campaignId: Int) {

			// Details are sent once until mIsPushedProductDetails is cleared. The flag is only set
			// when a product is given, so calls with a null product can repeat.
			if (mIsPushedProductDetails) {
				return
			}

			val p = DataLayer.mapOf(
					"name", productName,
					"id", productId
			)

			var brand: String? = null
			var categoryName: String? = null

			if (null != product) {
				mIsPushedProductDetails = true

				// This cast throws if the Brand property holds a non-String value.
				brand = product.properties?.get("Brand") as String?

				categoryName = getCategory(product.properties)
				p["price"] = product.getCurrentPrice().toString()

				if (null != product.properties) {
					p["brand"] = brand
					p["category"] = categoryName
				}
			}

			var gaSource: String?

			gaSource = if (!TextUtils.isEmpty(productSearchKey)) {
				SourceList.SEARCH.toString()
			}
			else if (!TextUtils.isEmpty(productMenuKey)) {
				SourceList.MARKET.toString()
			}
			else {
				SourceList.CAMPAIGN.toString()
			}

			pushEvent(
					"productDetails",
					DataLayer.mapOf(
							"ecommerce", DataLayer.mapOf(
							"detail", DataLayer.mapOf(
							"actionField",
							DataLayer.mapOf(
									"list",
									"campaign"
							), "products", DataLayer.listOf(p)
					)
					)
			)
			)

			pushEvent(
					"gaEvent", DataLayer.mapOf(
					"eventCategory", "productUX",
					"eventAction", "viewProduct",
					"method", if (productSourceCampaign != null) productSourceCampaign.toString() else null
			)
					)

			val p2 = Bundle()
			p2.putInt("item_id", productId)

			if (null != productName) {
				putFirebaseString(p2, "item_name", productName)
			}

			if (null != brand) {
				putFirebaseString(p2, "item_brand", brand)
			}
			if (null != product) {
				putFirebaseString(p2, "item_variant", product.color_group)
			}

			if (null != categoryName) {
				putFirebaseString(p2, "item_category", categoryName)
			}

			// Falls back to 0 when no product is known, so Firebase always gets a price.
			p2.putFloat("price", product?.getCurrentPrice() ?: 0f)

			if (null != product) {
				putFirebaseString(p2, "mk_product_key", product.key)
			}

			if (0 != campaignId) {
				p2.putInt("mk_campaign_id", campaignId)
			}

			FirebaseAnalytics.getInstance(c).logEvent("view_item", p2)

			var price = product?.getCurrentPrice() ?: 0f
			val contentData = ArrayList<String>()
			val fb = FbContentData(productId.toString(), 1)
			contentData.add(fb.toJson())
			val contentList = Arrays.toString(contentData.toTypedArray())

			// The currency is fixed to UAH.
			logViewContentEvent(c, "product", contentList, productId.toString(), "UAH", price.toDouble())
		}

		fun pushProductListItemClick(context: Context?, selectedProductKey: String?, selectedCampaignName: String?, selectedTitle: String, listKey: String?, listTitle: String, selectedCampaignPosition: Int, campaignId: Int, list: SourceList?) {
			if (null != selectedProductKey) {
				mProductListSelectedContent = selectedProductKey
			}

			if (null != context) {
				var args: MutableMap<String, Any> = DataLayer.mapOf(
						"ecommerce",
						DataLayer.mapOf(
								"click",
								DataLayer.mapOf(
										"actionField",
										DataLayer.mapOf(), "products",
										DataLayer.listOf(
												DataLayer.mapOf(
														"no_id",
														0,
														"id",
														selectedProductKey,
														"campaign_id",
														campaignId,
														"name",
														selectedTitle,
														"list",
														listKey,
														"position",
														0
												)
										)
								)
						)
				)

				// listTitle is non-null by type, so this always sets the list. A non-null list
				// then overwrites it.
				if (null != listTitle) {
					(((args["ecommerce"] as MutableMap<String, Any>?)!!["click"] as MutableMap<String, Any>)["actionField"] as MutableMap<String, Any>)["list"] = listTitle
				}

				if (null != list) {
					(((args["ecommerce"] as MutableMap<String, Any>?)!!["click"] as MutableMap<String, Any>)["actionField"] as MutableMap<String, Any>)["list"] = list.toString()
				}

				// The page type is always reported as search results, whatever the source list.
				args.putAll(
						DataLayer.mapOf(
						"ecomm_pagetype", "searchresults", "ecomm_category", "searchresults_page"
				)
						)

				pushEvent("productClick", args)

				if (listTitle == "search") {
					pushEvent(
							"gaEvent", DataLayer.mapOf(
							"eventCategory", "search",
							"eventAction", "SearchResults",
							"eventLabel", selectedTitle,
							"eventValue", selectedCampaignPosition
					)
							)

					clearGaEvent()
				}
			}
			else {
				Log.e("GTM", "context is null, selectedProductKey=$selectedProductKey")
			}
		}

		fun pushProductLoad(category: String?, viewWidth: Int, viewHeight: Int) {
			pushEvent(
					"productLoad", DataLayer.mapOf(
					"category", category,
					"pixelHeight", viewHeight,
					"pixelWidth", viewWidth
			)
					)
		}

		fun pushProductLoadFailed(category: String?, viewWidth: Int, viewHeight: Int) {
			pushEvent(
					"productLoad_failed", DataLayer.mapOf(
					"category", category,
					"pixelHeight", viewHeight,
					"pixelWidth", viewWidth
			)
					)
		}

		fun pushProductsListScrolledRight(context: Context?, viewWidth: Int, viewHeight: Int, orientation: String) {
			pushEvent(
					"productsListScrolled", DataLayer.mapOf(
					"direction", "right",
					"tabletSize", viewWidth
			) as Map<String, Any>
			)
			pushEvent(
					"gaEvent",
					DataLayer.mapOf(
							"eventCategory", "productsListScrolled",
							"eventAction", orientation,
							"eventLabel", "right"
					)
			)
			if (null != context) {
				val p = Bundle()
				p.putString("eventLabel", "right")
				p.putString("eventAction", orientation)
				FirebaseAnalytics.getInstance(context)
						.logEvent("gaEvent", p)
			}
		}

		fun pushProductsListScrolledLeft(context: Context?, viewWidth: Int, viewHeight: Int, orientation: String) {
			pushEvent(
					"productsListScrolled", DataLayer.mapOf(
					"direction", "left",
					"tabletSize", viewWidth
			) as Map<String, Any>
			)
			pushEvent(
					"gaEvent",
					DataLayer.mapOf(
							"eventCategory", "productsListScrolled",
							"eventAction", orientation,
							"eventLabel", "left"
					)
			)
			if (null != context) {
				val p = Bundle()
				p.putString("eventLabel", "left")
				p.putString("eventAction", orientation)
				FirebaseAnalytics.getInstance(context)
						.logEvent("gaEvent", p)
			}
		}

		fun pushAddToChart(context: Context?, descr: String?, quantity: Int, price: Float) {
			var descr = descr
			// Captures the state read later by pushProductClickAddToChart. This must run before
			// that call, or the previous product's values are sent.
			mBuyProductIsAuthorized = SessionProfile.getInstance().isSessionValid
			// descr must be a numeric string. Anything else throws NumberFormatException, and null
			// gives id 0, which skips the lookup.
			mBuyProductId = descr?.toInt() ?: 0
			mBuyProductCount = quantity
			if (mBuyProductId != 0) {
				ProductRepository.getInstance().getProduct(descr, true)?.let { product ->

					val size = product.getSizeList().firstOrNull()

					// Clears the stored size so a stale size from a previous product is not
					// priced.
					if (null == size) {
						mBuyProductSize = null
						return
					}

					// Overwrites new_price on the size object with the price passed in. That
					// object is then kept in mBuyProductSize.
					if (size.price > 0) {
						size.new_price = price
					}

					mBuyProductSize = size

					if (null != context) {
						var contentCount = size?.qtyTotal ?: 1

						// The count is clamped to at least 1.
						if (0 >= contentCount) {
							contentCount = 1
						}

						var contentData = ArrayList<String>()
						val fb = FbContentData(descr?.toString(), quantity)
						contentData.add(fb.toJson())
						val contentList = Arrays.toString(contentData.toTypedArray())

						if (size == null) {
							return
						}

						logAddToCartEvent(context, "product", contentList, descr, size.name, "UAH", price.toDouble())
					}
				}
			}
		}

		fun pushAddToWishlist(context: Context?, descr: String) {}

		fun pushFirstOrder(context: Context, orderId: String?) {
			try {
				var args = Bundle()
				// Totals are rounded to whole units. They come from checkout fields that are not
				// set in this class, so they stay 0 unless set elsewhere.
				args.putInt("value", Math.round(mCheckoutPurchesePrice))
				args.putInt("shipping", Math.round(mCheckoutShippingPrice))
				args.putString("transaction_id", orderId)
				args.putString("currency", "UAH")

				FirebaseAnalytics.getInstance(context)
						.logEvent("first_purchase", args)
			} catch (e: Throwable) {
				ErrorReporter.getInstance().report(
						e)
			}
		}

		fun startPixel(context: Context) {}

		fun stopPixel(context: Context) {}

		private fun getCategory(properties: HashMap<String, String>?): String? {
			var category: String? = null
			if (null == properties) {

			}
			else if (properties.containsKey(Properties.Category1) && properties.containsKey(Properties
									.Category2) && properties.containsKey(Properties.Category3) && properties.containsKey(Properties.Category4)) {

				val category1 = properties[Properties.Category1] as String??: ""

				// first category
				if (StringUtils2.isNotEmpty(category1)) {

					category = category1

					// The stored value may be null, in which case it is appended as the text
					// "null", e.g. "Shoes/null/...".
					category += "/" + properties[Properties.Category2]

					// category already starts with a non-empty category1, so these checks always
					// pass.
					if (!StringUtils2.isEmpty(category)) {
						category += "/" + properties[Properties.Category3]
					}

					if (!StringUtils2.isEmpty(category)) {
						category += "/" + properties[Properties.Category4]
					}

				}
			}
			return category
		}

		fun attributionDataReceived(args: MutableMap<String, String>?) {
			val AutoBannersEnabled = true
			val source = args!!["media_source"]
			// install_time is removed here, so the containsKey check at the end never succeeds.
			args.remove("install_time")
			if (null == source) {
				return
			}

			// Autobanner attribution is only trusted once a deep link has been seen.
			if (source == "autobanner" && null == mDeepLinkUrl) {
				return
			}

			val campaign = args["campaign"]

			if (null != source && null != campaign) {
				// A campaign that already carries utm_source is skipped. That link has presumably
				// been reported by pushDeepLink.
				if (campaign.contains("utm_source")) {
					return
				}
				if (!AutoBannersEnabled) {
					if (source == "autobanner") {
						return
					}
				}

				val medium =
						(if (source == "ti.me") "cpa" else (if (source == "autobanner") "autobanner" else "cpc"))
				val utmCampaign = if (StringUtils2.isNotEmpty(campaign)) campaign else "other"

				pushEvent(
						"sourceTracking", DataLayer.mapOf(
						"utm_source", source, "utm_medium", medium, "utm_campaign", utmCampaign
				)
						)
			}

			if (args != null && args.containsKey("install_time")) {
				if (AutoBannersEnabled) {
					if (null == campaign) {
						pushEvent(
								"sourceTracking",
								DataLayer.mapOf("utm_source", "facebook", "utm_medium", "autobanner")
						)
					}
				}
			}
		}

		fun conversionDataReceived(args: MutableMap<String?, Any?>?) {
			val source = if (null != args!!["media_source"]) args["media_source"].toString() else null

			// A missing source or "autobuy" sends nothing.
			if (null == source || source == "autobuy") {
				return
			}

			val campaign = if (null != args!!["campaign"]) args["campaign"].toString() else null

			if (campaign?.contains("utm_source") == true) {
				return
			}

			// "organic" is matched anywhere and ignoring case, and it wins over the other rules.
			// ti.me is matched as a substring.
			val medium =
					(if (StringUtils2.containsIgnoreCase(source, "organic")) "organic" else if (source.contains("ti.me")) "cpa" else if (source == "autobanner") "autobanner" else "cpc")
			// A null or empty campaign is reported as "other".
			val utmCampaign = if (StringUtils2.isNotEmpty(campaign)) campaign else "other"

			pushEvent(
					"sourceTracking", DataLayer.mapOf(
					"utm_source", source, "utm_medium", medium, "utm_campaign", utmCampaign

			) as Map<String, Any>
			)
		}

		fun pushEvent(eventName: String, args: Map<String, Any?>?) {
			// Events are dropped silently while no data layer is available.
			val tagManager = dataLayer

			if (null != tagManager) {
				var args: Map<String, Any?> = if (null != args) args else DataLayer.mapOf()
				tagManager.pushEvent(eventName, args)

				if (mIsDebugMode) {
					val api = mRestApi

					if (null != api) {
						// The debug copy includes the whole data layer state read at key ".". It
						// is sent off the main thread, and its errors are swallowed by
						// AnalyticsDebugObserver.
						val data = AnalyticsRestApi.GtmData(eventName, args, tagManager[  "."])
						api.sendGtmDebugContainer(data)
								.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
								.subscribe(AnalyticsDebugObserver())

						Log.e(
								"GoogleTagManager", "\n------------------------------\npushEvent(" + eventName + ")\n" + tagManager
										.toString()
						)
					}
					else {
						Log.e("GoogleTagManager", "mRestApi == null")
					}
					// Dispatches at once in debug mode. This fails if the mTagManager field is
					// null even though dataLayer is not.
					mTagManager!!.dispatch()
				}

				// Runs after every push, so ecommerce data does not carry over into the next
				// event.
				clearEcommerce()
			}
		}
	}

	class AnalyticsDebugObserver : Observer<Void?> {
		override fun onCompleted() {}
		override fun onError(e: Throwable) {}
		override fun onNext(payment: Void?) {}
	}

	@JvmStatic
	fun kencode(input: Int, fixLength: Int): String {
		val code = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ123456789"
		// Holds 61 symbols: 26 lower, 26 upper and the digits 1 to 9, with no 0. The '0' used for
		// padding in this function is therefore never a digit of the code.
		val codeLen = code.length // = 61

		val sb = StringBuilder()
		var minus = fixLength
		// For Int.MIN_VALUE, abs returns a negative value, so neither branch appends anything and
		// only padding and the sign remain.
		var positive = kotlin.math.abs(input)

		// A value below 61 is one symbol. Zero therefore encodes as "a" rather than an empty
		// string.
		if (positive < codeLen) {
			sb.append(code.substring(positive, positive + 1))
		}
		else {
			// Digits come out least significant first, so the string is little-endian. For input
			// 61: 61 % 61 = 0 appends "a", then 61 / 61 = 1 appends "b", giving "ba".
			while (positive > 0) {
				sb.append(code.substring(positive % codeLen, positive % codeLen + 1))
				positive /= codeLen
			}
		}
		// Pads on the left with '0' up to fixLength. A fixLength of 0 disables padding, and a
		// longer result is never cut.
		while (sb.length < minus) {
			sb.insert(0, '0')
		}
		// The sign goes in front of the padding, e.g. "-00b".
		if (input < 0) {
			sb.insert(0, "-")
		}

		return sb.toString()
	}

	enum class LocalNotificationEvent(val eventName: String) {
		CREATE("local_notification_create"),
		UPDATE("local_notification_update"),
		DELETE("local_notification_delete"),
		FOREGROUND("local_notification_foreground"),
		BACKGROUND("local_notification_background");
	}
}
