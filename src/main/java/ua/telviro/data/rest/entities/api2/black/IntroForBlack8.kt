/*
 * Intro content strings plus a Title that may be null.
 */
package ua.telviro.data.rest.entities.api2.black

data class IntroForBlack8(
    val content: List<String>,
    val title: Title?
)
