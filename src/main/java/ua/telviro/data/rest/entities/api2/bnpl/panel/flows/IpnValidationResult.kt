/*
 * Validation outcome that defaults to invalid with no messageId; held by
 * BnplIpnState.ipnValidationResult.
 */
package ua.telviro.data.rest.entities.api2.bnpl.panel.flows

data class IpnValidationResult(
    val isValid: Boolean = false,
    val messageId: Int? = null
)
