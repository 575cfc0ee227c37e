/*
 * A linked landing section whose only data is an api string.
 */
package ua.telviro.data.rest.entities.api2.product.sections.linked

import ua.telviro.data.rest.entities.api2.LandingBaseSection

data class ProductLandingSectionLinked(
    val api: String
) : LandingBaseSection()
