/*
 * Holds nullable room, URL and token strings for one auth step.
 */
package com.bank.domain.model.auth

data class StartVideoCallScreen(
    val room: String?,
    val url: String?,
    val jwtToken: String?,
    override val stepName: String?
) : AuthScreen()
