/*
 * Holds eight optional texts and flags for an auth screen and flattens them into a Parcel one
 * field at a time. CREATOR.createFromParcel hands the Parcel to the private constructor, which
 * must read the values in exactly the order writeToParcel writes them, or every later field shifts
 * into the wrong property.
 */
package com.bank.domain.model.auth

import android.os.Parcel
import android.os.Parcelable

data class IsFopOrPepInfo(
    val mainText: String?,
    val secondText: String?,
    val contactPhone: String?,
    val phone: String?,
    val linkBankBranchText: String?,
    val isBackStep: Boolean?,
    val img: String?,
    val step: String?
): Parcelable{
    /**
     * The if expression reads the value int only when the flag int is non-zero, so a null written
     * as a single 0 uses one slot and the next readString still lines up with img.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // presence flag first, then the value itself
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mainText)
        dest.writeString(secondText)
        dest.writeString(contactPhone)
        dest.writeString(phone)
        dest.writeString(linkBankBranchText)
        // a nullable Boolean goes as a presence flag followed by the value
        val isBackStep = isBackStep
        if (isBackStep == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, true is written as 1 then 1, false as 1 then 0, and null as a lone 0.
            dest.writeInt(if (isBackStep) 1 else 0)
        }
        dest.writeString(img)
        dest.writeString(step)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IsFopOrPepInfo> {

        override fun createFromParcel(parcel: Parcel): IsFopOrPepInfo = IsFopOrPepInfo(parcel)

        override fun newArray(size: Int): Array<IsFopOrPepInfo?> = arrayOfNulls(size)

    }
}
