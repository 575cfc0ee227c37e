/*
 * Holds a return's current status as hint, label, state and an optional status; @Parcelize
 * generates its Parcelable code.
 */
package ua.telviro.data.rest.entities.api2.order.return_order.create.response.intent

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ReturnCurrentStatus(
    val hint: String,
    val label: String,
    val state: String,
    val status: String?
) : Parcelable
