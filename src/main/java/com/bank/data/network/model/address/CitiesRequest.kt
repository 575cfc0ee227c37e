/*
 * Holds a city-name query and a count defaulting to 400.
 */
package com.bank.data.network.model.address

data class CitiesRequest(
    val cityName: String,
    val count: Int = 400,
)
