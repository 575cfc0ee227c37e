/*
 * Holds one response's cities in a mutable list, with its miniprofiler data.
 */
package ua.telviro.data.rest.entities.api2.map

import ua.telviro.data.rest.entities.api2.Miniprofiler
import java.util.ArrayList

data class AvailableCitiesList(
    val items: ArrayList<AvailableCity>,
    val miniprofiler: Miniprofiler
)
