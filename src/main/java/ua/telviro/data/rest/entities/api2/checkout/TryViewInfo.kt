/*
 * Holds the texts, labels and action of a try view as nullable values, where only action can be
 * reassigned.
 */
package ua.telviro.data.rest.entities.api2.checkout

data class TryViewInfo(
    var action: String?,
    val button: String?,
    val description: String?,
    val header: String?,
    val hint: String?,
    val labels: List<Label>?,
    val term: String?
)
