/*
 * Error event for a campaign request; errorCode simply returns code.
 */
package ua.telviro.service.events

data class RequestCampaignsError(
    val code: Int,
    val message: String) {

    val errorCode: Int get() = this.code

}
