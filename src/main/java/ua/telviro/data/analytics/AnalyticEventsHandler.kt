/*
 * Builds analytics payload objects from values stored under "CH_..." and other keys on an
 * AnalyticsScreen, its events and its parent screens. Most functions return either a plain
 * BaseAnalyticObject or a DeDuplicatedEventAnalyticObject, and many return null when a required
 * value is missing. Product list context (list name, key and filters) comes from the parent of the
 * last PRODUCT_CLICK event, and the shared getListName, getListKey and getFilters helpers return
 * it only when that event carries CH_INDEX. Stored 0-based indexes are usually shifted by one
 * before they are reported as positions. attachSearchOriginParams adds search details to market
 * and brand lists, and onProductLandingDetailsAppsflyer sends its event straight to AppsFlyer
 * instead of returning a payload.
 */
package ua.telviro.data.analytics

import android.content.Context

import com.appsflyer.AppsFlyerLib

import ua.telviro.data.analytics.models.BaseAnalyticObject
import ua.telviro.data.analytics.models.DeDuplicatedEventAnalyticObject
import ua.telviro.data.analytics.models.OrderAnalyticObject
import ua.telviro.data.analytics.models.Product
import ua.telviro.data.analytics.models.bank.NortazoVisaCardCheckoutAllClickObject
import ua.telviro.data.analytics.models.bank.NortazoVisaCardClickObject
import ua.telviro.data.rest.entities.Campaign
import ua.telviro.data.rest.entities.ConfigTimer
import ua.telviro.data.rest.entities.api2.Baner
import ua.telviro.data.rest.entities.api2.BasketList
import ua.telviro.data.rest.entities.api2.OrderHistoryBasketItem
import ua.telviro.data.rest.entities.api2.Payment
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.campaign.models.LandingBrand
import ua.telviro.data.rest.entities.api2.landing.LandingLink
import ua.telviro.data.rest.entities.api2.product.landing.ProductAnalytics
import ua.telviro.data.rest.entities.api2.product.sections.size.Size
import ua.telviro.data.rest.entities.api2.search.SuggestItem
import ua.telviro.data.rest.entities.api2.story.Slide
import ua.telviro.data.rest.entities.api2.story.StoryItem
import ua.telviro.data.rest.entities.api2.order.return_order.create.request.ProductReturn
import ua.telviro.ui.products.filter.controller.ProductFilterWidget

/**
 * Event names, parameter keys and fixed values written into the payloads below; CAMPAIGN_MAIN and
 * STORY_BANNER_MAIN share the value "main", and onCatalogCampaign writes "catalog" as a literal
 * that equals CAMPAIGN_CATALOG.
 */
const val BANNER = "banner"
const val BRAND = "brand"
const val BRAND_CLICK = "brand_click"
const val CAMPAIGN = "campaign"
const val CAMPAIGN_CATALOG = "catalog"
const val CAMPAIGN_MAIN = "main"
const val CART_ADD = "cart_add"
const val CART_ERROR = "cart_error"
const val CART_REMOVE = "cart_remove"
const val CATALOGUE = "catalogue"
const val DISCOVERY_CLICK = "discovery_click"
const val FIRST_OPEN = "first_open"
const val NORTAZO_BANK_AUTHORIZATION = "authorization"
const val NORTAZO_BANK_AUTH_STEP = "authStep"
const val NORTAZO_BANK_ONBOARDING = "onboarding"
const val NORTAZO_BANK_ONBOARD_STEP = "onboardStep"
const val NORTAZO_BANK_WHITE_SCREEN = "nortazo_bank_white_screen"
const val LABEL = "label"
const val LINK_CLICK = "link_click"
const val LOG_OUT = "logOut"
const val NOTIFICATION_OPEN = "notification_open"
const val ORDER = "order"
const val POSITION = "position"
const val PRODUCT = "product"
const val PRODUCT_AVAILABILITY = "product_availability"
const val PRODUCT_CLICK = "product_click"
const val PRODUCT_DETAILS = "product_details"
const val PRODUCT_DIALOG_SELECT_SIZE = "product_dialogSelectSize"
const val PRODUCT_IMPRESSION = "product_impression"
const val PRODUCT_STOCK = "product_stock"
const val PROMO_CLICK = "promo_click"
const val PROMO_ID = "promo_id"
const val PROMO_IMPRESSION = "promo_impression"
const val PROMO_TYPE = "promo_type"
const val QUERY = "query"
const val SEARCH_SUGGEST = "search_suggest"
const val SEARCH_ZERO_RESULTS = "search_zero_results"
const val SLIDE = "slide"
const val STORY = "story"
const val STORY_BANNER_MAIN = "main"
/**
 * The parameter key is the upper-case text "TAG", unlike the lower-case keys around it.
 */
const val TAG = "TAG"
const val TARGET = "target"
const val TIMER = "timer"
const val WISHLIST_ADD = "wishlist_add"
const val WISHLIST_REMOVE = "wishlist_remove"

/**
 * Always returns an object, even when no brand is stored; in that case the brand param is null.
 */
fun onTopBrand(
        screen: AnalyticsScreen,
        currentEvent: String
): BaseAnalyticObject? {
    val data = DeDuplicatedEventAnalyticObject()
    val brand = screen.getValue<LandingBrand>(
            "CH_TOP_BRAND")

    data.event = currentEvent
    data.params[BRAND] = brand?.name
    return data
}

/**
 * Reports a campaign click or impression with its code as promo id and a "main|index" position.
 */
fun onCampaign(
        screen: AnalyticsScreen,
        currentEvent: String,
        landingName: String?
): BaseAnalyticObject? {
    val data = DeDuplicatedEventAnalyticObject()
    val campaign = screen.getValue<Campaign>(
            "CH_CAMPAIGN")
    val index = screen.getValue<Int>(
            "CH_CAMPAIGN_POSITION")
    val name = screen.getValue<String>(
            "CH_CAMPAIGN_LANDING_NAME")
    val url = landingName

    // Skips the event only when both the caller's landing name and the stored landing name exist
    // and differ; if either one is missing the event is still built.
    if (url != null && name != null && url != name) return null


    campaign?.let {
        // The key joins the campaign code and the stored landing name, for example "sale" and
        // "women" give "salewomen"; a missing landing name is joined as the text "null".
        data.eventKey = campaign.mCodeName + name
    }


    data.event = currentEvent
    campaign?.let {
        data.params[PROMO_ID] = campaign.mCodeName
    }

    index?.let {
        // The stored index is used as is, so index 2 gives "main|2"; onCatalogCampaign adds one to
        // its index instead.
        data.params[POSITION] = "$CAMPAIGN_MAIN|$index"
    }
    data.params[PROMO_TYPE] = CAMPAIGN
    return data
}

/**
 * Builds the checkout event from every basket list on the screen, or returns null when there are
 * none.
 */
