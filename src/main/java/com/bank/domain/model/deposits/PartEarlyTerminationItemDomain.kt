/*
 * Parcelable value that pairs an Int isActive flag with an optional minimum amount, so it can be
 * passed through Android parcels. writeToParcel and Creator handle the fields in the same order.
 */
package com.bank.domain.model.deposits

import android.os.Parcel
import android.os.Parcelable


data class PartEarlyTerminationItemDomain(
  val isActive: Int = 0,
  val minimumAmount: Double? = null
) : Parcelable {
  override fun describeContents() = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeInt(isActive)
      // A nullable Double is written as an Int marker: 0 for null, or 1 followed by the value,
      // because writeDouble takes only a non-null value.
      if(minimumAmount == null) writeInt(0)
      else { writeInt(1); writeDouble(minimumAmount) }
    }
  }
  class Creator: Parcelable.Creator<PartEarlyTerminationItemDomain> {
    /**
     * Reads must follow the write order: isActive first, then the marker. A marker of 0 yields
     * null without reading a Double, so (1, null) reads back as (1, null).
     */
    override fun createFromParcel(parcel: Parcel) = PartEarlyTerminationItemDomain(
      parcel.readInt(),
      if(parcel.readInt() == 0) null else parcel.readDouble()
    )
    override fun newArray(size: Int) = arrayOfNulls<PartEarlyTerminationItemDomain>(size)
  }
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PartEarlyTerminationItemDomain> = Creator()
  }
}
