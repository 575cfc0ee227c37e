/*
 * Response carrying one city as an AvailableCity, plus miniprofiler data.
 */
package ua.telviro.data.rest.entities.api2.map

import ua.telviro.data.rest.entities.api2.Miniprofiler

data class ClosestCityResponse(
    val city: AvailableCity,
    val miniprofiler: Miniprofiler
)
