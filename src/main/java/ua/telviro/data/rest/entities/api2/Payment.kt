/*
 * Describes one payment, with a creation time, amount, paid amount, method and finished flag, and
 * is parcelable through kotlinx.parcelize.
 */
package ua.telviro.data.rest.entities.api2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Payment(
    var created_at: String? = null,
    var amount: Float = 0f,
    var amount_paid: Float = 0f,
    var method: PaymentMethod? = null,
    var finished: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Marked for Parceler. PaymentMethodParcelable carries a method through a Parcel by its
     * constant name.
     */
    @org.parceler.Parcel
    enum class PaymentMethod {
        @SerializedName("")
        NOT_SET,

        @SerializedName("dtapod")
        CASH,

        @SerializedName("dtapow")
        CARD,

        @SerializedName("pa")
        PERSONAL_ACCOUNT,

        @SerializedName("dtaterm")
        TERMINAL,

        @SerializedName("bnpl")
        BNPL,

        @SerializedName("nortazo_card")
        NORTAZO_CARD
    }

}
