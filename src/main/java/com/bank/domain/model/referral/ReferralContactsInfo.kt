/*
 * Groups referral contacts into completed, in-process and invited lists and moves them through a
 * Parcel. writeToParcel emits the three lists in that order, each as a count plus inline contact
 * data. CREATOR reads three counts and their contacts back in the same order, so both sides must
 * change together.
 */
package com.bank.domain.model.referral

import android.os.Parcel
import android.os.Parcelable

data class ReferralContactsInfo(
    val listCompleted: List<ReferralContact> = listOf(),
    val listInProcess: List<ReferralContact> = listOf(),
    val listInvited: List<ReferralContact> = listOf()
) : Parcelable {
    // Each list is written as its size followed by its items.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.listCompleted.size)
        val iterator = this.listCompleted.iterator()
        while (iterator.hasNext()) {
            // Each contact is written inline by its own writeToParcel, with no class name, so the
            // reader must call ReferralContact.CREATOR directly rather than readParcelable.
            iterator.next().writeToParcel(dest, flags)
        }
        dest.writeInt(this.listInProcess.size)
        val iterator2 = this.listInProcess.iterator()
        while (iterator2.hasNext()) {
            iterator2.next().writeToParcel(dest, flags)
        }
        dest.writeInt(this.listInvited.size)
        val iterator3 = this.listInvited.iterator()
        while (iterator3.hasNext()) {
            iterator3.next().writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ReferralContactsInfo> = object : Parcelable.Creator<ReferralContactsInfo> {
            override fun createFromParcel(parcel: Parcel): ReferralContactsInfo {
                // List runs the lambda for each index in order, consuming contacts one after
                // another; for sizes 2, 0 and 1 the parcel holds 2, two contacts, 0, 1, one
                // contact, and a zero count gives an empty list.
                val constructionFinishedList = List(parcel.readInt()) { ReferralContact.CREATOR.createFromParcel(parcel) }
                val constructionFinishedList2 = List(parcel.readInt()) { ReferralContact.CREATOR.createFromParcel(parcel) }
                val constructionFinishedList3 = List(parcel.readInt()) { ReferralContact.CREATOR.createFromParcel(parcel) }
                return ReferralContactsInfo(constructionFinishedList, constructionFinishedList2, constructionFinishedList3)
            }

            override fun newArray(size: Int): Array<ReferralContactsInfo?> = arrayOfNulls(size)
        }
    }
}
