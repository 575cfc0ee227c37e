/*
 * Info section with a required title; its link, link label, icon and rich text may be null.
 */
package ua.telviro.data.rest.entities.api2.product.sections.info

import ua.telviro.data.rest.entities.api2.LandingBaseSection

data class ProductLandingSectionInfo(
    var title: String,
    var url: String?,
    var url_label: String?,
    var icon: String?,
    var rich_text: String?
) : LandingBaseSection()
