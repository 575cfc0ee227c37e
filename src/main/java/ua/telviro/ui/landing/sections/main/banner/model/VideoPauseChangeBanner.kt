/*
 * Holds a mutable position together with the landing tag it belongs to.
 */
package ua.telviro.ui.landing.sections.main.banner.model

data class VideoPauseChangeBanner(var position: Int, var landingTag: String)
