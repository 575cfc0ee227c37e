package com.bank.data.network.model.reidentification

/**
 * Запрос после открытия диплинка Дии
 *
 * @property status - Статус дии.
 * @property orderId - Идентификатор заказа.
 */
data class OpenDiyaDeepLinkRequest(
    val status: Boolean,
    val orderId: String,
    val diyaRequestId: String?,
    val isVpo: Boolean?,
)
