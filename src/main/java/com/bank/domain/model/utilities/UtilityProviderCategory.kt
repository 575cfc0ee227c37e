/*
 * Names and codes a utility provider's category, writes both strings to a Parcel, and reads them
 * back in the same name-then-code order.
 */
package com.bank.domain.model.utilities

import android.os.Parcel
import android.os.Parcelable

data class UtilityProviderCategory(
    val name: String = "",
    val code: String = ""
) : Parcelable {
    class Creator : Parcelable.Creator<UtilityProviderCategory> {
        override fun createFromParcel(parcel: Parcel): UtilityProviderCategory =
            with(parcel) { UtilityProviderCategory(readString() as String, readString() as String) }

        override fun newArray(size: Int): Array<UtilityProviderCategory?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UtilityProviderCategory> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name); parcel.writeString(code)
    }

    override fun toString(): String {
        return "UtilityProviderCategory(name=$name, code=$code)"
    }
}
