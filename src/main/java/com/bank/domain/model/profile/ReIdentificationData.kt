/*
 * Bundles whether re-identification is needed with an optional warning screen and an optional list
 * of buttons, and writes them to a Parcel in a fixed order: the flag, a presence int plus the
 * nested screen, then a presence int, a count and each button. createFromParcel reads back in that
 * same order and hands nested objects to their own creators.
 */
package com.bank.domain.model.profile

import android.os.Parcel
import android.os.Parcelable

data class ReIdentificationData(
    val isNeed: Boolean = false,
    val warningScreen: WarningScreenData? = null,
    val buttons: List<Button>? = emptyList()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isNeed) 1 else 0)
        // The 0 or 1 marker tells the reader whether to parse a nested screen or leave it null.
        parcel.writeInt(if (warningScreen == null) 0 else 1)
        warningScreen?.let {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (buttons == null) 0 else 1)
        buttons?.apply {
            // The count comes before the items so the reader knows how many buttons to parse; an
            // empty list writes 1 then 0 and reads back as an empty list, not null.
            parcel.writeInt(size)
            forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReIdentificationData> {
        override fun createFromParcel(parcel: Parcel): ReIdentificationData {
            return ReIdentificationData(
                parcel.readInt() != 0,
                parcel.readInt().takeIf { it != 0 }?.let {
                    WarningScreenData.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    val size = parcel.readInt()
                    val list = ArrayList<Button>(size)
                    repeat(size) {
                        list.add(Button.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<ReIdentificationData?> {
            return arrayOfNulls(size)
        }
    }
}
