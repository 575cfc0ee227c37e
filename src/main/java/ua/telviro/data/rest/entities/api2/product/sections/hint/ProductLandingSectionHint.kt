/*
 * A landing section whose only content is a mutable list of hints.
 */
package ua.telviro.data.rest.entities.api2.product.sections.hint

import java.util.ArrayList

import ua.telviro.data.rest.entities.api2.LandingBaseSection

data class ProductLandingSectionHint(
    val items: ArrayList<LandingHint>
) : LandingBaseSection()
