/*
 * Groups the delivery options returned for one key, with miniprofiler data.
 */
package ua.telviro.data.rest.entities.api2.map

import ua.telviro.data.rest.entities.api2.Miniprofiler
import java.util.ArrayList

data class AvailableDeliveries(
    val key: String,
    val miniprofiler: Miniprofiler,
    val values: ArrayList<AvailableDeliveryItem>
)
