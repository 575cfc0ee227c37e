/*
 * Carries a complaint reply's action and message, with one known action value.
 */
package ua.telviro.data.rest.entities.api2.reviews

data class ComplaintResponse(
    var action: String? = null,
    var message: String? = null
) {
    companion object {
        const val ACTION_HIDE_COMPLAINED = "hide-complained"
    }
}
