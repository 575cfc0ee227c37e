/*
 * Auth screen model that carries only its overridden step name and no other content.
 */
package com.bank.domain.model.auth

data class VideoErrorTimeOutScreen(
    override val stepName: String?
) : AuthScreen()
