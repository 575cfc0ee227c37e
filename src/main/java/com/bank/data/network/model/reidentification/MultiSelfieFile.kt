package com.bank.data.network.model.reidentification

/**
 * Файл мульти-селфи
 *
 * @property content - Фотка
 * @property type - Тип.
 */
data class MultiSelfieFile(
    val content: String,
    val type: String,
)
