/*
 * One labelled property row with a url and a value, plus an optional list of ValueData entries.
 */
package ua.telviro.data.rest.entities.api2.product.sections.properties

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters =  0)
data class Detail(
    val label: String,
    val url: String,
    val value: String,
    val values: List<ValueData>?
)
