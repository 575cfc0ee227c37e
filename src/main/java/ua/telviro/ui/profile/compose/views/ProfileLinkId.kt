/*
 * Maps each profile page link to a fixed string identifier and back.
 */
package ua.telviro.ui.profile.compose.views

/**
 * Each value string is distinct, so a reverse lookup finds at most one constant.
 */
enum class ProfileLinkId(val value: String) {

    MY_ORDERS(value = "me-page-link-id=202509-my-orders"),
    HUB_ABOUT(value = "me-page-link-id=202509-hub-about"),
    SOON_ON_SALE(value = "me-page-link-id=202509-soon-on-sale"),
    HELP_PAGES(value = "me-page-link-id=202509-help-pages"),
    REFERRAL_PROGRAM(value = "me-page-link-id=202509-referral-program"),
    MY_SUBSCRIPTIONS(value = "me-page-link-id=202509-my-subscriptions"),
    MY_WISHLISTS(value = "me-page-link-id=202509-my-wishlists"),
    BLACK_LANDING(value = "me-page-link-id=202509-black-landing"),
    BLACK_CASHBACK_PAGE(value = "me-page-link-id=202509-black-cashback-page"),
    BNPL_LINK(value = "me-page-link-id=202509-bnpl-link"),
    MY_BONUSES(value = "me-page-link-id=202509-my-bonuses"),
    TOP_UP_BALANCE(value = "me-page-link-id=202509-top-up-balance"),
    BRANDS(value = "me-page-link-id=202509-brands"),
    MY_CARDS(value = "me-page-link-id=202509-my-cards"),
    NORTAZO_CARD_INFO(value = "me-page-link-id=202509-nortazo-card-info");

    companion object {

        /**
         * Searches entries one by one with exact, case-sensitive equality. Null or an unmatched
         * string returns null instead of throwing. For example, "me-page-link-id=202509-brands"
         * returns BRANDS.
         */
        fun fromString(value: String?): ProfileLinkId? {
            return entries.find { it.value == value }
        }
    }
}
