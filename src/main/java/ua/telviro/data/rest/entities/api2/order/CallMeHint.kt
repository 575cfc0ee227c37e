/*
 * Holds a hint: a title and its paragraphs of text.
 */
package ua.telviro.data.rest.entities.api2.order

data class CallMeHint(
    val paragraphs: List<String>,
    val title: String,
)
