/*
 * Makes a deposit record passable between Android components by flattening it into a Parcel and
 * rebuilding it. writeToParcel writes every field in declaration order. Nullable nested objects
 * get an int marker first and then their own parcel body. Creator.createFromParcel reads the same
 * sequence back and passes the values positionally to the constructor. Because of this, the write
 * order, the read order and the constructor parameter order must all stay in step.
 */
package com.bank.domain.model.deposits

import android.os.Parcel
import android.os.Parcelable

/**
 * Only isShowCoins is mutable; it defaults to false but is still parceled. Nested values delegate
 * to their own writeToParcel and CREATOR, which must read back exactly what they wrote.
 */
data class DepositsDomain(
    val accountPayDepo: AccountPayDepoDomain?,
    val accountPayPerc: AccountPayPercDomain?,
    val accountDebit: AccountDebitDomain?,
    val accountRest: AccountRestDomain?,
    val closeDate: String?,
    val createDate: String?,
    val currentPercentAmount: String?,
    val earlyTerminationItem: EarlyTerminationItemDomain?,
    val id: Int,
    val isExchange: Boolean,
    val isActive: Boolean,
    val monetaryValues: MonetaryValuesDomain?,
    val openDate: String?,
    val order: Int,
    val product: ProductDomain?,
    val prolongationItem: ProlongationItemDomain?,
    val replenishmentItem: ReplenishmentItemDomain?,
    val status: String,
    val termItem: DepositTermDomain?,
    var isShowCoins: Boolean = false,
    val partEarlyTerminationItemEntity: PartEarlyTerminationItemDomain?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Marker convention used for each nested object: 0 means null with nothing following, 1
        // means the nested body follows. For example, a null accountPayDepo writes just 0, and the
        // next int is accountPayPerc's marker.
        if (accountPayDepo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            accountPayDepo.writeToParcel(parcel, flags)
        }
        if (accountPayPerc == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            accountPayPerc.writeToParcel(parcel, flags)
        }
        if (accountDebit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            accountDebit.writeToParcel(parcel, flags)
        }
        if (accountRest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            accountRest.writeToParcel(parcel, flags)
        }
        // Strings need no marker because Parcel.writeString records null itself.
        parcel.writeString(closeDate)
        parcel.writeString(createDate)
        parcel.writeString(currentPercentAmount)
        if (earlyTerminationItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            earlyTerminationItem.writeToParcel(parcel, flags)
        }
        // Booleans are stored as ints; isExchange=true and isActive=false write 1 then 0.
        parcel.writeInt(id)
        parcel.writeInt(if (isExchange) 1 else 0)
        parcel.writeInt(if (isActive) 1 else 0)
        if (monetaryValues == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            monetaryValues.writeToParcel(parcel, flags)
        }
        parcel.writeString(openDate)
        parcel.writeInt(order)
        if (product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            product.writeToParcel(parcel, flags)
        }
        if (prolongationItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            prolongationItem.writeToParcel(parcel, flags)
        }
        if (replenishmentItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            replenishmentItem.writeToParcel(parcel, flags)
        }
        // status is written without a marker because its type is non-null; the reader's !! depends
        // on this.
        parcel.writeString(status)
        if (termItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            termItem.writeToParcel(parcel, flags)
        }
        // Writing the current isShowCoins value keeps its state across parceling instead of
        // resetting it to the false default.
        parcel.writeInt(if (isShowCoins) 1 else 0)
        if (partEarlyTerminationItemEntity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            partEarlyTerminationItemEntity.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DepositsDomain> {
        /**
         * Arguments are read in write order and passed positionally, so a new field must be added
         * at the same position in the constructor, writeToParcel and here. Any nonzero marker is
         * treated as present.
         */
        override fun createFromParcel(parcel: Parcel): DepositsDomain {
            return DepositsDomain(
                if (parcel.readInt() == 0) null else AccountPayDepoDomain.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AccountPayPercDomain.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AccountDebitDomain.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AccountRestDomain.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else EarlyTerminationItemDomain.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else MonetaryValuesDomain.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else ProductDomain.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ProlongationItemDomain.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ReplenishmentItemDomain.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else DepositTermDomain.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else PartEarlyTerminationItemDomain.CREATOR.createFromParcel(
                    parcel
                ),
            )
        }

        /**
         * Supplies the empty typed array Parcel uses when reading arrays of this type.
         */
        override fun newArray(size: Int): Array<DepositsDomain?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepositsDomain> = Creator()
    }
}
