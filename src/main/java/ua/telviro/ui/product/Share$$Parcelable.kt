/*
 * Wraps a Share so it can travel in a Parcel, writing its four fields and reading them back in the
 * same order. An identity collection tracks instances already written or read. A Share seen a
 * second time is sent only as its id and comes back as the same object.
 */
package ua.telviro.ui.product

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

import ua.telviro.data.rest.entities.api2.Source

class `Share$$Parcelable`(private val share: Share) : Parcelable,
        ParcelWrapper<Share> {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(share, dest, flags, IdentityCollection())
    }

    override fun getParcel(): Share {
        return share
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<`Share$$Parcelable`> = object : Parcelable.Creator<`Share$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `Share$$Parcelable` {
                return `Share$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`Share$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(source: Parcel, identityCollection: IdentityCollection): Share {
            val __id = source.readInt()
            // A known id returns the instance already built for it; a reserved id means that
            // instance is still being built, a reference cycle, so reading aborts.
            if (identityCollection.containsKey(__id)) {
                if (identityCollection.isReserved(__id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection[__id] as Share
            }
            val __assignedId = identityCollection.reserve()
            val __result = Share()
            identityCollection.put(__assignedId, __result)
            __result.name = source.readString()
            __result.analyticItemId = source.readString()
            __result.text = source.readString()
            val s = source.readString()
            // The enum travels by name, and valueOf throws for a name the enum does not have.
            __result.source = if(s != null) Source.SourceList.valueOf(s) else null
            identityCollection.put(__id, __result)
            return __result
        }

        @JvmStatic
        fun write(share: Share, dest: Parcel, flags: Int, identityCollection: IdentityCollection) {
            val __existingId = identityCollection.getKey(share)
            // -1 means this Share has not been written yet; otherwise only its id goes out.
            if (__existingId != -1) {
                dest.writeInt(__existingId)
            } else {
                val __assignedId = identityCollection.put(share)
                dest.writeInt(__assignedId)
                // Field order must match the reads in read: name, analyticItemId, text, then
                // source.
                dest.writeString(share.name)
                dest.writeString(share.analyticItemId)
                dest.writeString(share.text)
                dest.writeString(share.source?.name)
            }
        }
    }
}
