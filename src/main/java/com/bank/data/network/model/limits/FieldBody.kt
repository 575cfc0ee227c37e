/*
 * Request body for a field with an optional value and location readings. Every property defaults
 * to null, so callers set only the ones they have.
 */
package com.bank.data.network.model.limits

data class FieldBody(
    val id: String? = null,
    val value: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val altitude: Double? = null,
    val horizontalAccuracy: Double? = null,
    val verticalAccuracy: Double? = null,
    val timeGPS: String? = null,
    val floor: Int? = null,
    val isGPS: Boolean? = null,
    val isUserEnable: Boolean? = null,
)
