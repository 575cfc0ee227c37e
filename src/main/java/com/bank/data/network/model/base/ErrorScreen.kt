/*
 * Holds a network error screen and maps it to its domain form, buttons included.
 */
package com.bank.data.network.model.base

import com.bank.domain.model.ErrorScreenDomain

data class ErrorScreen(
    val title: String?,
    val text: String?,
    val imageBig: String?,
    val buttons: List<ErrorButton>?
) {
    fun mapToDomain() = ErrorScreenDomain(
        title = title,
        text = text,
        imageBig = imageBig,
        buttons = buttons?.map { it.mapToDomain() }
    )
}
