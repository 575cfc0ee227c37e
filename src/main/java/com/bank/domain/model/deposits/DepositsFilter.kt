/*
 * Holds deposit search criteria and writes them into a Parcel by hand so they can be passed
 * between Android components. writeToParcel writes the currency name, the period pair as a
 * Serializable, the payment type name, the flag as 1 or 0, and then the minimum amount.
 * createFromParcel reads them back in that same order, so the two methods must change together.
 */
package com.bank.domain.model.deposits

import android.os.Parcel
import android.os.Parcelable

/**
 * Фильтр вкладов.
 */
data class DepositsFilter(
    var depositCurrency: CURRENCIES = CURRENCIES.UAH,
    var depositPeriod: Pair<Int, Int> = 0 to 0,
    var depositePercentPaymentType: DepositPercentPaymentType = DepositPercentPaymentType.END_OF_TERM,
    var isEarlyTermaintionEnabled: Boolean = false,
    var depositMinOpenAmount: Int = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DepositsFilter> {
        /**
         * If a stored name matches no enum constant, valueOf throws IllegalArgumentException.
         */
        override fun createFromParcel(source: Parcel): DepositsFilter {
            return DepositsFilter(
                CURRENCIES.valueOf(source.readString()!!),
                source.readSerializable() as Pair<Int, Int>,
                DepositPercentPaymentType.valueOf(source.readString()!!),
                source.readInt() != 0,
                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<DepositsFilter?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(depositCurrency.name)
        dest.writeSerializable(depositPeriod)
        dest.writeString(depositePercentPaymentType.name)
        dest.writeInt(if (isEarlyTermaintionEnabled) 1 else 0)
        dest.writeInt(depositMinOpenAmount)
    }

    override fun describeContents(): Int {
        return 0
    }
}
