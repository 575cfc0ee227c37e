/*
 * Writes a Campaign into an Android Parcel field by field and reads it back, following Parceler's
 * ParcelWrapper pattern. An IdentityCollection keeps ids for each parcel, so an instance met a
 * second time is written only as its id and read back as the same object. write and read must list
 * every field declared in Campaign in exactly the same order and with the same types. A new field
 * in Campaign has to be added at the same place in both.
 */
package ua.telviro.data.rest.entities

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import ua.telviro.data.rest.entities.api2.Mods
import ua.telviro.data.rest.entities.api2.Payment
import ua.telviro.data.rest.entities.api2.Video
import java.util.ArrayList
import java.util.Date

/**
 * Wraps a single Campaign, which getParcel hands back when Parceler unwraps it.
 */
open class CampaignParcelable(private val campaign: Campaign) : Parcelable, ParcelWrapper<Campaign> {

    override fun describeContents(): Int = 0

    /**
     * Each top-level write starts a new IdentityCollection, so identities are shared only within
     * that one call.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = write(campaign, parcel, flags, IdentityCollection())

    override fun getParcel(): Campaign? = campaign

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<CampaignParcelable> = object : Parcelable.Creator<CampaignParcelable> {

            override fun createFromParcel(parcel: Parcel): CampaignParcelable = CampaignParcelable(read(parcel, IdentityCollection()))

            override fun newArray(size: Int): Array<CampaignParcelable?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun write(campaign: Campaign, parcel: android.os.Parcel, flags: Int, identity: IdentityCollection) {
            // A key of -1 means this campaign has not been written to this parcel yet. Any other
            // key is written alone, as a back-reference.
            var existingIdentity = identity.getKey(campaign)
            if (existingIdentity != -1) {
                parcel.writeInt(existingIdentity)
            } else {
                // The id is recorded before the fields are written, so a nested reference to the
                // same campaign resolves to this id.
                existingIdentity = identity.put(campaign)
                parcel.writeInt(existingIdentity)
                parcel.writeString(campaign.mTags)
                parcel.writeParcelable(campaign.mods, flags)
                parcel.writeLong(campaign.mUpdateTimeLocal)
                parcel.writeString(campaign.modsDb)
                parcel.writeInt(campaign.mDiscount)
                parcel.writeLong(campaign.mStartUtcTimeLocal)
                parcel.writeParcelable(campaign.video, flags)
                parcel.writeString(campaign.mBaseImageUrl)
                parcel.writeLong(campaign.mArriveTimeEarly)
                parcel.writeLong(campaign.mArriveTimeLate)
                parcel.writeString(campaign.mDescription)
                // Dates are written as Serializable, which also handles a null date.
                parcel.writeSerializable(campaign.mFinishUtcTimeRestAPI)
                parcel.writeSerializable(campaign.mStartUtcTimeRestAPI)
                val paymentMethods = campaign.paymentMethods
                // Each list is written as its size followed by its elements, with -1 standing for
                // a null list, so read can tell a null list from an empty one.
                if (paymentMethods == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(paymentMethods.size)
                    paymentMethods.forEach {
                        // Payment methods travel by name, and read rebuilds them with valueOf. A
                        // null element is written as a null string and comes back as null.
                        parcel.writeString(it?.name)
                    }
                }
                parcel.writeLong(campaign.mTimeCorrection)
                parcel.writeString(campaign.mCodeName)
                parcel.writeString(campaign.paymentMethodsDb)
                val strings = campaign.mShowFiltersRestAPI
                if (strings == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(strings.size)
                    strings.forEach {
                        parcel.writeString(it)
                    }
                }
                parcel.writeInt(campaign.mFinishUtcTimeLocal)
                parcel.writeString(campaign.videoDb)
                parcel.writeInt(campaign.mId)
                // The Boolean is written as 1 or 0. read treats only 1 as true.
                parcel.writeInt(if (campaign.isOutlet) 1 else 0)
                parcel.writeString(campaign.url)
                parcel.writeString(campaign.mShowFiltersLocal)
                parcel.writeString(campaign.mName)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): Campaign {
            val campaign: Campaign
            val existingIdentity = parcel.readInt()
            // An id that is already known points either to an instance still being read, which is
            // a reference loop, or to a finished one, which is returned as it is.
            if (identity.containsKey(existingIdentity)) {
                if (identity.isReserved(existingIdentity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    campaign = identity.get(existingIdentity) as Campaign
                }
            } else {
                // The new campaign is registered under a reserved id before its fields are read.
                val id = identity.reserve()
                campaign = Campaign()
                identity.put(id, campaign)
                campaign.mTags = parcel.readString()
                // Mods and Video are loaded with this class's class loader.
                campaign.mods = parcel.readParcelable<Mods>(CampaignParcelable::class.java.classLoader)
                campaign.mUpdateTimeLocal = parcel.readLong()
                campaign.modsDb = parcel.readString()
                campaign.mDiscount = parcel.readInt()
                campaign.mStartUtcTimeLocal = parcel.readLong()
                campaign.video = parcel.readParcelable<Video>(CampaignParcelable::class.java.classLoader)
                campaign.mBaseImageUrl = parcel.readString()
                campaign.mArriveTimeEarly = parcel.readLong()
                campaign.mArriveTimeLate = parcel.readLong()
                campaign.mDescription = parcel.readString()
                campaign.mFinishUtcTimeRestAPI = parcel.readSerializable() as Date?
                campaign.mStartUtcTimeRestAPI = parcel.readSerializable() as Date?

                val paymentMethodsSize = parcel.readInt()
                // A size below 0 restores a null list. Otherwise exactly that many elements are
                // read, in the order write wrote them.
                campaign.paymentMethods = if (paymentMethodsSize < 0) null else ArrayList<Payment.PaymentMethod?>(
                        paymentMethodsSize).apply { repeat(paymentMethodsSize) { this.add(parcel.readString()?.let { Payment.PaymentMethod.valueOf(it) }) } }

                campaign.mTimeCorrection = parcel.readLong()
                campaign.mCodeName = parcel.readString()
                campaign.paymentMethodsDb = parcel.readString()

                val showFiltersSize = parcel.readInt()
                campaign.mShowFiltersRestAPI = if (showFiltersSize < 0) null else ArrayList<String?>(
                        showFiltersSize).apply { repeat(showFiltersSize) { add(parcel.readString()) } }
                campaign.mFinishUtcTimeLocal = parcel.readInt()
                campaign.videoDb = parcel.readString()
                campaign.mId = parcel.readInt()

                val int: Int = parcel.readInt()
                campaign.isOutlet = int == 1

                campaign.url = parcel.readString()
                campaign.mShowFiltersLocal = parcel.readString()
                campaign.mName = parcel.readString()

                // The campaign is also registered under the id read from the parcel, so later
                // back-references to that id return this instance.
                identity.put(existingIdentity, campaign)
            }
            return campaign
        }
    }
}
