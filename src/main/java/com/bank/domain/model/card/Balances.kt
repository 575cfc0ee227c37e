/*
 * Holds an account's balance and credit-line figures as a Parcelable and works out the amount to
 * display. getCardCreditLimitStatus maps the raw exceedLimitStatus string to CreditLimitStatus.
 * getCurrentCardAmount uses that status to choose between the total amount and own funds.
 * writeToParcel and the Parcel constructor must keep the same field order and types.
 */
package com.bank.domain.model.card

import android.os.Parcel
import android.os.Parcelable

data class Balances(
	val iban: String = "",
	val lastUpdate: Long = 0,
	val currency: String = "",
	val amount: Double = 0.0,
	val amountOwnFunds: Double = 0.0,
	val creditLimit: String = "",
	val creditUsed: String = "",
	val creditMinPayment: String = "",
	val creditMinPaymentDate: String = "",
	val exceedLimitStatus: String = "",
	val changingLimitDown: Boolean = false,
	val changingLimitDate: String? = null,
	val changeLimitUp: Boolean = false,
	val changeLimitUpDate: String? = null,
) : Parcelable {
	/**
	 * Booleans travel as ints, and any nonzero value reads back as true. Only the two date strings
	 * may be null. Every other string goes through requireNotNull, which throws if it is missing.
	 */
	constructor(parcel: Parcel) : this(
		requireNotNull(parcel.readString()),
		parcel.readLong(),
		requireNotNull(parcel.readString()),
		parcel.readDouble(),
		parcel.readDouble(),
		requireNotNull(parcel.readString()),
		requireNotNull(parcel.readString()),
		requireNotNull(parcel.readString()),
		requireNotNull(parcel.readString()),
		requireNotNull(parcel.readString()),
		parcel.readInt() != 0,
		parcel.readString(),
		parcel.readInt() != 0,
		parcel.readString(),
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(iban)
		parcel.writeLong(lastUpdate)
		parcel.writeString(currency)
		parcel.writeDouble(amount)
		parcel.writeDouble(amountOwnFunds)
		parcel.writeString(creditLimit)
		parcel.writeString(creditUsed)
		parcel.writeString(creditMinPayment)
		parcel.writeString(creditMinPaymentDate)
		parcel.writeString(exceedLimitStatus)
		parcel.writeInt(if (changingLimitDown) 1 else 0)
		parcel.writeString(changingLimitDate)
		parcel.writeInt(if (changeLimitUp) 1 else 0)
		parcel.writeString(changeLimitUpDate)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Balances> {
		override fun createFromParcel(parcel: Parcel): Balances {
			return Balances(parcel)
		}

		override fun newArray(size: Int): Array<Balances?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * The match is exact and case-sensitive. Any string other than the four listed falls through
	 * to ACTIVE.
	 */
	fun getCardCreditLimitStatus(): CreditLimitStatus = when (exceedLimitStatus) {
		"NON" -> CreditLimitStatus.NON
		"OPEN" -> CreditLimitStatus.OPEN
		"FROZEN_AUTO" -> CreditLimitStatus.FROZEN_AUTO
		"FROZEN" -> CreditLimitStatus.FROZEN
		else -> CreditLimitStatus.ACTIVE
	}

	// A frozen credit line shows only own funds, and nothing while credit is still in use
	fun getCurrentCardAmount(): Double {
		// Only FROZEN takes this branch. FROZEN_AUTO, OPEN, NON and ACTIVE all return the full
		// amount.
		val cardValue = if (getCardCreditLimitStatus() == CreditLimitStatus.FROZEN) {
			// creditUsed is text, and anything that does not parse counts as 0.0. For example,
			// "150.5" gives 0.0 to display, while "0" or unparsable text gives amountOwnFunds.
			if ((creditUsed.toDoubleOrNull() ?: 0.0) > 0.0) 0.0 else amountOwnFunds
		} else {
			amount
		}
		return cardValue
	}
}
