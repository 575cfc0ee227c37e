/*
 * Pairs nullable action and txt strings, so either may be absent.
 */
package ua.telviro.data.rest.entities.api2.checkout

data class BlackViewInfo(
        val action: String?,
        val txt: String?
)