fun onCheckout(
        screen: AnalyticsScreen,
        currentEvent: String
): BaseAnalyticObject? {
    // Falls back to "other" when no order place was stored.
    val place: String = screen.getValue<String>("CH_ORDER_PLACE")
            ?: "other"

    val baskets = screen.getValue<List<BasketList>>("CH_BASKET_LIST")
    if (baskets.isNullOrEmpty()) {
        return null
    }

    var orderMethod: String? = null
    // The order method is read from the parent screen only; with no parent it stays null but the
    // key is still written to params.
    val parent = screen.parentData
    if (parent != null) {
        orderMethod = parent.getValue<String>("CH_ORDER_METHOD")
    }

    val data = OrderAnalyticObject()
    data.event = currentEvent
    data.products = OrderAnalyticObject.getProductsInfo(baskets, false)
    data.params["place"] = place
    data.params["order_method"] = orderMethod
    return data
}

/**
 * Reports basket items as "cart" impressions, leaving out items that the previous basket event
 * already recorded.
 */
fun onBasketList(screen: AnalyticsScreen): BaseAnalyticObject? {
    val currentBasketListEvent = screen.getLastEvent(EventType.BASKET)
    // The current event receives the item ids seen in this pass, and the earlier event supplies
    // the ids that were already reported.
    var prevBasketListEvent = screen.getLastOrPreviousEvent(EventType.BASKET, true)

    var impressionsShowedInBasketScreen = prevBasketListEvent?.getEventsOrEmpty(EventType.VIEW_LIST_LAST_ITEMS)

    val products = mutableListOf<Product>()
    val baskets = screen.getValue<List<BasketList>>("CH_BASKET_LIST")
    // Positions count across all basket lists, starting at 1: lists of 2 and 3 items give
    // positions 1 to 5.
    var position = 0
    baskets?.forEach { basketList ->
        basketList.items?.forEach { basketItem ->
            position++
            if (impressionsShowedInBasketScreen == null || !impressionsShowedInBasketScreen.containsKey(basketItem.id.toString())) {
                // Only items whose id is not in the earlier event's VIEW_LIST_LAST_ITEMS map are
                // added, but skipped items still use up a position number.
                products.add(Product(basketItem.id.toInt(), basketItem.pp_id, basketItem.pp_color_id, basketItem.price, basketItem.campaign_id, position, basketItem.quantity))
            }
            // Each item id is recorded on the current event after the check, whether or not it was
            // reported, so a later call can compare against it.
            currentBasketListEvent?.addEvent(EventType.VIEW_LIST_LAST_ITEMS, basketItem.id.toString(), currentBasketListEvent)
        }
    }
    // Returns null when every item had already been reported or the basket is empty.
    if (products.isEmpty()) {
        return null
    }

    val data = BaseAnalyticObject()
    data.event = PRODUCT_IMPRESSION
    data.product_list = "cart"
    data.products = products
    return data
}

/**
 * Reports a click on a basket item, where CH_LIST_NAME holds the index of the basket list, not a
 * name.
 */
fun onProductClickCart(
        screen: AnalyticsScreen,
        eventAnalyticsData: AnalyticsData?,
        event: String
): BaseAnalyticObject? {
    val baskets = screen.getValue<ArrayList<BasketList>>("CH_BASKET_LIST")
            ?: return null

    val basketListIndex = screen.getValue<Int>("CH_LIST_NAME") ?: return null
    var basketItemIndex = screen.getValue<Int>("CH_INDEX") ?: return null

    val basketList = baskets[basketListIndex]

    // Returns null when the item index is past the end of the list; a list with no items counts as
    // size 0, so any index returns null.
    if (basketItemIndex >= basketList.items?.size ?: 0) {
        return null
    }

    val listItem = basketList.items?.get(basketItemIndex) ?: return null

    // Items without product info produce no event, which is what makes the forced non-null access
    // further down succeed.
    listItem.mProductInfo ?: return null

    val listName = "cart"
    // The list id names the basket list by its 0-based index, for example "list_position 0" for
    // the first list.
    val listId = "list_position $basketListIndex"

    val selectedSize = screen.getValue<ProductInfo.Size>("CH_SELECT_SIZE")

    // The size chosen on the screen takes priority; otherwise the product's smallest size is
    // reported.
    val size = selectedSize ?: listItem.mProductInfo?.minSize

    // Turns the 0-based item index into a 1-based position, so the first item is reported as
    // position 1.
    basketItemIndex++

    val product = Product.getProductsInfo(listItem.mProductInfo, basketItemIndex, size, listItem.quantity)

    return DeDuplicatedEventAnalyticObject(
            listItem.mProductInfo!!.uuid,
            event,
            product_list = listName,
            product_list_id = listId,
            products = product
    )
}

/**
 * Reports a click on an item of a past order, with "order_details" as the list name.
 */
fun onProductClickOrder(screen: AnalyticsScreen, event: String): BaseAnalyticObject? {
    val item = screen.getValue<OrderHistoryBasketItem>("CH_ORDER_ITEM")
            ?: return null

    val index = screen.getValue<Int>("CH_INDEX") ?: return null

    item.mProductInfo ?: return null

    val listName = "order_details"
    val orderItems = screen.getValue<ArrayList<ArrayList<Any>>>("CH_ORDER_ITEMS_LISTS")
            ?: return null

    // index of the order items list that contains the clicked item, -1 if none
    val listId = "list_position " + orderItems.indexOfFirst { it.contains(item) }

    // Unlike the cart variant, this passes the item's own price instead of a size, and the
    // position is the stored index plus one.
    val product = Product.getProductsInfo(item.mProductInfo, index + 1, item.price, item.quantity)

    return DeDuplicatedEventAnalyticObject(
            item.mProductInfo!!.uuid,
            event,
            product_list = listName,
            product_list_id = listId,
            products = product
    )
}

/**
 * Reports a product click using the product carried by the event data and the list context of the
 * screen's last PRODUCT_CLICK event.
 */
fun onProductClick(
        screen: AnalyticsScreen,
        eventAnalyticsData: AnalyticsData?,
        event: String
): BaseAnalyticObject? {
    eventAnalyticsData ?: return null
    val productInfo = eventAnalyticsData.getValue<ProductInfo>("CH_PRODUCT")
    val productLandingEvent = screen.getLastEvent(EventType.PRODUCT_CLICK)
    // The stored 0-based index becomes a 1-based position, so index 0 is reported as 1; it is null
    // when there is no click event or no index.
    val productIndex: Int? = productLandingEvent?.getValue<Int>("CH_INDEX")?.let { it + 1 }
    productInfo ?: return null
    val listName = getListName(productLandingEvent)
    val listId = getListKey(productLandingEvent)
    val filters = getFilters(productLandingEvent)
    val selectSize = screen.getValue<ProductInfo.Size>("CH_SELECT_SIZE")
    // A size chosen on the screen wins over the product's smallest size.
    val sizeForProductsInfo = selectSize ?: productInfo.minSize
    val products = Product.getProductsInfo(productInfo, productIndex, sizeForProductsInfo)
    val dataObj = DeDuplicatedEventAnalyticObject(
            eventKey = productInfo.uuid,
            event = event,
            product_list = listName,
            product_list_id = listId,
            product_list_filters = filters,
            products = products
    )
    // Search origin params are added only when the list name is "market" or the brand list.
    attachSearchOriginParams(dataObj, screen)
    return dataObj
}

