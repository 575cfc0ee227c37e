/*
 * Holds a link's colours, image, label and URL, every one nullable.
 */
package ua.telviro.data.rest.entities.api2.landing

data class LandingLink(
        val bg_color:String?,
        val color:String?,
        val image:String?,
        val label:String?,
        val url:String?
)
