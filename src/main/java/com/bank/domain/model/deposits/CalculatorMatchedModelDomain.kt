/*
 * Holds one deposit product's calculator data and moves it between Android components through a
 * hand-written Parcel format. writeToParcel writes every field in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order into the constructor. The two lists
 * must therefore change together, because an added, removed or reordered field shifts every later
 * read. Nested items write their own fields into the same parcel and are rebuilt by their creators
 * at the matching position.
 */
package com.bank.domain.model.deposits

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

/**
 * typeDescriptionForClosed has no default, so every construction must pass it, even as null. The
 * var fields can be changed after construction, and their current values are what gets parceled.
 */
data class CalculatorMatchedModelDomain(
    val beginDate: String = "",
    val certificateFondUrl: String = "",
    val currencyCode: String = "",
    val currencyISO: String = "",
    val currencySymbol: String = "",
    val earlyTerminationItem: EarlyTerminationItem = EarlyTerminationItem(),
    val endDate: String = "",
    val isExchange: Boolean = false,
    val isPromoCode: Boolean = false,
    val isVip: Boolean = false,
    val marketingName: String = "",
    val maxAmount: Long = 0L,
    val minAmount: Int = 0,
    val percentBonusRate: Double = 0.0,
    val percentPayMode: Int = 0,
    val percentPeriodMode: Int = 0,
    val percentRate: Double = 0.0,
    var percentTotalRate: Double = 0.0,
    val productID: Int = 0,
    val prolongationItem: ProlongationItem = ProlongationItem(),
    val replenishmentItem: ReplenishmentItem = ReplenishmentItem(),
    val termItem: TermItem = TermItem(),
    val typeDescription: String = "",
    val typeDescriptionForClosed: String?,
    val typeDescriptionLite: String = "",
    val typeID: String = "",
    val typeName: String = "",
    var typeShortName: String = "",
    var showCoins: Boolean = false,
    var isBoldPercent: Boolean = false,
    var email: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CalculatorMatchedModelDomain> {
        override fun createFromParcel(parcel: Parcel): CalculatorMatchedModelDomain {
            // Arguments are positional and follow constructor order. Each read with !! throws a
            // NullPointerException if the parcel holds null at that spot, which is what happens
            // once reads fall out of step with writes.
            return CalculatorMatchedModelDomain(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<EarlyTerminationItem>().createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                ProlongationItem.CREATOR.createFromParcel(parcel),
                ReplenishmentItem.CREATOR.createFromParcel(parcel),
                TermItem.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                email = parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the given size for the Parcel framework to fill.
         */
        override fun newArray(size: Int): Array<CalculatorMatchedModelDomain?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(beginDate)
        dest.writeString(certificateFondUrl)
        dest.writeString(currencyCode)
        dest.writeString(currencyISO)
        dest.writeString(currencySymbol)
        // The nested item appends its fields at this point, so createFromParcel must call its
        // creator at the same position.
        earlyTerminationItem.writeToParcel(dest, flags)
        dest.writeString(endDate)
        // Booleans are stored as 1 or 0 and read back with != 0, so any nonzero int reads as true.
        dest.writeInt(if (isExchange) 1 else 0)
        dest.writeInt(if (isPromoCode) 1 else 0)
        dest.writeInt(if (isVip) 1 else 0)
        dest.writeString(marketingName)
        dest.writeLong(maxAmount)
        dest.writeInt(minAmount)
        dest.writeDouble(percentBonusRate)
        dest.writeInt(percentPayMode)
        dest.writeInt(percentPeriodMode)
        dest.writeDouble(percentRate)
        dest.writeDouble(percentTotalRate)
        dest.writeInt(productID)
        prolongationItem.writeToParcel(dest, flags)
        replenishmentItem.writeToParcel(dest, flags)
        termItem.writeToParcel(dest, flags)
        dest.writeString(typeDescription)
        // This is one of two nullable strings, along with email. writeString accepts null and the
        // matching read skips !!, so null survives the round trip.
        dest.writeString(typeDescriptionForClosed)
        dest.writeString(typeDescriptionLite)
        dest.writeString(typeID)
        dest.writeString(typeName)
        dest.writeString(typeShortName)
        dest.writeInt(if (showCoins) 1 else 0)
        dest.writeInt(if (isBoldPercent) 1 else 0)
        dest.writeString(email)
    }
}
