/*
 * Auth screen step showing a booked video call, with date and time kept as strings; every field
 * except stepName defaults to null.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.promo.DesignInfo

data class VideoCallBookedInfoScreen(
    val booked_date: String? = null,
    val booked_time: String? = null,
    val title: String? = null,
    val description: String? = null,
    val designInfo: DesignInfo? = null,
    val image: String? = null,

    override val stepName: String?
)  : AuthScreen()
