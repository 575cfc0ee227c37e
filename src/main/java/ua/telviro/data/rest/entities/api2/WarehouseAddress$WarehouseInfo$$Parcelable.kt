/*
 * Carries a WarehouseInfo across an Android Parcel by wrapping it in a Parcelable. Writing puts a
 * key from the shared IdentityCollection first and then the fields in a fixed order. Reading
 * follows that same order, so the two lists must stay in step. A repeated object is written as its
 * key alone and read back as the same instance; the schedule map and the service list are written
 * with a length first, where -1 means null.
 */
package ua.telviro.data.rest.entities.api2

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.MapsUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Wraps one info object, which may be null, and returns it from getParcel.
 */
class `WarehouseAddress$WarehouseInfo$$Parcelable`(private val warehouseInfo: WarehouseAddress.WarehouseInfo?) : Parcelable, ParcelWrapper<WarehouseAddress.WarehouseInfo> {
    override fun getParcel(): WarehouseAddress.WarehouseInfo? {
        return warehouseInfo
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A new IdentityCollection for each top-level write limits shared-object tracking to this one
     * parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(warehouseInfo, parcel, flags, IdentityCollection())
    }

    companion object {
        /**
         * createFromParcel reads with a fresh collection; newArray returns only nulls.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<`WarehouseAddress$WarehouseInfo$$Parcelable`> = object : Parcelable.Creator<`WarehouseAddress$WarehouseInfo$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `WarehouseAddress$WarehouseInfo$$Parcelable` {
                return `WarehouseAddress$WarehouseInfo$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`WarehouseAddress$WarehouseInfo$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Rebuilds one info object, or returns the instance already read under the same key.
         */
        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): WarehouseAddress.WarehouseInfo? {
            val hash = parcel.readInt()
            if (identityCollection.containsKey(hash)) {
                // A reserved key means a reference back to an object whose read has not finished,
                // and reading cannot go on.
                if (identityCollection.isReserved(hash)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection.get(hash) as WarehouseAddress.WarehouseInfo?
            } else {
                val item = WarehouseAddress.WarehouseInfo()
                // The instance is registered before its fields are read, and it is stored under
                // the parcel's key once all fields are set.
                val itemId = identityCollection.reserve()
                identityCollection.put(itemId, item)
                item.schedule = parcel.readString()
                // A negative count gives a null map; for example 3 means three key and value
                // string pairs follow.
                val scheduleDictLength = parcel.readInt()
                run {
                    val scheduleDict : HashMap<String?, String?>?
                    scheduleDict = if(scheduleDictLength < 0) {
                        null
                    } else {
                        // The map's starting capacity comes from the entry count, not from the raw
                        // count itself.
                        val hashMap = HashMap<String?, String?>(MapsUtil.initialHashMapCapacity(scheduleDictLength))
                        for (i in 0 until scheduleDictLength) {
                            // The key is read before its value, which matches the order that write
                            // puts each entry.
                            hashMap[parcel.readString()] = parcel.readString()
                        }
                        hashMap
                    }
                    item.schedule_dict = scheduleDict as HashMap<String, String>?
                }
                item.map_url = parcel.readString()
                item.photo = parcel.readString()
                item.lon = parcel.readFloat()
                val servicesLength = parcel.readInt()
                run {
                    val services : ArrayList<String?>?
                    services = if(servicesLength < 0) {
                        null
                    } else {
                        val list = ArrayList<String?>(servicesLength)
                        for (i in 0 until servicesLength) {
                            list.add(parcel.readString())
                        }
                        list
                    }
                    item.services = services as List<String>?
                }
                item.postal_code = parcel.readString()
                // Only the int 1 reads back as true.
                item.with_terminal = parcel.readInt() == 1
                item.map_image = parcel.readString()
                item.lat = parcel.readFloat()
                identityCollection.put(hash, item)
                return item
            }
        }

        /**
         * Writes one info object, or only its key if this collection has seen it already.
         */
        @JvmStatic
        fun write(warehouseInfo: WarehouseAddress.WarehouseInfo?, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            // A result of -1 means the object is new, so all its fields are written after the key
            // that put returns.
            val hash = identityCollection.getKey(warehouseInfo)
            if (hash != -1) {
                parcel.writeInt(hash)
            } else {
                parcel.writeInt(identityCollection.put(warehouseInfo))
                val schedule = warehouseInfo!!.schedule
                parcel.writeString(schedule)
                val scheduleDict = warehouseInfo.schedule_dict
                // -1 stands for a null map, while an empty map writes 0 and no entries.
                if (scheduleDict == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(scheduleDict.size)
                    // Entries come in the map's own iteration order, and each one writes its key
                    // and then its value.
                    for (entry in scheduleDict) {
                        val key = entry.key
                        parcel.writeString(key)
                        val value = entry.value
                        parcel.writeString(value)
                    }
                }
                val mapUrl = warehouseInfo.map_url
                parcel.writeString(mapUrl)
                val photo = warehouseInfo.photo
                parcel.writeString(photo)
                val lon = warehouseInfo.lon
                parcel.writeFloat(lon)
                val services = warehouseInfo.services
                // The same -1 rule keeps a null service list apart from an empty one.
                if (services == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(services.size)
                    for (serviceString in services) {
                        parcel.writeString(serviceString)
                    }
                }
                val postalCode = warehouseInfo.postal_code
                parcel.writeString(postalCode)
                val withTerminal = if(warehouseInfo.with_terminal) 1 else 0
                parcel.writeInt(withTerminal)
                val mapImage = warehouseInfo.map_image
                parcel.writeString(mapImage)
                val lat = warehouseInfo.lat
                parcel.writeFloat(lat)
            }
        }
    }
}
