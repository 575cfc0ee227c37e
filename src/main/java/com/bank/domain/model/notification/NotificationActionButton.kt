/*
 * Holds one notification action button and lets it travel between Android components as a
 * Parcelable. writeToParcel writes the seven fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The two derived properties are
 * recomputed from clickNextType and clickNextUrl on every read and are not parceled.
 */
package com.bank.domain.model.notification

import android.os.Parcel
import android.os.Parcelable

data class NotificationActionButton(
    val order: Int,
    val buttonId: String,
    val title: String,
    val buttonColor: String,
    val buttonCaptionColor: String,
    val clickNextType: String,
    val clickNextUrl: String
) : Parcelable {

    /**
     * Matching ignores case because the type is lowercased first, so "URL" or "OpenScreen" both
     * match; any other value, including an empty string, gives ACTION_NOT_FOUND.
     */
    val buttonAction: ButtonAction get() = when (clickNextType.lowercase()) {
        "url" -> ButtonAction.OPEN_URL
        "openscreen" -> ButtonAction.OPEN_SCREEN
        else -> ButtonAction.ACTION_NOT_FOUND
    }

    val openScreen: OpenScreen get() = getMarketingNavigationScreen(clickNextUrl)

    /**
     * Reads must follow the write order in writeToParcel; each !! throws if the parcel holds a
     * null string at that position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(order)
        parcel.writeString(buttonId)
        parcel.writeString(title)
        parcel.writeString(buttonColor)
        parcel.writeString(buttonCaptionColor)
        parcel.writeString(clickNextType)
        parcel.writeString(clickNextUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NotificationActionButton> {
        override fun createFromParcel(parcel: Parcel): NotificationActionButton =
            NotificationActionButton(parcel)

        override fun newArray(size: Int): Array<NotificationActionButton?> =
            arrayOfNulls(size)
    }
}
