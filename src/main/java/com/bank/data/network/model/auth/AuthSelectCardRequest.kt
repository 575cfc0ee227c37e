package com.bank.data.network.model.auth

/**
 * Запрос для выбора карты
 * @param cardId Идентификатор выбранной карты
 */
data class AuthSelectCardRequest(
    val cardId: String,
)
