/*
 * Button description for an error screen, parceled field by field: first the nullable order as a
 * flag plus value, then six strings. createFromParcel must read in exactly the order writeToParcel
 * writes.
 */
package com.bank.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ErrorButtonDomain(
  val order: Int? = 0,
  val title: String?,
  val clickNextUrl: String?,
  val buttonCaptionColor: String?,
  val buttonId: String?,
  val clickNextType: String?,
  val buttonColor: String?
) : Parcelable {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Copied to a local so the null check smart-casts; a null order writes only 0, while order 3
    // writes 1 then 3.
    val order = this.order
    // Presence flag first, then the value
    if (order == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(order)
    }
    dest.writeString(title)
    dest.writeString(clickNextUrl)
    dest.writeString(buttonCaptionColor)
    dest.writeString(buttonId)
    dest.writeString(clickNextType)
    dest.writeString(buttonColor)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<ErrorButtonDomain> {
    override fun createFromParcel(parcel: Parcel): ErrorButtonDomain {
      // A flag of 0 means order was null; any other flag is followed by the value, so reading
      // stays aligned.
      return ErrorButtonDomain(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<ErrorButtonDomain?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ErrorButtonDomain> = Creator()
  }
}
