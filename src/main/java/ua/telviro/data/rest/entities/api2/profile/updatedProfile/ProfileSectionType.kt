/*
 * Maps each known section-type string from the server to a constant. Matching is done by exact
 * string equality.
 */
package ua.telviro.data.rest.entities.api2.profile.updatedProfile

enum class ProfileSectionType(val value: String) {
    OPEN_ORDERS("me-page-section=202509-open-orders"),
    BIG_LINKS("me-page-section=202509-3-big-links"),
    USER_BLACK_CASHBACK("me-page-section=202509-user-black-cashback"),
    USER_NORTAZO_CARD("me-page-section=202509-user-kastacard"),
    ANON_BLACK("me-page-section=202509-anon-black"),
    ANON_NORTAZO_CARD("me-page-section=202509-anon-kastacard"),
    USER_BNPL("me-page-section=202509-user-bnpl"),
    ANON_BNPL("me-page-section=202509-anon-bnpl"),
    SMALL_LINKS("me-page-section=202509-small-links");

    companion object {
        /**
         * Scans the constants linearly and compares whole strings case-sensitively. For example,
         * "me-page-section=202509-small-links" gives SMALL_LINKS, while null, "" or any other
         * spelling gives null.
         */
        fun fromString(value: String?): ProfileSectionType? {
            return values().find { it.value == value }
        }
    }
}