/**
 * Reports a cart add or wishlist change from a product screen; it always returns an object, even
 * when no product can be found.
 */
fun onProductBuyOrWishList(
        screen: AnalyticsScreen,
        eventAnalyticsData: AnalyticsData?,
        event: String
): BaseAnalyticObject {
    var listName: String? = null
    var listId: String? = null
    var listFilter: String? = null

    val productInfo: ProductInfo?
    val productIndex: Int?
    val size: ProductInfo.Size?

    val currentScreenName = screen.name

    // "product" for product screens except the size dialog and the wishlist, otherwise "catalogue"
    val list_key = if (!(currentScreenName?.contains(PRODUCT_DIALOG_SELECT_SIZE) ?: false) &&
            currentScreenName != null &&
            currentScreenName.contains(PRODUCT) &&
            screen.name != "wishlist_products"
    ) {
        // For example, a screen named "product_card" gives "product", while
        // "product_dialogSelectSize" and "wishlist_products" give "catalogue".
        PRODUCT
    } else {
        CATALOGUE
    }

    val sizeEvent = screen.getLastEvent(EventType.SELECT_SIZE)
    var productEvent = screen.getLastEvent(EventType.PRODUCT_CLICK)

    // List context is first taken from the parent of this screen's last product click.
    productEvent?.parentData?.let { parent ->
        listName = parent.getValue<String>("CH_LIST_NAME")
        listId = parent.getValue<String>("CH_LIST_KEY")
        listFilter = parent.getValue<String>("CH_FILTERS")
    }

    // If no list name was found, the parent screen's last PRODUCT_CLICK replaces productEvent
    // whenever a parent exists, even when the parent has no such event; the product and position
    // fallbacks below then use that replaced value.
    if (listName == null) {
        screen.parentData?.let { parent ->
            productEvent = parent.getLastEvent(EventType.PRODUCT_CLICK)
            productEvent?.parentData?.let { parent2 ->
                listName = parent2.getValue<String>("CH_LIST_NAME")
                listId = parent2.getValue<String>("CH_LIST_KEY")
                listFilter = parent2.getValue<String>("CH_FILTERS")
            }
        }
    }

    // A product stored on the screen takes priority over the one stored on the click event.
    productInfo = screen.getValue<ProductInfo>("CH_PRODUCT")
            ?: productEvent?.getValue<ProductInfo>("CH_PRODUCT")
    // The size comes from the last SELECT_SIZE event; without one, the product's smallest size is
    // used.
    size = sizeEvent?.getValue<ProductInfo.Size>("CH_SELECT_SIZE")
            ?: productInfo?.minSize
    productIndex = productEvent?.getValue<Int>("CH_INDEX")?.let { it + 1 }

    // The quantity argument is 1 only for CART_ADD; wishlist events pass null.
    val check: Int? = if (event == CART_ADD) 1 else null

    val products = Product.getProductsInfo(productInfo, productIndex, size, check)

    val data = BaseAnalyticObject(
            product_list = listName,
            product_list_id = listId,
            product_list_filters = listFilter,
            product_list_type = list_key,
            event = event,
            products = products
    )

    attachSearchOriginParams(data, screen)

    return data
}

/**
 * Landing-page version of the cart and wishlist event, built from ProductAnalytics and the landing
 * size event.
 */
fun onProductBuyOrWishListLanding(
        screen: AnalyticsScreen,
        eventAnalyticsData: AnalyticsData?,
        event: String
): BaseAnalyticObject? {

    val currentScreenName = screen.name

    // The type is the reverse of the non-landing version: "catalogue" only inside the size dialog,
    // and "product" everywhere else.
    val list_key = if (currentScreenName != null
            && currentScreenName.contains(PRODUCT_DIALOG_SELECT_SIZE)
    ) {
        CATALOGUE
    } else {
        PRODUCT
    }

    val selectSizeEvent = screen.getLastEvent(EventType.SELECT_SIZE_LANDING)
    // The position comes from the parent screen's SELECT_PRODUCT_LANDING event, plus one.
    val productEvent = screen.parentData?.getLastEvent(EventType.SELECT_PRODUCT_LANDING)

    val productIndex: Int? = productEvent?.getValue<Int>("CH_INDEX")?.let { it + 1 }
    val productInfo = screen.getValue<ProductAnalytics>("CH_PRODUCT_LANDING")

    // When a landing size event exists, its size price is used even if that price is null; the
    // product price is read only when there is no size event.
    val productPrice = if (selectSizeEvent != null) {
        selectSizeEvent.getValue<Size>("CH_SELECT_SIZE_LANDING")?.price_num
    } else {
        productInfo?.price
    }

    var listName: String? = null
    var listId: String? = null
    var listFilter: String? = null

    val attachedProductEvent = screen.parentData?.getLastEvent(EventType.PRODUCT_CLICK)

    // The list context is first read from the click event itself, and then from that event's
    // parent when no list name was found there.
    if (attachedProductEvent != null) {
        listName = attachedProductEvent.getValue<String>("CH_LIST_NAME")
        listId = attachedProductEvent.getValue<String>("CH_LIST_KEY")
        listFilter = attachedProductEvent.getValue<String>("CH_FILTERS")
    }

    if (listName == null) {
        attachedProductEvent?.parentData?.let { parent ->
            listName = parent.getValue<String>("CH_LIST_NAME")
            listId = parent.getValue<String>("CH_LIST_KEY")
            listFilter = parent.getValue<String>("CH_FILTERS")
        }
    }

    if (listName == null) {
        screen.parentData?.getLastEvent(EventType.PRODUCT_CLICK)?.parentData?.let { parent ->
            listName = parent.getValue<String>("CH_LIST_NAME")
            listId = parent.getValue<String>("CH_LIST_KEY")
            listFilter = parent.getValue<String>("CH_FILTERS")
        }
    }

    // As in the non-landing version, only CART_ADD reports a quantity of 1.
    val check: Int? = if (event == CART_ADD) 1 else null

    val products = Product.getProductsInfo(productInfo, productIndex, productPrice, check)

    val data = BaseAnalyticObject(
            product_list = listName,
            product_list_id = listId,
            product_list_filters = listFilter,
            product_list_type = list_key, event = event,
            products = products
    )

    attachSearchOriginParams(data, screen)

    return data

}

/**
 * Attaches the search origin (suggestion type, position and query) to market and brand
 * product lists when the screen or its parent was opened from search.
 */
