/*
 * Carries one exchange limit entry (codes, descriptions, the limit and its remaining amount, buy
 * and sell flags) and lets Android pass it between components as a Parcelable. writeToParcel
 * flattens the fields in a fixed sequence, and CREATOR.createFromParcel reads them back in that
 * same sequence, so the two must change together.
 */
package com.bank.domain.model.limits

import android.os.Parcel
import android.os.Parcelable

data class GovExchangeLimit (
	 val typeLimit: String,
	 val textDescription: String = "",
	 val currencyExchangeCode: String,
	 val currencyExchangeISO: String,
	 val restrictiveLimitDescription: String,
	 val restrictiveLimitPeriodDescription: String? = null,
	 val restrictiveLimit: Double,
	 val restOfLimit: Double,
	 val isPossibleBuy: Boolean,
	 val isPossibleSell: Boolean,
	 val url: String? = null,
	 val order: Int = 0,
	 val nameConfig: String? = null
) : Parcelable {

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<GovExchangeLimit> = object : Parcelable.Creator<GovExchangeLimit> {
			override fun createFromParcel(parcel: Parcel): GovExchangeLimit {
				// Reads fields in exactly the order writeToParcel wrote them. The casts to String
				// would throw if a null arrived, but writeToParcel writes these fields from
				// non-null properties.
				return GovExchangeLimit(
					typeLimit = parcel.readString() as String,
					textDescription = parcel.readString() as String,
					currencyExchangeCode = parcel.readString() as String,
					currencyExchangeISO = parcel.readString() as String,
					restrictiveLimitDescription = parcel.readString() as String,
					restrictiveLimitPeriodDescription = parcel.readString(),
					restrictiveLimit = parcel.readDouble(),
					restOfLimit = parcel.readDouble(),
					isPossibleBuy = (parcel.readInt() != 0),
					isPossibleSell = (parcel.readInt() != 0),
					url = parcel.readString(),
					order = parcel.readInt(),
					nameConfig = parcel.readString()
				)
			}
			override fun newArray(size: Int): Array<GovExchangeLimit?> {
				return arrayOfNulls(size)
			}
		}
	}

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(this.typeLimit)
		dest.writeString(this.textDescription)
		dest.writeString(this.currencyExchangeCode)
		dest.writeString(this.currencyExchangeISO)
		dest.writeString(this.restrictiveLimitDescription)
		dest.writeString(this.restrictiveLimitPeriodDescription)
		dest.writeDouble(this.restrictiveLimit)
		dest.writeDouble(this.restOfLimit)
		// Booleans are stored as 1 or 0 ints, and reading treats any non-zero value as true.
		dest.writeInt(if (this.isPossibleBuy) 1 else 0)
		dest.writeInt(if (this.isPossibleSell) 1 else 0)
		dest.writeString(this.url)
		dest.writeInt(this.order)
		dest.writeString(this.nameConfig)
	}

}
