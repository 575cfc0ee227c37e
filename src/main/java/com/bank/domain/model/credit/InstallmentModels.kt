/*
 * Holds one installment option's amounts, period and commission figures as an immutable value that
 * Android can pass through a Parcel. writeToParcel writes the twelve fields in declaration order,
 * and the Parcel constructor reads them back in that same order, so both lists must change
 * together or every later field is misread.
 */
package com.bank.domain.model.credit

import android.os.Parcel
import android.os.Parcelable

data class InstallmentModels(
    val installmentModelCode: String = "",
    val installmentModelName: String = "",
    val amountNet: Double = 0.0,
    val amountGross: Double = 0.0,
    val period: Int = 0,
    val intCms: Double = 0.0,
    val cmsType: Boolean = false,
    val cmsAllAmount: Double = 0.0,
    val monthPeriodAmount: Double = 0.0,
    val bodyPeriodAmount: Double = 0.0,
    val cmsPeriodAmount: Double = 0.0,
    val finalText: String = ""
) : Parcelable {
    /**
     * Each string read is forced non-null with !!, so a parcel holding null in any of the three
     * text slots throws here instead of falling back to an empty default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(installmentModelCode)
        parcel.writeString(installmentModelName)
        parcel.writeDouble(amountNet)
        parcel.writeDouble(amountGross)
        parcel.writeInt(period)
        parcel.writeDouble(intCms)
        // The Boolean is written as an Int, 1 for true and 0 for false; the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (cmsType) 1 else 0)
        parcel.writeDouble(cmsAllAmount)
        parcel.writeDouble(monthPeriodAmount)
        parcel.writeDouble(bodyPeriodAmount)
        parcel.writeDouble(cmsPeriodAmount)
        parcel.writeString(finalText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstallmentModels> {
        override fun createFromParcel(parcel: Parcel): InstallmentModels {
            return InstallmentModels(parcel)
        }

        override fun newArray(size: Int): Array<InstallmentModels?> {
            return arrayOfNulls(size)
        }
    }
}