fun attachSearchOriginParams(data: BaseAnalyticObject, screen: AnalyticsScreen) {
    // Any other list name leaves the payload untouched.
    if (data.product_list != "market" && data.product_list != BRAND) {
        return
    }
    val parent = screen.parentData
    val parentParent = parent?.parentData

    val isSearchContext = (parent?.data?.get("CH_SCREEN_NAME") as? String)
            ?.contains("search") == true ||
            (parentParent?.data?.get("CH_SCREEN_NAME") as? String)
                    ?.contains("search") == true

    if (!isSearchContext) {
        return
    }

    // When both the parent and the grandparent are search screens, the parent's values are used.
    val actualParent = if ((parent?.data?.get("CH_SCREEN_NAME") as? String)
                    ?.contains("search") == true) {
        parent
    } else {
        parentParent
    }

    val query = actualParent?.getValue<String>("CH_SEARCH_SUGGEST_QUERY")
    val position = actualParent?.getValue<Int>("CH_SEARCH_SUGGEST_POSITION")
    val search = actualParent?.getValue<String>("CH_SUGGESTION_TYPE")

    // All three params are written only when a query exists; a missing position is written as an
    // empty string and a stored position is written unchanged, with no shift to 1-based.
    if (query != null) {
        data.params["search"] = search
        data.params[POSITION] = position?.toString() ?: ""
        data.params[QUERY] = query
    }
}

/**
 * Reports removal of a basket item, using the screen name as the list name, list id and list type.
 */
fun onProductRemove(
        screen: AnalyticsScreen,
        eventAnalyticsData: AnalyticsData?,
        event: String
): BaseAnalyticObject? {

    val listName = screen.name
    val basketListItems = screen.getValue<List<BasketList>>("CH_BASKET_LIST")
    val basketListPosition = screen.getValue<Int>("CH_BASKET_REMOVE_POSITION")
    val basketListListPosition = screen.getValue<Int>("CH_BASKET_REMOVE_LIST_POSITION")

    // Returns null when any of the three stored values is missing, when the list index is not
    // below the number of basket lists, or when the item has no product info.
    if (basketListItems != null && basketListPosition != null && basketListListPosition != null) {
        if (basketListListPosition < basketListItems.size) {
            val itemInfo = basketListItems[basketListListPosition].items?.get(basketListPosition)
            itemInfo?.mProductInfo?.let { product ->
                return BaseAnalyticObject(event = event,
                        product_list = listName,
                        product_list_id = listName,
                        product_list_type = listName,
                        products = Product.getProductsInfo(product, basketListPosition, product.minSize, itemInfo.quantity)
                )
            }
        }
    }
    return null
}

/**
 * Builds the purchase event from the nearest ancestor screen, up to three levels up, that holds a
 * non-empty basket list.
 */
fun onPurchase(screen: AnalyticsScreen, currentEvent: String): BaseAnalyticObject? {
    var basketListItems = screen.parentData?.getValue<List<BasketList>>("CH_BASKET_LIST")
    if (basketListItems.isNullOrEmpty()) {
        basketListItems = screen.parentData?.parentData?.getValue("CH_BASKET_LIST")
        if (basketListItems.isNullOrEmpty()) {
            basketListItems = screen.parentData?.parentData?.parentData?.getValue("CH_BASKET_LIST")
            // Returns null when none of the three ancestors holds a basket.
            if (basketListItems.isNullOrEmpty()) return null
        }
    }

    // Removes "#" characters and spaces, so "# 12 345" becomes "12345".
    val transactionId =
            screen.getValue<String>("CH_PURCHASE_TRANSACTION_ID")
                    ?.replace("#", "")?.replace(" ", "")

    val delivery =
            screen.getValue<String>("CH_PURCHASE_DELIVERY")

    val paymentMethod =
            OrderAnalyticObject.getClickHousePaymentMethod(
                    screen.getValue<Payment.PaymentMethod>("CH_PURCHASE_PAYMENT"))

    val bonuses =
            screen.getValue<Float>("CH_PURCHASE_BONUSES")

    val value =
            screen.getValue<Float>("CH_PURCHASE_FINAL_PRICE")

    val deliveryCost =
            screen.getValue<Float>("CH_PURCHASE_DELIVERY_COST")

    val dataObj = OrderAnalyticObject()
    dataObj.event = currentEvent
    dataObj.products = OrderAnalyticObject.getProductsInfo(basketListItems, false)
    dataObj.params["transaction_id"] = transactionId
    dataObj.params["delivery_type"] = delivery?.lowercase()
    dataObj.params["payment_method"] = paymentMethod?.lowercase()
    // These three values are nullable Floats turned into text, so a missing value is sent as the
    // text "null".
    dataObj.params["bonuses"] = bonuses.toString()
    dataObj.params["value"] = value.toString()
    dataObj.params["shipping"] = deliveryCost.toString()
    return dataObj
}

/**
 * Sends the impressions collected for a list under VIEW_LIST_LAST_ITEMS, or null when there are
 * none.
 */
fun onProductList(
        screen: AnalyticsScreen,
        eventAnalyticsData: AnalyticsList?
): BaseAnalyticObject? {
    eventAnalyticsData ?: return null

    if (eventAnalyticsData.getEventsOrEmpty(EventType.VIEW_LIST_LAST_ITEMS).values.isEmpty()) {
        return null
    }

    val listName = eventAnalyticsData.listName
    val listId = eventAnalyticsData.getValue<String>("CH_LIST_KEY")
    val filter = eventAnalyticsData.getValue<String>("CH_FILTERS")

    val eventsList = eventAnalyticsData.getEventsOrEmpty(EventType.VIEW_LIST_LAST_ITEMS)
            .values
    val impressions = Product.getProductsInfoFromCollection(eventsList)

    // The collected entry is removed from pushEvents only after the impressions have been built
    // from it.
    eventAnalyticsData.pushEvents.remove(EventType.VIEW_LIST_LAST_ITEMS)

    val dataObj = DeDuplicatedEventAnalyticObject(
            event = PRODUCT_IMPRESSION,
            product_list = listName,
            product_list_id = listId,
            product_list_filters = filter,
            products = impressions
    )
    attachSearchOriginParams(dataObj, screen)
    return dataObj
}

/**
 * Builds a list impression that carries the list name, key and filters but no products; it returns
 * null if any of the three arguments is null.
 */
fun onProductListItem(
        screen: AnalyticsScreen,
        eventAnalyticsData: AnalyticsData?,
        list: AnalyticsList?,
        listItem: AnalyticsListItem?
): BaseAnalyticObject? {
    eventAnalyticsData ?: return null
    list ?: return null
    listItem ?: return null

    val listName = list.listName
    val listId = list.getValue<String>("CH_LIST_KEY")
    val filter = list.getValue<String>("CH_FILTERS")

    return DeDuplicatedEventAnalyticObject(
            event = PRODUCT_IMPRESSION,
            product_list = listName,
            product_list_id = listId,
            product_list_filters = filter
    )
}

