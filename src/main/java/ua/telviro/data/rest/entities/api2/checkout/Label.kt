/*
 * Wraps a single non-null txt string.
 */
package ua.telviro.data.rest.entities.api2.checkout

data class Label(
		val txt: String
)
