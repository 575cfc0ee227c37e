package com.bank.data.network.model.auth

/**
 * Запрос ввод однократного пароля
 * @param otp Однократный пароль
 */
data class AuthSendOtpRequest(
    val otp: String
)
