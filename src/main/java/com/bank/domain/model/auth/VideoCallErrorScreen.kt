/*
 * Auth screen step for a video call error, holding optional title, description, image and design
 * info.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.promo.DesignInfo

data class VideoCallErrorScreen(
    val title: String? = null,
    val description: String? = null,
    val image: String? = null,
    val designInfo: DesignInfo? = null,
    override val stepName: String?
) : AuthScreen()
