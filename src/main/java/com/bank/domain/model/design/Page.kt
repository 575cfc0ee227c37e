/*
 * Bundles an optional order, icon and list of Info for Parcel transport, nesting each Info through
 * its own writeToParcel and Info.CREATOR. Both nullable values use a leading 0 or 1 flag, so
 * writer and reader must stay in step.
 */
package com.bank.domain.model.design

import android.os.Parcel
import android.os.Parcelable

data class Page(
	val order: Int?,
	val icon: String?,
	val info: List<Info>?
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
		if (order == null) writeInt(0)
		else {
			writeInt(1)
			writeInt(order)
		}
		writeString(icon)
		if (info == null) writeInt(0)
		else {
			// presence flag, then the size, then each element
			writeInt(1)
			writeInt(info.size)
			info.forEach { it.writeToParcel(parcel, flags) }
		}
	}

	override fun describeContents() = 0

	override fun toString(): String =
		"Page(" +
				"order=$order, " +
				"icon=$icon, " +
				"info=$info" +
				")"

	class Creator : Parcelable.Creator<Page> {
		override fun createFromParcel(parcel: Parcel): Page = Page(
			if (parcel.readInt() != 0) parcel.readInt() else null,
			parcel.readString(),
			if (parcel.readInt() != 0) {
				// An empty list is written as 1 then 0 and comes back as an empty list, not null.
				val size = parcel.readInt()
				val list = ArrayList<Info>(size)
				repeat(size) { list.add(Info.CREATOR.createFromParcel(parcel)) }
				list
			} else null
		)

		override fun newArray(size: Int) = arrayOfNulls<Page?>(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Page> = Creator()
	}
}
