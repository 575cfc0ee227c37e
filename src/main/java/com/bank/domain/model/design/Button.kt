/*
 * Holds a button's display settings and lets them travel in an Android Parcel. writeToParcel
 * writes the fields in a fixed sequence, and CREATOR.createFromParcel reads them back in exactly
 * that sequence, so the two methods have to change together. The nullable order field carries a
 * presence flag because a Parcel int cannot hold null.
 */
package com.bank.domain.model.design

import android.os.Parcel
import android.os.Parcelable

data class Button(
    val order: Int?,
    val icon: String?,
    val usd: String?,
    val uah: String?,
    val eur: String?,
    val iconBlock: String?,
    val iconActive: String?,
    val title: String?,
    val type: String?,
    val buttonCaptionColor: String?,
    val buttonColor: String?,
    val buttonBorderColor: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Button> {
        override fun createFromParcel(parcel: Parcel): Button {
            // Reads mirror writeToParcel. First comes the order flag: if it is 0, order is null
            // and no value int follows; otherwise the next int is the value. For example, order 3
            // is stored as 1, 3. The eleven strings from icon to buttonBorderColor follow.
            return Button(
                order = if (parcel.readInt() == 0) null else parcel.readInt(),
                icon = parcel.readString(),
                usd = parcel.readString(),
                uah = parcel.readString(),
                eur = parcel.readString(),
                iconBlock = parcel.readString(),
                iconActive = parcel.readString(),
                title = parcel.readString(),
                type = parcel.readString(),
                buttonCaptionColor = parcel.readString(),
                buttonColor = parcel.readString(),
                buttonBorderColor = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Button?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * The sequence of writes defines the parcel layout. Adding a field needs a matching read at
     * the same position in createFromParcel, or every later field is read shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0 marks a missing value, 1 a present one
        if (order == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(order)
        }
        dest.writeString(icon)
        dest.writeString(usd)
        dest.writeString(uah)
        dest.writeString(eur)
        dest.writeString(iconBlock)
        dest.writeString(iconActive)
        dest.writeString(title)
        dest.writeString(type)
        dest.writeString(buttonCaptionColor)
        dest.writeString(buttonColor)
        dest.writeString(buttonBorderColor)
    }
}
