/*
 * Carries optional button and colour settings for a promo and maps its type string to a
 * DesignStyle through the style getter. writeToParcel and Creator.createFromParcel handle fields
 * in the same fixed order: three strings, then the radius flag with its optional int, then three
 * more strings. Promo embeds this layout inline in its own parcel, so both sides must stay in
 * step.
 */
package com.bank.domain.model.promo

import android.os.Parcel
import android.os.Parcelable

data class DesignInfo(
    val type: String? = null,
    val buttonBackgroundColor: String? = null,
    val buttonTextColor: String? = null,
    val buttonCornerRadius: Int? = null,
    val baseColor: String? = null,
    val selectedElementColor: String? = null,
    val buttonText: String? = null
) : Parcelable {

    /**
     * Matching is exact and case-sensitive; null or any unlisted string, such as "nortazo", maps to
     * DEFAULT.
     */
    val style: DesignStyle
        get() = when (type) {
            "NORTAZO" -> DesignStyle.NORTAZO
            "ULTRA" -> DesignStyle.ULTRA
            "BANK" -> DesignStyle.BANK
            else -> DesignStyle.DEFAULT
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(buttonBackgroundColor)
        dest.writeString(buttonTextColor)
        // Presence flag, then the value itself
        if (buttonCornerRadius == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, a radius of 8 is written as 1 then 8, while null is written as a lone
            // 0, and createFromParcel turns that 0 back into null.
            dest.writeInt(buttonCornerRadius)
        }
        dest.writeString(baseColor)
        dest.writeString(selectedElementColor)
        dest.writeString(buttonText)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<DesignInfo> {
        override fun createFromParcel(parcel: Parcel) = DesignInfo(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<DesignInfo?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DesignInfo> = Creator()
    }
}
