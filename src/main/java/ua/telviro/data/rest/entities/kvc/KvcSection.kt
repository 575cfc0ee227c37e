/*
 * Base of every page section: a type key and an optional title.
 */
package ua.telviro.data.rest.entities.kvc

sealed class KvcSection {
    abstract val type: String
    abstract val title: String?
}
