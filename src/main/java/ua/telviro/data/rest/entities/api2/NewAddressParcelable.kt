/*
 * Packs a NewAddress into a Parcel as a Parceler ParcelWrapper by writing its id and then passing
 * its only field, address, to the Address wrapper. read and write hand the same IdentityCollection
 * to that wrapper, so the outer object and its address share one id numbering within a parcel. An
 * Address already registered in that collection is written as its id only and read back as the
 * same instance.
 */
package ua.telviro.data.rest.entities.api2

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `NewAddress$$Parcelable`(private val newAddress: NewAddress?) : Parcelable, ParcelWrapper<NewAddress> {
    override fun getParcel(): NewAddress? {
        return newAddress
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(newAddress, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`NewAddress$$Parcelable`> = object : Parcelable.Creator<`NewAddress$$Parcelable`> {

            override fun createFromParcel(source: Parcel): `NewAddress$$Parcelable`? {
                return `NewAddress$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`NewAddress$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns the instance already built for a seen id; a reserved id means the object is
         * still being built, and reading aborts.
         */
        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): NewAddress? {
            val __nextId = parcel.readInt()
            if (identityCollection.containsKey(__nextId)) {
                if (identityCollection.isReserved(__nextId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection.get(__nextId) as NewAddress?
            }
            val _Parcel__ResultNewAddress: NewAddress?
            val temp_key = identityCollection.reserve()
            _Parcel__ResultNewAddress = NewAddress()
            identityCollection.put(temp_key, _Parcel__ResultNewAddress)
            // The nested read takes the next values in the parcel, matching the order of the
            // nested write.
            _Parcel__ResultNewAddress.address = `NewAddress$Address$$Parcelable`.read(parcel, identityCollection)
            identityCollection.put(__nextId, _Parcel__ResultNewAddress)
            return _Parcel__ResultNewAddress
        }

        /**
         * An instance already registered is written as its id only; a new one gets an id and then
         * its address.
         */
        @JvmStatic
        fun write(param: NewAddress?, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            val __nextId = identityCollection.getKey(param)
            if (__nextId != -1) {
                parcel.writeInt(__nextId)
            } else {
                parcel.writeInt(identityCollection.put(param))
                `NewAddress$Address$$Parcelable`.write(param!!.address, parcel, flags, identityCollection)
            }


        }
    }


}
