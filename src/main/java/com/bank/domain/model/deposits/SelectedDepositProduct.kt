/*
 * Holds one selected deposit product and passes it through an Android Parcel by hand.
 * writeToParcel writes every constructor field in declaration order, and the Parcel constructor
 * reads them back in that same order. CREATOR calls that constructor. Adding, removing or
 * reordering a field means changing both lists the same way, or later values are read into the
 * wrong fields.
 */
package com.bank.domain.model.deposits

import android.os.Parcel
import android.os.Parcelable

/**
 * descriptionForClosed, endingDate and term have no defaults, so every caller must pass them. The
 * four var fields can change after the object is built.
 */
data class SelectedDepositProduct(
    val depositTypeId: String = "",
    val depositProductName: String = "",
    val depositPercentPaymentType: DepositPercentPaymentType = DepositPercentPaymentType.END_OF_TERM,
    val minimaReplenishmentAmount: Int = 0,
    val maximumReplenishmentAmount: Int = 0,
    val predictedIncome: Int = 0,
    val description: String = "",
    val descriptionLite: String = "",
    val certificateFondUrl: String = "",
    val descriptionForClosed: String?,
    val endingDate: String,
    val periodName: String = "",
    val amount: Double = 0.0,
    val interestRate: Double = .0,
    val currency: String = "UAH",
    var showCoins: Boolean = false,
    var isBoldPercent: Boolean = false,
    var isExchange: Boolean = false,
    var email: String? = null,
    val term: String
) : Parcelable {
    /**
     * Non-null string fields are read with !!, so a null in any of those slots throws
     * NullPointerException. Only descriptionForClosed and email may come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        DepositPercentPaymentType.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()!!,

        )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(depositTypeId)
        parcel.writeString(depositProductName)
        // The enum is stored by its constant name, and the reader rebuilds it with valueOf. A name
        // with no matching constant throws IllegalArgumentException.
        parcel.writeString(depositPercentPaymentType.name)
        parcel.writeInt(minimaReplenishmentAmount)
        parcel.writeInt(maximumReplenishmentAmount)
        parcel.writeInt(predictedIncome)
        parcel.writeString(description)
        parcel.writeString(descriptionLite)
        parcel.writeString(certificateFondUrl)
        // This is nullable and is written as is. A null round-trips because the reader does not
        // use !! on this slot.
        parcel.writeString(descriptionForClosed)
        parcel.writeString(endingDate)
        parcel.writeString(periodName)
        parcel.writeDouble(amount)
        parcel.writeDouble(interestRate)
        parcel.writeString(currency)
        // Booleans are stored as ints. true becomes 1 and false becomes 0, and any nonzero int
        // reads back as true.
        parcel.writeInt(if (showCoins) 1 else 0)
        parcel.writeInt(if (isBoldPercent) 1 else 0)
        parcel.writeInt(if (isExchange) 1 else 0)
        parcel.writeString(email)
        parcel.writeString(term)

    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR to rebuild objects from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SelectedDepositProduct> {
        override fun createFromParcel(parcel: Parcel): SelectedDepositProduct {
            return SelectedDepositProduct(parcel)
        }

        override fun newArray(size: Int): Array<SelectedDepositProduct?> {
            return arrayOfNulls(size)
        }
    }
}
