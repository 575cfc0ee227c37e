/*
 * Describes a selfie screen of the CashCreditScreen flow, with an image, a title and a
 * description. It is parcelled by hand: writeToParcel and Creator.createFromParcel must use the
 * same field order. The nullable isBackStep flag defaults to false when the constructor omits it.
 */
package com.bank.domain.model.cashcredit

import android.os.Parcel
import android.os.Parcelable

data class Selfie
constructor(
    override val step: String?,
    override val orderId: String?,
    val isBackStep: Boolean? = false,
    val image: String?,
    val title: String?,
    val description: String?
) : CashCreditScreen() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Selfie> = Creator()
    }

    class Creator : Parcelable.Creator<Selfie> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them: two strings, the flag
         * pair, then three strings.
         */
        override fun createFromParcel(source: Parcel): Selfie = Selfie(
            source.readString(),
            source.readString(),
            // A leading 0 marks a null flag, 1 a present one
            if (source.readInt() == 0) null else source.readInt() != 0,
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<Selfie?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(step)
        writeString(orderId)
        // Three encodings: null writes only 0, true writes 1 then 1, and false writes 1 then 0.
        if (isBackStep == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isBackStep) 1 else 0)
        }
        writeString(image)
        writeString(title)
        writeString(description)
    }
}
