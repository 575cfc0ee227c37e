package com.bank.domain.model.transaction

/**
 * Every property has a default, so DopInfo() builds an empty instance with empty strings, 0.0
 * amount and false flags; only cashbackImage and taxesAmountText default to null.
 */
data class DopInfo(

    val background: String = "",
    /**
     * Сумма в валюте карты
     */
    val cardAmount: Double = 0.0,
    /**
     * Символ валюты карты
     */
    val cardCurrencySymbol: String = "",
    val currencySymbol: String = "",
    val image: String = "",
    /**
     * Блокировка средств
     */
    val isHold: Boolean = false,
    /**
     * Маскированный номер карты
     */
    val maskedNumber: String = "",
    /**
     * Символ валюты операции
     */
    val operСurrencySymbol: String = "",
    val providerLogo: String = "",
    /**
     * Код тарифной модели
     */
    val tariffModelCode: String = "",
    /**
     * Отображаемое наименование операции
     */
    val title: String = "",

    val installmentAvailable: Boolean = false,

    val installmentImage: String = "",

    val cashbackImage: String? = null,

    val taxesAmountText: String? = null,

    )
