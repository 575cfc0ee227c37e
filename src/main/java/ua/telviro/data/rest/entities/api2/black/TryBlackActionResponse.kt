/*
 * Wraps a single TryBlackAction read from the action key.
 */
package ua.telviro.data.rest.entities.api2.black

data class TryBlackActionResponse(
    val action: TryBlackAction
)
