package com.bank.data.network.model.reidentification

/**
 * Запрос проверки статуса Дии
 *
 * @property publicKey - Идентификатор пользователя.
 */
data class CheckReIdentificationStatusRequest(
    val publicKey: String,
)
