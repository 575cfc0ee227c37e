/*
 * Packs a NewAddress.Address into an Android Parcel and back as a Parceler ParcelWrapper.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to the static write
 * and read, which other wrappers call with a shared collection. Each object goes out as an id,
 * followed by its fields only the first time it is seen, so an instance met again is sent as its
 * id alone. read must take values in exactly the order write emits them, and every nullable Int or
 * Boolean carries a marker int, -1 for null, before its value.
 */
package ua.telviro.data.rest.entities.api2

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `NewAddress$Address$$Parcelable`(private val address: NewAddress.Address?) : Parcelable, ParcelWrapper<NewAddress.Address> {
    override fun getParcel(): NewAddress.Address? {
        return address
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A new IdentityCollection per call keeps ids local to this one write.
        write(address, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`NewAddress$Address$$Parcelable`> = object : Parcelable.Creator<`NewAddress$Address$$Parcelable`> {

            override fun createFromParcel(source: Parcel): `NewAddress$Address$$Parcelable`? {
                return `NewAddress$Address$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`NewAddress$Address$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns the cached instance for an id already read; otherwise it builds a new Address
         * and reads the fields in the same order that write wrote them.
         */
        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): NewAddress.Address? {
            val __nextId = parcel.readInt()
            if (identityCollection.containsKey(__nextId)) {
                // A reserved id belongs to an object still being built, so meeting it again means
                // a loop, and reading stops with an exception.
                if (identityCollection.isReserved(__nextId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection.get(__nextId) as NewAddress.Address?
            }
            val _Parcel__ResultNewAddress_Address: NewAddress.Address?
            val temp_key = identityCollection.reserve()
            _Parcel__ResultNewAddress_Address = NewAddress.Address()
            identityCollection.put(temp_key, _Parcel__ResultNewAddress_Address)
            // A negative marker means null; otherwise a second int follows, 1 for true. For
            // example, -1 gives null, and 1 then 0 gives false.
            val _has_elevator = parcel.readInt()
            _Parcel__ResultNewAddress_Address.has_elevator =  (if (_has_elevator < 0) null else (if (parcel.readInt() == 1) true else false))
            val _township_id = parcel.readInt()
            _Parcel__ResultNewAddress_Address.township_id =  (if (_township_id < 0) null else parcel.readInt())
            _Parcel__ResultNewAddress_Address.ds_subtype = parcel.readString()
            _Parcel__ResultNewAddress_Address.last_name = parcel.readString()
            _Parcel__ResultNewAddress_Address.middle_name = parcel.readString()
            _Parcel__ResultNewAddress_Address.type = parcel.readString()
            _Parcel__ResultNewAddress_Address.house = parcel.readString()
            _Parcel__ResultNewAddress_Address.hand_written_district = parcel.readString()
            _Parcel__ResultNewAddress_Address.phone = parcel.readString()
            _Parcel__ResultNewAddress_Address.flat = parcel.readString()
            // Same marker scheme for each nullable Int: 1 then 7 gives 7, while -1 gives null and
            // no second int is read.
            val _district_id = parcel.readInt()
            _Parcel__ResultNewAddress_Address.district_id =  (if (_district_id < 0) null else parcel.readInt())
            val _floor = parcel.readInt()
            _Parcel__ResultNewAddress_Address.floor =  (if (_floor < 0) null else parcel.readInt())
            _Parcel__ResultNewAddress_Address.first_name = parcel.readString()
            val _warehouse_id = parcel.readInt()
            _Parcel__ResultNewAddress_Address.warehouse_id =  (if (_warehouse_id < 0) null else parcel.readInt())
            val _city_id = parcel.readInt()
            _Parcel__ResultNewAddress_Address.city_id =  (if (_city_id < 0) null else parcel.readInt())
            // Stores the finished instance under the id from the parcel, so later references to
            // that id return this object.
            identityCollection.put(__nextId, _Parcel__ResultNewAddress_Address)
            return _Parcel__ResultNewAddress_Address
        }

        /**
         * Writes only the known id for an instance already in the collection; otherwise it
         * registers the instance, writes the new id, then every field.
         */
        @JvmStatic
        fun write(param: NewAddress.Address?, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            val __nextId = identityCollection.getKey(param)
            if (__nextId != -1) {
                parcel.writeInt(__nextId)
            } else {
                parcel.writeInt(identityCollection.put(param))
            if (param!!.has_elevator == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                // The else branch already rules out null; the elvis only satisfies the Boolean?
                // type.
                parcel.writeInt(if (param.has_elevator ?: false) 1 else 0)
            }
            if (param.township_id == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(param.township_id!!)
            }
            // Strings go through writeString, which carries null by itself, so they need no
            // marker.
            parcel.writeString(param.ds_subtype)
            parcel.writeString(param.last_name)
            parcel.writeString(param.middle_name)
            parcel.writeString(param.type)
            parcel.writeString(param.house)
            parcel.writeString(param.hand_written_district)
            parcel.writeString(param.phone)
            parcel.writeString(param.flat)
            if (param.district_id == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(param.district_id!!)
            }
            if (param.floor == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(param.floor!!)
            }
            // first_name comes late in the order, and read takes it at the same position, so
            // moving any line here needs the same move in read.
            parcel.writeString(param.first_name)
            if (param.warehouse_id == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(param.warehouse_id!!)
            }
            if (param.city_id == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(param.city_id!!)
            }
            }


        }
    }


}
