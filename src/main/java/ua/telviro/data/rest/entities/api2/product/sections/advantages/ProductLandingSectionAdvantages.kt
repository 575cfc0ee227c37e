/*
 * Landing section holding a nullable, mutable list of Advantage items on top of whatever
 * LandingBaseSection supplies.
 */
package ua.telviro.data.rest.entities.api2.product.sections.advantages

import ua.telviro.data.rest.entities.api2.LandingBaseSection
import ua.telviro.data.rest.entities.api2.product.sections.summary.Advantage

data class ProductLandingSectionAdvantages(var items: MutableList<Advantage>?) : LandingBaseSection()
