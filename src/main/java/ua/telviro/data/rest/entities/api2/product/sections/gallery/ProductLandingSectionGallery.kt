/*
 * Mutable gallery section of a product landing, typed as a LandingBaseSection, combining
 * GalleryItem entries with an optional ProductLandingPromo.
 */
package ua.telviro.data.rest.entities.api2.product.sections.gallery

import ua.telviro.data.rest.entities.api2.LandingBaseSection

data class ProductLandingSectionGallery(
        var items: List<GalleryItem>,
        var promo: ProductLandingPromo?,

        var full_width_product_image:Boolean
)
    : LandingBaseSection()
