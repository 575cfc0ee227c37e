/*
 * Wraps a nullable DeliveryMethod for Parcels in Parceler's format: write sends an identity index
 * plus, the first time, the constant's name, and read resolves the index through an
 * IdentityCollection or parses the name. writeToParcel and CREATOR each start a fresh
 * IdentityCollection, so both sides number instances in the same order.
 */
package ua.telviro.data.rest.entities.api2

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `DeliveryMethod$$Parcelable`(private var deliveryMethod: DeliveryMethod?): Parcelable, ParcelWrapper<DeliveryMethod> {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(deliveryMethod, dest, flags, IdentityCollection())
    }

    override fun getParcel(): DeliveryMethod? {
        return deliveryMethod
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<`DeliveryMethod$$Parcelable`> = object : Parcelable.Creator<`DeliveryMethod$$Parcelable`> {

            override fun createFromParcel(source: Parcel): `DeliveryMethod$$Parcelable` {
                return `DeliveryMethod$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`DeliveryMethod$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): DeliveryMethod? {
            // The id comes first; a repeated instance in the same parcel is written as its id
            // only.
            val id = parcel.readInt()
            // an already known id refers to an instance read earlier in this parcel
            if (identityCollection.containsKey(id)) {
                // A reserved id means that instance is still being built, so the parcel refers
                // back into itself.
                if (identityCollection.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityCollection.get<Any>(id) as DeliveryMethod?
                }
            } else {
                // A null name gives a null method; a name that is not a constant makes valueOf
                // throw IllegalArgumentException.
                val deliveryMethod: DeliveryMethod? = parcel.readString()?.let { DeliveryMethod.valueOf(it) }
                identityCollection.put(id, deliveryMethod)
                return deliveryMethod
            }
        }

        @JvmStatic
        fun write(deliveryMethod: DeliveryMethod?, dest: Parcel, flags: Int, identityCollection: IdentityCollection) {

            val id = identityCollection.getKey(deliveryMethod)
            if (id != -1) {
                dest.writeInt(id)
            } else {
                // put registers the method and returns its new index, which read later stores
                // under the same id.
                val index = identityCollection.put(deliveryMethod)
                dest.writeInt(index)
                dest.writeString(deliveryMethod?.name)
            }
        }
    }
}
