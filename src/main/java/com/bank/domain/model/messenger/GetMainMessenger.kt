/*
 * Pairs a result string with one MainChannel and sends both through a Parcel, embedding the
 * channel's own fields directly after the string.
 */
package com.bank.domain.model.messenger

import android.os.Parcel
import android.os.Parcelable

data class GetMainMessenger(
    val result: String = "",
    val mainChannel: MainChannel = MainChannel(),
) : Parcelable {
    /**
     * Reads the channel inline with no null marker, relying on writeToParcel placing its fields
     * straight after result.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        MainChannel.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
        mainChannel.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetMainMessenger> {
        override fun createFromParcel(parcel: Parcel): GetMainMessenger {
            return GetMainMessenger(parcel)
        }

        override fun newArray(size: Int): Array<GetMainMessenger?> {
            return arrayOfNulls(size)
        }
    }
}
