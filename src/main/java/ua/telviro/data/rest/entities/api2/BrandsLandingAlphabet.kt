/*
 * Wraps a mutable list of strings that is nullable and defaults to null.
 */
package ua.telviro.data.rest.entities.api2

data class BrandsLandingAlphabet(var items: MutableList<String>? = null)