/**
 * Turns the stored AppsFlyer attribution map into a first_open event, copying each entry into
 * params.
 */
fun onAppsflyerData(screen: AnalyticsScreen): BaseAnalyticObject {
    val dataObj = DeDuplicatedEventAnalyticObject()
    val appsflyerData = screen.getValue<HashMap<String, Any>>("CH_APPSPLYER_DATA")
    dataObj.event = FIRST_OPEN
    appsflyerData?.entries?.forEach {
        // Only the String "true" becomes "1"; a Boolean true or any other value is copied
        // unchanged.
        if (it.value == "true") {
            dataObj.params[it.key] = "1"
        } else {
            dataObj.params[it.key] = it.value
        }
    }
    return dataObj
}

fun onTopUp(
        screen: AnalyticsScreen,
        currentEvent: String
): BaseAnalyticObject {
    val data = DeDuplicatedEventAnalyticObject()
    val balance = screen.getValue<Int>("balance")

    data.event = currentEvent
    // The balance param is added only when a balance is stored; the event is sent either way.
    if (balance != null) {
        data.params["balance"] = balance.toString()
    }

    return data
}

fun onTopUpError(
        screen: AnalyticsScreen,
        currentEvent: String
): BaseAnalyticObject {
    val data = DeDuplicatedEventAnalyticObject()
    val topUpError = screen.getValue<String>("top_up_error")

    data.event = currentEvent
    // Unlike onTopUp, the error key is always written, holding null when no error was stored.
    data.params["top_up_error"] = topUpError
    return data
}

fun onLinksCollection(
        screen: AnalyticsScreen,
        currentEvent: String
): BaseAnalyticObject {
    val data = DeDuplicatedEventAnalyticObject()
    val linksCollection = screen.getValue<LandingLink>(
            "CH_LINKS_COLLECTION")
    val index = screen.getValue<Int>(
            "CH_LINKS_COLLECTION_POSITION")?.plus(1)

    // When either value is missing, the object comes back with no event or params set instead of
    // being null.
    if (linksCollection == null || index == null) {
        return data
    }

    data.event = currentEvent
    data.params[LABEL] = linksCollection.label
    data.params[TARGET] = linksCollection.url
    // The position is the stored index plus one, so index 0 is written as "1".
    data.params[POSITION] = index.toString()
    return data
}

fun onBanner(
        screen: AnalyticsScreen,
        currentEvent: String
): BaseAnalyticObject? {
    val data = DeDuplicatedEventAnalyticObject()
    val banner = screen.getValue<Baner>("CH_BANNER")
    val position: Int? = screen.getValue<Int>("CH_BANNER_POSITION")?.plus(1)
    // With no banner both the key and the promo id become the text "null".
    data.eventKey = banner?.id.toString()
    data.event = currentEvent
    data.params[PROMO_ID] = banner?.id.toString()
    // The banner's own idx wins over the 1-based stored position; for example place "home", no idx
    // and stored position 0 give "home|1".
    data.params[POSITION] = "${banner?.place}|${banner?.idx ?: position}"
    data.params[PROMO_TYPE] = BANNER
    return data
}

fun onStory(
        screen: AnalyticsScreen,
        currentEvent: String
): BaseAnalyticObject? {
    val data = DeDuplicatedEventAnalyticObject()
    val story = screen.getValue<StoryItem>("CH_STORY")
    val storyType = screen.getValue<String>("CH_STORY_TYPE")
    val position = screen.getValue<Int>("CH_STORY_POSITION")?.plus(1)
    // Stories of type "campaign" are reported under "main"; other types keep their own name.
    val target = if (storyType == "campaign")
        STORY_BANNER_MAIN else storyType
    data.eventKey = story?.reference
    data.event = currentEvent
    data.params[PROMO_ID] = story?.reference
    // The position joins the target and the 1-based index, for example "main|2" for stored index
    // 1; a missing index is written as "null".
    data.params[POSITION] = "${target}|$position"
    data.params[PROMO_TYPE] = STORY
    return data
}

fun onSlide(
        screen: AnalyticsScreen,
        currentEvent: String
): BaseAnalyticObject? {
    val data = DeDuplicatedEventAnalyticObject()
    val slide = screen.getValue<Slide>("CH_SLIDE")
    val position = screen.getValue<Int>("CH_SLIDE_POSITION")?.plus(1)
    val referenceStory = screen.getValue<String>("CH_SLIDE_STORY_REFERENCE")
    data.eventKey = slide?.reference
    data.event = currentEvent
    data.params[PROMO_ID] = slide?.reference
    // The slide position is prefixed with the reference of its story instead of a screen place.
    data.params[POSITION] = "${referenceStory}|$position"
    data.params[PROMO_TYPE] = SLIDE
    return data
}

fun onTimerBanner(
        screen: AnalyticsScreen,
        currentEvent: String
): BaseAnalyticObject {
    val data = DeDuplicatedEventAnalyticObject()
    val timerBanner = screen.getValue<ConfigTimer>("CH_TIMER_BANNER")
    data.eventKey = timerBanner?.id.toString()
    data.event = currentEvent
    data.params[PROMO_ID] = timerBanner?.id.toString()
    // Timer banners always report the fixed position "main".
    data.params[POSITION] = "$CAMPAIGN_MAIN"
    data.params[PROMO_TYPE] = TIMER
    return data
}

fun onCatalogCampaign(
        screen: AnalyticsScreen,
        currentEvent: String
): BaseAnalyticObject {
    val data = DeDuplicatedEventAnalyticObject()
    val campaign = screen.getValue<ProductFilterWidget.FilterItem>(
            "CH_CAMPAIGN")
    val index = screen.getValue<Int>(
            "CH_CAMPAIGN_POSITION")?.plus(1)

    // Without a campaign the object is returned with no event or params set.
    if (campaign != null) {
        screen.name?.let {
            // The key joins the filter code and the screen name, and it is set only when the
            // screen has a name.
            data.eventKey = campaign.code + it
        }
        data.event = currentEvent
        data.params[PROMO_ID] = campaign.code
        index?.let {
            // The stored index plus one, so index 0 gives "catalog|1".
            data.params[POSITION] = "catalog|$index"
        }
        data.params[PROMO_TYPE] = CAMPAIGN
    }
    return data
}

fun createEventByName(eventName: String): BaseAnalyticObject {
    val dataObj = BaseAnalyticObject()
    dataObj.event = eventName
    return dataObj
}

/**
 * Joins the list name and key from the click event, for example "/market/123"; a missing part is
 * joined as the text "null".
 */
fun createUrl(clickEvent: AnalyticsData?): String {
    return "/" + getListName(clickEvent) + "/" + getListKey(clickEvent)
}

fun createUrl(productList: String, productListId: String): String {
    return "/" + productList + "/" + productListId
}

