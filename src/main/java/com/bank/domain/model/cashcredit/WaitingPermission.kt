/*
 * Holds a cash-credit screen state with title, description and image strings, and flattens it into
 * an Android Parcel and back. Strings are written directly because Parcel strings carry their own
 * null. The nullable back-step flag is framed by a 0/1 presence marker, and the reader must take
 * values in exactly the order they were written.
 */
package com.bank.domain.model.cashcredit

import android.os.Parcel
import android.os.Parcelable

public data class WaitingPermission(
  public override val step: String?,
  public override val orderId: String?,
  public val isBackStep: Boolean? = false,
  public val title: String?,
  public val description: String?,
  public val image: String?,
) : CashCreditScreen(), Parcelable {
  public override fun describeContents(): Int = 0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(step)
    dest.writeString(orderId)
    if (isBackStep == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(if (isBackStep) 1 else 0)
    }
    dest.writeString(title)
    dest.writeString(description)
    dest.writeString(image)
  }

  public companion object CREATOR : Parcelable.Creator<WaitingPermission> {
    public override fun createFromParcel(parcel: Parcel): WaitingPermission {
      val step = parcel.readString()
      val orderId = parcel.readString()
      val isBackStep = when (parcel.readInt()) {
        // Marker 0 means null; otherwise a second int follows, and any nonzero value reads as
        // true.
        0 -> null
        else -> parcel.readInt() != 0
      }
      val title = parcel.readString()
      val description = parcel.readString()
      val image = parcel.readString()
      val domain = WaitingPermission(step, orderId, isBackStep, title, description, image)
      return domain
    }

    public override fun newArray(size: Int): Array<WaitingPermission?> = arrayOfNulls(size)
  }
}
