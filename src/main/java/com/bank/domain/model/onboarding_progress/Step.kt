/*
 * Describes one onboarding step, linked to a stage by stageId, with all fields nullable, and makes
 * it Parcelable. writeToParcel writes id, stageId and then order. The constructor mirrors this
 * order, so OnboardingProgress can read steps back to back.
 */
package com.bank.domain.model.onboarding_progress

import android.os.Parcel
import android.os.Parcelable

data class Step(
    val id: String?,
    val stageId: String?,
    val order: Int?
) : Parcelable {

    // order is stored as a presence flag (0 = null) followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Unlike Stage, both strings come before order here, and the constructor keeps this same
        // order.
        parcel.writeString(id)
        parcel.writeString(stageId)
        // order = 2 writes 1 then 2, while null writes only 0, and the reader uses that flag to
        // decide whether a second int follows.
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Step> {
            override fun createFromParcel(parcel: Parcel) = Step(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Step?>(size)
        }
    }
}
