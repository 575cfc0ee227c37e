/*
 * Wraps a key string; because equals is not overridden, two instances with the same text stay
 * distinct map keys.
 */
package ua.telviro.data.rest.entities.api2

class QueryMapMultiKey(private val mKey: String) {
    override fun toString(): String {
        return mKey
    }
}
