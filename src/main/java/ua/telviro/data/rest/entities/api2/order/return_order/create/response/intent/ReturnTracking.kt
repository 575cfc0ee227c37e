/*
 * Holds one tracking step of a return; unlike ReturnCurrentStatus, hint is optional and status
 * required.
 */
package ua.telviro.data.rest.entities.api2.order.return_order.create.response.intent

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ReturnTracking(
    val hint: String?,
    val label: String,
    val state: String,
    val status: String,
) : Parcelable
