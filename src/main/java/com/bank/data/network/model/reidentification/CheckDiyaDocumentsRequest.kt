package com.bank.data.network.model.reidentification

/**
 * Запрос проверки Диас документов
 *
 */
data class CheckDiyaDocumentsRequest (
    val step: String,
    val orderId: String,
    val diyaRequestId: String?,
    val isVpo: Boolean?
)
