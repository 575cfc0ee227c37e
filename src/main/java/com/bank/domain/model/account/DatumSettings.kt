/*
 * Packs five Boolean flags for an account entry into a Parcel as ints and restores them through
 * the nested Creator, which CREATOR exposes to the Android framework. All flags default to false,
 * so a no-argument instance has every flag off.
 */
package com.bank.domain.model.account

import android.os.Parcel
import android.os.Parcelable

data class DatumSettings(
    val isOwner: Boolean = false,
    val isLinkedCard: Boolean = false,
    val isCredit: Boolean = false,
    val isDefault: Boolean = false,
    val isMadeInUkraine: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isOwner) 1 else 0)
        parcel.writeInt(if (isLinkedCard) 1 else 0)
        parcel.writeInt(if (isCredit) 1 else 0)
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeInt(if (isMadeInUkraine) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DatumSettings> {
        override fun createFromParcel(parcel: Parcel): DatumSettings {
            // Order is positional. Swapping writes or reads would silently assign one flag's value
            // to another, for example isOwner's 1 landing in isLinkedCard.
            return DatumSettings(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DatumSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DatumSettings> = Creator()
    }
}
