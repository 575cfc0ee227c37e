/*
 * Parcelable wrapper around a list of AvailableDelivery entries. writeToParcel stores the count
 * and then each entry in list order. The Parcel constructor hands off to readItems, which reads
 * that count and rebuilds that many entries through AvailableDelivery's creator, so both sides
 * depend on this exact layout.
 */
package ua.telviro.data.rest.entities.api2.address

import android.os.Parcel
import android.os.Parcelable

data class AvailableDeliveryOptions(val items : ArrayList<AvailableDelivery>) : Parcelable {
	constructor(parcel : Parcel) : this(readItems(parcel)) {
	}

	override fun writeToParcel(parcel : Parcel, flags : Int) {
		// Size followed by the items themselves, without per-item null markers
		parcel.writeInt(items.size)
		for (delivery in items) {
			delivery.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents() : Int {
		return 0
	}

	class Creator : Parcelable.Creator<AvailableDeliveryOptions> {
		override fun createFromParcel(parcel : Parcel) : AvailableDeliveryOptions {
			return AvailableDeliveryOptions(parcel)
		}

		override fun newArray(size : Int) : Array<AvailableDeliveryOptions?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField val CREATOR : Parcelable.Creator<AvailableDeliveryOptions> = Creator()

		private fun readItems(parcel : Parcel) : ArrayList<AvailableDelivery> {
			// A count of zero yields an empty list; a negative count makes the ArrayList
			// constructor throw.
			val size = parcel.readInt()
			val list = ArrayList<AvailableDelivery>(size)
			repeat(size) {
				list.add(AvailableDelivery.CREATOR.createFromParcel(parcel))
			}
			return list
		}
	}

}
