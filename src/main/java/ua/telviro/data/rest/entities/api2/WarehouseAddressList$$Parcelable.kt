/*
 * Carries a WarehouseAddressList across an Android Parcel. One IdentityCollection is shared with
 * every nested address write and read, so an address that appears twice in the list is sent once
 * and comes back as one instance. Read and write must keep the same order: the identity key, then
 * the item count, then each address.
 */
package ua.telviro.data.rest.entities.api2

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Wraps one list object, which may be null, and returns it from getParcel.
 */
class `WarehouseAddressList$$Parcelable`(private val warehouseAddressList: WarehouseAddressList?) : Parcelable, ParcelWrapper<WarehouseAddressList> {
    override fun getParcel(): WarehouseAddressList? {
        return warehouseAddressList
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each top-level write uses a new IdentityCollection.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(warehouseAddressList, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`WarehouseAddressList$$Parcelable`> = object : Parcelable.Creator<`WarehouseAddressList$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `WarehouseAddressList$$Parcelable` {
                return `WarehouseAddressList$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`WarehouseAddressList$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Rebuilds the list, or returns the instance already read under the same key.
         */
        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): WarehouseAddressList? {
            val hash = parcel.readInt()
            if (identityCollection.containsKey(hash)) {
                // A reserved key shows a reference back to this list while it is still being read,
                // and that ends the read with an exception.
                if (identityCollection.isReserved(hash)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection.get(hash) as WarehouseAddressList?
            } else {
                val item = WarehouseAddressList()
                val itemId = identityCollection.reserve()
                identityCollection.put(itemId, item)
                // A negative count gives a null items list.
                val itemsLength = parcel.readInt()
                run {
                    val items : ArrayList<WarehouseAddress?>?
                    items = if(itemsLength < 0) {
                        null
                    } else {
                        val warehouseAddressList = ArrayList<WarehouseAddress?>(itemsLength)
                        var i = 0
                        while (i < itemsLength) {
                            // Entries that read back as null stay in the list as null.
                            warehouseAddressList.add(`WarehouseAddress$$Parcelable`.read(parcel, identityCollection))
                            ++i
                        }
                        warehouseAddressList
                    }
                    item.items = items as List<WarehouseAddress>?
                }
                // Stores the finished list under the key that came from the parcel.
                identityCollection.put(hash, item)
                return item
            }
        }

        /**
         * Writes the key and, for a list not seen before, the count and then each address.
         */
        @JvmStatic
        fun write(warehouseAddressList: WarehouseAddressList?, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            val hash = identityCollection.getKey(warehouseAddressList)
            if (hash != -1) {
                parcel.writeInt(hash)
            } else {
                parcel.writeInt(identityCollection.put(warehouseAddressList))
                val items = warehouseAddressList!!.items
                if (items == null) {
                    // -1 marks a null items list, and an empty list writes 0.
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(items.size)
                    for (warehouseAddress in items) {
                        `WarehouseAddress$$Parcelable`.write(warehouseAddress, parcel, flags, identityCollection)
                    }
                }
            }
        }
    }
}
