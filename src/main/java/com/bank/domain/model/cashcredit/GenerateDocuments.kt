/*
 * Holds a step, an order id, an optional back-step flag and an optional list of PersonalInfoDomain
 * forms, and turns them into a Parcel and back. Each form is written by its own writeToParcel and
 * read back by PersonalInfoDomain.CREATOR, so those two must match for the list to come back
 * intact. Reading follows the write order exactly; any mismatch shifts every later value.
 */
package com.bank.domain.model.cashcredit

import android.os.Parcel
import android.os.Parcelable

import com.bank.domain.model.auth.PersonalInfoDomain

data class GenerateDocuments(
    override val step: String?,
    override val orderId: String?,
    val isBackStep: Boolean? = false,
    val forms: List<PersonalInfoDomain>?
) : CashCreditScreen() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(step)
        parcel.writeString(orderId)
        // Presence marker first, then the flag value
        if (isBackStep == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBackStep) 1 else 0)
        }
        // Presence marker, size, then each form
        if (forms == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size tells the reader how many forms to read. An empty list writes 1 then 0 and
            // comes back as an empty list, not null.
            parcel.writeInt(forms.size)
            for (form in forms) {
                // Forms are written one after another with no null marker per element. This relies
                // on the element type being non-null.
                form.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenerateDocuments> {
        override fun createFromParcel(parcel: Parcel): GenerateDocuments {
            val step = parcel.readString()
            val orderId = parcel.readString()
            val isBackStep = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            var forms: ArrayList<PersonalInfoDomain>? = null
            // A marker of 0 leaves forms null. A nonzero marker means a size int and that many
            // forms follow.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                forms = ArrayList(size)
                for (index in 0 until size) {
                    forms.add(PersonalInfoDomain.CREATOR.createFromParcel(parcel))
                }
            }
            return GenerateDocuments(step, orderId, isBackStep, forms)
        }

        override fun newArray(size: Int): Array<GenerateDocuments?> {
            return arrayOfNulls(size)
        }
    }

}
