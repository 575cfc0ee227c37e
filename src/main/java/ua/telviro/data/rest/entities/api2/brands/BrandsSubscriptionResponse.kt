/*
 * Brand subscription reply mapping string keys to booleans; both fields default to null.
 */
package ua.telviro.data.rest.entities.api2.brands

import ua.telviro.data.rest.entities.api2.Miniprofiler

data class BrandsSubscriptionResponse(
    val items: HashMap<String, Boolean>? = null,
    val miniprofiler: Miniprofiler? = null
)
