/*
 * Wraps one nullable result string in a Parcelable. It is written and read as a single string, so
 * a null result stays null after the round trip.
 */
package com.bank.domain.model.card

import android.os.Parcel
import android.os.Parcelable

data class ActivateCard(
	val result: String?,
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString(),
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(result)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ActivateCard> {
		override fun createFromParcel(parcel: Parcel): ActivateCard {
			return ActivateCard(parcel)
		}

		override fun newArray(size: Int): Array<ActivateCard?> {
			return arrayOfNulls(size)
		}
	}
}
