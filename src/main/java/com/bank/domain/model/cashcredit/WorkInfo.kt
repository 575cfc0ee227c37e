/*
 * Holds a cash-credit screen state with personal info forms and a list of automatic work-type
 * values, and flattens it into an Android Parcel and back. Each nullable Boolean or list is framed
 * by a 0/1 presence marker, and lists also carry their size. The reader mirrors the writer field
 * by field, so adding or reordering a field means changing both methods together.
 */
package com.bank.domain.model.cashcredit

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.bank.domain.model.auth.AutoWorkTypeDomain
import com.bank.domain.model.auth.PersonalInfoDomain

public data class WorkInfo(
  public override val step: String?,
  public override val orderId: String?,
  public val isBackStep: Boolean? = false,
  public val form: List<PersonalInfoDomain>?,
  public val autoValues: List<AutoWorkTypeDomain>?,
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
    if (form == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(form.size)
      for (info in form) {
        info.writeToParcel(dest, flags)
      }
    }
    // autoValues is written after form, and reading them in another order would misalign every
    // later int.
    if (autoValues == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(autoValues.size)
      for (workType in autoValues) {
        workType.writeToParcel(dest, flags)
      }
    }
  }

  public companion object CREATOR : Parcelable.Creator<WorkInfo> {
    public override fun createFromParcel(parcel: Parcel): WorkInfo {
      val step = parcel.readString()
      val orderId = parcel.readString()
      val isBackStep = when (parcel.readInt()) {
        0 -> null
        else -> parcel.readInt() != 0
      }
      val form = when (parcel.readInt()) {
        0 -> null
        else -> buildList<PersonalInfoDomain> {
          val size = parcel.readInt()
          repeat(size) {
            add(PersonalInfoDomain.CREATOR.createFromParcel(parcel))
          }
        }
      }
      val autoValues = when (parcel.readInt()) {
        0 -> null
        else -> buildList<AutoWorkTypeDomain> {
          val size = parcel.readInt()
          repeat(size) {
            // Elements are rebuilt through parcelableCreator, which looks up the CREATOR of
            // AutoWorkTypeDomain, while form entries use PersonalInfoDomain.CREATOR directly. Each
            // must match that type's own writeToParcel.
            add(parcelableCreator<AutoWorkTypeDomain>().createFromParcel(parcel))
          }
        }
      }
      val domain = WorkInfo(step, orderId, isBackStep, form, autoValues)
      return domain
    }

    public override fun newArray(size: Int): Array<WorkInfo?> = arrayOfNulls(size)
  }
}
