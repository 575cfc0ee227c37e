/*
 * Immutable gallery entry holding a required source string and type string.
 */
package ua.telviro.data.rest.entities.api2.product.sections.gallery

data class GalleryItem(
        val src: String,
        val type: String
)
