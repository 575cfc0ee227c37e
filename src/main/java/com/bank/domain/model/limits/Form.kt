/*
 * Serializes a form-field description to and from an Android Parcel so it can travel between
 * components. writeToParcel emits the fields in declaration order, and CREATOR.createFromParcel
 * reads them back in that same order, so the two must change together. Nullable numbers and flags
 * are written as a presence int (1 or 0), followed by the value only when present. The values list
 * is written inline as its own records through Values' parcel methods.
 */
package com.bank.domain.model.limits

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class Form(
    val field_invalid_message: String?,
    val id: String?,
    val order: Int?,
    val type: String?,
    val subtype: String?,
    val minDecimal: Double?,
    val maxDecimal: Double?,
    val defaultValue: String?,
    val image: String?,
    val description: String?,
    val required: Boolean?,
    val title: String?,
    val hint: String?,
    val regex: String?,
    val values: MutableList<Values>?
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable lookup
         * requires.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Form> {
            override fun createFromParcel(source: Parcel): Form {
                // Kotlin evaluates these arguments left to right, so each read consumes exactly
                // the bytes its matching write produced.
                return Form(
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null
                    else {
                        // A two-item list arrives as flag 1, size 2, then two Values records.
                        val size = source.readInt()
                        ArrayList<Values>(size).apply {
                            repeat(size) { add(Values.CREATOR.createFromParcel(source)) }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<Form?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(field_invalid_message)
            writeString(id)
            if (order != null) {
                writeInt(1)
                writeInt(order)
            } else writeInt(0)

            writeString(type)
            writeString(subtype)

            if (minDecimal != null) {
                writeInt(1)
                writeDouble(minDecimal)
            } else writeInt(0)

            if (maxDecimal != null) {
                writeInt(1)
                writeDouble(maxDecimal)
            } else writeInt(0)
            writeString(defaultValue)
            writeString(image)
            writeString(description)
            if (required != null) {
                writeInt(1)
                // For required = false, this writes 1 then 0, which reads back as false rather
                // than null.
                writeInt(if (required) 1 else 0)
            } else writeInt(0)

            writeString(title)
            writeString(hint)
            writeString(regex)
            if (values != null) {
                writeInt(1)
                writeInt(values.size)
                for (value in values) {
                    // Each item writes into this same parcel, so Values must read back exactly
                    // what it writes here.
                    value.writeToParcel(this, flags)
                }
            } else writeInt(0)
        }
    }
}
