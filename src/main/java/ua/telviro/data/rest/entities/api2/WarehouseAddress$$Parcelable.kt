/*
 * Carries a WarehouseAddress across an Android Parcel by wrapping it in a Parcelable. Writing
 * sends the fields in one fixed order and reading takes them back in that same order, so any
 * change to one method must be made to the other. Nested ServiceLabel and WarehouseInfo objects go
 * through their own read and write methods and share the same IdentityCollection. That lets an
 * object met twice in one pass be sent once and then referred to by its key.
 */
package ua.telviro.data.rest.entities.api2

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import ua.telviro.data.rest.entities.api2.warehouse.ServiceLabel
import ua.telviro.data.rest.entities.api2.warehouse.`ServiceLabel$$Parcelable`

/**
 * Holds the address that is sent and returns it unchanged from getParcel; a null address is passed
 * to write as is.
 */
class `WarehouseAddress$$Parcelable`(private val warehouseAddress: WarehouseAddress?) : Parcelable, ParcelWrapper<WarehouseAddress> {
    override fun getParcel(): WarehouseAddress? {
        return warehouseAddress
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Starts a fresh IdentityCollection for each top-level write, so object sharing is tracked
     * only within one parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(warehouseAddress, parcel, flags, IdentityCollection())
    }

    companion object {
        /**
         * Builds each wrapper by reading with a new IdentityCollection; newArray only gives a
         * null-filled array of the asked size.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<`WarehouseAddress$$Parcelable`> = object : Parcelable.Creator<`WarehouseAddress$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `WarehouseAddress$$Parcelable` {
                return `WarehouseAddress$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`WarehouseAddress$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads one address in the exact field order that write uses and returns either a new
         * object or an instance already read under the same key.
         */
        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): WarehouseAddress? {
            // The first int is the identity key that write put down, not a field of the address.
            val hash = parcel.readInt()
            if (identityCollection.containsKey(hash)) {
                // A key that is known but still only reserved means an object refers back to one
                // whose read has not finished, so reading stops with an exception.
                if (identityCollection.isReserved(hash)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection.get(hash) as WarehouseAddress?
            } else {
                val item = WarehouseAddress()
                // Registers the new instance before its fields are read, so nested reads of the
                // same key meet the reserved-key check above.
                val itemId = identityCollection.reserve()
                identityCollection.put(itemId, item)
                item.city = parcel.readString()
                item.township_id = parcel.readInt()
                item.photo = parcel.readString()
                // The nullable Boolean takes one or two ints: -1 means null, otherwise a second
                // int where 1 gives true and any other value gives false.
                val canSelectWrapped = parcel.readInt()
                val canSelect = if(canSelectWrapped < 0) {
                    null
                } else {
                    parcel.readInt() == 1
                }
                item.can_select = canSelect
                // A negative length means the list was null; for example 2 means two ServiceLabel
                // records follow.
                val serviceLabelsLength = parcel.readInt()
                run {
                    val serviceLabels : ArrayList<ServiceLabel>?
                    serviceLabels = if(serviceLabelsLength < 0) {
                        null
                    } else {
                        val list = ArrayList<ServiceLabel>(serviceLabelsLength)
                        var i = 0
                        while (i < serviceLabelsLength) {
                            // Each label is asserted non-null, so a label that reads back as null
                            // throws here.
                            list.add(`ServiceLabel$$Parcelable`.read(parcel, identityCollection)!!)
                            ++i
                        }
                        list
                    }
                    item.service_labels = serviceLabels
                }
                item.number = parcel.readInt()
                // Same length rule as the labels: -1 gives a null list, and 0 gives an empty list.
                val dimensionTypeLength = parcel.readInt()
                run {
                    val dimensionTypes : ArrayList<String?>?
                    dimensionTypes = if(dimensionTypeLength < 0) {
                        null
                    } else {
                        val list = ArrayList<String?>(dimensionTypeLength)
                        var i = 0
                        while (i < dimensionTypeLength) {
                            list.add(parcel.readString())
                            ++i
                        }
                        list
                    }
                    item.dimension_type = dimensionTypes as List<String>?
                }
                item.mRegionOrder = parcel.readLong()
                item.select_error_hint = parcel.readString()
                item.name = parcel.readString()
                item.id = parcel.readInt()
                item.mIsSelected = parcel.readInt() == 1
                item.township = parcel.readString()
                // The nested info object starts with its own identity key and may be null.
                item.info = `WarehouseAddress$WarehouseInfo$$Parcelable`.read(parcel, identityCollection)
                item.city_id = parcel.readInt()
                // Stores the finished object under the key read from the parcel, so later
                // references to that key return this instance.
                identityCollection.put(hash, item)
                return item
            }
        }

        /**
         * Writes the address fields in the order that read expects; an object already in the
         * collection is written as its key alone.
         */
        @JvmStatic
        fun write(warehouseAddress: WarehouseAddress?, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            // getKey returns -1 for an object not yet written, which starts a full write.
            val hash = identityCollection.getKey(warehouseAddress)
            if (hash != -1) {
                parcel.writeInt(hash)
            } else {
                // put records the object and returns the key that read gets back as its first int.
                parcel.writeInt(identityCollection.put(warehouseAddress))
                val city = warehouseAddress!!.city
                parcel.writeString(city)
                val townshipId = warehouseAddress.township_id
                parcel.writeInt(townshipId)
                val photo = warehouseAddress.photo
                parcel.writeString(photo)
                // A null can_select becomes -1; a value becomes 1 and then 1 or 0.
                val canSelectWrapped = warehouseAddress.can_select
                if (canSelectWrapped == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if(canSelectWrapped) 1 else 0)
                }
                val serviceLabels = warehouseAddress.service_labels
                // The length goes first and -1 marks null, which lets read tell a null list from
                // an empty one.
                if (serviceLabels == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(serviceLabels.size)
                    for (serviceLabel in serviceLabels) {
                        `ServiceLabel$$Parcelable`.write(serviceLabel, parcel, flags, identityCollection)
                    }
                }
                val number = warehouseAddress.number
                parcel.writeInt(number)
                val dimensionType = warehouseAddress.dimension_type
                if (dimensionType == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(dimensionType.size)
                    for(dimensionTypeString in dimensionType) {
                        parcel.writeString(dimensionTypeString)
                    }
                }
                val regionOrder = warehouseAddress.mRegionOrder
                parcel.writeLong(regionOrder)
                val errorHint = warehouseAddress.select_error_hint
                parcel.writeString(errorHint)
                val name = warehouseAddress.name
                parcel.writeString(name)
                val id = warehouseAddress.id
                parcel.writeInt(id)
                val selected = if(warehouseAddress.mIsSelected) 1 else 0
                parcel.writeInt(selected)
                val township = warehouseAddress.township
                parcel.writeString(township)
                // The nested write gets the same IdentityCollection, so an info object shared by
                // several addresses is sent in full once.
                `WarehouseAddress$WarehouseInfo$$Parcelable`.write(warehouseAddress.info, parcel, flags, identityCollection)
                val cityId = warehouseAddress.city_id
                parcel.writeInt(cityId)
            }
        }
    }
}
