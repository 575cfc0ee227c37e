/*
 * Mutable data holder for a product landing description section, typed as a LandingBaseSection.
 */
package ua.telviro.data.rest.entities.api2.product.sections.description

import ua.telviro.data.rest.entities.api2.LandingBaseSection

/**
 * Only rich_text and shrink_rows accept null.
 */
data class ProductLandingSectionDescription(
        var title: String,
        var rich_text: String?,

        var expand_label: String,
        var shrink_label: String,

        var shrink_rows: Int?


)
    : LandingBaseSection()
