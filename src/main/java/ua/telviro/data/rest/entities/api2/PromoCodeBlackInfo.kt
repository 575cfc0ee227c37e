/*
 * Holds optional promo code details: an expiry Date from the valid_until key, text fields, and a
 * black_duration count that defaults to 0.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName
import java.util.Date

data class PromoCodeBlackInfo(
        @SerializedName("valid_until") var validUntil: Date? = null,
        @JvmField var description: String? = null,
        @JvmField var black_duration: Int = 0,
        @JvmField var mGiftPromoCode: String? = null,
        @JvmField var hint: String? = null
)
