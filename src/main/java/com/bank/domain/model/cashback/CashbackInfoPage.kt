/*
 * Describes one cashback info page, with its heading fields and ordered rows, and copies it to and
 * from a Parcel by hand. Fields are written and read in the same fixed order. The rows go as a
 * count followed by each row's own parcel form, which CashBackInfoPageRow.CREATOR decodes, so any
 * change to the row format shifts every read after it.
 */
package com.bank.domain.model.cashback

import android.os.Parcel
import android.os.Parcelable

data class CashbackInfoPage(


	val icon: String = "",
	val is_header: Boolean = false,
	val isBold : Boolean = false,
	val text: String = "",
	val order: Int = 0,
	val info: List<CashBackInfoPageRow> = listOf()
) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.apply {
			writeString(icon)
			// Booleans travel as ints: 1 for true, and any nonzero value reads back as true.
			writeInt(if(is_header) 1 else 0)
			writeInt(if(isBold) 1 else 0)
			writeString(text)
			writeInt(order)
			writeInt(info.size)
			for (row in info) {
				row.writeToParcel(this, flags)
			}
		}
	}

	override fun describeContents() = 0

	class Creator : Parcelable.Creator<CashbackInfoPage> {
		override fun createFromParcel(source : Parcel): CashbackInfoPage {
			val icon = source.readString()!!
			val isHeader = source.readInt() != 0
			val isBold = source.readInt() != 0
			val text = source.readString()!!
			val order = source.readInt()
			val size = source.readInt()
			val info = ArrayList<CashBackInfoPageRow>(size)
			var i = 0
			while (i != size) {
				info.add(CashBackInfoPageRow.CREATOR.createFromParcel(source))
				i++
			}
			return CashbackInfoPage(icon, isHeader, isBold, text, order, info)
		}

		override fun newArray(size : Int) = arrayOfNulls<CashbackInfoPage>(size)
	}

	companion object {

		@JvmField
		val CREATOR : Parcelable.Creator<CashbackInfoPage> = Creator()
	}

}
