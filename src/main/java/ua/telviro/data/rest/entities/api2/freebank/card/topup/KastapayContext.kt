/*
 * Holds the parameters of a card top-up payment session and carries them between Android
 * components as a Parcelable. writeToParcel writes each property in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order, so adding, removing or
 * reordering a property means changing both methods together. Nullable strings and the string list
 * go straight into the Parcel, which records their null, while the nullable orderDate needs an int
 * flag in front of it.
 */
package ua.telviro.data.rest.entities.api2.freebank.card.topup

import android.os.Parcel
import android.os.Parcelable

/**
 * api_version is the only mutable and the only non-nullable property, so it is written as a plain
 * int with no presence flag.
 */
data class KastapayContext (

    val amount: String?,

    val clientAccountId: String?,

    val clientEmail: String?,

    val clientFirstName: String?,

    val clientLastName: String?,

    val clientPhone: String?,

    val currency: String?,

    val enabledPaymentMethods: MutableList<String>?,

    val language: String?,

    val merchantAccount: String?,

    val merchantDomainName: String?,

    val merchantSignature: String?,

    val merchantTransactionSecureType: String?,

    val merchantTransactionType: String?,

    val orderDate: Long?,

    val orderReference: String?,

    val rec2Token: String?,

    val recToken: String?,

    val returnUrl: String?,

    val serviceUrl: String?,

    val theme: String?,

    var api_version: Int
) : Parcelable {

    /**
     * Returns 0 because no property is a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(amount)
        writeString(clientAccountId)
        writeString(clientEmail)
        writeString(clientFirstName)
        writeString(clientLastName)
        writeString(clientPhone)
        writeString(currency)
        // A null list is read back as null by createStringArrayList, and an empty list stays
        // empty, so the two cases survive the round trip.
        writeStringList(enabledPaymentMethods)
        writeString(language)
        writeString(merchantAccount)
        writeString(merchantDomainName)
        writeString(merchantSignature)
        writeString(merchantTransactionSecureType)
        writeString(merchantTransactionType)
        // presence flag precedes the optional order date
        if (orderDate == null) writeInt(0)
        else {
            writeInt(1)
            // For example, an orderDate of 1700000000000 is written as int 1 followed by that
            // long, and a null is written as a lone int 0 with no long after it.
            writeLong(orderDate)
        }
        writeString(orderReference)
        writeString(rec2Token)
        writeString(recToken)
        writeString(returnUrl)
        writeString(serviceUrl)
        writeString(theme)
        // Written last, so createFromParcel must read it last.
        writeInt(api_version)
    }

    class Creator : Parcelable.Creator<KastapayContext> {
        override fun createFromParcel(parcel: Parcel): KastapayContext = with(parcel) {
            // Named arguments are still evaluated in source order, so this list must follow the
            // write order in writeToParcel exactly. A mismatch would shift every later read onto
            // the wrong bytes.
            return KastapayContext(
                amount = readString(),
                clientAccountId = readString(),
                clientEmail = readString(),
                clientFirstName = readString(),
                clientLastName = readString(),
                clientPhone = readString(),
                currency = readString(),
                enabledPaymentMethods = createStringArrayList(),
                language = readString(),
                merchantAccount = readString(),
                merchantDomainName = readString(),
                merchantSignature = readString(),
                merchantTransactionSecureType = readString(),
                merchantTransactionType = readString(),
                orderDate = if (readInt() == 0) null else readLong(),
                orderReference = readString(),
                rec2Token = readString(),
                recToken = readString(),
                returnUrl = readString(),
                serviceUrl = readString(),
                theme = readString(),
                api_version = readInt()
            )
        }

        override fun newArray(size: Int): Array<KastapayContext?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KastapayContext> = Creator()
    }
}
