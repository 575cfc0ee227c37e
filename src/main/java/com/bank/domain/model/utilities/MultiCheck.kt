/*
 * Describes a multi-step check as an optional list of steps and parcels it as a presence flag
 * followed by a size-prefixed list. Two queries read the steps: the union of their fields, and
 * whether any step holds several fields.
 */
package com.bank.domain.model.utilities

import android.os.Parcel
import android.os.Parcelable

data class MultiCheck(val steps : List<MultiCheckStep>?): Parcelable {

    companion object CREATOR : Parcelable.Creator<MultiCheck> {
        override fun createFromParcel(parcel: Parcel): MultiCheck = MultiCheck(
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<MultiCheckStep>(size).apply {
                    repeat(size) { add(MultiCheckStep.CREATOR.createFromParcel(parcel)) }
                }
            }
        )
        override fun newArray(size: Int): Array<MultiCheck?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(steps == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(steps.size)
            steps.map { it.writeToParcel(dest, flags) }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Equal codes collapse in the set, so a field that appears in two steps is kept once, and null
     * steps give null.
     */
    fun getAllFields(): Set<MultiCheckField>? = steps?.fold(mutableSetOf<MultiCheckField>()) { result: MutableSet<MultiCheckField>, step: MultiCheckStep ->
        if (!step.fields.isNullOrEmpty()) result += step.fields
        result
    }

    fun isFlatMulticheck(): Boolean = steps?.fold(false) { result: Boolean, step: MultiCheckStep ->
        if (result) result else step.fields?.size ?:0 > 1
    } ?: false
}
