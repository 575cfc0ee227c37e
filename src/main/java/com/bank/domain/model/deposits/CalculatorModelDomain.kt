/*
 * Holds a deposit calculator response and parcels it by hand: result text, the isVip and isDpaTime
 * flags, an optional date and message, and a list of deposit models. The flags travel as ints, and
 * the list travels as a count followed by each model's own fields.
 */
package com.bank.domain.model.deposits

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class CalculatorModelDomain(
    val result: String = "",
    val isVip: Boolean = false,
    val isDpaTime: Boolean = false,
    val operationDate: String? = null,
    val message: String? = null,
    val models: List<DepositModelDomain> = emptyList(),
): Parcelable {
    companion object CREATOR : Parcelable.Creator<CalculatorModelDomain> {
        override fun createFromParcel(parcel: Parcel): CalculatorModelDomain {
            return CalculatorModelDomain(parcel)
        }

        override fun newArray(size: Int): Array<CalculatorModelDomain?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Mirrors writeToParcel. Any nonzero int becomes true. The count read first sizes the list,
     * and each entry is rebuilt by DepositModelDomain's creator, which must consume exactly what
     * that model's writeToParcel wrote.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        MutableList(parcel.readInt()) { parcelableCreator<DepositModelDomain>().createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
        // Example: isVip true writes 1, which is read back as 1 != 0, so true.
        parcel.writeInt(if (isVip) 1 else 0)
        parcel.writeInt(if (isDpaTime) 1 else 0)
        parcel.writeString(operationDate)
        parcel.writeString(message)
        // Size followed by each model, without per-item null markers
        parcel.writeInt(models.size)
        for (model in models) {
            model.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
