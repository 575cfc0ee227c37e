/*
 * Wraps a ResponseSubscribeBlack so it can be passed through an Android Parcel, and rebuilds it on
 * the other side. writeToParcel and CREATOR both hand off to the companion's write and read, and
 * each starts with a fresh IdentityCollection that maps instances to integer ids. write always
 * emits an id first. read consumes that id and either reuses an instance it has already built or
 * reserves a slot before filling in the fields. Both sides must handle the fields in the same
 * order: result, card, order.
 */
package ua.telviro.data.rest.entities.api2

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Global way to serialize ResponseSubscribeBlack instance
 */
class `ResponseSubscribeBlack$$Parcelable`(
    private val parcel: ResponseSubscribeBlack,
) : Parcelable, ParcelWrapper<ResponseSubscribeBlack> {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        write(parcel, out, flags, IdentityCollection())
    }

    override fun getParcel(): ResponseSubscribeBlack {
        return parcel
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`ResponseSubscribeBlack$$Parcelable`> =
            object : Parcelable.Creator<`ResponseSubscribeBlack$$Parcelable`> {
                override fun createFromParcel(p0: Parcel): `ResponseSubscribeBlack$$Parcelable` {
                    return `ResponseSubscribeBlack$$Parcelable`(read(p0, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`ResponseSubscribeBlack$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun write(
            parcel: ResponseSubscribeBlack,
            out: Parcel,
            flags: Int,
            identityCollection: IdentityCollection,
        ) {
            // If this same instance was already written during this pass, only its existing id is
            // written, so a shared reference is stored once.
            val parcelableId: Int = identityCollection.getKey(parcel)
            if (parcelableId != -1) {
                out.writeInt(parcelableId)
                return
            }
            // put assigns a fresh id for this instance, and read later uses that id as its lookup
            // key.
            out.writeInt(identityCollection.put(parcel))
            out.writeString(parcel.result)
            out.writeParcelable(parcel.card, flags)
            out.writeString(parcel.order)
        }


        @JvmStatic
        fun read(
            out: Parcel,
            identityCollection: IdentityCollection,
        ): ResponseSubscribeBlack {
            val id: Int = out.readInt()
            // An id seen earlier in this pass resolves to the instance already built for it. An id
            // that is still reserved means that instance is only partly built.
            if (identityCollection.containsKey(id)) {
                if (identityCollection.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityCollection.get(id) as ResponseSubscribeBlack
                }
            }
            val reservation: Int = identityCollection.reserve()
            val entity: ResponseSubscribeBlack
            entity = ResponseSubscribeBlack()
            // The entity is registered under the reservation before its fields are read, so the
            // reservation is filled even while card is being read.
            identityCollection.put(reservation, entity)
            // These reads must follow the exact order used in write, or the values land in the
            // wrong fields.
            entity.result = out.readString()
            // card is restored through its own Parcelable CREATOR, using this class's class loader
            // to find it.
            entity.card = out.readParcelable(`ResponseSubscribeBlack$$Parcelable`::class.java.classLoader)
            entity.order = out.readString()
            identityCollection.put(id, entity)
            return entity
        }
    }
}
