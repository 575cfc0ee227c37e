/*
 * Holds onboarding stages and steps as two independent nullable lists and makes them Parcelable.
 * writeToParcel writes a stages block and then a steps block, and hands each item to its own
 * writeToParcel. The constructor reads the blocks back in the same order through Stage.CREATOR and
 * Step.CREATOR, so both sides must change together.
 */
package com.bank.domain.model.onboarding_progress

import android.os.Parcel
import android.os.Parcelable

data class OnboardingProgress(
    val stages: List<Stage>?,
    val steps: List<Step>?
) : Parcelable {

    // Each list is stored as a presence flag (0 = null), then its size, then the items
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Stage.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Step.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0, while an empty list writes 1 then size 0 and reads back as an
        // empty list, so null and empty stay distinct; stages [a, b] writes 1, 2, then a's fields,
        // then b's.
        if (stages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stages.size)
            for (stage in stages) {
                stage.writeToParcel(parcel, flags)
            }
        }
        // The steps block begins right after the last stage's fields, so any change to Stage's
        // parcel format shifts where this block is read.
        if (steps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(steps.size)
            for (step in steps) {
                step.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OnboardingProgress> {
            override fun createFromParcel(parcel: Parcel) = OnboardingProgress(parcel)
            override fun newArray(size: Int) = arrayOfNulls<OnboardingProgress?>(size)
        }
    }
}
