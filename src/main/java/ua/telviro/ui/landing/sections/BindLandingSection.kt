/*
 * Declares one callback receiving a LandingLoader, a section of type T and its position.
 */
package ua.telviro.ui.landing.sections

import ua.telviro.data.rest.entities.api2.LandingBaseSection
import ua.telviro.ui.landing.loader.LandingLoader

interface BindLandingSection<T : LandingBaseSection> {
    fun onBindSection(landingLoader: LandingLoader, section: T, position: Int)
}
