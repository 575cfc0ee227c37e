/*
 * Landing section whose only own field is a non-null api string.
 */
package ua.telviro.data.rest.entities.api2.product.sections.banner

import ua.telviro.data.rest.entities.api2.LandingBaseSection

data class ProductLandingSectionBanner(val api: String) : LandingBaseSection()
