/*
 * Carries the content of one auth step screen: a date range, optional texts, design, image, notes
 * and an error message.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.get_data_call.TimeCallDataDomain
import com.bank.domain.model.promo.DesignInfo

/**
 * Only date_from, date_to and stepName have no defaults, so every caller must pass them, even as
 * null.
 */
data class DocumentsRecievedScreen(
    val date_from: String?,
    val date_to: String?,
    val title: String? = null,
    val description: String? = null,
    val date_soon: String? = null,
    val time_soon: TimeCallDataDomain? = null,
    val designInfo: DesignInfo? = null,
    val image: String? = null,
    val notes: List<Note>? = null,
    val errorMessage: String? = null,
    override val stepName: String?,
): AuthScreen()
