package ua.telviro.data.rest.entities.api2.map

import com.bank.MapMarkerItem
import com.google.android.gms.maps.model.LatLng
import ua.telviro.data.rest.entities.api2.WarehouseAddress

data class AvailableBranch(
    val ds_subtype: String,
    val id: Int,
    val lat: Double,
    val lon: Double,
    val text: String,
    var warehouseAddress: WarehouseAddress?
) : MapMarkerItem {

    /**
     * Built fresh from lat and lon on every read, so it always follows the current coordinates.
     */
    override val position: LatLng
        get() = LatLng(lat, lon)

    /**
     * Always empty, so markers for branches show no snippet text.
     */
    override val snippet: String
        get() = ""

    override val title: String
        get() = text

}
