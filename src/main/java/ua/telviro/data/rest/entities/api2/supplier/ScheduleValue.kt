/*
 * Holds a day label and a time label, made Parcelable by Parcelize.
 */
package ua.telviro.data.rest.entities.api2.supplier

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduleValue(
    val label_day: String,
    val label_time: String,
) : Parcelable
