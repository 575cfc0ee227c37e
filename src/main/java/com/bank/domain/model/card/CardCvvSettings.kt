/*
 * Holds one card CVV settings record: a rule group, an active flag stored as an Int, begin and end
 * dates kept as plain strings, a logo, an order, a rule name and a title. It implements Parcelable
 * so Android can pass it between components. writeToParcel writes the fields in constructor order,
 * and Creator reads them back in that same order.
 */
package com.bank.domain.model.card

import android.os.Parcel
import android.os.Parcelable

data class CardCvvSettings(
        var ruleGroup: Int = 0,
        var isActive: Int = 0,
        var dateEnd: String = "",
        var dateBegin: String = "",
        var logo: String = "",
        var order: Int = 0,
        var nameRule: String = "",
        var title: String = ""
): Parcelable {

    /**
     * Three ints and five strings are interleaved in constructor order, and createFromParcel must
     * read them in exactly this sequence or values shift into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ruleGroup)
        parcel.writeInt(isActive)
        parcel.writeString(dateEnd)
        parcel.writeString(dateBegin)
        parcel.writeString(logo)
        parcel.writeInt(order)
        parcel.writeString(nameRule)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CardCvvSettings> {
        override fun createFromParcel(parcel: Parcel): CardCvvSettings {
            // The !! on each readString matches writeToParcel, which only writes these non-null
            // String fields; a null string in the parcel would throw here.
            return CardCvvSettings(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CardCvvSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardCvvSettings> = Creator()
    }
}
