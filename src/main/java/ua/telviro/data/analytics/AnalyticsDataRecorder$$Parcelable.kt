/*
 * Parceler wrapper that writes an AnalyticsDataRecorder as an int identity id. The first time an
 * instance is written, the id is followed by its parent record string and its record string.
 * IdentityCollection makes repeated references within one parcel resolve to the same object: write
 * emits only the id for an instance already written, and read returns the cached instance for a
 * known id. CREATOR rebuilds the wrapper by calling read with a new IdentityCollection.
 */
package ua.telviro.data.analytics

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `AnalyticsDataRecorder$$Parcelable`(private val analyticsDataRecorder: AnalyticsDataRecorder?) : Parcelable, ParcelWrapper<AnalyticsDataRecorder?> {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(analyticsDataRecorder, dest, flags, IdentityCollection())
    }

    override fun getParcel(): AnalyticsDataRecorder? {
        return this.analyticsDataRecorder
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`AnalyticsDataRecorder$$Parcelable`> = object : Parcelable.Creator<`AnalyticsDataRecorder$$Parcelable`> {
            override fun newArray(size: Int): Array<`AnalyticsDataRecorder$$Parcelable`?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): `AnalyticsDataRecorder$$Parcelable` {
                return `AnalyticsDataRecorder$$Parcelable`(`AnalyticsDataRecorder$$Parcelable`.read(parcel, IdentityCollection()))
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): AnalyticsDataRecorder {
            var receiver: AnalyticsDataRecorder
            var reservationId: Int
            val id = parcel.readInt()
            if (identity.containsKey(id)) {
                // A reserved id means that instance is still being built, so reaching it again is
                // a reference loop.
                if (identity.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identity[id] as AnalyticsDataRecorder
                }
            } else {
                // A slot is reserved before the fields are read. The fields are then read in the
                // same order write uses, parent first and then record, and the finished object is
                // registered under the id taken from the parcel.
                reservationId = identity.reserve()
                receiver = AnalyticsDataRecorder()
                identity.put(reservationId, receiver)
                receiver.mParentRecord = parcel.readString()
                receiver.mRecord = parcel.readString()
                identity.put(id, receiver)
                return receiver
            }
        }

        @JvmStatic
        fun write(dataRecorder: AnalyticsDataRecorder?, parcel: Parcel, flags: Int, identity: IdentityCollection) {
            // -1 means the instance has not been written yet. In that case put assigns the new id
            // that read will receive.
            val id = identity.getKey(dataRecorder)
            if (id != -1) {
                parcel.writeInt(id)
            } else {
                parcel.writeInt(identity.put(dataRecorder))
                // This field order must match the order in read.
                parcel.writeString(dataRecorder!!.mParentRecord)
                parcel.writeString(dataRecorder.mRecord)
            }
        }
    }
}
