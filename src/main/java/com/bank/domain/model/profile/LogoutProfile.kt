package com.bank.domain.model.profile

/**
 * Server's answer to logging the profile out.
 */
data class LogoutProfile(
    val result: String?
)
