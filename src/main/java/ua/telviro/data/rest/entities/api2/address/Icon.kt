/*
 * Parcelable pair of png and svg strings. writeToParcel writes png then svg, and the Parcel
 * constructor reads them back in that order. This lets AvailableDelivery embed an Icon inline in
 * its own parcel, with the two strings sitting between its subtype and label.
 */
package ua.telviro.data.rest.entities.api2.address

import android.os.Parcel
import android.os.Parcelable

data class Icon(
	val png : String,
	val svg : String
) : Parcelable {
	constructor(parcel : Parcel) : this(parcel.readString()!!,
	                                    parcel.readString()!!) {}

	override fun writeToParcel(parcel : Parcel, flags : Int) {parcel.writeString(png)
		parcel.writeString(svg)}

	override fun describeContents() : Int {return 0}

class Creator : Parcelable.Creator<Icon> {
	override fun createFromParcel(parcel : Parcel) : Icon {return Icon(parcel)}

	override fun newArray(size : Int) : Array<Icon?> {return (arrayOfNulls(size))}}

companion object {
	@JvmField val CREATOR : Parcelable.Creator<Icon> = Creator()}
}
