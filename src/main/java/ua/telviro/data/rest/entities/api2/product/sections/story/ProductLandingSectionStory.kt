/*
 * Carries a single api string as a landing section, typed through LandingBaseSection.
 */
package ua.telviro.data.rest.entities.api2.product.sections.story

import ua.telviro.data.rest.entities.api2.LandingBaseSection

data class ProductLandingSectionStory(
    val api: String
) : LandingBaseSection()
