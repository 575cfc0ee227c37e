/*
 * Declares compile-time string constants for the analytics package; there is no logic, so each use
 * is a plain string substituted at the call site. Most upper-case CH_ constants hold a value equal
 * to their own name, while the lower-case groups further down hold short snake_case strings that
 * differ from the constant name. Matching is by exact text, so case and spelling must be copied as
 * they stand.
 */
package ua.telviro.data.analytics

/**
 * Lower-case value, unlike the upper-case CH_ names that follow, so anything matching on the
 * string must use this exact spelling.
 */
const val CH_HAS_KVC_CARD = "ch_has_kvc_card"

const val CH_SELECTED_BASKET_LIST_ORDER = "ch_selected_basket_list_order"
const val CH_ALL_BASKET_LIST_ORDER = "ch_all_basket_list_order"

const val CH_LANDING_NAME = "CH_LANDING_NAME"
const val CH_CAMPAIGN_LANDING_NAME = "CH_CAMPAIGN_LANDING_NAME"
/**
 * Holds a short prefix string rather than a value equal to its own name; as a const val it can be
 * joined with other const strings in compile-time expressions.
 */
const val CH_LANDING_PREFIX = "main_"
const val CH_SCREEN_NAME = "CH_SCREEN_NAME"
const val CH_FILTERS = "CH_FILTERS"
const val CH_USER_ID = "CH_USER_ID"
const val CH_LINKS_COLLECTION = "CH_LINKS_COLLECTION"
const val CH_LINKS_COLLECTION_POSITION = "CH_LINKS_COLLECTION_POSITION"
const val CH_SEARCH_SUGGEST = "CH_SEARCH_SUGGEST"
const val CH_SEARCH_SUGGEST_QUERY = "CH_SEARCH_SUGGEST_QUERY"
const val CH_SEARCH_SUGGEST_POSITION = "CH_SEARCH_SUGGEST_POSITION"
const val CH_SEARCH_ZERO_RESULTS_QUERY = "CH_SEARCH_ZERO_RESULTS_QUERY"
const val CH_SUGGESTION_TYPE = "CH_SUGGESTION_TYPE"
const val CH_SELECT_SIZE = "CH_SELECT_SIZE"
const val CH_SELECT_SIZE_LANDING = "CH_SELECT_SIZE_LANDING"
const val CH_PRODUCT = "CH_PRODUCT"
const val CH_PRODUCT_LANDING = "CH_PRODUCT_LANDING"
const val CH_LIST_NAME = "CH_LIST_NAME"
const val CH_LIST_KEY = "CH_LIST_KEY"
const val CH_INDEX = "CH_INDEX"
const val CH_BANNER = "CH_BANNER"
const val CH_TIMER_BANNER = "CH_TIMER_BANNER"
const val CH_TOP_BRAND = "CH_TOP_BRAND"
const val CH_CHAT_TOPIC_ID = "CH_CHAT_TOPIC_ID"
const val CH_CHAT_SEND_TOPIC_ID = "CH_CHAT_TOPIC_ID"
const val CH_CHAT_TOPIC_BACK = "CH_CHAT_TOPIC_BACK"
const val CH_CHAT_PRODUCT_ID = "CH_CHAT_PRODUCT_ID"
const val CH_BANNER_POSITION = "CH_BANNER_POSITION"
const val CH_SLIDE_STORY_REFERENCE = "CH_SLIDE_STORY_REFERENCE"
const val CH_SLIDE_POSITION = "CH_SLIDE_POSITION"
const val CH_SLIDE = "CH_SLIDE"
const val CH_STORY_POSITION = "CH_STORY_POSITION"
const val CH_STORY = "CH_STORY"
const val CH_STORY_TYPE = "CH_STORY_TYPE"
const val CH_CAMPAIGN = "CH_CAMPAIGN"
const val CH_CAMPAIGN_POSITION = "CH_CAMPAIGN_POSITION"
const val CH_ORDER_ITEM = "CH_ORDER_ITEM"
const val CH_ORDER_ITEMS_LISTS = "CH_ORDER_ITEMS_LISTS"
const val CH_ORDER_LIST = "CH_ORDER_LIST"
const val CH_ORDER_PLACE = "CH_ORDER_PLACE"
const val CH_ORDER_METHOD = "CH_ORDER_METHOD"
const val CH_BASKET_LIST = "CH_BASKET_LIST"
const val CH_BASKET_REMOVE_POSITION = "CH_BASKET_REMOVE_POSITION"
const val CH_BASKET_REMOVE_LIST_POSITION = "CH_BASKET_REMOVE_LIST_POSITION"
const val CH_PURCHASE_BASKET_LIST = "CH_PURCHASE_BASKET_LIST"
const val CH_PURCHASE_FINAL_PRICE = "CH_PURCHASE_FINAL_PRICE"
const val CH_PURCHASE_DELIVERY = "CH_PURCHASE_DELIVERY"
const val CH_PURCHASE_DELIVERY_COST = "CH_PURCHASE_DELIVERY_COST"
const val CH_PURCHASE_PAYMENT = "CH_PURCHASE_PAYMENT"
const val CH_PURCHASE_BONUSES = "CH_PURCHASE_BONUSES"
const val CH_PURCHASE_TRANSACTION_ID = "CH_PURCHASE_TRANSACTION_ID"
const val CH_APPSPLYER_DATA = "CH_APPSPLYER_DATA"


