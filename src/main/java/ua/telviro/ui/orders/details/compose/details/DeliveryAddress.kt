/*
 * Optional details of a delivery place; every field starts null and only name can be reassigned.
 */
package ua.telviro.ui.orders.details.compose.details

import com.google.android.gms.maps.model.LatLng

class DeliveryAddress {
    val latLng: LatLng? = null
    var name: String? = null
    val address: String? = null
    val schedule: String? = null
    val icon: String? = null
}
