/*
 * Wraps the list of warehouse addresses and gives back a sorted copy ordered by number.
 */
package ua.telviro.data.rest.entities.api2

import org.parceler.Parcel
import java.util.Collections

@Parcel
class WarehouseAddressList {
    @JvmField var items: List<WarehouseAddress>? = null

    /**
     * Returns a new list, so the stored items are never reordered, and it is empty when items is
     * null. Collections.sort is stable, so addresses with the same number keep their first order.
     */
    fun getSortedWarehouseAddresses(): List<WarehouseAddress> {
        val warehouseAddresses = ArrayList<WarehouseAddress>()

        if (items != null) {
            warehouseAddresses.addAll(items!!)
            Collections.sort(warehouseAddresses, object : Comparator<WarehouseAddress> {
                override fun compare(lhs: WarehouseAddress?, rhs: WarehouseAddress?): Int {
                    // A null on either side counts as equal, so null entries do not move relative
                    // to their neighbours.
                    if (lhs == null || rhs == null) return 0

                    return when {
                        lhs.number < rhs.number -> -1
                        lhs.number == rhs.number -> 0
                        else -> 1
                    }
                }
            })
        }

        return warehouseAddresses
    }
}
