/*
 * Wraps an AddressRegion so it can travel through an Android Parcel, writing and reading its name
 * and id in that order. Within one IdentityCollection, each region is written in full only the
 * first time, as a new key followed by its fields. Later it is written as that key alone, and
 * reading a repeated key returns the instance already built. The field order in write must match
 * read.
 */
package ua.telviro.data.rest.entities.api2

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `AddressRegion$$Parcelable`(private val addressRegion: AddressRegion) :
    Parcelable,
    ParcelWrapper<AddressRegion> {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(addressRegion, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): AddressRegion {
        return addressRegion
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<`AddressRegion$$Parcelable`> = object : Parcelable.Creator<`AddressRegion$$Parcelable`> {

            override fun createFromParcel(parcel: Parcel): `AddressRegion$$Parcelable` {
                return `AddressRegion$$Parcelable`(`AddressRegion$$Parcelable`.read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`AddressRegion$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identitycollection: IdentityCollection): AddressRegion {
            val i = parcel.readInt()

            // A known key means the region was already read. If that key is still reserved, the
            // region is still being built, so the code throws to stop an instance loop.
            if (identitycollection.containsKey(i)) {
                if (identitycollection.isReserved(i)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }

                return identitycollection.get(i) as AddressRegion
            } else {
                // The reservation holds the new instance while its fields are read. It is then
                // stored under the key that write emitted, so later references to that key resolve
                // to this same object.
                val reservId = identitycollection.reserve()
                val addressRegionParcelable = AddressRegion()
                identitycollection.put(reservId, addressRegionParcelable)
                addressRegionParcelable.name = (parcel.readString())
                addressRegionParcelable.id = (parcel.readInt())

                identitycollection.put(i, addressRegionParcelable)

                return addressRegionParcelable
            }
        }

        @JvmStatic
        fun write(parcel: AddressRegion, out: Parcel, flags: Int, identitycollection: IdentityCollection) {
            val i = identitycollection.getKey(parcel)
            // A key other than -1 means this region was already written in this collection, so
            // only its key goes out.
            if (i != -1) {
                out.writeInt(i)
            } else {
                out.writeInt(identitycollection.put(parcel))
                out.writeString(parcel.name)
                out.writeInt(parcel.id)
            }
        }
    }

}
