/*
 * Immutable value holding two currency strings, a numeric type with its name, three amount
 * figures, three count figures and two more strings. The nested Creator, exposed as CREATOR, packs
 * it into an Android Parcel field by field and rebuilds it from one. writeToParcel and
 * createFromParcel must keep the same twelve-field order and types.
 */
package com.bank.domain.model.card

import android.os.Parcel
import android.os.Parcelable

data class LimitsCard(
    val currencyCode: String = "",
    val currencyISO: String = "",
    val typeID: Int = 0,
    val typeName: String = "",
    val valueAmount: Double = 0.0,
    val valueAmountNotUsed: Double = 0.0,
    val valueAmountMax: Double = 0.0,
    val valueCount: Int = 0,
    val valueCountNotUsed: Int = 0,
    val valueCountMax: Int = 0,
    val image: String = "",
    val type: String = ""
) : Parcelable {

    /**
     * Writes fields in constructor order; adding or moving a field requires the same change in
     * createFromParcel, or every later value is read at the wrong offset.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencyCode)
        parcel.writeString(currencyISO)
        parcel.writeInt(typeID)
        parcel.writeString(typeName)
        parcel.writeDouble(valueAmount)
        parcel.writeDouble(valueAmountNotUsed)
        parcel.writeDouble(valueAmountMax)
        parcel.writeInt(valueCount)
        parcel.writeInt(valueCountNotUsed)
        parcel.writeInt(valueCountMax)
        parcel.writeString(image)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LimitsCard> {
        /**
         * Reads values by position only; a string read back as null throws NullPointerException at
         * the !!, though writeToParcel itself writes only non-null properties.
         */
        override fun createFromParcel(parcel: Parcel) = LimitsCard(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<LimitsCard>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LimitsCard> = LimitsCard.Creator()
    }
}