fun getListName(itemClickEvent: AnalyticsData?): String? {
    // The list values live on the event's parent, and they are read only when the event itself
    // carries CH_INDEX; otherwise the result is null. getListKey and getFilters below follow the
    // same rule.
    return if (itemClickEvent != null && itemClickEvent.getValue<Int>("CH_INDEX") != null) {
        itemClickEvent.parentData?.getValue<String>("CH_LIST_NAME")
    } else {
        null
    }
}

fun getListKey(clickEvent: AnalyticsData?): String? {
    return if (clickEvent != null && clickEvent.getValue<Int>("CH_INDEX") != null) {
        clickEvent.parentData?.getValue<String>("CH_LIST_KEY")
    } else {
        null
    }
}

fun getFilters(clickEvent: AnalyticsData?): String? {
    return if (clickEvent != null && clickEvent.getValue<Int>("CH_INDEX") != null) {
        clickEvent.parentData?.getValue<String>("CH_FILTERS")
    } else {
        null
    }
}

/** Returns the first non-null value for [key], walking up from [data] through its parents. */
fun <T> getValueFromParentChain(data: AnalyticsData?, key: String): T? {
    var current = data
    // A level whose value is null does not stop the walk; the loop ends at the first non-null
    // value or after the topmost parent.
    while (current != null) {
        val value = current.getValue<T>(key)
        if (value != null) {
            return value
        }
        current = current.parentData
    }
    return null
}

/**
 * Reports a product details view, taking the position and list context from the parent screen's
 * last product click rather than this screen's.
 */
fun onProductDetails(screen: AnalyticsScreen, currentEvent: String): BaseAnalyticObject {
    val productInfo = screen.getValue<ProductInfo>("CH_PRODUCT")
    val productLandingEvent = screen.parentData?.getLastEvent(EventType.PRODUCT_CLICK)
    val productIndex: Int? = productLandingEvent?.getValue<Int>("CH_INDEX")?.let {
        it + 1
    }

    val requestedSize = screen.getValue<ProductInfo.Size>("CH_SELECT_SIZE")
    val sizeForDetails = requestedSize ?: productInfo?.minSize

    val listName = getListName(productLandingEvent)
    val listId = getListKey(productLandingEvent)
    val filters = getFilters(productLandingEvent)
    val products = Product.getProductsInfo(productInfo, productIndex, sizeForDetails)
    val productStock = Product.getProductStock(productInfo)

    val dataObj = DeDuplicatedEventAnalyticObject()
    dataObj.event = currentEvent
    dataObj.product_list = listName
    dataObj.product_list_id = listId
    dataObj.product_list_filters = filters
    dataObj.products = products
    // The stock count is sent as text, and availability is the lower-cased name of the product
    // status.
    dataObj.params[PRODUCT_STOCK] = productStock.toString()
    dataObj.params[PRODUCT_AVAILABILITY] = productInfo?.status?.name?.lowercase()

    return dataObj
}

/**
 * Landing-page version of the details event, which passes no size and takes the stock from the
 * product's total_stock.
 */
fun onProductLandingDetails(screen: AnalyticsScreen, currentEvent: String): BaseAnalyticObject {
    val productInfo = screen.getValue<ProductAnalytics>("CH_PRODUCT_LANDING")
    val productLandingEvent = screen.parentData?.getLastEvent(EventType.PRODUCT_CLICK)
    val productIndex: Int? = productLandingEvent?.getValue<Int>("CH_INDEX")?.let {
        it + 1
    }

    val listName = getListName(productLandingEvent)
    val listId = getListKey(productLandingEvent)
    val filters = getFilters(productLandingEvent)
    val products = Product.getProductsInfo(productInfo, productIndex)
    val productStock = productInfo?.total_stock

    val dataObj = DeDuplicatedEventAnalyticObject()
    dataObj.event = currentEvent
    dataObj.product_list = listName
    dataObj.product_list_id = listId
    dataObj.product_list_filters = filters
    dataObj.products = products
    // A missing stock is written as the text "null".
    dataObj.params[PRODUCT_STOCK] = productStock.toString()
    dataObj.params[PRODUCT_AVAILABILITY] = productInfo?.status?.lowercase()

    return dataObj
}

/**
 * Logs af_content_view to AppsFlyer for a landing product and does nothing when none is stored.
 */
fun onProductLandingDetailsAppsflyer(context: Context?, screen: AnalyticsScreen) {
    val productInfo = screen.getValue<ProductAnalytics>("CH_PRODUCT_LANDING") ?: return

    var listName = getListName(screen.parentData?.getLastEvent(EventType.PRODUCT_CLICK))
    // When no list name comes from a product click, it is derived from the parent's screen name:
    // names containing "search" give "search" and names containing "order_details" give
    // "order_details", in that order of checks.
    if (listName == null &&
            screen.parentData?.data?.containsKey("CH_SCREEN_NAME") == true &&
            screen.parentData?.data?.get("CH_SCREEN_NAME") != null) {
        if (screen.parentData?.data?.get("CH_SCREEN_NAME").toString().contains("search")) {
            listName = "search"
        } else if (screen.parentData?.data?.get("CH_SCREEN_NAME").toString().contains("order_details")) {
            listName = "order_details"
        }
    }

    val eventValues: MutableMap<String, Any> = HashMap()
    eventValues["af_content_id"] = productInfo.id
    // A missing list name is sent as an empty string and a missing price as 0.
    eventValues["af_content_type"] = listName ?: ""
    eventValues["af_price"] = productInfo.price ?: 0
    AppsFlyerLib.getInstance()
            .logEvent(context, "af_content_view", eventValues)
}

const val RETURN_CLICK = "return_click"
const val RETURN_COMPLETED = "return_completed"
const val RETURN_CONFIRM_CLICK = "return_confirm_click"
const val RETURN_ITEMS_CONFIRM_CLICK = "return_items_confirm_click"
const val RETURN_ORDER_CLICK = "return_order_click"
const val RETURN_CANCEL_CLICK = "return_cancel_click"

/**
 * Reports a chosen search suggestion, adding its label and link only when a suggestion is stored.
 */
fun onSearchSuggest(screen: AnalyticsScreen, currentEvent: String): BaseAnalyticObject? {
    val suggestItem = screen.getValue<SuggestItem>("CH_SEARCH_SUGGEST")
    val query = screen.getValue<Any>("CH_SEARCH_SUGGEST_QUERY")
    val position = screen.getValue<Any>("CH_SEARCH_SUGGEST_POSITION")

    val dataObj = BaseAnalyticObject()
    dataObj.event = currentEvent
    dataObj.params[QUERY] = query
    // A missing position is written as the text "null", unlike attachSearchOriginParams, which
    // writes an empty string.
    dataObj.params[POSITION] = position.toString()
    if (suggestItem != null) {
        dataObj.params[LABEL] = suggestItem.label
        dataObj.params[TARGET] = suggestItem.url
    }
    return dataObj
}

