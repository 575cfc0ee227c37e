package com.bank.data.network.model.auth

/**
 * Запрос отправки номера телефона для авторизации
 * @param login Логин
 * @param exponent Отрытый ключ экспоненты
 * @param modulus Открытый ключ модуля
 * @param lName Фамилия
 * @param fName Имя
 * @param mName Отчество
 * @param newAnketa Флаг новой анкеты, по умолчанию true.
 */
data class AuthSendPhoneRequest(
    val login: String,
    val exponent: String,
    val modulus: String,
    val lName: String?,
    val fName: String?,
    val mName: String?,
    val newAnketa: Boolean = true,
)
