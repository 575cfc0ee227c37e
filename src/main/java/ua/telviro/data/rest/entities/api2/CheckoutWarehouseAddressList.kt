/*
 * Exposes the warehouses under "warehouses-for-subtype" through NameIdSearchAddresses.
 * getAddresses returns that same mutable list, not a copy, and the list starts out empty.
 */
package ua.telviro.data.rest.entities.api2

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import ua.telviro.ui.tools.NameIdSearchAddresses

@StabilityInferred(parameters = 0)
class CheckoutWarehouseAddressList : NameIdSearchAddresses<WarehouseAddress> {

    @SerializedName("warehouses-for-subtype")
    var warehousesForSubtype: MutableList<WarehouseAddress> = ArrayList()

    override fun getAddresses(): List<WarehouseAddress> {
        return warehousesForSubtype
    }
}
