/*
 * Holds a user profile that Gson fills from snake_case keys, and derives display values from it:
 * phone forms, a parsed birthday, a filtered email, a loyalty day count and card subsets. Each
 * derived getter reads the raw fields on every call and caches nothing, so assigning a field
 * changes later results at once. Dates go through one shared formatter in the companion object,
 * fixed to GMT. The class is marked for Parceler, and ProfileInfo$$Parcelable copies its fields in
 * a fixed order, reaching those without @JvmField by reflection.
 */
package ua.telviro.data.rest.entities.api2

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.parceler.Parcel

@Parcel
class ProfileInfo {
    @JvmField
    @SerializedName(value = "is_superuser")
    var is_superuser: Boolean = false

    @JvmField
    var id: Int = 0

    @JvmField
    var cache_segment: String? = null

    var vouchers: Int = 0
    @JvmField
    var chat_id: String? = null
    @JvmField
    var cashback: String? = null
    @JvmField
    var delivered_orders: Int = 0
    @JvmField
    var nickname: String? = null
    @JvmField
    var phone: String? = null
    @JvmField
    var permissions: List<String>? = null
    @JvmField
    var cards: List<Card>? = null
    @JvmField
    var email: String? = null
    @JvmField
    var first_name: String? = null
    @JvmField
    var last_name: String? = null
    @JvmField
    var middle_name: String? = null
    @JvmField
    var is_staff: Boolean = false
    @JvmField
    var is_new: Boolean = false
    @JvmField
    var profile_photo: String? = null
    @JvmField
    var faceid_photo: String? = null
    @JvmField
    var email_confirmed: Boolean = false
    @JvmField
    var last_unconfirmed_email: String? = null
    @JvmField
    var birthday: String? = null
    @JvmField
    var personal_account: Float = 0.toFloat()
    @JvmField
    var loyalty_days: String? = null
    @JvmField
    var referral: String? = null
    @JvmField
    var gender: Gender? = null

    @JvmField
    var loyalty_version: Int? = null

    var loyalty: Int? = null

    var bnpl_limit: Int? = null

    var orders_count: Int = 0

    var waiting_orders: Int = 0

    /**
     * Gson maps the JSON codes "M" and "F" to these constants, while the parcel stores the
     * constant name instead, such as "Male".
     */
    enum class Gender {
        @SerializedName("M")
        Male,

        @SerializedName("F")
        Female
    }

    enum class LoyaltyVersion(val value: Int) {
        OLD(8),
        NEW(9);
    }

    /**
     * A missing limit reads as zero, so callers cannot tell null from an actual 0.
     */
    val bnplLimit: Int
        get() = bnpl_limit ?: 0

    val phoneNumberInCountryFormat: String?
        get() {
            // Null, empty and already plus-prefixed values pass through unchanged; otherwise a
            // plus is prefixed, so "380501234567" becomes "+380501234567".
            if (phone.isNullOrEmpty() || phone!!.startsWith("+")) {
                return phone
            }
            return "+$phone"
        }

    val phoneNumberWithoutCountryCode: String?
        get() {

            val phone = phone ?: return null
            // Drops every non-digit, then keeps at most the last nine digits: "+38 (050)
            // 123-45-67" gives "380501234567" and then "501234567"; shorter inputs keep all their
            // digits.
            val formatted = phone.replace("\\D".toRegex(), "")
            return if (formatted.length >= 9) formatted.substring(formatted.length - 9) else formatted
        }

    val phoneNumber: String?
        get() {
            var number = phoneNumberInCountryFormat
            // Only the exact prefix +38 is cut, so "+380501234567" gives "0501234567"; other
            // numbers keep their plus.
            if (number != null && number.startsWith("+38")) {
                number = number.substring(3)
            }
            return number
        }

    /**
     * Null when birthday is null or does not match SERVER_DF.
     */
    fun getBirthday(): Date? = formatDate(birthday)

    /**
     * Substring test on either social domain string, so any address containing one of them is
     * returned as null.
     */
    val realEmail: String?
        get() = if (email == null || email!!.contains("social.telviro.ua")
            || email!!.contains("social.nortazo.ua")
        ) null else email

    /**
     * -1 marks both an absent value and text that is not a whole number: "12" gives 12, while ""
     * or "12.5" gives -1.
     */
    fun getLoyaltyDaysCount(): Int {
        if (TextUtils.isEmpty(loyalty_days)) {
            return -1
        }

        return try {
            loyalty_days!!.toInt()
        } catch (ignored: NumberFormatException) {
            -1
        }

    }

    /**
     * Builds a new list on each access, holding only the cards for which isNortazoCard holds; null
     * cards give an empty list.
     */
    val nortazoCards: List<Card>
        get() {
            val nortazoCards = ArrayList<Card>()
            if (cards == null) return nortazoCards
            for (card in cards!!) {
                if (card.isNortazoCard) {
                    nortazoCards.add(card)
                }
            }
            return nortazoCards
        }

    /**
     * Stops at the first matching card; returns false for null or empty cards.
     */
    fun hasNortazoCard(): Boolean {
        if (cards != null && !cards!!.isEmpty()) {
            for (card in cards!!) {
                if (card.isNortazoCard()) {
                    return true
                }
            }
        }
        return false
    }

    companion object {
        /**
         * The pattern carries no zone, so the GMT set in init fixes the instant:
         * "1990-05-01T00:00:00" parses as midnight GMT.
         */
        val SERVER_DF = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

        init {
            SERVER_DF.timeZone = TimeZone.getTimeZone("GMT")
        }

        /**
         * Returns null instead of throwing, both for null input and for text that does not parse.
         */
        fun formatDate(birthday: String?): Date? {
            if (birthday == null) {
                return null
            }
            try {
                return SERVER_DF.parse(birthday)
            } catch (throwable: ParseException) {
                return null
            }

        }
    }
}
