/*
 * Holds one location reading: coordinates, optional altitude and accuracy values, flags and a
 * timestamp string.
 */
package com.bank.domain.model.auth

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * timeGPS defaults to the device's current local time as yyyy-MM-dd HH:mm:ss, evaluated separately
 * for each instance built without it.
 */
data class LocationInfoDomain(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val timeGPS: String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().time),
    val isUserEnable: Boolean = false,
    val altitude: Double? = null,
    val horizontalAccuracy: Double? = null,
    val verticalAccuracy: Double? = null,
    val isGPS: Boolean = false,
)
