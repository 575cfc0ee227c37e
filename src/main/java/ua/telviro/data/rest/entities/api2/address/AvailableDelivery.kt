/*
 * Parcelable delivery option holding a subtype string, an Icon and a label. writeToParcel writes
 * them as subtype, icon, label, and the Parcel constructor reads them back in that order, handing
 * the icon to Icon's creator.
 */
package ua.telviro.data.rest.entities.api2.address

import android.os.Parcel
import android.os.Parcelable

data class AvailableDelivery(
	val delivery_subtype : String,
	val icon : Icon,
	val label : String
) : Parcelable {
	/**
	 * The read order must match writeToParcel; a null string in the parcel throws here because of
	 * the non-null assertion.
	 */
	constructor(parcel : Parcel) : this(parcel.readString()!!,
	                                    Icon.CREATOR.createFromParcel(parcel),
	                                    parcel.readString()!!) {}

	override fun writeToParcel(parcel : Parcel, flags : Int) {parcel.writeString(delivery_subtype)
		icon.writeToParcel(parcel, flags)
		parcel.writeString(label)}

	override fun describeContents() : Int {return 0}

  class Creator : Parcelable.Creator<AvailableDelivery> {
	  override fun createFromParcel(parcel : Parcel) : AvailableDelivery {return AvailableDelivery(parcel)}

	  override fun newArray(size : Int) : Array<AvailableDelivery?> {return (arrayOfNulls(size))}}

  companion object {
	  @JvmField val CREATOR : Parcelable.Creator<AvailableDelivery> = Creator()}
}
