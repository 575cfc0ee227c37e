/*
 * Carries one referred person's bonus, opening date, invite method and recipient, and moves them
 * through an Android Parcel via CREATOR, which must read the four strings in the same order
 * writeToParcel writes them.
 */
package com.bank.domain.model.referral

import android.os.Parcel
import android.os.Parcelable

data class ReferralContact(
    val bonusAmount: String? = null,
    val dateOpen: String? = null,
    val inviteMethod: String = "",
    val recipient: String = ""
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.bonusAmount)
        dest.writeString(this.dateOpen)
        dest.writeString(this.inviteMethod)
        dest.writeString(this.recipient)
    }

    override fun describeContents() = 0

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ReferralContact> = object : Parcelable.Creator<ReferralContact> {
            override fun createFromParcel(parcel: Parcel): ReferralContact = ReferralContact(
                bonusAmount = parcel.readString(),
                dateOpen = parcel.readString(),
                inviteMethod = parcel.readString()!!,
                recipient = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<ReferralContact?> = arrayOfNulls(size)
        }
    }
}
