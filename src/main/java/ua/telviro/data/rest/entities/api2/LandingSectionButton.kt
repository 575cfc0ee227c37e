/*
 * Landing section holding a button's text, link target and shared theme.
 */
package ua.telviro.data.rest.entities.api2

data class LandingSectionButton (
    @JvmField var text: String? = null,
    @JvmField var url: String? = null,
    @JvmField var theme: LandingBaseSection.Theme? = null
) : LandingBaseSection()
