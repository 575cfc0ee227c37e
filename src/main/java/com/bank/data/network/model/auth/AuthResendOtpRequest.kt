package com.bank.data.network.model.auth

/**
 * Запрос на повторную отрпавку кода
 * @param login Логин
 */
data class AuthResendOtpRequest(
    val login: String,
)
