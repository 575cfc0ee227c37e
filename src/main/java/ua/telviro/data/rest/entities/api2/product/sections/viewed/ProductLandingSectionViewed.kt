/*
 * Landing section with a title and an api string, both non-null.
 */
package ua.telviro.data.rest.entities.api2.product.sections.viewed

import ua.telviro.data.rest.entities.api2.LandingBaseSection

data class ProductLandingSectionViewed(
	val title: String,
	val api: String
) : LandingBaseSection()
