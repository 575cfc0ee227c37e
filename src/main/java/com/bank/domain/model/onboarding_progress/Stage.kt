/*
 * Describes one onboarding stage with all fields nullable and makes it Parcelable. writeToParcel
 * writes id, then order, then title. The constructor reads them in that order, so
 * OnboardingProgress can read stages back to back from one parcel.
 */
package com.bank.domain.model.onboarding_progress

import android.os.Parcel
import android.os.Parcelable

data class Stage(
    val id: String?,
    val order: Int?,
    val title: String?
) : Parcelable {

    // order is stored as a presence flag (0 = null) followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // order = 3 writes 1 then 3, while null writes only 0, so a record without order is one
        // int shorter.
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
        parcel.writeString(title)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Stage> {
            override fun createFromParcel(parcel: Parcel) = Stage(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Stage?>(size)
        }
    }
}
