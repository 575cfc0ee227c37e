/*
 * Holds a title and value pair that can cross an Android Parcel, writing title then value and
 * reading them back in that same order.
 */
package com.bank.domain.model.auth

import android.os.Parcel
import android.os.Parcelable

data class PersonalDataDomain(
    val title: String,
    val value: String
) : Parcelable {
    override fun toString(): String {
        // Only the title is returned; the value is left out of the string form.
        return title
    }

    companion object CREATOR : Parcelable.Creator<PersonalDataDomain> {
        override fun createFromParcel(parcel: Parcel): PersonalDataDomain {
            // Reads strings in the order writeToParcel wrote them; a null read throws on the
            // non-null assertion.
            return PersonalDataDomain(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PersonalDataDomain?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(value)
    }

    override fun describeContents() = 0
}
