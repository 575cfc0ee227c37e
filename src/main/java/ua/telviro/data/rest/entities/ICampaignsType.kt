/*
 * Implementers expose an integer type, with constants TYPE_CAMPAIGN as 0 and TYPE_HEADER as 1.
 */
package ua.telviro.data.rest.entities

interface ICampaignsType {
    val type: Int
    companion object {
        const val TYPE_CAMPAIGN = 0
        const val TYPE_HEADER = 1
    }
}
