/*
 * Immutable pair of a display label and a type identifier, both required.
 */
package ua.telviro.data.rest.entities.api2.product.sections.linked

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class Type(
    val label: String,
    val type_id: String
)