//Deeplinks
const val CH_APP_OPEN_URL = "CH_APP_OPEN_URL"
/**
 * Each value in this group equals its constant name, and the names parallel the constructor
 * arguments of AnalyticAppLaunchObject (URL, referrer, push, local notification, external link,
 * Branch parameters, first open, new session).
 */
const val CH_APP_OPEN_REFERRER = "CH_APP_OPEN_REFERRER"
const val CH_APP_OPEN_PUSH_URL = "CH_APP_OPEN_PUSH_URL"
const val CH_APP_OPEN_PUSH_MESSAGE = "CH_APP_OPEN_PUSH_MESSAGE"
const val CH_APP_OPEN_LOCAL_NOTIFICATION = "CH_APP_OPEN_LOCAL_NOTIFICATION"
const val CH_APP_OPEN_EXTERNAL_LINK = "CH_APP_OPEN_EXTERNAL_LINK"
const val CH_APP_OPEN_BRANCH_LINK_PARAMS = "CH_APP_OPEN_BRANCH_LINK_PARAMS"
const val CH_APP_OPEN_NOTIFICATION_MESSAGE_ID = "CH_APP_OPEN_NOTIFICATION_MESSAGE_ID"
const val CH_APP_OPEN_FIRST_OPEN = "CH_APP_OPEN_FIRST_OPEN"
const val CH_APP_OPEN_NEW_SESSION = "CH_APP_OPEN_NEW_SESSION"

/**
 * ES_ values are lower-case snake_case strings that carry the es_ prefix.
 */
const val ES_INTERACTION_ID = "es_interaction_id"
const val ES_EVENT_TYPE = "es_event_type"
const val ES_NOTIFICATION_IMAGE = "es_notification_image"
/**
 * CH_NEXT_ACTION and NEXT_ACTION differ only by the ch_ prefix in their values, as do the two
 * price pairs below, so a prefixed and an unprefixed spelling exist for each.
 */
const val CH_NEXT_ACTION = "ch_next_action"
const val NEXT_ACTION = "next_action"
const val CH_PRICE_REGULAR = "ch_price_regular"
const val CH_PRICE_KVC = "ch_price_kvc"
const val PRICE_REGULAR = "price_regular"
const val PRICE_KVC = "price_kvc"



/**
 * Short lower-case strings; comparisons against them with String equality are case-sensitive.
 */
const val BNPL_CARD_TYPE_KVC = "kvc"
const val BNPL_CARD_TYPE_NON_KVC = "non_kvc"
const val HAS_KVC_CARD = "has_kvc_card"
const val CARD = "card"
const val KVC_ACTION_PREONBOARDING = "preonboarding"
const val KVC_ACTION_ADD_TO_CART = "add_to_cart"
const val KVC_ACTION_GO_TO_CHECKOUT = "go_to_checkout"
const val SEARCH = "search"
const val DISCOVERY_BAR_TAG = "DISCOVERY_BAR_TAG"
const val TOKEN = "token"
const val BALANCE = "balance"
/**
 * ORDER_ID is upper-case while its neighbours are lower-case, so its spelling has to be copied
 * exactly wherever the string is matched.
 */
const val ORDER_ID = "ORDER_ID"
const val TOP_UP_ERROR = "top_up_error"
const val ORDER_DETAILS = "order_details"
const val RETURN_PRODUCTS_LIST = "return_products_list"
/**
 * From here on the CH_ prefix appears only in the constant name: values such as "ttn", "amount" or
 * "step_name" carry no ch_ marker, so a map keyed by them shares keys with any other code that
 * uses the same bare word.
 */
const val CH_TTN = "ttn"
const val CH_RETURN_NUMBER = "return_number"
const val CH_BNPL_TYPE = "bnpl_type"
const val CH_BNPL_STEP_NAME = "step_name"
const val CH_BNPL_CONTRACT_ID = "contract_id"
const val CH_BNPL_AMOUNT = "amount"
const val CH_BNPL_INSTALLMENT_AMOUNT = "installment_amount"
const val CH_BNPL_INSTALLMENTS_COUNT = "installments_count"
const val CH_BNPL_AVAILABLE_LIMIT = "available_limit"
const val CH_BNPL_LIMIT_AMOUNT = "limit_amount"
const val CH_BNPL_RESEND_COUNT = "resend_count"
const val CH_BNPL_ERROR_TYPE = "error_type"
const val CH_BNPL_PRODUCT_PRICE = "product_price"
const val CH_BNPL_PRODUCT_ID = "product_id"
const val CH_BNPL_ORDER_AMOUNT = "order_amount"
const val CH_BNPL_CARD_TYPE = "card_type"
const val CH_BNPL_SOURCE = "source"
const val CH_BNPL_IS_LOGGED_IN = "is_logged_in"