/**
 * Returns null when no query was stored, so no event is sent.
 */
fun onSearchZeroResults(screen: AnalyticsScreen): BaseAnalyticObject? {
    val query = screen.getValue<String>("CH_SEARCH_ZERO_RESULTS_QUERY") ?: return null

    val dataObj = BaseAnalyticObject()
    dataObj.event = SEARCH_ZERO_RESULTS
    dataObj.params[QUERY] = query
    return dataObj
}

fun onESNotification(screen: AnalyticsScreen): BaseAnalyticObject? {
    val dataObj = BaseAnalyticObject()
    val eventType = screen.getValue<EventType>("es_event_type")
    if (eventType != null) {
        // The event name is the lower-cased enum name; with no stored type, the event is left
        // unset.
        dataObj.event = eventType.name.lowercase()
    }

    val interactionId = screen.getValue<Any>("es_interaction_id")
    val token = screen.getValue<Any>("token")

    dataObj.params["es_interaction_id"] = interactionId
    dataObj.params["token"] = token
    println()
    return dataObj
}

fun onDiscoveryClick(screen: AnalyticsScreen): BaseAnalyticObject? {
    val dataObj = BaseAnalyticObject()
    val tag = screen.getValue<String>("DISCOVERY_BAR_TAG")
    dataObj.event = DISCOVERY_CLICK
    dataObj.params[TAG] = tag
    return dataObj
}

/**
 * Builds the card click event either from a landing product or, when there is none, from the
 * selected basket list.
 */
fun onNortazoVisaCardClick(screen: AnalyticsScreen): BaseAnalyticObject? {
    val dataObj = NortazoVisaCardClickObject()
    val productInfo = screen.getValue<ProductAnalytics>("CH_PRODUCT_LANDING")
    val basketList = screen.getValue<BasketList>("ch_selected_basket_list_order")

    val products: List<Product>

    if (productInfo != null) {
        val productClickEvent = screen.getLastEvent(EventType.PRODUCT_CLICK)
        val productIndex: Int? = productClickEvent?.getValue<Int>("CH_INDEX")?.let {
            it + 1
        }
        // The landing product is reported with its own price, a quantity of 1 and the position of
        // the screen's last product click plus one.
        products = Product.getProductsInfo(productInfo, productIndex, productInfo.price, 1)
    } else {
        basketList ?: return null
        val itemsList = basketList.items ?: return null

        // Returns null when there is no landing product and no basket, or when the basket has no
        // items.
        if (itemsList.isEmpty()) return null

        products = OrderAnalyticObject.getProductsInfo(listOf(basketList), false)
    }

    dataObj.products = products
    dataObj.params["has_kvc_card"] = screen.getValue("ch_has_kvc_card")
    dataObj.params["next_action"] = screen.getValue("ch_next_action")
    dataObj.params["price_kvc"] = screen.getValue("ch_price_kvc")

    val priceRegular = screen.getValue<String>("ch_price_regular")

    // The regular price param is added only when it was stored, while the other three params are
    // always written.
    if (priceRegular != null) {
        dataObj.params["price_regular"] = priceRegular
    }
    println()
    return dataObj
}

/**
 * Same params as the single card click, built over every basket list; it returns null when there
 * are none.
 */
fun onNortazoVisaCardCheckoutAllClick(screen: AnalyticsScreen): BaseAnalyticObject? {
    val dataObj = NortazoVisaCardCheckoutAllClickObject()
    val itemsList = screen.getValue<List<BasketList>>("ch_all_basket_list_order")

    if (itemsList.isNullOrEmpty()) return null

    dataObj.products = OrderAnalyticObject.getProductsInfo(itemsList, false)
    dataObj.params["has_kvc_card"] = screen.getValue("ch_has_kvc_card")
    dataObj.params["next_action"] = screen.getValue("ch_next_action")
    dataObj.params["price_kvc"] = screen.getValue("ch_price_kvc")

    val priceRegular = screen.getValue<String>("ch_price_regular")

    if (priceRegular != null) {
        dataObj.params["price_regular"] = priceRegular
    }

    println()
    return dataObj
}

fun onReturnClick(screen: AnalyticsScreen, eventName: String): BaseAnalyticObject {
    val dataObj = BaseAnalyticObject()
    val orderId = screen.getValue<String>("ORDER_ID")
    val returnNumber = screen.getValue<String>("return_number")
    val ttn = screen.getValue<String>("ttn")

    dataObj.event = eventName
    dataObj.params[ORDER] = orderId
    dataObj.params["return_number"] = returnNumber
    dataObj.params["ttn"] = ttn

    return dataObj
}

fun onReturnCompleted(screen: AnalyticsScreen): BaseAnalyticObject? {
    val dataObj = BaseAnalyticObject()
    val orderId = screen.getValue<String>("ORDER_ID")

    dataObj.event = RETURN_COMPLETED
    dataObj.params[ORDER] = orderId

    return dataObj
}

fun onReturnOrderClick(screen: AnalyticsScreen): BaseAnalyticObject {
    val dataObj = BaseAnalyticObject()
    val orderId = screen.getValue<String>("ORDER_ID")

    dataObj.event = RETURN_ORDER_CLICK
    dataObj.params[ORDER] = orderId

    return dataObj
}

fun onReturnConfirmClick(screen: AnalyticsScreen): BaseAnalyticObject {
    val dataObj = BaseAnalyticObject()
    // The order id is read from the parent screen, while the returned products come from this
    // screen.
    val orderId = screen.parentData?.getValue<String>("ORDER_ID")
    val products = screen.getValue<ArrayList<ProductReturn>>("return_products_list")
    val card = screen.getValue<String>("card")

    dataObj.products = Product.getReturnProductsInfo(products)
    dataObj.event = RETURN_CONFIRM_CLICK
    dataObj.params[ORDER] = orderId
    dataObj.params["card"] = card

    return dataObj
}

fun onReturnItemsConfirmClick(screen: AnalyticsScreen): BaseAnalyticObject {
    val dataObj = BaseAnalyticObject()
    val orderId = screen.parentData?.getValue<String>("ORDER_ID")
    val products = screen.getValue<ArrayList<ProductReturn>>("return_products_list")

    dataObj.products = Product.getReturnProductsInfo(products)
    dataObj.event = RETURN_ITEMS_CONFIRM_CLICK
    dataObj.params[ORDER] = orderId

    return dataObj
}

/**
 * The BNPL builders below each set a fixed event name and copy the listed screen values into
 * params without checks.
 */
