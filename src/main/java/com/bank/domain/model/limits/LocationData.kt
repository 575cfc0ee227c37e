/*
 * Optional device position and fix details; every field is nullable and defaults to null, so
 * callers can pass any subset by name.
 */
package com.bank.domain.model.limits

data class LocationData(
    val latitude: Double? = null,//ENLEM
    val longitude: Double? = null,//boylam
    val altitude: Double? = null,//RAKIM
    val horizontalAccuracy: Double? = null,
    val verticalAccuracy: Double? = null,
    val timeGPS: String? = null,
    val floor: Int? = null,
    val isGPS: Boolean? = null,
    val isUserEnable: Boolean? = null
)
