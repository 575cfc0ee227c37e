/*
 * Parcelable wrapper for a single Int isActive value. writeToParcel writes only that Int and
 * Creator reads it back, so a round trip through a parcel leaves the value unchanged.
 */
package com.bank.domain.model.deposits

import android.os.Parcel
import android.os.Parcelable

data class ProlongationItem(val isActive: Int = 0): Parcelable {
  override fun describeContents() = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(isActive)
  }
  class Creator: Parcelable.Creator<ProlongationItem> {
    override fun createFromParcel(parcel: Parcel) = ProlongationItem(parcel.readInt())
    override fun newArray(size: Int) = arrayOfNulls<ProlongationItem>(size)
  }
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ProlongationItem> = Creator()
  }
}
