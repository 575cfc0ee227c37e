package com.bank.data.network.model.reidentification

import java.util.ArrayList

/**
 * Запрос отправки мульти-селфи
 *
 * @property orderId - Идентификатор заказа.
 * @property files - Коллекция фоток
 */
data class MultiSelfiesRequest(
    val orderId: String,
    val files: List<MultiSelfieFile>,
)
