/*
 * Holds the referral program's counters, link, texts, tariffs and two lists of P2pItem contacts,
 * and copies them through a Parcel. writeToParcel writes the scalars in field order and then each
 * list as a count plus its entries. CREATOR reads that same sequence back, so adding or reordering
 * a field means editing both methods identically.
 */
package com.bank.domain.model.referral

import android.os.Parcel
import android.os.Parcelable
import com.bank.domain.model.p2p.P2pItem

public data class ReferralInfo(
    val invited: Int = 0,
    val completed: Int = 0,
    val accrued: Int = 0,
    val forecast: Int = 0,
    val referralLink: String = "",
    val forecastText: String = "",
    val referralProgramDescription: String = "",
    val referralInviterTariff: Int = 0,
    val referralInvitedTariff: Int = 0,
    var contactsForMainScreen: List<P2pItem> = listOf(),
    var contactsForHistoryScreen: List<P2pItem> = listOf()
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.invited)
        dest.writeInt(this.completed)
        dest.writeInt(this.accrued)
        dest.writeInt(this.forecast)
        dest.writeString(this.referralLink)
        dest.writeString(this.forecastText)
        dest.writeString(this.referralProgramDescription)
        dest.writeInt(this.referralInviterTariff)
        dest.writeInt(this.referralInvitedTariff)
        // Each list is written as its size followed by its items.
        dest.writeInt(this.contactsForMainScreen.size)
        val iterator = this.contactsForMainScreen.iterator()
        while (iterator.hasNext()) {
            // writeParcelable records each item's class name before its data, which is why the
            // reader passes a class loader to readParcelable.
            dest.writeParcelable(iterator.next(), flags)
        }
        dest.writeInt(this.contactsForHistoryScreen.size)
        val iterator2 = this.contactsForHistoryScreen.iterator()
        while (iterator2.hasNext()) {
            dest.writeParcelable(iterator2.next(), flags)
        }
    }

    override fun describeContents() = 0

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ReferralInfo> = object : Parcelable.Creator<ReferralInfo> {
            // readParcelable returns a nullable P2pItem, so the built List<P2pItem?> needs an
            // unchecked cast to List<P2pItem>.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): ReferralInfo = ReferralInfo(
                invited = parcel.readInt(),
                completed = parcel.readInt(),
                accrued = parcel.readInt(),
                forecast = parcel.readInt(),
                referralLink = parcel.readString()!!,
                forecastText = parcel.readString()!!,
                referralProgramDescription = parcel.readString()!!,
                referralInviterTariff = parcel.readInt(),
                referralInvitedTariff = parcel.readInt(),
                contactsForMainScreen = List(parcel.readInt()) {
                    // ReferralInfo's class loader resolves the class name stored for each item,
                    // and the count read just before decides how many items are read.
                    parcel.readParcelable<P2pItem>(ReferralInfo::class.java.classLoader)
                } as List<P2pItem>,
                contactsForHistoryScreen = List(parcel.readInt()) {
                    parcel.readParcelable<P2pItem>(ReferralInfo::class.java.classLoader)
                } as List<P2pItem>
            )

            override fun newArray(size: Int): Array<ReferralInfo?> = arrayOfNulls(size)
        }
    }
}
