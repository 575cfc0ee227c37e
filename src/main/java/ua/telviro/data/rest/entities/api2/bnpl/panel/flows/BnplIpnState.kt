/*
 * All fields default, so BnplIpnState() means not loading, with no error and no result.
 */
package ua.telviro.data.rest.entities.api2.bnpl.panel.flows

data class BnplIpnState(
    val isLoading: Boolean = false,
    val pollNextUrl: Boolean = false,
    val error: Throwable? = null,
    val ipnValidationResult: IpnValidationResult? = null
)
