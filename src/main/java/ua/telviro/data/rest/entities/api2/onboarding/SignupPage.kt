/*
 * Maps each onboarding start page to its string identifier, where every value is the
 * "onbo-start--" prefix followed by a hyphenated trigger name.
 */
package ua.telviro.data.rest.entities.api2.onboarding

enum class SignupPage(
    val value: String
) {
    /**
     * Each entry name is its string with underscores and upper case, so ONBO_START_AT_CHECKOUT
     * holds "onbo-start--at-checkout"; a lookup by string has to match value, not name.
     */
    ONBO_START_AT_CHECKOUT("onbo-start--at-checkout"),
    ONBO_START_AT_PROFILE("onbo-start--at-profile"),
    ONBO_START_AT_WISHLIST("onbo-start--at-wishlist"),
    ONBO_START_BONUS_WEB_TO_APP("onbo-start--bonus-web-to-app"),
    ONBO_START_BUY_BLACK("onbo-start--buy-black"),
    ONBO_START_STORY_DISLIKE("onbo-start--story-dislike"),
    ONBO_START_COMMENT_DISLIKE("onbo-start--comment-dislike"),
    ONBO_START_BRAND_SUB("onbo-start--brand-sub"),
    ONBO_START_STORY_LIKE("onbo-start--story-like"),
    ONBO_START_COMMENT_REPORT("onbo-start--comment-report"),
    ONBO_START_ADD_TO_CART("onbo-start--add-to-cart"),
    ONBO_START_GET_BNPL("onbo-start--get-bnpl"),
    ONBO_START_PRODUCT_COMMENT("onbo-start--product-comment"),
    ONBO_START_COMMENT_LIKE("onbo-start--comment-like"),
    ONBO_START_SHOP_SUB("onbo-start--shop-sub"),
    ONBO_START_CHAT("onbo-start--chat"),
    ONBO_START_FRIEND_INVITE("onbo-start--friend-invite")
}
