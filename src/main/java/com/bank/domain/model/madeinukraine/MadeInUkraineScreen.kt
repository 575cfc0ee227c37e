/*
 * Groups four optional sub-screens into one flat parcel stream. Each slot gets an int presence
 * flag, followed by that sub-screen's own fields when present. createFromParcel reads the slots in
 * the same add, addSuccess, remove, removeSuccess order and hands each one to its sub-screen's
 * creator, so reordering either side shifts every later read.
 */
package com.bank.domain.model.madeinukraine

import android.os.Parcel
import android.os.Parcelable

data class MadeInUkraineScreen(
    val add: AddScreen? = null,
    val addSuccess: AddSuccessScreen? = null,
    val remove: RemoveScreen? = null,
    val removeSuccess: RemoveSuccessScreen? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Flag 0 marks a null slot with nothing after it. Flag 1 is followed inline by the
            // child's fields; for example, only add set writes 1, seven strings, then 0, 0, 0.
            if (add == null) {
                writeInt(0)
            } else {
                writeInt(1)
                add.writeToParcel(dest, flags)
            }
            if (addSuccess == null) {
                writeInt(0)
            } else {
                writeInt(1)
                addSuccess.writeToParcel(dest, flags)
            }
            if (remove == null) {
                writeInt(0)
            } else {
                writeInt(1)
                remove.writeToParcel(dest, flags)
            }
            if (removeSuccess == null) {
                writeInt(0)
            } else {
                writeInt(1)
                removeSuccess.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MadeInUkraineScreen> {
        override fun createFromParcel(parcel: Parcel): MadeInUkraineScreen {
            // Any flag other than 0 counts as present. Each child creator consumes its own fields
            // before the next flag is read.
            return MadeInUkraineScreen(
                if (parcel.readInt() == 0) null else AddScreen.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AddSuccessScreen.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RemoveScreen.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RemoveSuccessScreen.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<MadeInUkraineScreen?> {
            return arrayOfNulls(size)
        }
    }
}
