/*
 * Holds an optional numeric id and optional name for a region and flattens them into an Android
 * Parcel; writeToParcel and createFromParcel must handle the fields in the same order, id before
 * name.
 */
package com.bank.domain.model.profile

import android.os.Parcel
import android.os.Parcelable

data class ProfileRegion(
    val id: Int? = null,
    val name: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag precedes the nullable id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileRegion> {
        override fun createFromParcel(parcel: Parcel): ProfileRegion {
            // Reads the presence flag first: 0 gives a null id and reads no second int, while any
            // other value reads the id, e.g. ints 1 then 42 give id 42.
            return ProfileRegion(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProfileRegion?> {
            return arrayOfNulls(size)
        }
    }
}
