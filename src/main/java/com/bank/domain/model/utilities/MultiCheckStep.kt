/*
 * Models one multi-check step, made of an optional index and an optional list of fields, parceled
 * by hand with a 0/1 presence flag before each nullable value.
 */
package com.bank.domain.model.utilities

import android.os.Parcel
import android.os.Parcelable

data class MultiCheckStep(val index: Int?, val fields : List<MultiCheckField>? ) : Parcelable {
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MultiCheckStep> {
        override fun createFromParcel(parcel: Parcel): MultiCheckStep = MultiCheckStep(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<MultiCheckField>(size).apply {
                    repeat(size) { add(MultiCheckField.CREATOR.createFromParcel(parcel)) }
                }
            }
        )
        override fun newArray(size: Int): Array<MultiCheckStep?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(index == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(index)
        }
        if(fields == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(fields.size)
            fields.map { it.writeToParcel(dest, flags) }
        }
    }
}
