/*
 * Holds an id and a display name that can travel in an Android Parcel, written and read back in
 * the same order.
 */
package com.bank.domain.model.utilities

import android.os.Parcel
import android.os.Parcelable

data class MulticheckAutoValue(
  val id: String = "",
  val name: String = ""
) : Parcelable {

  override fun toString() = name

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeString(id)
      writeString(name)
    }
  }

  override fun describeContents() = 0

  companion object CREATOR : Parcelable.Creator<MulticheckAutoValue> {
    /**
     * Reads id then name, matching writeToParcel; a null string here throws.
     */
    override fun createFromParcel(parcel: Parcel) = MulticheckAutoValue(parcel.readString()!!, parcel.readString()!!)
    override fun newArray(size: Int) = arrayOfNulls<MulticheckAutoValue>(size)
  }
}
