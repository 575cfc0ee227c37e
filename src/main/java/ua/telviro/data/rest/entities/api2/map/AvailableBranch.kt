/*
 * Carries one branch from a response and lets the maps clustering library place it as a marker at
 * lat/lon, titled with text.
 */
package ua.telviro.data.rest.entities.api2.map

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import ua.telviro.data.rest.entities.api2.WarehouseAddress

data class AvailableBranch(
    val ds_subtype: String,
    val id: Int,
    val lat: Double,
    val lon: Double,
    val text: String,
    var warehouseAddress: WarehouseAddress?
) : ClusterItem {

    override fun getPosition(): LatLng = LatLng(lat, lon)

    /**
     * The snippet is always empty, so text reaches the marker only through getTitle.
     */
    override fun getSnippet(): String = ""

    override fun getTitle(): String = text

    /**
     * No own z-index: the markers keep the map's default drawing order.
     */
    override fun getZIndex(): Float? = null

}
