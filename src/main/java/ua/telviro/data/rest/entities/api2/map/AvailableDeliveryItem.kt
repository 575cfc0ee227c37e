/*
 * One delivery option: a display label, its value and an optional icon.
 */
package ua.telviro.data.rest.entities.api2.map

import ua.telviro.data.rest.entities.api2.address.Icon

data class AvailableDeliveryItem(
    val icon: Icon?,
    val label: String,
    val value: String
)
