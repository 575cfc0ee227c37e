/*
 * Holds a mutable show flag together with the landing tag it belongs to.
 */
package ua.telviro.ui.landing.sections.main.banner.model

data class VideoPause(var show: Boolean, var landingTag: String)
