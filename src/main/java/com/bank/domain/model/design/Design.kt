/*
 * Carries theme settings (colors, corner radii, a nested Screens and a list of IconResource) and
 * lets them travel in an Android Parcel. writeToParcel and createFromParcel mirror each other
 * field by field, and each nullable int or nested value is preceded by a 0/1 presence flag.
 * Screens and IconResource are written and read inline through their own writeToParcel and
 * CREATOR, so their formats must stay in step with this one. style turns the free-text type into a
 * DesignStyle.
 */
package com.bank.domain.model.design

import android.os.Parcel
import android.os.Parcelable

import com.bank.domain.model.promo.DesignStyle

import java.util.ArrayList

data class Design(
    val type: String?,
    val baseColor: String?,
    val buttonColor: String?,
    val buttonStrokeColor: String?,
    val buttonCornerRadius: Int?,
    val dialogWindowCornerRadius: Int?,
    val cardInfoBlockCornerRadius: Int?,
    val backgroundInfoBlockColor: String?,
    val copyAttributesLabelTextColor: String?,
    val copyAttributesLabelBackgroundColor: String?,
    val screens: Screens?,
    val iconList: List<IconResource>?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Design> {
        override fun createFromParcel(parcel: Parcel): Design {
            // The read sequence matches writeToParcel: four strings, three flagged ints, three
            // strings, flagged Screens, then the flagged list.
            return Design(
                type = parcel.readString(),
                baseColor = parcel.readString(),
                buttonColor = parcel.readString(),
                buttonStrokeColor = parcel.readString(),
                buttonCornerRadius = if (parcel.readInt() == 0) null else parcel.readInt(),
                dialogWindowCornerRadius = if (parcel.readInt() == 0) null else parcel.readInt(),
                cardInfoBlockCornerRadius = if (parcel.readInt() == 0) null else parcel.readInt(),
                backgroundInfoBlockColor = parcel.readString(),
                copyAttributesLabelTextColor = parcel.readString(),
                copyAttributesLabelBackgroundColor = parcel.readString(),
                screens = if (parcel.readInt() == 0) null else Screens.CREATOR.createFromParcel(parcel),
                iconList = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The list layout is flag, count, then each element. Two icons give 1, 2, then
                    // the first icon's fields, then the second's. An empty list is stored as 1, 0
                    // and comes back empty, not null.
                    val size = parcel.readInt()
                    val list = ArrayList<IconResource>(size)
                    // Elements are read in place from the same parcel, so each IconResource read
                    // must consume exactly what its writeToParcel wrote, or the following elements
                    // shift.
                    repeat(size) { list.add(IconResource.CREATOR.createFromParcel(parcel)) }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<Design?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Strings are written directly because Parcel.writeString accepts null and readString returns
     * it. Only the ints and nested values need explicit flags.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(baseColor)
        dest.writeString(buttonColor)
        dest.writeString(buttonStrokeColor)
        // A leading 0 marks a missing value, 1 a present one
        if (buttonCornerRadius == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(buttonCornerRadius)
        }
        if (dialogWindowCornerRadius == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dialogWindowCornerRadius)
        }
        if (cardInfoBlockCornerRadius == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cardInfoBlockCornerRadius)
        }
        dest.writeString(backgroundInfoBlockColor)
        dest.writeString(copyAttributesLabelTextColor)
        dest.writeString(copyAttributesLabelBackgroundColor)
        if (screens == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Screens is written inline with no class name, which is why the reader calls
            // Screens.CREATOR directly after the flag.
            screens.writeToParcel(dest, flags)
        }
        if (iconList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the elements so the reader knows how many to read and can size
            // the ArrayList up front.
            dest.writeInt(iconList.size)
            for (icon in iconList) {
                icon.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Computed on each access and not parceled. Matching is case-insensitive, so "Bank" and "BANK"
     * both give BANK. A null or unrecognised type gives DEFAULT.
     */
    val style: DesignStyle
        get() = when (type?.lowercase()) {
            "bank" -> DesignStyle.BANK
            "nortazo" -> DesignStyle.NORTAZO
            "ultra" -> DesignStyle.ULTRA
            else -> DesignStyle.DEFAULT
        }
}
