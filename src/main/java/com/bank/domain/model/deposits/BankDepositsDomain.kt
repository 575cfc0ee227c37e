package com.bank.domain.model.deposits

import android.os.Parcel
import android.os.Parcelable

/**
 * @property typeShortName короткое название группы вкладов
 * @property typeName название группы вкладов
 * @property percentMaxRate максимальная ставка вклада
 * @property depositsUAH список вкладов в грн
 * @property depositsUSD список вкладов в долл
 * @property depositsEUR список вкладов в евро
 */
data class BankDepositsDomain(
    val typeShortName: String,
    val typeName: String,
    val percentMaxRate: Int,
    val depositsUAH: List<BankDepositProductDomain>,
    val depositsUSD: List<BankDepositProductDomain>,
    val depositsEUR: List<BankDepositProductDomain>
) : Parcelable {
    /**
     * Both names are read with !!, so a parcel holding a null string here throws instead of
     * building the object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        ArrayList<BankDepositProductDomain>().apply {
            // Each list is a count followed by that many inline products; the three blocks must
            // stay in the order UAH, USD, EUR.
            repeat(parcel.readInt()) {
                add(BankDepositProductDomain(parcel))
            }
        },
        ArrayList<BankDepositProductDomain>().apply {
            repeat(parcel.readInt()) {
                add(BankDepositProductDomain(parcel))
            }
        },
        ArrayList<BankDepositProductDomain>().apply {
            repeat(parcel.readInt()) {
                add(BankDepositProductDomain(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(typeShortName)
        parcel.writeString(typeName)
        parcel.writeInt(percentMaxRate)
        // Each size is written just before its elements so the reader knows how many products to
        // take, e.g. 2 then two products.
        parcel.writeInt(depositsUAH.size)
        depositsUAH.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(depositsUSD.size)
        depositsUSD.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(depositsEUR.size)
        depositsEUR.forEach { it.writeToParcel(parcel, flags) }
    }

    /**
     * Пара из максимальной ставки группы и наибольшей ставки среди вкладов в грн (0, если их нет)
     */
    fun mapToMaximumRates(): Pair<Int, Int> {
        // Only the UAH list feeds the second value; USD and EUR rates are ignored. With UAH rates
        // 10 and 12 and a group rate of 15, the result is (15, 12).
        return Pair(
            percentMaxRate,
            depositsUAH.map { it.productDescriptionDomain.percentRate }.maxOrNull() ?: 0
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BankDepositsDomain> {
        override fun createFromParcel(parcel: Parcel): BankDepositsDomain {
            return BankDepositsDomain(parcel)
        }

        override fun newArray(size: Int): Array<BankDepositsDomain?> {
            return arrayOfNulls(size)
        }
    }
}
