/*
 * Immutable url and value pair, both non-null, held in a Detail's values list.
 */
package ua.telviro.data.rest.entities.api2.product.sections.properties

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class ValueData(
    val url: String,
    val value: String
)
