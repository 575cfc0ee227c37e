/*
 * Holds one transaction as a domain model and makes it Parcelable so it can be passed between
 * Android components. writeToParcel flattens every constructor field, including the nested
 * balances and displayed-data objects, and the Parcel constructor reads them back in the same
 * order. CREATOR exposes that constructor to the Android runtime. transactionStatus derives an
 * enum from operStatus each time it is read.
 */
package com.bank.domain.model.transaction

import android.os.Parcel
import android.os.Parcelable

data class TransactionDomainData(
    val idCardOrAccount: String?,
    val balances: BalancesDataDomain,
    val displayedData: DisplayedDataDomain,
    var id: String,
    var operCurrencyAmount: Double = 0.0,
    var operCurrencyCode: String = "",
    var operCurrencyISO: String = "",
    var isHold: Boolean,
    val isRepeat: Boolean = false,
    val receiver: String,
    val sender: String?,
    val status: String,
    val tsCreated: Int,
    val tsChanged: Int,
    val operStatus: String?,
    var isShowCoins: Boolean = false,
    val installmentAvailable: Boolean = false,
    val operId: Int = 0,
    val transactionId: Int = 0
) : Parcelable {

    /**
     * The reads must mirror writeToParcel field for field, since any change in order shifts every
     * later value. Each !! throws if a null string arrives for a non-null field, and the ints are
     * turned back into Booleans with != 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        BalancesDataDomain.CREATOR.createFromParcel(parcel),
        DisplayedDataDomain.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idCardOrAccount)
        // The nested objects are written inline, so their own write order must match what their
        // CREATOR reads back at this point.
        balances.writeToParcel(parcel, flags)
        displayedData.writeToParcel(parcel, flags)
        parcel.writeString(id)
        parcel.writeDouble(operCurrencyAmount)
        parcel.writeString(operCurrencyCode)
        parcel.writeString(operCurrencyISO)
        // Booleans are stored as the int 1 or 0, because the reader only tests for non-zero.
        parcel.writeInt(if (isHold) 1 else 0)
        parcel.writeInt(if (isRepeat) 1 else 0)
        parcel.writeString(receiver)
        parcel.writeString(sender)
        parcel.writeString(status)
        parcel.writeInt(tsCreated)
        parcel.writeInt(tsChanged)
        parcel.writeString(operStatus)
        parcel.writeInt(if (isShowCoins) 1 else 0)
        parcel.writeInt(if (installmentAvailable) 1 else 0)
        parcel.writeInt(operId)
        parcel.writeInt(transactionId)
    }

    override fun describeContents(): Int = 0

    /**
     * This property is computed on every read and is never parcelled. Any value other than exactly
     * "SUCCESS" or "ERROR", including null or a different letter case, maps to UNDEF.
     */
    val transactionStatus: TransactionStatus
        get() = when (operStatus) {
            "SUCCESS" -> TransactionStatus.SUCCESS
            "ERROR" -> TransactionStatus.ERROR
            else -> TransactionStatus.UNDEF
        }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionDomainData> {
            override fun createFromParcel(parcel: Parcel) = TransactionDomainData(parcel)
            // Returns an array of nulls of the requested size, for the runtime to fill.
            override fun newArray(size: Int): Array<TransactionDomainData?> = arrayOfNulls(size)
        }
    }
}
