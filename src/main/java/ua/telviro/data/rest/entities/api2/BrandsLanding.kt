/*
 * Models a list of brand entries, each with a name, a logo, a subscription flag and two
 * description fields that may be null.
 */
package ua.telviro.data.rest.entities.api2

import android.text.TextUtils

data class BrandsLanding(@JvmField var items: MutableList<BrandItemLanding>? = null) {

    class BrandItemLanding {
        @JvmField
        var name: String = ""
        var description: String? = null
        var rich_description: String? = null
        @JvmField
        var logo: String? = null
        @JvmField
        var mIsSubscribed: Boolean? = null

        fun getCorrectDescription(): String? {
            // A null or empty rich_description falls back to description, which may itself be
            // null.
            if (!TextUtils.isEmpty(rich_description)) {
                return rich_description
            }
            return description
        }
    }
}
