/*
 * Describes a payee by an optional id, a name and an optional identity Document, and is parcelable
 * so it can be passed between Android components.
 */
package com.bank.domain.model.p2p

import android.os.Parcel
import android.os.Parcelable

class ActualPayee(
    val id: String?,
    val name: String,
    val document: Document?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // A presence flag comes before the nested document. 0 means null, and 1 means the
        // Document's fields follow inline, which the Creator reads only when the flag is nonzero.
        if (document == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            document.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ActualPayee> {
        override fun createFromParcel(parcel: Parcel): ActualPayee {
            return ActualPayee(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt().takeIf { it != 0 }?.let { Document.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<ActualPayee?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActualPayee> = Creator()
    }
}
