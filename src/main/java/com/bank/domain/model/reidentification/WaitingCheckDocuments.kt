/*
 * Waiting screen with text, title, big image and action buttons; every parameter is nullable yet
 * required.
 */
package com.bank.domain.model.reidentification

import com.bank.domain.model.notification.NotificationActionButton

data class WaitingCheckDocuments(
    val text: String?, val title: String?, val imageBig: String?, val buttons: List<NotificationActionButton>?, override val step: String?
) : ReIdentificationScreen()
