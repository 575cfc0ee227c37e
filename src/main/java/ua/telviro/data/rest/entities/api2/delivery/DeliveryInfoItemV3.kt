/*
 * Carries one delivery option's name, prices, icon and hint texts, mapped by Gson from hyphenated
 * JSON keys and passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must match field by field, so a field that is added or reordered has to
 * change both. The icon and each extra hint are written and read through their own writeToParcel
 * and CREATOR.
 */
package ua.telviro.data.rest.entities.api2.delivery

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ua.telviro.data.rest.entities.api2.Hint

data class DeliveryInfoItemV3(val hint: String?,
                              @SerializedName("hint-price")
                              val hintPrice: String?,
                              @SerializedName("old-price")
                              val oldPrice: String?,
                              val icon: Icon?,
                              val name: String?,
                              val price: String?,
                              @SerializedName("show-hint")
                              val showHint: Boolean?,
                              @SerializedName("hint-link")
                              val hintLink: String?,
                              @SerializedName("hint-subtext")
                              val hintSubtext: String?,
                              @SerializedName("extra-hints")
                              val extraHintsList: List<Hint>?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a presence flag: 0 for null, 1 otherwise
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(hint)
        writeString(hintPrice)
        writeString(oldPrice)
        if (icon == null) {
            writeInt(0)
        } else {
            writeInt(1)
            icon.writeToParcel(this, flags)
        }
        writeString(name)
        writeString(price)
        if (showHint == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The boolean follows its flag as 1 or 0, so true writes 1 then 1, false writes 1 then
            // 0, and null writes only 0.
            writeInt(if (showHint) 1 else 0)
        }
        writeString(hintLink)
        writeString(hintSubtext)
        if (extraHintsList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size comes before the hints so the reader can build List(size); two hints write
            // 1, 2 and then each hint, and an empty list writes 1, 0.
            writeInt(extraHintsList.size)
            extraHintsList.forEach { it.writeToParcel(this, flags) }
        }
    }

    class Creator : Parcelable.Creator<DeliveryInfoItemV3> {
        override fun createFromParcel(source: Parcel): DeliveryInfoItemV3 = with(source) {
            // Reads follow the exact write order; each readInt() == 0 check consumes a presence
            // flag before its value, so any mismatch would shift every later field.
            DeliveryInfoItemV3(
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else Icon.CREATOR.createFromParcel(this),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt() != 0,
                    readString(),
                    readString(),
                    if (readInt() == 0) null else List(readInt()) { Hint.CREATOR.createFromParcel(this) }
            )
        }

        override fun newArray(size: Int): Array<DeliveryInfoItemV3?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryInfoItemV3> = Creator()

    }
}
