/*
 * Auth screen model whose title, description, image and design info all default to null, so only
 * stepName must be passed.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.promo.DesignInfo

data class VideoWaitCheckScreen(
    val title: String? = null,
    val description: String? = null,
    val image: String? = null,
    val designInfo: DesignInfo? = null,
    override val stepName: String?
) : AuthScreen()
