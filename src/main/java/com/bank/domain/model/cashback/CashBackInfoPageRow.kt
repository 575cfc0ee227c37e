/*
 * Holds one row of a cashback info page and copies it to and from an Android Parcel by hand.
 * writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them back
 * in that same order, so the two must change together. Hyperlinks go as a presence flag, then a
 * count, then each item in HyperLinkDomain's own parcel form.
 */
package com.bank.domain.model.cashback

import android.os.Parcel
import android.os.Parcelable
import com.bank.domain.model.cashcredit.HyperLinkDomain

data class CashBackInfoPageRow(

	val order : Int = 0,
    val text : String = "",
    val is_header : Boolean = false,
    val icon : String = "",
    val hyperlinks : List<HyperLinkDomain>?


) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(dest : Parcel, flags : Int) {
		dest.writeInt(order)
		dest.writeString(text)
		dest.writeInt((if (is_header) 1 else 0))
		dest.writeString(icon)
		// Nullable list: presence flag, then size and items
		if (hyperlinks == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(hyperlinks.size)
			for (hyperlink in hyperlinks) {
				hyperlink.writeToParcel(dest, flags)
			}
		}

	}

	class Creator : Parcelable.Creator<CashBackInfoPageRow> {
		override fun createFromParcel(source : Parcel): CashBackInfoPageRow {
			val order = source.readInt()
			val text = source.readString()!!
			val isHeader = source.readInt() != 0
			val icon = source.readString()!!
			val hyperlinks : ArrayList<HyperLinkDomain>?
			if (source.readInt() == 0) {
				hyperlinks = null
			} else {
				val size = source.readInt()
				// A count of zero gives an empty list, which stays distinct from the null that a
				// zero flag gives.
				hyperlinks = ArrayList(size)
				var i = 0
				while (i != size) {
					hyperlinks.add(HyperLinkDomain.CREATOR.createFromParcel(source))
					i++
				}
			}
			return CashBackInfoPageRow(order, text, isHeader, icon, hyperlinks)
		}

		override fun newArray(size : Int) = arrayOfNulls<CashBackInfoPageRow>(size)
	}

	companion object {

		@JvmField
		val CREATOR : Parcelable.Creator<CashBackInfoPageRow> = Creator()
	}
}
