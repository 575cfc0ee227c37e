/*
 * Re-identification screen state for an error, with optional text, title, big image and action
 * buttons; step has no default value.
 */
package com.bank.domain.model.reidentification

import com.bank.domain.model.notification.NotificationActionButton

data class ErrorReIdentification(
    val text: String? = null,
    val title: String? = null,
    val imageBig: String? = null,
    val buttons: List<NotificationActionButton> = emptyList(),
    override val step: String?,
) : ReIdentificationScreen()
