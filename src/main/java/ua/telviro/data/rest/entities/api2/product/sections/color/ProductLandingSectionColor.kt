/*
 * A landing section that lists a product's color options, with an optional title and label.
 */
package ua.telviro.data.rest.entities.api2.product.sections.color

import ua.telviro.data.rest.entities.api2.LandingBaseSection

data class ProductLandingSectionColor(
    val items: List<ColorProductItem>,
    val title: String?,
    val label: String?
) : LandingBaseSection()
