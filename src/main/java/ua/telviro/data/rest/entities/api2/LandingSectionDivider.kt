/*
 * Landing section for a divider with a height string and theme.
 */
package ua.telviro.data.rest.entities.api2

data class LandingSectionDivider (
        @JvmField var height: String? = null,
        @JvmField var theme: LandingBaseSection.Theme? = null
) : LandingBaseSection()
