/*
 * Packs one account's currency, IBAN, balance, title and tariff model code into an Android Parcel
 * and rebuilds it from one. writeToParcel and the Parcel constructor must use the same five-string
 * order.
 */
package com.bank.domain.model.card

import android.os.Parcel
import android.os.Parcelable

data class AccountForCurrency(
	val currency: String = "",
	val iban: String = "",
	val balance: String,
	val title: String,
	val tariffModelCode: String,
) : Parcelable {
	/**
	 * requireNotNull throws IllegalArgumentException if any string reads back as null, so a short
	 * or null-field parcel is rejected rather than replaced by empty defaults.
	 */
	constructor(parcel: Parcel) : this(
		requireNotNull(parcel.readString()),
		requireNotNull(parcel.readString()),
		requireNotNull(parcel.readString()),
		requireNotNull(parcel.readString()),
		requireNotNull(parcel.readString())
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(currency)
		parcel.writeString(iban)
		parcel.writeString(balance)
		parcel.writeString(title)
		parcel.writeString(tariffModelCode)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AccountForCurrency> {
		override fun createFromParcel(parcel: Parcel): AccountForCurrency {
			return AccountForCurrency(parcel)
		}

		override fun newArray(size: Int): Array<AccountForCurrency?> {
			return arrayOfNulls(size)
		}
	}
}
