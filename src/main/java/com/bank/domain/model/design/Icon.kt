/*
 * Carries optional icon, order and type values through an Android Parcel. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order.
 */
package com.bank.domain.model.design

import android.os.Parcel
import android.os.Parcelable

data class Icon(
	val icon: String?,
	val order: Int?,
	val type: String?
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
		writeString(icon)
		// 0 marks a missing order, 1 is followed by the value
		if (order == null) writeInt(0)
		else {
			writeInt(1)
			writeInt(order)
		}
		writeString(type)
	}

	override fun describeContents() = 0

	override fun toString(): String = "Icon(icon=$icon, order=$order, type=$type)"

	class Creator : Parcelable.Creator<Icon> {
		/**
		 * Reads the fields in write order. For example, order 3 is stored as 1 then 3, while a
		 * null order is stored as a lone 0.
		 */
		override fun createFromParcel(parcel: Parcel): Icon = Icon(
			parcel.readString(),
			if (parcel.readInt() != 0) parcel.readInt() else null,
			parcel.readString()
		)

		override fun newArray(size: Int) = arrayOfNulls<Icon?>(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Icon> = Creator()
	}
}
