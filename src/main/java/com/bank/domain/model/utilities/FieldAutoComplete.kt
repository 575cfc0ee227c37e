/*
 * Holds an autocomplete entry and moves it through an Android Parcel by hand, so the creator must
 * read values in exactly the order writeToParcel writes them.
 */
package com.bank.domain.model.utilities

import android.os.Parcel
import android.os.Parcelable

data class FieldAutoComplete(
    val description: String = "", val id: Int, val code: String ="", val name: String = "",
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FieldAutoComplete> {
        override fun createFromParcel(parcel: Parcel): FieldAutoComplete =
            FieldAutoComplete(parcel.readString()!!, parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int): Array<FieldAutoComplete?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeInt(id)
        dest.writeString(code)
        dest.writeString(name)
    }
}
