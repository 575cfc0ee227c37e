/*
 * Gson-mapped wrapper holding one supplier landing item with a name, logo, descriptions and slug,
 * plus a separate contact data class.
 */
package ua.telviro.data.rest.entities.api2

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

class SupplierLanding {
    data class SupplierContactData (var phone: String? = null, var email: String? = null)

    class SupplierItemLanding {
        @JvmField
        var name: String? = null
        @JvmField
        var logo: String? = null
        @JvmField
        @SerializedName("rich_delivery_desc")
        var richDeliveryDesc: String? = null
        /**
         * This field has no SerializedName, so Gson matches the JSON key rich_description by the
         * field name.
         */
        var rich_description: String? = null
        @JvmField
        var description: String? = null
        var slug: String? = null

        // Prefers the rich description when it is present
        fun getDescription(): String? {
            return if (!TextUtils.isEmpty(rich_description)) rich_description else description
        }
    }

    @JvmField
    var supplier: SupplierItemLanding? = null
}
