/*
 * Holds one error-screen button from the network and maps it to its domain form, copying every
 * field except the two colors.
 */
package com.bank.data.network.model.base

import com.bank.domain.model.ErrorButtonDomain

data class ErrorButton(
    val order: Int? = 0,
    val title: String?,
    val clickNextUrl: String?,
    val buttonCaptionColor: String?,
    val buttonId: String?,
    val clickNextType: String?,
    val buttonColor: String?
) {
    fun mapToDomain() = ErrorButtonDomain(
        order = order,
        title = title,
        clickNextUrl = clickNextUrl,
        buttonCaptionColor = buttonCaptionColor?.let { "#$it" } ?: "",
        buttonId = buttonId,
        clickNextType = clickNextType,
        buttonColor = buttonColor?.let { "#$it" } ?: ""
    )

}
