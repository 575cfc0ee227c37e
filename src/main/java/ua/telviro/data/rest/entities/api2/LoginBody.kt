/*
 * Holds one data string, serialized under the key data.
 */
package ua.telviro.data.rest.entities.api2

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class LoginBody(var data: String)
