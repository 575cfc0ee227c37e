/*
 * Holds a user's name parts, birth date, gender and full name as strings and makes them Parcelable
 * by hand. writeToParcel writes the seven fields in a fixed order, and Creator.createFromParcel
 * reads them back in that same order. Adding, removing or reordering a field therefore means
 * changing both methods together.
 */
package com.bank.domain.model.profile

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field defaults to an empty string, so a PersonalData can be built with no arguments.
 */
data class PersonalData(
    val firstName: String = "",           // user first name
    val lastName: String = "",            // user last name
    val middleName: String = "",          // user middle name
    val surName: String = "",
    val birthDate: String = "",           // user date of birth
    val gender: String = "",              // user gender
    val fullName: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(firstName)
            writeString(lastName)
            writeString(middleName)
            writeString(surName)
            writeString(birthDate)
            writeString(gender)
            writeString(fullName)
        }
    }

    class Creator : Parcelable.Creator<PersonalData> {
        /**
         * Each !! throws if the parcel yields null at that slot. writeToParcel writes only these
         * non-null fields, so a parcel written by it always yields strings here.
         */
        override fun createFromParcel(parcel: Parcel) = PersonalData(
            firstName = parcel.readString()!!,
            lastName = parcel.readString()!!,
            middleName = parcel.readString()!!,
            surName = parcel.readString()!!,
            birthDate = parcel.readString()!!,
            gender = parcel.readString()!!,
            fullName = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<PersonalData>(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalData> = Creator()
    }
}
