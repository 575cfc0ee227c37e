/*
 * Holds a user's addresses as Gson fills them, along with the id of the default address. It
 * answers lookups by id, by delivery subtype and by default flag. Lookups delegate to the inner
 * list type, which scans in list order and returns the first match. sortedUserAddresses builds a
 * default-first list once and caches it; onAddNewAddress is the only shown path that clears that
 * cache.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName

class UserAddressList {
    @JvmField
    var items: GroupedUserAddressList? = null

    /**
     * Gson fills this from the JSON key "default"; it stays 0 until set.
     */
    @SerializedName("default")
    var defaultAddressId = 0
    /**
     * Cache for sortedUserAddresses; null means the list must be rebuilt.
     */
    private var mSortedItemsCache: MutableList<Address?>? = null
    /**
     * Returns the first address whose id equals defaultAddressId, or null when none matches.
     */
    val defaultUserAddresses: Address?
        get() {
            for (address in items!!) {
                if (address.id == defaultAddressId) return address
            }
            return null
        }
    val sortedUserAddresses: List<Address?>?
        get() {
            // Once built, the list is returned as is until onAddNewAddress clears it, even if
            // items or defaultAddressId change in between.
            if (mSortedItemsCache != null) {
                return mSortedItemsCache
            }
            // Null or empty items leave an empty list in the cache.
            mSortedItemsCache = ArrayList()
            if (!items.isNullOrEmpty()) {
                val defaultUserAddresses = defaultUserAddresses
                if (defaultUserAddresses != null) {
                    mSortedItemsCache!!.add(defaultUserAddresses)
                }
                // Every address with the default id is skipped here. With ids 3, 7 and 9 and
                // default 7, the result is 7, 3, 9; a second address with id 7 would be left out.
                for (address in items!!) {
                    if (address.id != defaultAddressId) {
                        mSortedItemsCache!!.add(address)
                    }
                }
            }
            return mSortedItemsCache
        }

    fun onAddNewAddress(address: Address?) {
        if (items == null) {
            // The list is created lazily, so the first added address works when items is still
            // null.
            items = GroupedUserAddressList()
        }
        items!!.onAddNewAddress(address)
        // Drops the cache so the next sortedUserAddresses includes the new address.
        mSortedItemsCache = null
    }

    /**
     * Matches on each address's own is_default flag and subtype, not on defaultAddressId.
     */
    fun getDefaultUserAddresses(method: String): Address? {
        return if (items != null) items!!.getDefaultUserAddresses(method) else null
    }

    fun getLastUsedAddressesByType(type: String?): List<Address?>? {
        // Returns every address of the subtype in list order, or an empty list when items is null.
        return if (items != null) items!!.getLastUsedAddressesByType(type) else ArrayList()
    }

    fun getDefaultDeliveryMethod(): String? {
        // Gives the subtype of the address whose id is defaultAddressId, or null when there is
        // none.
        return if (items != null) items!!.getDefaultDeliveryMethod(defaultAddressId) else null
    }

    class GroupedUserAddressList : ArrayList<Address> {

        constructor() : super()

        constructor(initialCapacity: Int) : super(initialCapacity)

        constructor(collection: Collection<Address>) : super(collection)

        fun getDefaultUserAddresses(method: String): Address? {
            for (address in this) {
                if (method == address.ds_subtype && address.is_default) {
                    return address
                }
            }
            return null
        }

        fun getLastUsedAddressesByType(type: String?): List<Address> {
            val addresses: MutableList<Address> = ArrayList()
            for (address in this) {
                if (address.ds_subtype == type) {
                    addresses.add(address)
                }
            }
            return addresses
        }

        fun onAddNewAddress(address: Address?) {
            // The address must not be null; a null argument throws here.
            add(address!!)
        }

        fun getDefaultDeliveryMethod(defaultAddressId: Int): String? {
            for (address in this) {
                if (address.id == defaultAddressId) {
                    return address.ds_subtype
                }
            }
            return null
        }
    }
}
