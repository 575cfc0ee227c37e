/*
 * Holds an optional order and an icon string and moves them through a Parcel, with a presence flag
 * before the order followed by the icon.
 */
package com.bank.domain.model.design

import android.os.Parcel
import android.os.Parcelable

data class Option(
	val order: Int?,
	val icon: String?
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
		if (order == null) writeInt(0)
		else {
			writeInt(1)
			writeInt(order)
		}
		writeString(icon)
	}

	override fun describeContents() = 0

	override fun toString(): String = "Option(order=$order, icon=$icon)"

	class Creator : Parcelable.Creator<Option> {
		/**
		 * For order 2 the parcel holds 1, 2, then the icon; for a null order it holds 0, then the
		 * icon.
		 */
		override fun createFromParcel(parcel: Parcel) = Option(
			if (parcel.readInt() != 0) parcel.readInt() else null,
			parcel.readString()
		)

		override fun newArray(size: Int) = arrayOfNulls<Option?>(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Option> = Creator()
	}
}
