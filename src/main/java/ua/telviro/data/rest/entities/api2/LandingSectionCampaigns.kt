/*
 * Landing section pairing text with an integer list read from campaigns.
 */
package ua.telviro.data.rest.entities.api2

data class LandingSectionCampaigns (
        @JvmField var text: String? = null,
        @JvmField var campaigns: List<Int>? = null
 ): LandingBaseSection()
