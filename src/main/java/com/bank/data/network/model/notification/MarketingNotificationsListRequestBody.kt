/*
 * Request payload carrying a screen type plus optional page number and filter flag.
 */
package com.bank.data.network.model.notification

data class MarketingNotificationsListRequestBody(
    val screenType: String,
    val page: Int?,
    val filter: Boolean?
)
