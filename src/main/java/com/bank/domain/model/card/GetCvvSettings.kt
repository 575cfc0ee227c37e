/*
 * Carries a result string and a list of CardCvvSettings entries through an Android Parcel.
 * writeToParcel writes the string, then the list size, then each entry in turn. createFromParcel
 * reads them back in that same order, so both sides must stay in step.
 */
package com.bank.domain.model.card

import android.os.Parcel
import android.os.Parcelable

data class GetCvvSettings(
    val result: String = "",
    val cardFraudList: List<CardCvvSettings> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
        // The list is written as its size followed by each entry, without per-entry markers
        parcel.writeInt(cardFraudList.size)
        for (settings in cardFraudList) {
            // Each entry appends its own fields directly to the shared parcel, so the next entry's
            // data starts right after this one's.
            settings.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetCvvSettings> {

        override fun createFromParcel(parcel: Parcel): GetCvvSettings {
            // The !! relies on result being written as a non-null string, which writeToParcel does
            // because the field is non-nullable.
            val result = parcel.readString()!!
            val count = parcel.readInt()
            val list = ArrayList<CardCvvSettings>(count)
            var index = 0
            // Reads exactly count entries. For example, a count of 2 makes two createFromParcel
            // calls, each consuming the fields one CardCvvSettings wrote.
            while (index != count) {
                list.add(CardCvvSettings.CREATOR.createFromParcel(parcel))
                index++
            }
            return GetCvvSettings(result, list)
        }

        override fun newArray(size: Int): Array<GetCvvSettings?> {
            return arrayOfNulls(size)
        }
    }
}