fun onBnplEntryContinueClick(): BaseAnalyticObject {
    return BaseAnalyticObject().apply { event = "bnpl_entry_continue_click" }
}
fun onBnplPrivacyConsentAccept(): BaseAnalyticObject {
    return BaseAnalyticObject().apply { event = "bnpl_privacy_consent_accept" }
}
fun onBnplTermTypeSelect(screen: AnalyticsScreen): BaseAnalyticObject {
    return BaseAnalyticObject().apply {
        event = "bnpl_term_type_select"
        params["bnpl_type"] = screen.getValue("bnpl_type")
    }
}
fun onBnplBuyClick(screen: AnalyticsScreen): BaseAnalyticObject {
    return BaseAnalyticObject().apply {
        event = "bnpl_buy_click"
        params["product_id"] = screen.getValue("product_id")
        params["product_price"] = screen.getValue("product_price")
        params["available_limit"] = screen.getValue("available_limit")
        params["is_logged_in"] = screen.getValue("is_logged_in")
    }
}
fun onBnplInstallmentsOptionSelect(): BaseAnalyticObject {
    return BaseAnalyticObject().apply { event = "bnpl_installments_option_select" }
}
fun onBnplInstallmentsCountSelect(screen: AnalyticsScreen): BaseAnalyticObject {
    return BaseAnalyticObject().apply {
        event = "bnpl_installments_count_select"
        params["installments_count"] = screen.getValue("installments_count")
    }
}
fun onBnplDropStep(screen: AnalyticsScreen): BaseAnalyticObject {
    return BaseAnalyticObject().apply {
        event = "bnpl_drop_step"
        params["step_name"] = screen.getValue("step_name")
    }
}
fun onBnplIdentityVerificationCancel(): BaseAnalyticObject {
    return BaseAnalyticObject().apply { event = "bnpl_identity_verification_cancel" }
}
fun onBnplContractSignSuccess(): BaseAnalyticObject {
    return BaseAnalyticObject().apply {
        event = "bnpl_contract_sign_success"
    }
}
/**
 * The screen may be null here, and then bnpl_type is written as null.
 */
fun onBnplOtpSent(screen: AnalyticsScreen?): BaseAnalyticObject {
    return BaseAnalyticObject().apply {
        event = "bnpl_otp_sent"
        params["bnpl_type"] = screen?.getValue<String>("bnpl_type")
    }
}
fun onBnplOtpResendClick(screen: AnalyticsScreen): BaseAnalyticObject {
    return BaseAnalyticObject().apply {
        event = "bnpl_otp_resend_click"
        params["resend_count"] = screen.getValue("resend_count")
        params["bnpl_type"] = screen.getValue("bnpl_type")
    }
}
fun onBnplOtpConfirmSuccess(screen: AnalyticsScreen?): BaseAnalyticObject {
    return BaseAnalyticObject().apply {
        event = "bnpl_otp_confirm_success"
        params["bnpl_type"] = screen?.getValue<String>("bnpl_type")
    }
}
fun onBnplDisbursementSuccess(screen: AnalyticsScreen?): BaseAnalyticObject {
    return BaseAnalyticObject().apply {
        event = "bnpl_disbursement_success"
        params["contract_id"] = screen?.getValue<String>("contract_id")
        params["amount"] = screen?.getValue<String>("amount")
        params["bnpl_type"] = screen?.getValue<String>("bnpl_type")
    }
}
fun onBnplFullRepaymentClick(screen: AnalyticsScreen): BaseAnalyticObject {
    return BaseAnalyticObject().apply {
        event = "bnpl_full_repayment_click"
        params["contract_id"] = screen.getValue("contract_id")
        params["bnpl_type"] = screen.getValue("bnpl_type")
    }
}
fun onBnplFullRepaymentConfirm(screen: AnalyticsScreen): BaseAnalyticObject {
    return BaseAnalyticObject().apply {
        event = "bnpl_full_repayment_confirm"
        params["amount"] = screen.getValue("amount")
        params["bnpl_type"] = screen.getValue("bnpl_type")
    }
}
fun onBnplFullRepaymentCancel(screen: AnalyticsScreen): BaseAnalyticObject {
    return BaseAnalyticObject().apply {
        event = "bnpl_full_repayment_cancel"
        params["bnpl_type"] = screen.getValue("bnpl_type")
    }
}
fun onBnplNextPaymentRepaySuccess(screen: AnalyticsScreen): BaseAnalyticObject {
    return BaseAnalyticObject().apply {
        event = "bnpl_next_payment_repay_success"
        params["amount"] = screen.getValue("amount")
        params["bnpl_type"] = screen.getValue("bnpl_type")
    }
}
fun onBnplOverduePaymentRepaySuccess(screen: AnalyticsScreen): BaseAnalyticObject {
    return BaseAnalyticObject().apply {
        event = "bnpl_overdue_payment_repay_success"
        params["amount"] = screen.getValue("amount")
        params["bnpl_type"] = screen.getValue("bnpl_type")
    }
}
fun onBnplPaymentCardChanged(): BaseAnalyticObject {
    return BaseAnalyticObject().apply {
        event = "bnpl_payment_card_changed"
    }
}
fun onBnplScheduleView(screen: AnalyticsScreen): BaseAnalyticObject {
    return BaseAnalyticObject().apply {
        event = "bnpl_schedule_view"
        params["contract_id"] = screen.getValue("contract_id")
    }
}
fun onBnplLimitApproved(screen: AnalyticsScreen): BaseAnalyticObject {
    return BaseAnalyticObject().apply {
        event = "bnpl_limit_approved"
        params["limit_amount"] = screen.getValue("limit_amount")
    }
}
fun onBnplLimitRejected(): BaseAnalyticObject {
    return BaseAnalyticObject().apply {
        event = "bnpl_limit_rejected"
    }
}
fun onBnplCheckoutCashReceivedClick(): BaseAnalyticObject {
    return BaseAnalyticObject().apply {
        event = "bnpl_checkout_cash_received_click"
    }
}
fun onBnplCheckoutSubmitClick(screen: AnalyticsScreen): BaseAnalyticObject {
    return BaseAnalyticObject().apply {
        event = "bnpl_checkout_submit_click"
        params["order_amount"] = screen.getValue("order_amount")
        params["installment_amount"] = screen.getValue("installment_amount")
        params["bnpl_type"] = screen.getValue("bnpl_type")
    }
}
fun onBnplCheckoutCancelClick(screen: AnalyticsScreen): BaseAnalyticObject {
    return BaseAnalyticObject().apply {
        event = "bnpl_checkout_cancel_click"
        params["step_name"] = screen.getValue("step_name")
    }
}
fun onBnplContractSignFailed(screen: AnalyticsScreen): BaseAnalyticObject {
    return BaseAnalyticObject().apply {
        event = "bnpl_contract_sign_failed"
        // This builder fills the payload's screen field with the screen name and writes no params.
        this.screen = screen.name
    }
}
fun onBnplPaymentCardSelected(screen: AnalyticsScreen?): BaseAnalyticObject {
    return BaseAnalyticObject().apply {
        event = "bnpl_payment_card_selected"
        params["card_type"] = screen?.getValue<String>("card_type")
        params["bnpl_type"] = screen?.getValue<String>("bnpl_type")
    }
}
