/*
 * Auth screen step for a video error after a check; every field except stepName defaults to null.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.promo.DesignInfo

data class VideoErrorAfterCheckScreen(
    val title: String? = null,
    val description: String? = null,
    val image: String? = null,
    val designInfo: DesignInfo? = null,

    override val stepName: String?
)  : AuthScreen()
