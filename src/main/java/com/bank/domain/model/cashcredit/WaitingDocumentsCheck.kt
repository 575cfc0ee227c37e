/*
 * Holds a cash-credit screen state with a list of personal info forms and moves it across Android
 * Parcel boundaries. writeToParcel and createFromParcel must keep the same field order. Each
 * nullable Boolean or list is prefixed with an int marker: 0 for null, 1 for a value that follows.
 */
package com.bank.domain.model.cashcredit

import android.os.Parcel
import android.os.Parcelable
import com.bank.domain.model.auth.PersonalInfoDomain

public data class WaitingDocumentsCheck(
  public override val step: String?,
  public override val orderId: String?,
  public val isBackStep: Boolean? = false,
  public val forms: List<PersonalInfoDomain>?,
) : CashCreditScreen(), Parcelable {
  public override fun describeContents(): Int = 0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(step)
    dest.writeString(orderId)
    if (isBackStep == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // A present flag takes two ints: marker 1, then 1 for true or 0 for false.
      dest.writeInt(if (isBackStep) 1 else 0)
    }
    if (forms == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // The count lets the reader rebuild exactly that many entries, so an empty list reads back
      // as empty, not null.
      dest.writeInt(forms.size)
      for (info in forms) {
        info.writeToParcel(dest, flags)
      }
    }
  }

  public companion object CREATOR : Parcelable.Creator<WaitingDocumentsCheck> {
    public override fun createFromParcel(parcel: Parcel): WaitingDocumentsCheck {
      val step = parcel.readString()
      val orderId = parcel.readString()
      val isBackStep = when (parcel.readInt()) {
        0 -> null
        else -> parcel.readInt() != 0
      }
      val forms = when (parcel.readInt()) {
        0 -> null
        else -> buildList<PersonalInfoDomain> {
          val size = parcel.readInt()
          repeat(size) {
            add(PersonalInfoDomain.CREATOR.createFromParcel(parcel))
          }
        }
      }
      val domain = WaitingDocumentsCheck(step, orderId, isBackStep, forms)
      return domain
    }

    public override fun newArray(size: Int): Array<WaitingDocumentsCheck?> = arrayOfNulls(size)
  }
}
