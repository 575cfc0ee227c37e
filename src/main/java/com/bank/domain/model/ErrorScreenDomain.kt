/*
 * Error screen content with optional buttons, parceled as three strings followed by a nullable
 * button list. The Creator reads in the same order and delegates each button to
 * ErrorButtonDomain's own parcel code, so the layouts of both classes must stay in step.
 */
package com.bank.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ErrorScreenDomain(
  val title: String?,
  val text: String?,
  val imageBig: String?,
  val buttons: List<@JvmSuppressWildcards ErrorButtonDomain>?
) : Parcelable {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(title)
    dest.writeString(text)
    dest.writeString(imageBig)
    // The local copy allows a smart cast; null writes only 0, while an empty list writes 1 then
    // size 0, so empty and null stay distinct.
    val buttons = this.buttons
    // Presence flag, then the size and the items
    if (buttons == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(buttons.size)
      for (button in buttons) {
        // Buttons are written inline with no type marker, so reading must call
        // ErrorButtonDomain.CREATOR directly.
        button.writeToParcel(dest, flags)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<ErrorScreenDomain> {
    override fun createFromParcel(parcel: Parcel): ErrorScreenDomain {
      val title = parcel.readString()
      val text = parcel.readString()
      val imageBig = parcel.readString()
      val buttons: ArrayList<ErrorButtonDomain>?
      if (parcel.readInt() == 0) {
        buttons = null
      } else {
        val size = parcel.readInt()
        buttons = ArrayList(size)
        var i = 0
        while (i != size) {
          buttons.add(ErrorButtonDomain.CREATOR.createFromParcel(parcel))
          i++
        }
      }
      return ErrorScreenDomain(title, text, imageBig, buttons)
    }

    override fun newArray(size: Int): Array<ErrorScreenDomain?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ErrorScreenDomain> = Creator()
  }
}
